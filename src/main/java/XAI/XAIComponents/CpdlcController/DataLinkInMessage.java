package XAI.XAIComponents.CpdlcController;

/**
 * The XML of a data link message, joined from its pages, with the callsign of its header.
 */
public class DataLinkInMessage {

    private String callsign;
    private String fullXML;

    /**
     * Starts with empty strings, so the getters return no null until a setter is passed one.
     */
    public DataLinkInMessage() {
        callsign = "";
        fullXML = "";
    }

    /**
     * Get the value of callsign
     *
     * @return the value of callsign
     */
    public String getCallsign() {
        return callsign;
    }

    /**
     * Set the value of callsign
     *
     * @param callsign new value of callsign
     */
    public void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    /**
     * Get the value of fullXML
     *
     * @return the value of fullXML
     */
    public String getFullXML() {
        return fullXML;
    }

    /**
     * Set the value of fullXML
     *
     * @param fullXML new value of fullXML
     */
    public void setFullXML(String fullXML) {
        this.fullXML = fullXML;
    }
}
