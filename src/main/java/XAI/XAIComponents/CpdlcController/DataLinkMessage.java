package XAI.XAIComponents.CpdlcController;

import java.util.ArrayList;

/**
 * One message template of MessageTable.xml (Class/Message): its id, attributes and the text parts
 * with the placeholders filled from the received XML. Each setText, setPlaceHolder and setDataType
 * call appends one entry rather than replacing. Entries stay in call order.
 */
public class DataLinkMessage {

    private int id;
    private String description;
    private String urgence;
    private String alert;
    private String response;
    /**
     * These lists are created once and are never null. The getters return the live lists, so
     * caller changes alter this template.
     */
    private final ArrayList<String> Text = new ArrayList<>();
    private final ArrayList<String> placeHolder = new ArrayList<>();
    private final ArrayList<String> dataType = new ArrayList<>();

    public void setDescription(String description_) {
        description = description_;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrgence(String urgence) {
        this.urgence = urgence;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response_) {
        response = response_;
    }

    public ArrayList<String> getText() {
        return Text;
    }

    public void setText(String text) {
        Text.add(text);
    }

    public ArrayList<String> getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder.add(placeHolder);
    }

    public ArrayList<String> getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType.add(dataType);
    }
}
