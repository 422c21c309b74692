package XAI.XAIData.sca;

import java.util.ArrayList;

/**
 * A header plus alarms in insertion order. The list starts empty and the header is null until set.
 */
public class ScaMessage {
    private ScaHeader header;
    private ArrayList<ScaAlarm> alarms;
    
    public ScaMessage(){
        alarms = new ArrayList<ScaAlarm>();
    }
    
    public void addAlarm(final ScaAlarm alarm){
        alarms.add(alarm);
    }

    /**
     * @return the header
     */
    public ScaHeader getHeader() {
        return header;
    }

    /**
     * @param header the header to set
     */
    public void setHeader(ScaHeader header) {
        this.header = header;
    }

    /**
     * @return the alarms
     */
    public ArrayList<ScaAlarm> getAlarms() {
        // Returns the live list, so changes by the caller affect this message.
        return alarms;
    }

    /**
     * @param alarms the alarms to set
     */
    public void setAlarms(ArrayList<ScaAlarm> alarms) {
        this.alarms = alarms;
    }
}
