/*
 * Holds the deviation and instruction non-conformance state of one flight record and turns it into
 * an IRawData key/value object. Callers fill the public fields directly or through the setters,
 * then call serialize. serialize writes the flags and instruction values under keys that
 * FpmBlackboardTags also declares as constants. The two lateral flags are merged into a single
 * "LAT" entry, so a reader of the output cannot tell them apart. Only the setters change state,
 * and the object holds no links to other objects.
 */
package XAI.XAIData.fpm;

import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

public class FPMData {
    /**
     * The record number can be set and read, but serialize does not write it.
     */
    public int     flightRecNum;
    /**
     * Every flag defaults to false, so a fresh instance serializes as having no deviations.
     */
    public boolean groundTrackDevFlag = false;
    public boolean latDevFlag = false;
    public boolean lonDevFlag = false;
    public boolean nonRVSMEquippedFlag = false;
    public boolean speedDevFlag = false;
    public boolean vertDevFlag = false;
    public boolean vertRateDevFlag = false;
    /**
     * Each instruction non-conformance group pairs a flag with a value. The holding, assigned
     * speed, VRCD and CFL groups also carry a dimension, and the heading group carries an
     * amplitude instead. serialize writes value and dimension even when the flag is false.
     */
    public boolean theHeadingInstrNonConfFlag = false;
    public short theHeadingInstrNonConfAmplitude;
    public boolean theHoldingInstrNonConfFlag = false;
    public long theHoldingInstrNonConfValue;
    public int theHoldingInstrNonConfDimension;
    public boolean theAssignSpeedInstrNonConfFlag = false;
    public float theAssignSpeedInstrNonConfValue;
    public int theAssignSpeedInstrNonConfDimension;
    public boolean theVRCDInstrNonConfFlag = false;
    public float theVRCDInstrNonConfValue;
    public int theVRCDInstrNonConfDimension;
    public boolean theCFLInstNonConfFlag = false;
    public short theCFLInstNonConfValue;
    public int theCFLInstNonConfDimension;
    /**
     * Constant false with no setter, so isGround() below returns false for every instance.
     */
    public final boolean isGround = false;
    
    public boolean isGround()
    {
        if(isGround)
            return true;
        else
            return false;
    }

    public int getFlightRecNum() {
        return flightRecNum;
    }

    public void setFlightRecNum(int flightRecNum) {
        this.flightRecNum = flightRecNum;
    }

    public boolean isGroundTrackDevFlag() {
        return groundTrackDevFlag;
    }

    public void setGroundTrackDevFlag(boolean groundTrackDevFlag) {
        this.groundTrackDevFlag = groundTrackDevFlag;
    }

    public boolean isLatDevFlag() {
        return latDevFlag;
    }

    public void setLatDevFlag(boolean latDevFlag) {
        this.latDevFlag = latDevFlag;
    }

    public boolean isLonDevFlag() {
        return lonDevFlag;
    }

    public void setLonDevFlag(boolean lonDevFlag) {
        this.lonDevFlag = lonDevFlag;
    }

    public boolean isNonRVSMEquippedFlag() {
        return nonRVSMEquippedFlag;
    }

    public void setNonRVSMEquippedFlag(boolean nonRVSMEquippedFlag) {
        this.nonRVSMEquippedFlag = nonRVSMEquippedFlag;
    }

    public boolean isSpeedDevFlag() {
        return speedDevFlag;
    }

    public void setSpeedDevFlag(boolean speedDevFlag) {
        this.speedDevFlag = speedDevFlag;
    }

    public boolean isVertDevFlag() {
        return vertDevFlag;
    }

    public void setVertDevFlag(boolean vertDevFlag) {
        this.vertDevFlag = vertDevFlag;
    }

    public boolean isVertRateDevFlag() {
        return vertRateDevFlag;
    }

    public void setVertRateDevFlag(boolean vertRateDevFlag) {
        this.vertRateDevFlag = vertRateDevFlag;
    }

    public boolean isTheHeadingInstrNonConfFlag() {
        return theHeadingInstrNonConfFlag;
    }

    public void setTheHeadingInstrNonConfFlag(boolean theHeadingInstrNonConfFlag) {
        this.theHeadingInstrNonConfFlag = theHeadingInstrNonConfFlag;
    }

    public short getTheHeadingInstrNonConfAmplitude() {
        return theHeadingInstrNonConfAmplitude;
    }

    public void setTheHeadingInstrNonConfAmplitude(short theHeadingInstrNonConfAmplitude) {
        this.theHeadingInstrNonConfAmplitude = theHeadingInstrNonConfAmplitude;
    }

    public boolean isTheHoldingInstrNonConfFlag() {
        return theHoldingInstrNonConfFlag;
    }

    public void setTheHoldingInstrNonConfFlag(boolean theHoldingInstrNonConfFlag) {
        this.theHoldingInstrNonConfFlag = theHoldingInstrNonConfFlag;
    }

    public long getTheHoldingInstrNonConfValue() {
        return theHoldingInstrNonConfValue;
    }

    public void setTheHoldingInstrNonConfValue(long theHoldingInstrNonConfValue) {
        this.theHoldingInstrNonConfValue = theHoldingInstrNonConfValue;
    }

    public int getTheHoldingInstrNonConfDimension() {
        return theHoldingInstrNonConfDimension;
    }

    public void setTheHoldingInstrNonConfDimension(int theHoldingInstrNonConfDimension) {
        this.theHoldingInstrNonConfDimension = theHoldingInstrNonConfDimension;
    }

    public boolean isTheAssignSpeedInstrNonConfFlag() {
        return theAssignSpeedInstrNonConfFlag;
    }

    public float getTheAssignSpeedInstrNonConfValue() {
        return theAssignSpeedInstrNonConfValue;
    }

    public void setTheAssignSpeedInstrNonConfValue(short theAssignSpeedInstrNonConfValue) {
        this.theAssignSpeedInstrNonConfValue = theAssignSpeedInstrNonConfValue;
    }

    public int getTheAssignSpeedInstrNonConfDimension() {
        return theAssignSpeedInstrNonConfDimension;
    }

    public void setTheAssignSpeedInstrNonConfDimension(int theAssignSpeedInstrNonConfDimension) {
        this.theAssignSpeedInstrNonConfDimension = theAssignSpeedInstrNonConfDimension;
    }    

    public void setTheAssignSpeedInstrNonConfFlag(boolean theAssignSpeedInstrNonConfFlag) {
        this.theAssignSpeedInstrNonConfFlag = theAssignSpeedInstrNonConfFlag;
    }

    public boolean isTheVRCDInstrNonConfFlag() {
        return theVRCDInstrNonConfFlag;
    }

    public void setTheVRCDInstrNonConfFlag(boolean theVRCDInstrNonConfFlag) {
        this.theVRCDInstrNonConfFlag = theVRCDInstrNonConfFlag;
    }

    public float getTheVRCDInstrNonConfValue() {
        return theVRCDInstrNonConfValue;
    }

    public void setTheVRCDInstrNonConfValue(float theVRCDInstrNonConfValue) {
        this.theVRCDInstrNonConfValue = theVRCDInstrNonConfValue;
    }

    public int getTheVRCDInstrNonConfDimension() {
        return theVRCDInstrNonConfDimension;
    }

    public void setTheVRCDInstrNonConfDimension(int theVRCDInstrNonConfDimension) {
        this.theVRCDInstrNonConfDimension = theVRCDInstrNonConfDimension;
    }

    public boolean isTheCFLInstNonConfFlag() {
        return theCFLInstNonConfFlag;
    }

    public void setTheCFLInstNonConfFlag(boolean theCFLInstNonConfFlag) {
        this.theCFLInstNonConfFlag = theCFLInstNonConfFlag;
    }

    public short getTheCFLInstNonConfValue() {
        return theCFLInstNonConfValue;
    }

    public void setTheCFLInstNonConfValue(short theCFLInstNonConfValue) {
        this.theCFLInstNonConfValue = theCFLInstNonConfValue;
    }

    public int getTheCFLInstNonConfDimension() {
        return theCFLInstNonConfDimension;
    }

    public void setTheCFLInstNonConfDimension(int theCFLInstNonConfDimension) {
        this.theCFLInstNonConfDimension = theCFLInstNonConfDimension;
    }
    
    /* *************************************************************************
    *	Convert to raw data
    ****************************************************************************/
    
    public IRawData serialize() 
    {
        // The output is built from the field values at call time, so setter calls made afterwards
        // only show up if serialize runs again.
        IRawData json = RawDataFactory.create();

        {
            // Flags are put as booleans, unlike the "LAT" entry below, which is a string.
            json.put( "GND_DEV", groundTrackDevFlag);
        }
        // a latitude or longitude deviation both report as "LAT"
        if(latDevFlag || lonDevFlag)
        {
            json.put("LAT", "LAT");
        }
        else
        {
            // The key is still written when neither flag is set, so readers always find "LAT". For
            // example, latDevFlag=false and lonDevFlag=true give "LAT", while both false give "".
            json.put("LAT", "");
        }
        json.put("NON_RVSM_EQUIPPED_FLAG", nonRVSMEquippedFlag);
        json.put("SPD_DEV", speedDevFlag);
        json.put("VERT_DEV_FLAG", vertDevFlag);
        json.put("VR_RATE_DEV", vertRateDevFlag);
        json.put("HDG_INST_CONF", theHeadingInstrNonConfFlag);
        // Numeric values go in with their own Java types (short, long, float, int); no scaling or
        // rounding is applied here.
        json.put("THE_HEADING_INSTR_NON_CONF_AMPLITUDE", theHeadingInstrNonConfAmplitude);
        json.put("HLD_INST_CONF", theHoldingInstrNonConfFlag);
        json.put("THE_HOLDING_INSTR_NON_CONF_VALUE", theHoldingInstrNonConfValue);
        json.put("THE_HOLDING_INSTR_NON_CONF_DIMENSION", theHoldingInstrNonConfDimension);
        json.put("ASS_SPD_INST_CONF", theAssignSpeedInstrNonConfFlag);
        json.put("THE_ASSIGN_SPEED_INSTR_NON_CONF_VALUE", theAssignSpeedInstrNonConfValue);
        json.put("THE_ASSIGN_SPEED_INSTR_NON_CONF_DIMENSION", theAssignSpeedInstrNonConfDimension);
        json.put("VR_INST_CONF", theVRCDInstrNonConfFlag);
        json.put("THE_VRCD_INSTR_NON_CONF_VALUE", theVRCDInstrNonConfValue);
        json.put("THE_VRCD_INSTR_NON_CONF_DIMENSION", theVRCDInstrNonConfDimension);     
        // The CFL flag is written under "CFL_DEVIATION" rather than an INST_CONF style key,
        // matching FPM_TheCFLInstNonConfFlag.
        json.put("CFL_DEVIATION", theCFLInstNonConfFlag);    
        json.put("THE_CFL_INST_NON_CONF_VALUE", theCFLInstNonConfValue);
        json.put("THE_CFL_INST_NON_CONF_DIMENSION", theCFLInstNonConfDimension);    
        return(json); 
    }
}
