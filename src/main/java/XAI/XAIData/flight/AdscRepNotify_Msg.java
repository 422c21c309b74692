/*
 * Decodes one notification buffer: a one-byte item count, a two-byte data length, then the
 * contract block, which ContractAds reads on from the same position.
 */
package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;

public class AdscRepNotify_Msg {
    private short numItems;
    private short dataLength;

    public short getNumItems() {
        return numItems;
    }

    public void setNumItems(short numItems) {
        this.numItems = numItems;
    }

    public short getDataLength() {
        return dataLength;
    }

    public void setDataLength(short dataLength) {
        this.dataLength = dataLength;
    }

    public ContractAds getContract() {
        return contract;
    }

    private final ContractAds contract = new ContractAds();

    public void init(byte data[]) throws Exception
    {
        // A new position is made on each call, so every decode starts afresh instead of continuing
        // from a previous buffer.
        Utils.BytePosition pos = new Utils.BytePosition();

        this.numItems = (short)Utils.getUcharFromByte(pos, data);
        this.dataLength = Utils.getShortFromByte(pos, data);
        contract.init(pos, data);
    }
}
