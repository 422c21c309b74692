/*
 * Carries one flight's correlation state for strip display and turns it into a JSON string keyed
 * by the CorrelationBlackboardTags names. Values are set one by one through setters; setCoast also
 * stamps the coast time, and serialize reads whatever the fields hold at the moment it is called.
 */
package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

import static XAI.XAIData.flight.CorrelationBlackboardTags.*;

/**
 * <p>
 * Classe per la visualizzazione dei dati di correlazione nei strip
 * </p>
 */
public class CorrelationDataCDB {

    private short flightRecNum;

    // CORRELATION DATA
    private Integer stn;
    /**
     * These Integer wrappers stay null until set, so a field that was never set reaches serialize
     * as null.
     */
    private Integer correlationStatus;
    private Integer ambiguityStatus;
    private Integer ambiguityStn;
    private String ambiguityStnList;
    /**
     * The coast flag and its time stay paired: setCoast sets both, and coastTime is empty whenever
     * the flag is false.
     */
    private boolean isCoast = false;
    private String coastTime = "";

    public Integer getCorrelationStatus() {
        return correlationStatus;
    }

    public void setCorrelationStatus(Integer p_correlationStatus) {
        this.correlationStatus = p_correlationStatus;
    }

    public short getFlightRecNum() {
        return flightRecNum;
    }

    public void setFlightRecNum(short p_flightRecNum) {
        this.flightRecNum = p_flightRecNum;
    }

    public Integer getStn() {
        return stn;
    }

    public void setStn(Integer p_stn) {
        this.stn = p_stn;
    }

    public CorrelationDataCDB() {

    }

    public Integer getAmbiguityStatus() {
        return this.ambiguityStatus;
    }

    /**
     * Takes a primitive int that is boxed into the Integer field, so this setter cannot reset the
     * value to null.
     */
    public void setAmbiguityStatus(int ambiguityStatus) {
        this.ambiguityStatus = ambiguityStatus;
    }

    public String getAmbiguityStnList() {
        return this.ambiguityStnList;
    }

    public void setAmbiguityStnList(String ambiguityStnList) {
        this.ambiguityStnList = ambiguityStnList;
    }

    public Integer getAmbiguityStn() {
        return this.ambiguityStn;
    }


    public void setAmbiguityStn(Integer ambiguityStn) {
        this.ambiguityStn = ambiguityStn;
    }

    public boolean isCoast() {
        return this.isCoast;
    }


    public void setCoast(boolean isCoast) {
        this.isCoast = isCoast;
        // The time is captured at the call, so calling setCoast(true) again replaces it with a new
        // reading from Utils.getHHMMNow.
        if (isCoast)
            this.coastTime = Utils.getHHMMNow();
        else
            this.coastTime = "";
    }



    /**
     * Serializzo l'oggetto usando i tags di correlazione
     *
     * @return Json Object
     */
    public String serialize(){
        // A new object is built per call, so no keys carry over between calls; flightRecNum is not
        // written.
        IRawData json = RawDataFactory.create();
        json.put(CORRELATION_CORRELATION_STATUS, this.correlationStatus);
        json.put(CORRELATION_SYSTEM_TRACK_NUMBER, this.stn);
        json.put(CORRELATION_AMBIGUITY_STATUS, this.ambiguityStatus);
        json.put(CORRELATION_AMBIGUITY_STN, this.ambiguityStn);
        json.put(CORRELATION_AMBIGUITY_STN_LIST, this.ambiguityStnList);
        json.put(CORRELATION_ISCOAST_LIST, this.isCoast);
        json.put(CORRELATION_COASTTIME, this.coastTime);

        return json.toString();
    }
}
