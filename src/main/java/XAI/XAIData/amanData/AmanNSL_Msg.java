/*
 * Decodes a whole message: init creates a fresh position, reads a short count, then builds that
 * many AmanNSLItemAirport entries from the same byte array, each continuing where the previous one
 * stopped. designator is passed unchanged to every entry.
 */
package XAI.XAIData.amanData;

import XAI.XAIUtilities.Utils;

public class AmanNSL_Msg {
    
    public short getNumAirports() {
        return numAirports;
    }

    public void setNumAirports(short numAirports) {
        this.numAirports = numAirports;
    }
    private short numAirports;
    private AmanNSLItemAirport[] amanNSLItemAirpot = null;
    
    public void init(byte[] data, short designator) throws Exception {
        Utils.BytePosition pos = new Utils.BytePosition();

        numAirports = Utils.getShortFromByte(pos, data);

        // A count of zero or less leaves the array as it was, null for a new object, so
        // getAmanNSLItemAirpot can return null; getAmanNSLItemAirpotElement returns null then and
        // for any index outside the array.
        if (numAirports > 0) {
            amanNSLItemAirpot = new AmanNSLItemAirport[numAirports];
            for (int i = 0; i < numAirports; i++) {
                AmanNSLItemAirport tmpData = new AmanNSLItemAirport();
                tmpData.init(pos, data, designator);
                amanNSLItemAirpot[i] = tmpData;
            }
        }
    }
    
    public AmanNSLItemAirport getAmanNSLItemAirpotElement(int elementList) {
        if (amanNSLItemAirpot != null && elementList >= 0 && elementList < amanNSLItemAirpot.length) {
            return amanNSLItemAirpot[elementList];
        }
        return null;
    }

    public AmanNSLItemAirport[] getAmanNSLItemAirpot() {
        return amanNSLItemAirpot;
    }

    public void setAmanNSLItemAirpot(AmanNSLItemAirport[] amanNSLItemAirpot) {
        this.amanNSLItemAirpot = amanNSLItemAirpot;
    }
    
}
