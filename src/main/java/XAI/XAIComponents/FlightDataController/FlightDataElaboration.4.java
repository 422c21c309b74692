package XAI.XAIComponents.FlightDataController;

import XAI.XAIComponents.OrderController.CDBOrderId;
import XAI.XAIData.flight.FdmPosition;
import XAI.XAIData.flight.FlightConstants;
import XAI.XAIData.flight.FlightDataCDB;
import XAI.XAIData.flight.FlightTactTrjPoint;
import XAI.XAIUtilities.OldiConfig.XmlCustomOldiMapping;
import XAI.XAIUtilities.Utils;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;
import java.util.ArrayList;
import usi.TrajItemT;

/**
 * Copies CDB trajectory, OLDI and order data into the held FlightDataCDB. The two fill methods
 * catch and log their own failures.
 */
public class FlightDataElaboration {

    
    private static final ILogger logger = LoggerFactory.CreateLogger(FlightDataElaboration.class);

   
    /**
     * Every method except the static conversion reads or writes this object. None of them checks
     * it for null.
     */
    private FlightDataCDB flightData;   
    
    /**
     * Fill the list of the trajectory points using the information received
     * from the CDB.
     * @param trajTact the list of trajectory points received from the CDB.
     * @param lastReportFixIndex the index of the last reported fix, -1 if none.
     */
    private void fillPointTactTrjArray(ArrayList<TrajItemT> trajTact, int lastReportFixIndex) {

        String loggerCaller = "fillPointTactTrjArray()";

        double cdis = 0.0;
        int ctim=0;
        
                
        try {

            //Fill the list of the trajectory points using the information
            //received from the CDB.
            flightData.setTactTrjPointNumber(trajTact.size());
            for (int i = 0; i < trajTact.size(); i++) {
                flightData.setTactTrjPoint(new FlightTactTrjPoint(), i);
                
                // The byte is read as unsigned and stored as a one-character string. A point
                // without pt, xlv or pn keeps whatever FlightTactTrjPoint sets by default.
                if((trajTact.get(i).hasPt()))
                    flightData.getTactTrjPoint(i).setPointType(String.valueOf((char)Utils.getUcharFromByte(trajTact.get(i).getPt())));
                
                if (trajTact.get(i).hasXlv()) {
                    flightData.getTactTrjPoint(i).setCrossingLevelOnPoint(trajTact.get(i).getXlv());
                }

                if (trajTact.get(i).hasPn()) {
                    flightData.getTactTrjPoint(i).setPointName(Utils.byteArrayToStringUTF8(trajTact.get(i).getPn()));
                } 
                            
                //Convert the x and y coordinates expressed in 1/16 NM into
                //latitude and longitude coordinates.
                double x = (double) (trajTact.get(i).getX()) / 16.0;
                double y = (double) (trajTact.get(i).getY()) / 16.0;
                // Example: a raw x of 160 becomes 10.0 NM before the conversion to latitude and
                // longitude.
                WorldPointNM pointXY = new WorldPointNM(x, y);
                LatLon pointLL = ConversionFunction.XYToLL(pointXY);
                flightData.getTactTrjPoint(i).setLongitude(pointLL.getLongitude());
                flightData.getTactTrjPoint(i).setLatitude(pointLL.getLatitude());
                flightData.getTactTrjPoint(i).setDMS(ConversionFunction.getDMS(pointLL, true));

                //The ETO over the point is expressed in quarters of a minute:
                //store it in minutes and in seconds.
                flightData.getTactTrjPoint(i).setExtimateTimeOverPoint(trajTact.get(i).getEto() / 4);
                
                // The ETO is an integer count of quarter minutes, so ×15 gives seconds. The 15L
                // literal makes the product a long, so large counts cannot overflow int. For
                // example, an ETO of 10 becomes 150 seconds, while the minute value above is 10/4
                // = 2, because integer division drops the half minute.
                flightData.getTactTrjPoint(i).setExtimateTimeOverPointSecFromEpoch(trajTact.get(i).getEto() * 15L);
                
                flightData.getTactTrjPoint(i).setTrueAirSpeedOverPoint(trajTact.get(i).getTas());
               
                // startIndex is at least 1 whenever lastReportFixIndex is -1 or a real index, so
                // i-1 is always a valid index. Any other negative value makes i-1 invalid, and the
                // exception ends the whole fill in the catch below.
                int toOverflyIndex=0;
                int startIndex=1;
                
                if (lastReportFixIndex != -1) {
                    toOverflyIndex = lastReportFixIndex+1;
                    startIndex = toOverflyIndex;
                } 
                
                // Every point is first reset to zero leg and running values and to not overflown.
                // Points at or before the last reported fix keep these zeros.
                flightData.getTactTrjPoint(i).setOverflownState(false);
                flightData.getTactTrjPoint(i).setPTim(0);
                flightData.getTactTrjPoint(i).setPDis(0.0);
                flightData.getTactTrjPoint(i).setCTim(0);
                flightData.getTactTrjPoint(i).setCDis(0.0);
               
                // PTim and PDis describe the leg from the previous point. CTim and CDis are
                // running sums that start after the last reported fix, or at the second point when
                // there is none.
                if (i >= startIndex) {
                    flightData.getTactTrjPoint(i).setPTim(Utils.timeMinuteQuartersDifference(trajTact.get(i-1).getEto(), trajTact.get(i).getEto()));
                    flightData.getTactTrjPoint(i).setPDis(calculateDistance(i, i-1, trajTact));
                    
                    // ctim and cdis are declared outside the loop, so they carry over from point
                    // to point.
                    ctim += Utils.timeMinuteQuartersDifference(trajTact.get(i-1).getEto(), trajTact.get(i).getEto());
                    cdis += calculateDistance(i, i-1, trajTact);
                    
                    flightData.getTactTrjPoint(i).setCTim(ctim);
                    flightData.getTactTrjPoint(i).setCDis(cdis);
                 }
                
                // Each flag is a single bit of getFlags(): 0x80 is XRF and 0x08 is GOF. All other
                // bits are ignored here.
                boolean xrf=false;
                
                //XRF Flag
                xrf = ((trajTact.get(i).getFlags() & 0x80) == 128);
                flightData.getTactTrjPoint(i).setXrf(xrf);
                
                boolean gof=false;
                //GOF Flag
                gof = ((trajTact.get(i).getFlags() & 0x08) == 8);
                flightData.getTactTrjPoint(i).setGof(gof);
                
                
                // Sop value
                flightData.getTactTrjPoint(i).setSop(trajTact.get(i).getSop());                
            }     

        } catch (Exception e) {
            // Failures are logged, not rethrown. Points filled before the failure stay in
            // flightData.
            logger.logFatal(loggerCaller, e);
        }

    }

    /**
     * Fill the list of the OLDI fields using the information received
     * from the CDB.
     */
    private void fillOldiFields() {

        String loggerCaller = "fillOldiFields()";
        
        try {

            // These are boxed Booleans. A null would throw when it is unboxed in the conditions
            // below, and the outer catch would log it.
            Boolean iamLastSector = flightData.iAmLastSector();  
            Boolean iamFirstSector= flightData.iAmFirstSector();
            
            int  LTI=0, LTO=0, pelDrawing=0, xflDrawing=0;     

            // If any of these values fails to parse, the values after it are also left at 0. A 0
            // then selects the OLDI key prefix.
            try{          
            LTI = flightData.getLti().value();     
            LTO = flightData.getLto().value();           
            pelDrawing = flightData.getBcvPelDrawing().value();
            xflDrawing = flightData.getBcvXflDrawing().value();
            }
            catch (NumberFormatException ne){
                logger.logError(loggerCaller, ne);
            }
            
            String mesRev = flightData.getOldiRecQuadrupla();   //OLDI REC
            String mesTra = flightData.getOldiTraQuadrupla();   //OLDI TRA 
            String mios = flightData.getMios();
            String moos = flightData.getMoos();
            
            int externalPointOutTxStatus = flightData.getExternalPointOutTxStatus();
            int externalPointOutRxStatus = flightData.getExternalPointOutRxStatus();
            
            int mesTraColor;
            int mesRevColor;
            String mios_warn;
            String moos_warn;
            int	  mios_color;
            int    moos_color;
            
            String mesTraWarn;
            String mesRevWarn;
            
            //OLDI TRA
            if (iamFirstSector||iamLastSector || ((flightData.getFdmPosition()==FdmPosition.FIRST_SECT || flightData.getFdmPosition()==FdmPosition.ONLY_SECT) && flightData.getFlightCategory()==2 
                    && Utils.isPresentInTable(flightData.getOldiTraQuadrupla(), FlightConstants.OLDI_SRQ_Table))) {

                // A positive external point-out TX status overrides the mapping table. This
                // applies to category 2, or to category 0 in the last sector. Statuses 1 to 4 all
                // show "PNT" and differ only in colour. Any other positive status clears the
                // field.
                if ((flightData.getFlightCategory() == 2 || (iamLastSector && flightData.getFlightCategory() == 0)) && externalPointOutTxStatus>0 )
                {
                    switch (externalPointOutTxStatus) {
                        case 1:
                            mesTra = "PNT";
                            mesTraColor = 1;
                            mesTraWarn = "PNT";
                            break;
                        case 2:
                            mesTra = "PNT";
                            mesTraColor = 3;
                            mesTraWarn = "PNT";
                            break;
                        case 4:
                            mesTra = "PNT";
                            mesTraColor = 3;
                            mesTraWarn = "PNT";
                            break;
                        case 3:
                            mesTra = "PNT";
                            mesTraColor = 0;
                            mesTraWarn = "PNT";
                            break;
                        default:
                           mesTra ="";
                           mesTraColor = -1;
                           mesTraWarn="";
                            break;                                            
                    }
                } else {

                    // Only 0 (OLDI) and 1 (AIDC) are valid prefixes. Any other value gives a key
                    // that starts with "_", and that key finds a match only if the mapping has
                    // such an entry.
                    String keyLTO = LTO == 0 ? "OLDI" : LTO == 1 ? "AIDC" : "";
                    String keyRevTra = "TRA";
                    
                    if (keyLTO.equals("")) {
                       logger.logInfo(loggerCaller,"Register: setMesXflPelColor: Invalid LTO");
                    } 
                 
                    // Example: LTO 0 with a received quadruple "ABC" gives the key "OLDI_TRA_ABC".
                    String key = Strings.concat(keyLTO, "_", keyRevTra, "_", mesTra);         
                                                       
                    //Process the strings from LTO and OLDI TRA
                    if(XmlCustomOldiMapping.getMapOldiAidc().containsKey(key))
                    {
                        mesTra = XmlCustomOldiMapping.getMapOldiAidc().get(key).msg;
                        mesTraColor = XmlCustomOldiMapping.getMapOldiAidc().get(key).msgColor;
                        mesTraWarn = XmlCustomOldiMapping.getMapOldiAidc().get(key).msgWarning;
                        
                        // An xflpelColor of -1 means that the XFL drawing value read above is
                        // kept.
                        if(XmlCustomOldiMapping.getMapOldiAidc().get(key).xflpelColor != -1)
                        xflDrawing = XmlCustomOldiMapping.getMapOldiAidc().get(key).xflpelColor;
                    }
                    else
                    {
                        mesTra = "";
                        mesTraColor = -1;
                        mesTraWarn = "";
                    }
                }

            } else {
                mesTra = "";
                mesTraColor = -1;
                mesTraWarn = "";
            }
            
            
            // OLDI REC
            if (iamFirstSector || iamLastSector) {
                
                
                // This mirrors the TRA branch for reception. It applies to category 1, or to
                // category 0 in the first sector. Only RX status 1 shows "PNT", and any other
                // positive status clears the field.
                if ((flightData.getFlightCategory() == 1 || (iamFirstSector && flightData.getFlightCategory() == 0)) && externalPointOutRxStatus>0 )
                {
                    switch (externalPointOutRxStatus) {
                        case 1:
                            mesRev = "PNT";
                            mesRevColor = 2;
                            mesRevWarn = "PNT";
                            break;
                        default:
                            mesRev ="";
                            mesRevColor = -1;
                            mesRevWarn = "";
                            break;                       
                    }
                }

                else {
                    
                    String keyLTI = LTI == 0 ? "OLDI" : LTI == 1 ? "AIDC" : "";
                    String keyRevTra = "REC";
                 
                    if (keyLTI.equals("")) {
                       logger.logInfo(loggerCaller,"Register: setMesXflPelColor: Invalid LTI");
                    } 
                    
                    String key = Strings.concat(keyLTI, "_", keyRevTra, "_", mesRev);
                               
                    //Process the strings from LTI and OLDI REC
                    if(XmlCustomOldiMapping.getMapOldiAidc().containsKey(key))
                    {
                        mesRev = XmlCustomOldiMapping.getMapOldiAidc().get(key).msg;
                        mesRevColor = XmlCustomOldiMapping.getMapOldiAidc().get(key).msgColor;
                        mesRevWarn = XmlCustomOldiMapping.getMapOldiAidc().get(key).msgWarning;
                        
                        if(XmlCustomOldiMapping.getMapOldiAidc().get(key).xflpelColor != -1)
                        pelDrawing = XmlCustomOldiMapping.getMapOldiAidc().get(key).xflpelColor;
                    }
                    else {                  
                        mesRev = "";
                        mesRevColor=-1;
                        mesRevWarn = ""; 
                    }                    
                }
            } 
            
            else {
                mesRev = "";
                mesRevColor = -1;
                mesRevWarn = "";
            }
                  
        // Adaptation of MIOS/MOOS
             String keyIn = Strings.concat("MIL_REC_",mios);
             String keyOut = Strings.concat("MIL_TRA_",moos);
             
 
            //MIOS
            if (XmlCustomOldiMapping.getMapOldiAidc().containsKey(keyIn)) {

               mios = XmlCustomOldiMapping.getMapOldiAidc().get(keyIn).msg;
               mios_color = XmlCustomOldiMapping.getMapOldiAidc().get(keyIn).msgColor;
               mios_warn = XmlCustomOldiMapping.getMapOldiAidc().get(keyIn).msgWarning;
            } 

            else {
               mios = "";
               mios_color = -1;
               mios_warn = "";
            }
     
           //MOOS
          if (XmlCustomOldiMapping.getMapOldiAidc().containsKey(keyOut)) {
            
               moos = XmlCustomOldiMapping.getMapOldiAidc().get(keyOut).msg;
               moos_color = XmlCustomOldiMapping.getMapOldiAidc().get(keyOut).msgColor;
               moos_warn = XmlCustomOldiMapping.getMapOldiAidc().get(keyOut).msgWarning;

            } 
          
          else {
               moos = "";
               moos_color = -1;
               moos_warn = "";

            }
            
            // If a setter fails here, the setters before it have already taken effect.
            try {
                flightData.setMios(mios);   
                flightData.setMiosWarning(mios_warn);
                flightData.setMiosColor(mios_color);
                flightData.setMoosWarning(moos_warn);
                flightData.setMoosColor(moos_color);
                flightData.setMoos(moos);

                flightData.setOldiRecMsg(mesRev);
                flightData.setOldiTraMsg(mesTra);
                
                // The PEL drawing is written only in the first sector and the XFL drawing only in
                // the last. Otherwise the stored value stays as it was, even if the mapping
                // changed the local copy.
                if (iamFirstSector) {
                           flightData.setPelDrawingValue(pelDrawing);    
                           
                }               
                if (iamLastSector) {
                         flightData.setXflDrawingValue(xflDrawing);
                }
             
                flightData.setOldiRecColor(mesRevColor);
                flightData.setOldiTraColor(mesTraColor);
                flightData.setOldiRecWarning(mesRevWarn);
                flightData.setOldiTraWarning(mesTraWarn);

            } catch (Exception e) {
                logger.logFatal(loggerCaller, e);

            }
                        
        } catch (Exception ex) {
            logger.logFatal(loggerCaller, ex);
        }
    }

      /**
     * This method makes the conversion from the order Id to the value
     * displayed for the order.
     * @param orderId
     *      The order Id, defined by {@link CDBOrderId}.
     * @return
     *      The orderValue, based on the order Id: the XFL or PEL level for EXL and ENL,
     *      the heading for OHD and HDG, the authorized level for ALV and the destination
     *      point name for DCT; "-" for any other Id.
     */
    private String fillOrderValue(short orderId){
        String loggerCaller="fillOrderValue()"; // local variables to track methods callings
        
        // Ids not handled below return "-".
        String orderValue = "-";
        
        //This will define which flight data must be used for the reporting
        //of the order value.
        if(orderId == CDBOrderId.EXL_ID.getId()){
            orderValue = String.valueOf(flightData.getValidXflLevel());
        }
        else if (orderId == CDBOrderId.ENL_ID.getId()){
            orderValue = String.valueOf(flightData.getValidPelLevel());
        }
        else if (orderId == CDBOrderId.OHD_ID.getId() || orderId == CDBOrderId.HDG_ID.getId()){
            orderValue = String.valueOf(flightData.getManouvreHeading());
        }
        else if (orderId == CDBOrderId.ALV_ID.getId()){
            orderValue = String.valueOf(flightData.getAuthorizedLevelInt());
        }
        else if (orderId == CDBOrderId.DCT_ID.getId()){
            orderValue = flightData.getManouvreDestinationPointName();            
        }
        else{
            logger.logDebug(loggerCaller, Strings.concat("OrderValue wrong OrderId: ", String.valueOf(orderId)));            
        }
        
        return orderValue;
    }    
    
    /**
     * Maps a procedural status code to its FDM code. Unknown codes give an empty string and a
     * debug log.
     */
    private static String convertProceduralStateToFdmProceduralState(String flightProceduralStatus) {
        String loggerCaller = "convertProceduralStateToFdmProceduralState()";
        
        // A null argument throws here, because a switch on a null String fails. Nothing in this
        // method catches it.
        switch (flightProceduralStatus) {
            case "IN":
                return "IN";
            case "VT":
                return "PN";
            case "VV":
                return "AV";
            case "PR":
                return "AE";
            case "PA":
                return "AA";
            case "DR":
                return "LE";
            case "DA":
                return "LH";
            case "DV":
                return "LV";
            case "TP":
                return "LT";
            case "TA":
                return "LA"; 
            // The input "LH" maps to "", while the input "DA" produces "LH". The mapping is
            // therefore not idempotent. "LH" and "VE" are cleared without the debug log that the
            // default branch writes.
            case "LH":
            case "VE":
                return "";
            case "TL":
                return "TL";
            case "TE":
                return "TE";
            default:
                logger.logDebug(loggerCaller, "Wrong FlightProceduralStatus received : " + flightProceduralStatus);
                return "";
        }
    }
}
