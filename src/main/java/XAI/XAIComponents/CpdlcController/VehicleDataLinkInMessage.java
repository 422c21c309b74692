package XAI.XAIComponents.CpdlcController;

public class VehicleDataLinkInMessage {

    private String vid;
    private String fullXML;
    private int id;

    /**
     * Starts with class id 0 and empty strings, so the getters return no null until a setter is
     * passed one.
     */
    public VehicleDataLinkInMessage() {
        setClassId(0);
        vid = "";
        fullXML = "";
    }

    /**
     * Get the value of vid
     *
     * @return the value of vid
     */
    public String getVid() {
        return vid;
    }

    /**
     * Set the value of vid
     *
     * @param vid new value of vid
     */
    public void setVid(String vid) {
        this.vid = vid;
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

    /**
     * Get the value of id
     *
     * @return the value of id
     */
    public int getClassId() {
        return id;
    }

    /**
     * Set the value of id
     *
     * @param id new value of id
     */
    public void setClassId(int id) {
        this.id = id;
    }
}
