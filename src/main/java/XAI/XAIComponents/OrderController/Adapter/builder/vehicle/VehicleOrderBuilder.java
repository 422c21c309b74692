/*
 * Builds the ItemVehicle records, and one VifResponseData reply, that go out for vehicle orders,
 * with one static builder per order kind. Each builder creates a fresh object, reads values
 * through the getters at the bottom of the class, and sets a field only when Utils.checkObject
 * accepts the value, so missing inputs leave the object's defaults in place. Most getters delegate
 * to the inherited order-parameter-or-blackboard helpers under the VEHICLE data type, and several
 * pad their result to a fixed width. Every builder calls getVid, which rewrites the order's hook
 * id and throws GenericOrderException when no VID can be found.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.vehicle;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIData.OrderData.cpdlc.VifResponseData;
import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.ICAOCodeTableManager;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import usi.ItemVehicle;
import usi.RouteElement;

public class VehicleOrderBuilder extends AbstractBuillder {

    /**
     * Sets VID, DES and DEP when present, then translates the textual MID and TYPE codes into
     * bytes and converts ETD, and finally sets UMDS and DMDS to 255 whatever the input holds.
     */
    public static ItemVehicle buildInsertVehicle(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        String des = getVDes(orderParameter);
        if (Utils.checkObject(des)) {
            vehicleToRp.setDes(des);
        }
        String dep = getVDep(orderParameter);
        if (Utils.checkObject(dep)) {
            vehicleToRp.setDep(dep);
        }
        String midString = getVMidString(orderParameter);
        if (Utils.checkObject(midString)) {
            // Only INP maps to 2 and RLG to 3 on insert; any other MID text, including values the
            // update builder accepts, leaves MID unset.
            switch (midString) {
                case "INP":
                    int midInt = 2;
                    vehicleToRp.setMid(Utils.int2byte(midInt));
                    break;
                case "RLG":
                    midInt = 3;
                    vehicleToRp.setMid(Utils.int2byte(midInt));
                    break;
                default:
                    break;
            }
        }
        String typeString = getVTYpeString(orderParameter);
        if (Utils.checkObject(typeString)) {
            // TRUCK becomes 1, LBUS 2 and CAR 3; an unknown type string leaves the type field
            // unset rather than failing.
            switch (typeString) {
                case "TRUCK":
                    int typeInt = 1;
                    vehicleToRp.setType(Utils.int2byte(typeInt));
                    break;
                case "LBUS":
                    typeInt = 2;
                    vehicleToRp.setType(Utils.int2byte(typeInt));
                    break;
                case "CAR":
                    typeInt = 3;
                    vehicleToRp.setType(Utils.int2byte(typeInt));
                    break;
                default:
                    break;
            }
        }

        String etd = getVETD(orderParameter);
        if (Utils.checkObject(etd)) {
            // ETD text is handed to Utils.hhmm2QuarterMinute, so the stored value is that helper's
            // result, not the raw string.
            vehicleToRp.setEtd(Utils.hhmm2QuarterMinute(etd));
        }
        vehicleToRp.setUmds(255);
        vehicleToRp.setDmds(255);
        return vehicleToRp;
    }

    /**
     * Same field flow as buildInsertVehicle, but with a different MID table and without forcing
     * UMDS and DMDS to 255.
     */
    public static ItemVehicle buildUpdateVehicle(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        String des = getVDes(orderParameter);
        if (Utils.checkObject(des)) {
            vehicleToRp.setDes(des);
        }
        String dep = getVDep(orderParameter);
        if (Utils.checkObject(dep)) {
            vehicleToRp.setDep(dep);
        }
        String midString = getVMidString(orderParameter);
        if (Utils.checkObject(midString)) {
            // The update table maps TOW to 1, FOLLOW ME to 2 and RLG to 3; INP, which insert maps
            // to 2, is ignored here.
            switch (midString) {
                case "TOW":
                    int midInt = 1;
                    vehicleToRp.setMid(Utils.int2byte(midInt));
                    break;
                case "FOLLOW ME":
                    midInt = 2;
                    vehicleToRp.setMid(Utils.int2byte(midInt));
                    break;
                case "RLG":
                    midInt = 3;
                    vehicleToRp.setMid(Utils.int2byte(midInt));
                    break;
                default:
                    break;
            }
        }
        String typeString = getVTYpeString(orderParameter);
        if (Utils.checkObject(typeString)) {
            switch (typeString) {
                case "TRUCK":
                    int typeInt = 1;
                    vehicleToRp.setType(Utils.int2byte(typeInt));
                    break;
                case "LBUS":
                    typeInt = 2;
                    vehicleToRp.setType(Utils.int2byte(typeInt));
                    break;
                case "CAR":
                    typeInt = 3;
                    vehicleToRp.setType(Utils.int2byte(typeInt));
                    break;
                default:
                    break;
            }
        }
        String etd = getVETD(orderParameter);
        if (Utils.checkObject(etd)) {
            vehicleToRp.setEtd(Utils.hhmm2QuarterMinute(etd));
        }
        return vehicleToRp;
    }

    /**
     * VID and STN are set without the usual presence checks; getVStn falls back to -1, and that
     * value is what disables the ICAO step below.
     */
    public static ItemVehicle buildIdentifyVehicle(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        vehicleToRp.setVid(getVid(orderParameter));
        vehicleToRp.setStn(getVStn(orderParameter));
        if ( !(vehicleToRp.getStn() == -1 )) {
            // The ICAO_CODE text from the track map only acts as a gate: when it is non-blank, the
            // separate integer ICAO entry is copied, and only if it is not the -1 default.
            String icao_code_TRK = getTrackMap(orderParameter).getSafeString("ICAO_CODE", "");
            if(!icao_code_TRK.trim().isEmpty()) {
                int icao = getTrackMap(orderParameter).getSafeInt("ICAO", -1);
                if(icao!=-1) {
                    vehicleToRp.setIcaoCode(icao);
                }
            }
        }
        return vehicleToRp;
    }

    public static ItemVehicle buildCancellationVehicle(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        return vehicleToRp;
    }

    /**
     * Copies the data a tow order needs: ACID run through Utils.padStringRight with width 8, the
     * aircraft type as read, and DES and DEP with their width-5 padding from the getters.
     */
    public static ItemVehicle buildTowVehicle(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        String acid = getVAcid(orderParameter);
        if (Utils.checkObject(acid)) {
            vehicleToRp.setAcid(Utils.padStringRight(acid,8));
        }
        String aty = getVAty(orderParameter);
        if (Utils.checkObject(aty)) {
            vehicleToRp.setAty(aty);
        }
        String des = getVDes(orderParameter);
        if (Utils.checkObject(des)) {
            vehicleToRp.setDes(des);
        }
        String dep = getVDep(orderParameter);
        if (Utils.checkObject(dep)) {
            vehicleToRp.setDep(dep);
        }
        return vehicleToRp;
    }

    public static ItemVehicle buildTowReleaseVehicle(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        return vehicleToRp;
    }

    /**
     * STN comes from getVStn, which never yields null because of its -1 fallback, and ICAO is read
     * as an integer under the plain ICAO key.
     */
    public static ItemVehicle buildVehicleManualCorrelate(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        Integer stn = getVStn(orderParameter);
        if (Utils.checkObject(stn)) {
            vehicleToRp.setStn(stn);
        }

        Integer icao = getVIcao(orderParameter);
        if (Utils.checkObject(icao)) {
            vehicleToRp.setIcaoCode(icao);
        }
        return vehicleToRp;
    }

    public static ItemVehicle buildVehicleConnect(IOrderParameters orderParameter) {

        ItemVehicle vehicle = new ItemVehicle();

        // getVid is called twice; the first call already strips the hook id at '_', so the second
        // sees the shortened id and returns the same VID.
        if (Utils.checkObject(getVid(orderParameter))){
            vehicle.setVid(getVid(orderParameter));
        }
        // getIcaoCode is the inherited helper, not getVIcaoCode from this class.
        if (Utils.checkObject(getIcaoCode(orderParameter))) {
            vehicle.setIcaoCode(getIcaoCode(orderParameter));
        }
        return vehicle;
    }

    public static ItemVehicle buildVehicleDisconnect(IOrderParameters orderParameter) {
        ItemVehicle vehicle = new ItemVehicle();

        if (Utils.checkObject(getVid(orderParameter))){
            vehicle.setVid(getVid(orderParameter));
        }
        if (Utils.checkObject(getIcaoCode(orderParameter))) {
            vehicle.setIcaoCode(getIcaoCode(orderParameter));
        }
        // Disconnect differs from connect only by forcing CCS to 0.
        vehicle.setCcs((Utils.int2byte(0)));
        return vehicle;
    }

    public static ItemVehicle buildVehicleManualDecorrelate(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        if (Utils.checkObject(getVid(orderParameter))){
            vehicleToRp.setVid(getVid(orderParameter));
        }
        return vehicleToRp;
    }

    /**
     * The taxi limit prefers the RPNTID of the first GROUND_TAXI_TO_CLEARANCE entry, run through
     * Utils.padStringRight with width 10; without that list it falls back to the destination,
     * which may be null.
     */
    public static ItemVehicle buildVehicleProceedTo(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }

        String des = getVDes(orderParameter);
        if (Utils.checkObject(des)) {
            vehicleToRp.setDes(des);
        }

        List points = VehicleOrderBuilder.getGroundTaxiToClearance(orderParameter);
        if (Utils.checkObject(points)) {
            // Only the first point is read; any later clearance points are ignored.
            Map point = (Map) points.get(0);
            String pointName = (String)point.get("RPNTID");
            vehicleToRp.setTaxiLimit(Utils.padStringRight(pointName,10));
        }
        else vehicleToRp.setTaxiLimit(des);

        return vehicleToRp;
    }

    public static ItemVehicle buildVehicleEnterRunway(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        String des = getVDes(orderParameter);
        if (Utils.checkObject(des)) {
            vehicleToRp.setDes(des);
        }
        return vehicleToRp;
    }

    public static ItemVehicle buildVehicleHoldPosition(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        return vehicleToRp;
    }

    public static ItemVehicle buildAssumeVehicle(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        return vehicleToRp;
    }

    /**
     * The ROP value read by the inherited getRop is stored as the owner byte.
     */
    public static ItemVehicle buildReleaseVehicle(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();

        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        Integer rop = getRop(orderParameter);
        if (Utils.checkObject(rop)) {
            vehicleToRp.setOwn(Utils.int2byte(rop));
        }
        return vehicleToRp;
    }

    public static ItemVehicle buildVehicleCrossRunway(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        // getVCrossLimit already applies width-3 padding, so the stored value is the padded form.
        String value = getVCrossLimit(orderParameter);
        if (Utils.checkObject(value)) {
            vehicleToRp.setCrossLimit(value);
        }
        return vehicleToRp;
    }

    public static ItemVehicle buildVehicleVacateRunway(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        // The DEP value, with its width-5 padding, is what fills the destination field for this
        // order.
        String dep = getVDep(orderParameter);
        if (Utils.checkObject(dep)) {
            vehicleToRp.setDes(dep);
        }
        return vehicleToRp;
    }

    /**
     * The ICAO address is set only when both country and code are present and the table lookup
     * returns something; otherwise only the VID is sent.
     */
    public static ItemVehicle buildVehicleIcaoCodeAssignment(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        String icaoCountry = getVIcaoCountry(orderParameter);
        Integer icaoCode = getVIcaoCode(orderParameter);
        if(Utils.checkObject(icaoCountry) && Utils.checkObject(icaoCode)){
        	// The country is padded to width 4 and the code is passed as its decimal text, forming
        	// the lookup key for ICAOCodeTableManager.
        	String country = Utils.padStringRight(icaoCountry,4);
        	  // make the icaoCode conversion code in to ADSU code
            ICAOCodeTableManager.ICAOInput input = new ICAOCodeTableManager.ICAOInput(country,icaoCode.toString());
            Long adsu = ICAOCodeTableManager.getInstance().getAdsu(input);
            // The Long from the table is narrowed with intValue, so any bits above 32 are dropped.
            if(Utils.checkObject(adsu)) vehicleToRp.setIcaoCode(adsu.intValue());
        }


        return vehicleToRp;
    }

    public static ItemVehicle buildVehicleModifyRoute(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        ArrayList<RouteElement> route = getVRoute(orderParameter);
        // NumElement always matches the route list: its size when a route exists, 0 otherwise, so
        // the count and the list stay consistent.
        if (Utils.checkObject(route)) {
            vehicleToRp.setRoute(route);
            vehicleToRp.setNumElement(route.size());
        } else {
            vehicleToRp.setNumElement(0);
        }
        return vehicleToRp;
    }

    public static ItemVehicle buildVehicleRouteFreeText(IOrderParameters orderParameter) {
        ItemVehicle vehicleToRp = new ItemVehicle();
        String vid = getVid(orderParameter);
        if (Utils.checkObject(vid)) {
            vehicleToRp.setVid(vid);
        }
        // SYNTHETIC_ROUTE is read under the VEHICLE data type, like the other string fields.
        String des = getStringFromOrderParametersOrBlackboard(orderParameter, "SYNTHETIC_ROUTE");
        if (Utils.checkObject(des)) {
            vehicleToRp.setSyntheticRoute(des);
        }
        return vehicleToRp;
    }

    /**
     * Builds the reply to a vehicle downlink: fixed text length 18 and dialog id 0, a response
     * value derived from RESP_VAL, and MIN plus a timestamp copied from the matching CPDLC
     * downlink on the blackboard.
     */
    public static VifResponseData buildUplinkResponse(IOrderParameters orderParameter){
        VifResponseData msg = new VifResponseData();

        String resp_VAL  = orderParameter.getSafeString("RESP_VAL");
        String vid = getVid(orderParameter);
        msg.setTextLenght((short) 18);
        msg.setDialogId((short)0);
        // The padded VID from getVid is used both as the message bytes and as the blackboard key
        // below.
        msg.setVid(Utils.stringUTF8ToByteArray(vid));
        byte min = 0;
        int timeSetting = 0;

        // UNA gives 0 and any other non-empty text gives 1; a null or empty RESP_VAL leaves the
        // field at its default.
        if(resp_VAL!=null && !resp_VAL.isEmpty()){
            if(resp_VAL.equals("UNA")) msg.setRespVal((byte)0);
            else msg.setRespVal((byte)1);
        }

        // Without a stored downlink for this VID, MIN and the timestamp both stay 0.
        Optional<IRawData> cpdlcDown = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_VEHICLE_CPDLC_DOWNLINK.name(), vid);
        if(cpdlcDown.isPresent()){
            // Byte.parseByte throws NumberFormatException when MIN is not a whole number between
            // -128 and 127.
            min= Byte.parseByte(cpdlcDown.get().getSafeString("MIN"));
            String timeStampVidMessage=cpdlcDown.get().getSafeString("TIMESTAMP");
            Timestamp ts =  Utils.getTimeStamp(timeStampVidMessage);
            // The epoch milliseconds are cast to int, which keeps only their low 32 bits.
            int tstamp = (int)ts.getTime();
            timeSetting=tstamp;
        }
        msg.setVifIdMrnMsg(min);
        msg.setTimeStamp(timeSetting);
        return msg;
    }


    /**
     * Returns the VID run through Utils.padStringRight with width 8, or throws
     * GenericOrderException when the lookup yields null.
     */
    public static String getVid(IOrderParameters orderParameter) {
        // keep only the part of the hook id before the first '_'
        if (orderParameter.getHookDataId().contains("_")) {
            String p = orderParameter.getHookDataId();
            String[] arrayStr = p.split("_");
            orderParameter.setHookDataId(arrayStr[0]);
        }

        String vid = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.VEHICLE.name(), "VID");
        if (vid == null) {
            throw new GenericOrderException(" parameter absent");
        }
        return Utils.padStringRight(vid, 8);
    }

    /**
     * Null passes through unchanged; any other value is run through Utils.padStringRight with
     * width 5.
     */
    protected static String getVDep(IOrderParameters orderParameter) {
        String dep =getStringFromOrderParametersOrBlackboard(orderParameter, "DEP");
        if(dep!=null){
            return Utils.padStringRight(dep, 5);
        }
        return dep;
    }
    
    /**
     * Same width-5 treatment as getVDep, applied to DES.
     */
    protected static String getVDes(IOrderParameters orderParameter) {
        String des =getStringFromOrderParametersOrBlackboard(orderParameter, "DES");
        if(des!=null){
            return Utils.padStringRight(des, 5);
        }
        return des;
    }

    protected static String getVAty(IOrderParameters orderParameter) {
        return getStringFromOrderParametersOrBlackboard(orderParameter,"ATYPE");
    }

    protected static String getVAcid(IOrderParameters orderParameter) {
        return getStringFromOrderParametersOrBlackboard(orderParameter,"ACID");
    }

    protected static String getVSsrMode(IOrderParameters orderParameter) {
        return getStringFromOrderParametersOrBlackboard(orderParameter, "SMODE");
    }

    protected static String getVSsrCode(IOrderParameters orderParameter) {
        return getStringFromOrderParametersOrBlackboard(orderParameter, "SMODE");
    }

    protected static Integer getVTYpe(IOrderParameters orderParameter) {
        return getIntegerFromOrderParametersOrBlackboard(orderParameter, "TYPE");
    }
    /**
     * Builders use this string form of TYPE so they can map text names; getVTYpe reads the same
     * key as an integer.
     */
    protected static String getVTYpeString(IOrderParameters orderParameter) {
        return getStringFromOrderParametersOrBlackboard(orderParameter, "TYPE");
    }
    protected static String getVMidString(IOrderParameters orderParameter) {
        return getStringFromOrderParametersOrBlackboard(orderParameter, "MID");
    }
    
    protected static Integer getVIcao(IOrderParameters orderParameter) {
        return getIntegerFromOrderParametersOrBlackboard(orderParameter, "ICAO");
    }
    /**
     * STN is taken from the order parameters first; when absent, the track map's STN is used,
     * defaulting to -1, so the result is never null.
     */
    protected static Integer getVStn(IOrderParameters orderParameter) {
        Integer stn =orderParameter.getInteger("STN", false);
        if(stn == null) {
            stn = getTrackMap(orderParameter).getSafeInt("STN", -1);
        }
        return stn;
    }
    protected static Integer getVOwn(IOrderParameters orderParameter) {
        return getIntegerFromOrderParametersOrBlackboard(orderParameter, "OWN");
    }

    protected static Integer getVNow(IOrderParameters orderParameter) {
        return getIntegerFromOrderParametersOrBlackboard(orderParameter, "NOW");
    }

    protected static Integer getVMid(IOrderParameters orderParameter) {
        return getIntegerFromOrderParametersOrBlackboard(orderParameter, "MID");
    }

    protected static String getVTaxiTime(IOrderParameters orderParameter) {
        return getStringFromOrderParametersOrBlackboard(orderParameter, "TAXI_TIME");
    }

    protected static String getVTaxiLimit(IOrderParameters orderParameter) {
        return getStringFromOrderParametersOrBlackboard(orderParameter, "TAXI_LIMIT");
    }

    /**
     * Null passes through; otherwise the value is run through Utils.padStringRight with width 3.
     */
    protected static String getVCrossLimit(IOrderParameters orderParameter) {
        String crossLimit =getStringFromOrderParametersOrBlackboard(orderParameter, "CROSS_LIMIT");
        if(crossLimit!=null){
            return Utils.padStringRight(crossLimit, 3);
        }
        return crossLimit;
    }

    /**
     * Turns each trajectory point into a RouteElement whose id is the point NAME run through
     * Utils.padStringRight with width 10 and whose type is always 2; a point without a name still
     * adds an element with no id.
     */
    protected static ArrayList<RouteElement> getVRoute(IOrderParameters orderParameter) {

        ArrayList<RouteElement> listRouteElements = null;
        try {
            // Returns null when there is no trajectory; an exception is only printed, so a failure
            // during the loop returns the elements built so far.
            List points = getTrajectory(orderParameter);
            if (Utils.checkObject(points)) {
                listRouteElements = new ArrayList<RouteElement>();
                for (Object o : points) {
                    RouteElement routeEle = new RouteElement();
                    Map point = (Map) o;
                    String pointName = (String) point.get("NAME");
                    if (Utils.checkObject(pointName)) {
                        routeEle.setId(getVPointId(pointName));
                    }
                    routeEle.setType((byte)2);
                    listRouteElements.add(routeEle);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listRouteElements;

    }
    private static String  getVPointId(String pointName){
        return Utils.padStringRight(pointName, 10);
    }


    protected static String getVETD(IOrderParameters orderParameter) {
        return getStringFromOrderParametersOrBlackboard(orderParameter, "ETD");
    }

    /**
     * Read straight from the order parameters, without the blackboard fallback the other getters
     * use.
     */
    protected  static List getGroundTaxiToClearance(IOrderParameters orderParameter) {
        return  orderParameter.getList("GROUND_TAXI_TO_CLEARANCE");
    }
    protected static String getVIcaoCountry(IOrderParameters orderParameter) {
        return getStringFromOrderParametersOrBlackboard(orderParameter, "ICAO_COUNTRY");
    }

    protected static Integer getVIcaoCode(IOrderParameters orderParameter) {
        return getIntegerFromOrderParametersOrBlackboard(orderParameter, "ICAO_CODE");
    }

    /**
     * Fixes the data type to VEHICLE so the getters above pass only the key name.
     */
    private static String getStringFromOrderParametersOrBlackboard(IOrderParameters orderParameter, String keyName){
        return getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.VEHICLE.name(), keyName);
    }

    /**
     * The integer counterpart of the string helper above, also fixed to the VEHICLE data type.
     */
    protected static Integer getIntegerFromOrderParametersOrBlackboard(IOrderParameters orderParameter, String keyName) {
        return getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.VEHICLE.name(), keyName);
    }

}
