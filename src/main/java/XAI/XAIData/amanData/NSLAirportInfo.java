/*
 * Pairs an int sequence id with an AmanNSLAirportData object through plain getters and setters,
 * with no checks.
 */
package XAI.XAIData.amanData;

public class NSLAirportInfo {
    private int seqId;
    private AmanNSLAirportData airpData;
    
    public int getSeqId() {
        return seqId;
    }

    public void setSeqId(int seqId) {
        this.seqId = seqId;
    }

    public AmanNSLAirportData getAirpData() {
        return airpData;
    }

    public void setAirpData(AmanNSLAirportData airpData) {
        this.airpData = airpData;
    }
}
