/*
 * Turns the whole byte array into one string with the single-argument byteArrayToStringUTF8, with
 * no fixed width, and exposes it through getUsiVers.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils.BytePosition;

import static XAI.XAIUtilities.Utils.byteArrayToStringUTF8;

public class UsiVersion {
    private String usiVers;

    public String getUsiVers() {
        return usiVers;
    }

    public void init(byte[] data) {
        BytePosition pos = new BytePosition();
        usiVers = byteArrayToStringUTF8(data);
    }
}
