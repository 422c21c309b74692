/*
 * Turns a CDB order data response into a SERVICE_ORDER_DATA_RESPONSE message and publishes it with
 * ManagerBlackboard.addJVOutputList. manageOrderDataResponse picks the path. With a unit-test or
 * usetestid flag it publishes a fixed OK reply without reading the payload. For IEQ orders it
 * parses a CwpFlightDataRsp and reports the callsign and ICAO equipment. For any other order it
 * parses a CwpOrderDataRsp, copies flight plan fields into a FlightOrderRequestDataCDB and a raw
 * data element, and writes them as lines together with the order result. Helper decoders turn
 * packed runway bytes and SSR integers into text.
 */
package XAI.XAIComponents.OrderController.Access;

import XAI.XAIComponents.OrderController.CDBOrderMessage;
import XAI.XAIData.OrderData.flight.FlightDefaultConstants;
import XAI.XAIData.OrderData.flight.FlightOrderRequestDataCDB;
import XAI.XAIData.OrderData.result.SimpleOrderResult;
import XAI.XAIInterfaces.order.IOrderResult;
import XAI.XAIUtilities.Utils;

import com.fourflight.WP.ECI.edm.DataRoot;
import com.fourflight.WP.ECI.edm.HeaderNode;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.google.protobuf.InvalidProtocolBufferException;
import com.leonardo.infrastructure.ArgumentManager;
import com.leonardo.infrastructure.log.ILogger;

import java.util.ArrayList;

import usi.CwpFlightDataRsp;
import usi.CwpOrderDataRsp;
import usi.FlightPlanAir;
import usi.FlightPlanAirOpt;
import usi.IcaoEquipReq;

public enum OrderDataResponseHandler {
    ;

    // LOGGER
    private static final ILogger logger = LoggerFactory.CreateLogger(OrderDataResponseHandler.class);

    /**
     * Handles an order data response; in test mode a simulated response is published instead
     * @param responseMessage
     * @param orderTriliteral
     * @param objType
     */
    public static void manageOrderDataResponse(CDBOrderMessage responseMessage, String orderTriliteral, String objType)
    {
        // Any one of the three flags is enough to take the test path, and on that path
        // responseMessage is never read.
        if(ConfigurationFile.getBoolProperties("IS_UNIT_TEST") || ArgumentManager.getBooleanOf("IS_UNIT_TEST")||
        ArgumentManager.getBooleanOf("usetestid"))
        {
            fillFieldsTest(objType, orderTriliteral);
            return;
        }
        // The raw payload bytes are parsed into whichever response type the triliteral selects.
        byte[] message = responseMessage.getPayload();
        try
        {
            // A fresh flight data object is created for each response; fields the chosen
            // fillFields path does not set keep the values the object has after construction.
            FlightOrderRequestDataCDB flightData = new FlightOrderRequestDataCDB(orderTriliteral);
            // The triliteral is matched exactly and case-sensitively; only IEQ uses the flight
            // data response type, and every other value goes through the order data response.
            if (orderTriliteral.equals("IEQ")) {
                CwpFlightDataRsp dataRsp = new CwpFlightDataRsp();
                // parse is given the whole payload, using its full length.
                dataRsp.parse(message, message.length);
                fillFields(flightData, dataRsp, objType);
            } else
            {
                CwpOrderDataRsp dataRsp = new CwpOrderDataRsp();
                dataRsp.parse(message, message.length);
                fillFields(flightData, dataRsp, objType, orderTriliteral);
            }
        }
        catch (InvalidProtocolBufferException ee)
        {
            // Only a protobuf parse failure is caught here; on that path nothing is published.
            logger.logError("Error: ", ee);
        }

    }

    /**
     * Fills the required tests fields if necessary
     * @param objType objeto relacionado com o request(useId)
     * @param orderTriliteral orders trilitaral (EST, IEQ, etc ..)
     */
    private static void fillFieldsTest(String objType, String orderTriliteral)
    {
        // Test replies always report RESULT OK with an empty error description and echo objType as
        // OBJECT_TYPE; EST additionally echoes objType as ACK_ID.
        if (orderTriliteral.equals("IEQ")) {
            DataRoot rootData = DataRoot.createMsg();
            HeaderNode serviceNode = rootData.addHeaderOfService("SERVICE_ORDER_DATA_RESPONSE");
            serviceNode.addLine("RESULT", "OK");
            serviceNode.addLine("ERROR_DESCRIPTION", "");
            serviceNode.addLine("OBJECT_TYPE", objType);
            ManagerBlackboard.addJVOutputList(rootData);
        } else {
            DataRoot rootData = DataRoot.createMsg();
            HeaderNode serviceNode = rootData.addHeaderOfService("SERVICE_ORDER_DATA_RESPONSE");
            serviceNode.addLine("RESULT", "OK");
            serviceNode.addLine("ERROR_DESCRIPTION", "");
            if (orderTriliteral.equals("EST")) {
                serviceNode.addLine("ACK_ID", objType);
                serviceNode.addLine("OBJECT_TYPE", objType);
            }else {
                serviceNode.addLine("OBJECT_TYPE", objType);
            }
            ManagerBlackboard.addJVOutputList(rootData);

        }
    }

    /**
     * store flight data from DataRSP (IEQ orders type)
     * @param flightData
     * @param dataRsp
     * @param objType
     */
    private static void fillFields(FlightOrderRequestDataCDB flightData, CwpFlightDataRsp dataRsp, String objType)
    {

        //TODO usare il nuovo costruttore con il FlightPlanAirOpt

        FlightPlanAirOpt flight = dataRsp.getFlightItem();
        flightData.setFlightRecNum(dataRsp.getFlightRecNum());

        // Callsign
        String flightID = flight.getCs();

        // IcaoEquipment

        IcaoEquipReq ieq = flight.getIcaoEquip();
        String com1 = ieq.getCom();
        String nav = ieq.getNav();
        String dat = ieq.getDat();

        // The callsign and the COM, NAV and DAT equipment strings are stored in flightData and
        // then read back to build the lines, so the published lines reflect what the setters keep.
        flightData.setCallsignStr(flightID);
        flightData.setIeqNav(nav);
        flightData.setIeqCom(com1);
        flightData.setIeqDat(dat);

        // The IEQ reply carries only these equipment lines plus a fixed OK result; no order result
        // object is involved.
        DataRoot rootData = DataRoot.createMsg();
        HeaderNode serviceNode = rootData.addHeaderOfService("SERVICE_ORDER_DATA_RESPONSE");
        serviceNode.addLine("CALLSIGN", flightData.getCallsignStr());
        serviceNode.addLine("NAV", String.valueOf(flightData.getIeqNav()));
        serviceNode.addLine("COM", String.valueOf(flightData.getIeqCom()));
        serviceNode.addLine("DAT", String.valueOf(flightData.getIeqDat()));
        serviceNode.addLine("RESULT", "OK");
        serviceNode.addLine("ERROR_DESCRIPTION", "");
        serviceNode.addLine("OBJECT_TYPE", objType);
        ManagerBlackboard.addJVOutputList(rootData);
    }

    /**
     * store flight data from OrderRsp (EST order type)
     * @param flightData
     * @param dataRsp
     * @param objType
     * @param orderTriliteral
     */
    private static void fillFields(FlightOrderRequestDataCDB flightData, CwpOrderDataRsp dataRsp, String objType, String orderTriliteral)
    {
        DataRoot rootData = DataRoot.createMsg();
        HeaderNode serviceNode = rootData.addHeaderOfService("SERVICE_ORDER_DATA_RESPONSE");
        // This element collects one text value per flight field key; it is filled before the order
        // result is built and then attached to it.
        IRawDataElement orderResultData = RawDataFactory.createElem();

        // EST orders without a valid flight record number carry no flight fields
        boolean fillFieldsEnabled = !(dataRsp.getFlightRecNum() == 65535 && orderTriliteral.equals("EST"));
        if (fillFieldsEnabled) {
            fillFields(flightData, dataRsp, orderResultData);
        }

        IOrderResult orderResult = new SimpleOrderResult();
        orderResult.setOrderName(orderTriliteral);
        orderResult.setOk(true);
        orderResult.setErrorDescription("");
        // The same element is attached as error data and also written out key by key below.
        orderResult.setErrorData(orderResultData);

        // For EST, objType is reported as the ack id with an empty object type; other orders
        // report it as the object type.
        if (orderTriliteral.equals("EST")) {
            orderResult.setAckId(objType);
            orderResult.setObjectType("");

        } else {
            orderResult.setObjectType(objType);
        }

        // Each flight field becomes one line named by its key, in the element's key order.
        for (String key : orderResultData.getKeys()) {
            serviceNode.addLine(key, orderResultData.get(key).toString());
        }

        // toXml writes the order result into the same service node that received the flight lines.
        orderResult.toXml(serviceNode);

        ManagerBlackboard.addJVOutputList(rootData);
    }
    /**
     * store fligh data from OrderRsp
     * @param flightData
     * @param dataRsp
     * @param orderResultData
     */
    private static void fillFields(FlightOrderRequestDataCDB flightData, CwpOrderDataRsp dataRsp,
                                        IRawDataElement orderResultData)
    {
        // Fills flightData and writes a text value per key into orderResultData. Most keys are
        // always written; COPFIX_IN, PEL and the OLDI values, NUM_AC, SCODE, SMODE and the RPAS
        // keys appear only when their source data is present.
        FlightPlanAir flight = dataRsp.getFlightItem();

        flightData.setFlightRecNum(dataRsp.getFlightRecNum());

        // P1
        // Callsign
        flightData.setCallsignStr(flight.getP1().getCs());

        // Aircraft Type (check violation!)
        flightData.setAircraftType(Utils.byteArrayToStringUTF8(flight.getP1().getAty()));

        // Flight Type (check violation!)
        String flightRule = Utils.byteArrayToStringUTF8(flight.getP1().getFr());


        // FLIGHTNUM is the record number in decimal text, e.g. 1234 gives "1234".
        orderResultData.put("CALLSIGN", flightData.getCallsignStr());
        orderResultData.put("FLIGHTNUM", "" + flightData.getFlightRecNum() ); //TODO non so se serva...
        // ATY is the aircraft type text with its surrounding spaces trimmed.
        orderResultData.put("ATY", String.valueOf(flightData.getAircraftType()).trim());

        // A non-empty rule is split into its first and second characters. For example, "IS" gives
        // rule 1 "I", rule 2 "S" and FR_FTYPE "IS". The split reads two characters, and an empty
        // rule gives an empty FR_FTYPE.
        if(!flightRule.isEmpty()){
            flightData.setFlightRule1(flightRule.substring(0, 1));
            flightData.setFlightRule2(flightRule.substring(1, 2));
            orderResultData.put("FR_FTYPE",  (flightData.getFlightRule1() + flightData.getFlightRule2()).trim());
        } else {
            orderResultData.put("FR_FTYPE",  "");
        }


        // PTAS[3] is checked on the raw bytes before the text is parsed, and a blank there gives
        // an empty speed. Otherwise the whole converted string goes through Integer.parseInt, e.g.
        // "0450" gives 450.
        byte[] ptas = flight.getP1().getPtas();
        // Convert the byte array to a String with UTF-8 encoding
        String ptas_value = Utils.byteArrayToStringUTF8(ptas);
        // The speed is only read when PTAS[3] is not blank
        if (ptas[3] != ' ') {
            // Check if the variable is empty
            if(!ptas_value.isEmpty()){
                // If the variable is not empty, parse the integer
                int ptasInt = Integer.parseInt(ptas_value);
                // Set the value ptas
                flightData.setPtas(ptasInt);
                orderResultData.put("TRUEAIRSPEEDINKNOTS", String.valueOf(flightData.getPtas()));
            } else {
                // If the variable is empty
                orderResultData.put("TRUEAIRSPEEDINKNOTS", "");
            }
        } else {
            orderResultData.put("TRUEAIRSPEEDINKNOTS", "");
        }

        // The route is the basic route field followed directly by the extended field from the
        // second part of the flight plan.
        byte[] rob_field = flight.getP1().getRob();
        // Convert the byte array to a String with UTF-8 encoding
        String rob = Utils.byteArrayToStringUTF8(rob_field);

        byte[] rob_ext_field = flight.getP2().getRobextended();
        // Convert the byte array to a String with UTF-8 encoding
        String rob_ext = Utils.byteArrayToStringUTF8(rob_ext_field);

        // Join the 2 fields and trim the surrounding spaces
        String fullRoute = rob + rob_ext;
        flightData.setRoute(fullRoute.trim());
        orderResultData.put("FULLROUTE", flightData.getRoute());

        // Arrival airport
        flightData.setDestinationAerodrome(Utils.byteArrayToStringUTF8(flight.getP1().getDes()));
        orderResultData.put("ADES", flightData.getDestinationAerodrome());

        // Arrival runway (check violation!)
        if (flight.getP1().hasRwy()) {
            // Byte 0 holds the departure runway and byte 1 the arrival runway. A byte of -1 (0xFF)
            // skips the setter, so the line reports whatever flightData already holds for that
            // runway.
            byte[] cdbCodedRwy = flight.getP1().getRwy();
            if(cdbCodedRwy[1] != -1 )
                flightData.setArrRWYStr(convertFromCdbCodedRwy(cdbCodedRwy, "ARR"));
            orderResultData.put("ARWY", flightData.getArrRWYStr());

            if(cdbCodedRwy[0] != -1 )
                flightData.setDepRWYStr(convertFromCdbCodedRwy(cdbCodedRwy, "DEP"));
            orderResultData.put("DEPRWY", flightData.getDepRWYStr());
        } else{
            orderResultData.put("ARWY", "");
            orderResultData.put("DEPRWY", "");
        }

        // After invalid characters and all spaces are removed, the remaining text is parsed as a
        // short, e.g. " 350" gives CFL 350. An empty result gives an empty CFL.
        String alvStr = Utils.byteArrayToStringUTF8(flight.getP1().getAlv());
        alvStr = Utils.removeNotValidChar(alvStr);
        alvStr = alvStr.replace(" ", "");
        if(!(alvStr.equals(""))){
            flightData.setAuthorizedLevelInt(Short.parseShort(alvStr));
            orderResultData.put("CFL", String.valueOf(flightData.getAuthorizedLevelInt()));
        } else{
            orderResultData.put("CFL", "");
        }

        if (flight.getP2().hasInCop()){
            // The coordination point name is stored and written as converted, without trimming.
            String copFixIn = Utils.byteArrayToStringUTF8(flight.getP2().getInCop().getName());
            flightData.setCopFixName(copFixIn);
            orderResultData.put("COPFIX_IN", copFixIn);
        }

        // Departure airport
        flightData.setDepartureAerodrome(Utils.byteArrayToStringUTF8(flight.getP1().getDep()));
        // ADEP and ADES are taken from the departure and destination fields of the first flight
        // plan part.
        orderResultData.put("ADEP", String.valueOf(flightData.getDepartureAerodrome()));

        // Arrival airport
        flightData.setDestinationAerodrome(Utils.byteArrayToStringUTF8(flight.getP1().getDes()));
        orderResultData.put("ADES", String.valueOf(flightData.getDestinationAerodrome()));

        // Estimated Off-Block Time (EOBT)
        flightData.setOffBlockTime(flight.getP1().getEobt() / 4);
        // The raw EOBT is integer-divided by 4 before convertMinutesToHMString formats it, so 2400
        // and 2403 both give 600.
        orderResultData.put("OBT", Utils.convertMinutesToHMString(flightData.getOffBlockTime()));

        // Estimated ElapsedTime
        ArrayList<Integer> fliTime = flight.getP1().getFlitime();
        // Only the second entry of the flight time list is used as elapsed time, so the list needs
        // at least two entries; ELTI is its getHHmm text.
        flightData.setElapsedTime(fliTime.get(1));
        orderResultData.put("ELTI", flightData.getElapsedTime().getHHmm());
        
        // Sid
        flightData.setSidStr(Utils.trimSpaceEndString(Utils.byteArrayToStringUTF8(flight.getP1().getSid())));
        // SID keeps leading spaces; only trailing spaces are removed.
        orderResultData.put("SID", flightData.getSidStr());

        // Planned Flight Level (check violation!) // TODO potrebbe essere diverso da 0... vedere se è bloccante...
        String plannedLevelString = Utils.byteArrayToStringUTF8(flight.getP1().getPlv());
        plannedLevelString = Utils.removeNotValidChar(plannedLevelString);
        plannedLevelString = plannedLevelString.replace(" ", "");

        // When the cleaned level text is empty, PLV still reports the value flightData already
        // holds.
        if(!plannedLevelString.equals("")) {
            flightData.setPlannedLevelInt(Short.parseShort(plannedLevelString));
        }
        orderResultData.put("PLV", String.valueOf(flightData.getPlannedLevelInt()));

        // PEL taken from oldi_pel
        if(flight.getP1().hasOldiPel())
        {
            // PEL and OLDI_PEL both carry the same oldi_pel value.
            orderResultData.put("PEL", String.valueOf(flight.getP1().getOldiPel()));
            orderResultData.put("OLDI_PEL", String.valueOf(flight.getP1().getOldiPel()));
        }
        if(flight.getP1().hasOldiSpl())
        {
            orderResultData.put("OLDI_SPL", String.valueOf(flight.getP1().getOldiSpl()));
        }

        if(flight.getP1().hasOldiCrc())
        {
            orderResultData.put("OLDI_CRC", String.valueOf(flight.getP1().getOldiCrc()));
        }
        if(flight.getP1().hasAcnr())
        {
            orderResultData.put("NUM_AC", String.valueOf(flight.getP1().getAcnr()));
        }

        // Estimated Time of Departure from Estimate message (time information)
        flightData.setExtimatedTimeOfDeparture(flight.getP1().getEtietd() / 4);
        // ETD uses the same divide-by-4 conversion as OBT, e.g. raw 1442 gives 360.
        orderResultData.put("ETD", Utils.convertMinutesToHMString((flightData.getExtimatedTimeOfDeparture())));


        // RVSM
        int rvsm_value = flight.getP1().getCoorfd().getRvsm() & 0x7f;
        flightData.setRvsmValue(rvsm_value);
        // Only the low 7 bits of the coordination RVSM value are kept and used as an index into
        // rvsmApprovedTable, e.g. 0x82 gives index 2.
        orderResultData.put("RVSM", FlightDefaultConstants.rvsmApprovedTable[flightData.getRvsmValue()]);

        // SSR
        int ssr = flight.getP1().getSsr();
        // The current and the planned SSR values are both decoded by decodeSSR. The current one is
        // trimmed before it is stored, and the planned one is stored as decoded.
        String assr = decodeSSR(ssr);
        String pssr = decodeSSR(flight.getP1().getPssr());

        flightData.setAssr(assr.trim());
        orderResultData.put("SSR_CODE", flightData.getAssr().trim());

        flightData.setPssr(pssr);
        orderResultData.put("PSSR_CODE", flightData.getPssr());

        // The first character is the mode and the rest the code, e.g. "A1234" gives SMODE "A" and
        // SCODE "1234". A block-6 blank mode becomes an empty SMODE after trimming.
        if(assr.length() > 1){
            orderResultData.put("SCODE",assr.substring(1).trim());
            orderResultData.put("SMODE", assr.substring(0,1).trim());
        }

        // STS
        if(flight.getP2().hasSts())
        {
            String sts = Utils.byteArrayToStringUTF8(flight.getP2().getSts());
            sts = Utils.trimSpaceEndString(sts);
            flightData.setStsFieldStr(sts);
        }
        else
            flightData.setStsFieldStr("");
        // STS is always written, with trailing spaces removed, and is empty when the field is
        // absent.
        orderResultData.put("STS", flightData.getStsFieldStr());


        /**  EQ 833 STATUS */
        flightData.setEquipment833Status(flight.getP1().getCoorfd().getEqs());
        // The EQ 833, MDS and BRNAV lines come from flightData's string formatters, each called
        // with an empty string argument after the raw value is stored.
        orderResultData.put("EQ_833_STATUS", flightData.eq833StatusStringValue(""));


        /**  EQ 833 PERMISSION */
        flightData.setEquipment833Permission(flight.getP1().getCoorfd().getEqp());
        orderResultData.put("EQ_833_PERMISSION", flightData.eq833PermStringValue(""));


        /** MDS VALUE */
        flightData.setMdsIntValue(flight.getP2().getCdpFlag1().getMds());
        orderResultData.put("MDS", String.valueOf(flightData.mdsStringValue("")));

        flightData.setGnss(flight.getP2().getMsegnsFlagStr().getGns());
        orderResultData.put("GNSS", String.valueOf(flightData.getGnss()) );

        // Bit 0x2000 of the coordination flags takes precedence over the PNV flag. BRNAV is 1 when
        // the bit is set, otherwise 2 when PNV equals 1, otherwise 0.
        boolean navFlag = (flight.getP1().getCoorfd().getFlags() & 0x2000) == 0x2000;
        boolean pnvFlag = (flight.getP2().getCdpFlag1().getPnv() == 1 );

        //TODO brnav valutare se aggiustare...
        if(navFlag){
            flightData.setBrnavIntValue(1);
        } else if(pnvFlag){
            flightData.setBrnavIntValue(2);
        } else {
            flightData.setBrnavIntValue(0);
        }
        orderResultData.put("BRNAV", flightData.brnavStringValue(""));

        // Set the "OWN" value
        flightData.setOwnerSymbol(flight.getP1().getOwn());
        // OWN, GNSS, RNP and ADSU are copied straight from the response and written with
        // String.valueOf.
        orderResultData.put("OWN", String.valueOf(flightData.getOwnerSymbol()));

        // Set the "CLR" value
        boolean clearanceFlag = (flight.getP1().getCoorfd().getFlags() & 4) ==
                4; // Check if the clearance has been received
        // Bit value 4 of the coordination flags can only set clr to 1; when the bit is clear, clr
        // keeps its earlier value. CLR is "X" only when clr is 1 and empty otherwise.
        if(clearanceFlag)
            flightData.setClr(1);

        String currClr = "";
        if (flightData.getClr()==1)
            currClr = "X";

        orderResultData.put("CLR", currClr);


        // Set the "RNP" value
        flightData.setRequiredNavigationPerformance(flight.getP2().getRnp());
        orderResultData.put("RNP", String.valueOf(flightData.getRequiredNavigationPerformance()));

        // Set the "ADSU" value
        flightData.setAdsu(flight.getP1().getAdsu());
        orderResultData.put("ADSU", String.valueOf(flightData.getAdsu()));

        // set the dl_eq value
        flightData.setDl_eq(Utils.getBit(flight.getP2().getIcaoEquipment().getField10A(), 11) == 1);
        // DL_EQ is the text "true" when Utils.getBit reports 1 for position 11 of field 10A, and
        // "false" otherwise.
        orderResultData.put("DL_EQ", String.valueOf(flightData.isDl_eq()));

        if(dataRsp.hasRpasInfo())
        {
            // The six RPAS lines are added together, and only when the response carries RPAS info.
            orderResultData.put("PILOT_CONTACT", dataRsp.getRpasInfo().getRpasPilotContactNumber());
            orderResultData.put("PILOT_ID", dataRsp.getRpasInfo().getRpasPilotIdentifier());
            orderResultData.put("INSTRUCTION", dataRsp.getRpasInfo().getRpasInstruction());
            orderResultData.put("PAYLOAD", dataRsp.getRpasInfo().getRpasPayload());
            orderResultData.put("PROCEDURE", dataRsp.getRpasInfo().getRpasProcedure());
            orderResultData.put("MISSION_TYPE", dataRsp.getRpasInfo().getRpasMissionType());

        }

    }

    /**
     * método que converte a pista (byte[]) para string
     * @param cdbCodedRwy
     * @param runwayType
     * @return
     */
    private static String convertFromCdbCodedRwy(byte[] cdbCodedRwy, String runwayType) {
        // Each runway byte packs the number in the low 6 bits and a side code in the top 2 bits: 1
        // adds R, 2 adds L, and other values add nothing. Numbers below 10 get a leading zero,
        // e.g. 0x49 gives "09R" and 0x9B gives "27L". A runwayType other than ARR or DEP yields
        // "00".
        String runwayLoc = "";
        short runwayNum = 0;
        byte runwayDirByte = '\0';
        String runwayDir = "";

        // Get the runway number
        if (runwayType.equals("ARR")) {
            runwayNum = (short) ((cdbCodedRwy)[1] & 0x3f);
            runwayDirByte = (byte) (((cdbCodedRwy)[1] & 0xc0) >> 6);
            if (runwayDirByte == 1)
                runwayDir = runwayDir.concat("R");
            else if (runwayDirByte == 2)
                runwayDir = runwayDir.concat("L");

        } else if (runwayType.equals("DEP")) {
            runwayNum = (short) ((cdbCodedRwy)[0] & 0x3f);
            runwayDirByte = (byte) (((cdbCodedRwy)[0] & 0xc0) >> 6);
            if (runwayDirByte == 1)
                runwayDir = runwayDir.concat("R");
            else if (runwayDirByte == 2)
                runwayDir = runwayDir.concat("L");
        }

        if (runwayNum < 10)
            runwayLoc = runwayLoc.concat("0");

        runwayLoc = runwayLoc.concat(String.valueOf(runwayNum));

        runwayLoc = runwayLoc.concat(runwayDir);

        return runwayLoc;
    }

    /**
     * Convert in smods mode SSR value
     * @param _value SSR value
     * @return SSR mode S
     */
    private static String decodeSSR(int _value)
    {
        /*
        * BLANK = 0x20,
        *  zero  = 0x30,
        * one   = 0x31,
        * two   = 0x32,
        * three = 0x33,
        * four  = 0x34,
        * five  = 0x35,
        * six   = 0x36,
        * seven = 0x37,
        * eight = 0x38,
        * nine  = 0x39
        */

        int MAX_USHORT_VALUE = 65535;
        // Five output bytes, each a digit, a mode character or a blank, are converted to text at
        // the end, so the result is built from five characters.
        byte[] mcode = new byte[5];

        byte BLANK = (byte) 0x20;
        // bcode maps a digit value to its character; bmode maps a 3-bit block value to a mode
        // character, with block 6 giving a blank.
        byte[] bcode = {'0', '1', '2','3', '4', '5', '6', '7', '8', '9'};
        byte[] bmode = {'P', '1', '2','A', 'B', 'D', BLANK, 'N'};

        // Bits 21-23 select the layout. All three set means five 4-bit digits; some set means the
        // block's mode character plus four digits; none set means the 16-bit form handled below.
        if((_value & 0xE00000) != 0 ) {
            // Example: 0xE12345 has all three bits set, and its five low nibbles decode to
            // "12345".
            if ((_value & 0xE00000) == 0xE00000) {
                if (_value == 0x7FFFFF) { // Fuori range di Mode-C, quindi l'ultimo valor posibel
                    mcode[0] = BLANK;
                    mcode[1] = BLANK;
                    mcode[2] = BLANK;
                    mcode[3] = BLANK;
                    mcode[4] = BLANK;
                } else {
                    mcode[0] = bcode[(byte)((_value & 0x000f0000)>> 16 & 0xFFFF)];
                    mcode[1] = bcode[(byte)((_value & 0x0000f000)>> 12 & 0xFFFF)];
                    mcode[2] = bcode[(byte)((_value & 0x00000f00)>>  8 & 0xFFFF)];
                    mcode[3] = bcode[(byte)((_value & 0x000000f0)>>  4 & 0xFFFF)];
                    mcode[4] = bcode[(byte)((_value & 0x0000000f)      & 0xFFFF)];
                }
            } else {
                // The block is the value of bits 21-23, here 1 to 6. Only the four low nibbles
                // supply digits, e.g. 0x201234 gives mode "1" and the result "11234".
                byte block = (byte)((_value & 0x00e00000)>> 21 & 0xFFFF);
                if(_value == 0x7FFFFF) { // Fuori range di Mode-C, quindi l'ultimo valor posibel
                    mcode[0] = BLANK;
                    mcode[1] = BLANK;
                    mcode[2] = BLANK;
                    mcode[3] = BLANK;
                    mcode[4] = BLANK;

                } else {
                    // the first character is the mode of the block, as in the 16-bit form below
                    mcode[0] = bmode[block];
                    mcode[1] = bcode[ (byte)((_value & 0x0000f000) >> 12 & 0xFFFF)];
                    mcode[2] = bcode[ (byte)((_value & 0x00000f00) >>  8 & 0xFFFF)];
                    mcode[3] = bcode[ (byte)((_value & 0x000000f0) >>  4 & 0xFFFF)];
                    mcode[4] = bcode[ (byte)(_value  & 0x0000000f       & 0xFFFF)];
                }
            }
        } else {
            // Only the low 16 bits count here: bits 13-15 pick the mode, and four 3-bit groups
            // give octal digits. For example, 0x629C gives "A1234", 0x029C gives "P1234", and
            // 0xFFFF gives five blanks.
            int mac = _value & MAX_USHORT_VALUE;
            byte block = (byte) (((mac &  0x0000E000)& 0xFFFF) >> 13);
            if (mac  == MAX_USHORT_VALUE) {
                mcode[0] = BLANK;
                mcode[1] = BLANK;
                mcode[2] = BLANK;
                mcode[3] = BLANK;
                mcode[4] = BLANK;
            } else {
                mcode[0] = bmode[block];
                mcode[1] = bcode[((mac & 0x00000E00) >>  9) & 0xFF];
                mcode[2] = bcode[((mac & 0x000001C0) >>  6) & 0xFF];
                mcode[3] = bcode[((mac & 0x00000038) >>  3) & 0xFF];
                mcode[4] = bcode[((mac & 0x00000007)      ) & 0xFF];
            }
        }
        return Utils.byteArrayToStringUTF8(mcode);



    }
}
