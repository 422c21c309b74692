/*
 * Builds the outgoing flight-order messages, mostly CwpOrderFlight and sometimes
 * RunwayFlightPlanAssignMsg, from an IOrderParameters bag, with one static method per order kind.
 * Most builders create a new message, set the callsign through the inherited getCS, and then fill
 * the other fields. They either hand a list of parameter keys to the inherited
 * parseAndTrasformFieldsForFlight, or read values directly, falling back to the FLIGHT_EXTFLIGHT
 * blackboard record through the inherited get…FromOrderParametersOrBlackboard helpers. Text fields
 * set here are padded to fixed widths: aircraft type 4, SID and STAR 8, point names 5, and levels
 * as three zero-padded digits. Several builders write values back into the parameter bag
 * (FLIGHT_ROP, TRAJPOINT_PN and TRAJPOINT_ETO, the hook id, the callsign) before the parse call,
 * so that write must come first. The class declares no fields, so nothing carries over from one
 * call to the next.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.CwpOrderFlightHelper;
import XAI.XAIData.OrderData.OrderUtils;
import XAI.XAIData.OrderData.exception.GenericOrderException;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.ICAOCodeTableManager;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardUtility_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.leonardo.infrastructure.Base64Helper;
import com.leonardo.infrastructure.Generics;
import com.leonardo.infrastructure.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import usi.AlarmFlagStr;
import usi.CwpOrderFlight;
import usi.FlightPlanStripInfo;
import usi.RunwayFlightPlanAssignMsg;
import usi.TacSection;
import usi.TrajPoint;

/**
 * All members are static. The parameter readers (getCS, getFr, getArc and the rest), the lookup
 * maps for EQ status, EQ permission, RVSM, mode S and TAC event, padRightWithSpace and DUMMY_SSR
 * are all used unqualified and come from AbstractBuillder.
 */
public class FlightOrderDataBuilder extends AbstractBuillder {
	/**
	 * When SCT is present and non-empty, it is resolved to a sector id before the parse, so the
	 * FLIGHT_ROP key in the list is read after it has been overwritten. An absent or empty SCT
	 * leaves any FLIGHT_ROP the caller supplied as it is.
	 */
	public static CwpOrderFlight buildCreateSFPLData(IOrderParameters orderParameters) {		
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));		
		String SCT = orderParameters.getString("SCT");
		int sctID = -1;
		if(SCT!=null && !SCT.isEmpty()) {
			sctID = BlackBoardUtility_LIS.searchSECTOR_ID(SCT);
			// A lookup result of 0 is treated as not found and aborts the whole order, so no
			// partly built message is returned.
			if(sctID == 0) {
				throw new GenericOrderException("SECTOR NOT FOUND");
			}
			// The id is stored as a decimal string: a sector id of 12 becomes "12". The third
			// argument, false, is passed unchanged to addParameter.
			orderParameters.addParameter("FLIGHT_ROP", "" + sctID, false);
		}
		// The key list is the full flight-plan set. SSR_CODE, ELTI, ETD and PNV are sent here but
		// not by buildUpdateSFPLData.
		parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FR","ADEP","ADES","OBT","ATY","TRUEAIRSPEEDINKNOTS","GNSS","PLV","ELTI","ETD","FULLROUTE","EQ_833_STATUS","EQ_833_PERMISSION","RVSM","BRNAV","FLIGHT_ROP","PNV","MDS","SSR_CODE","RNP");        
		return cwpOrderFlight;
	}
	
	/**
	 * Builds the message for an aircraft-type change. FR is copied only when getFr returns
	 * non-null. ATY, PLV and CFL are taken from the parameters first and then from the
	 * FLIGHT_EXTFLIGHT blackboard record.
	 */
	public static CwpOrderFlight buildChangeTypeData(IOrderParameters orderParameters)
	{
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();		
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    String frValue = getFr(orderParameters);
	    if(frValue!=null)
	    	cwpOrderFlight.setFr(frValue);
        
		// ATY must resolve to a non-null value, because new StringBuilder(null) throws
		// NullPointerException before any padding happens.
		StringBuilder atyValue = new StringBuilder(getStringFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ATY")); // -> Aircraft Type <-
        int length = atyValue.length();
       
        if(length < 4) {
        	// Pads ATY with trailing blanks up to four characters. For "B73" the length is 3, so
        	// the loop runs once (i = 4) and gives "B73 ". Values already four or more characters
        	// long are left unchanged.
        	for (int i = length + 1; i <= 4; i++)
            	atyValue = atyValue.append(" ");
        }
        
        cwpOrderFlight.setAty(atyValue.toString());
        
        // "%3s" right-aligns the level in three characters and the replace turns the leading
        // blanks into zeros. So 90 gives " 90" and then "090", and 350 stays "350". Values wider
        // than three digits are not cut.
        Short plvValue = getShortFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PLV"); // -> Planned Flight Level <-          
        if(plvValue!=null)
        	cwpOrderFlight.setPlv(String.format("%3s", plvValue).replace(' ', '0'));
        
        // The cleared level (CFL) is sent in the ALV field, using the same three-digit zero
        // padding as PLV.
        Short alvValue = getShortFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "CFL"); // -> Cleared Flight Level <-
        if(alvValue!=null)
        	cwpOrderFlight.setAlv(String.format("%3s", alvValue).replace(' ', '0'));
        
        // The trajectory point name is sent as five blanks, so this message carries an empty point
        // name rather than no point at all.
        TrajPoint point = new TrajPoint();
        String fixBlank = "     ";
        point.setPn(fixBlank.getBytes());        
        cwpOrderFlight.setPoint(point);
        
		return cwpOrderFlight;
	}
		
	
	/**
	 * Same as buildCreateSFPLData except that ELTI, ETD, PNV and SSR_CODE are not sent. SCT is not
	 * resolved here, so FLIGHT_ROP goes out exactly as the caller supplied it.
	 */
	public static CwpOrderFlight buildUpdateSFPLData(IOrderParameters orderParameters) {		
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();		
	    cwpOrderFlight.setCs(getCS(orderParameters));        
        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FR","ADEP","ADES","OBT","ATY","TRUEAIRSPEEDINKNOTS","GNSS","PLV","FULLROUTE","EQ_833_STATUS","FLIGHT_ROP","EQ_833_PERMISSION","RVSM","BRNAV","MDS","RNP");		    	
		return cwpOrderFlight;
	}
	
	
	/**
	 * Identification uses the airport and equipment keys plus STN and MODE_3A, which only this
	 * builder lists.
	 */
	public static CwpOrderFlight buildIdentificationSFPLData(IOrderParameters orderParameters) {		 
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();		
	    cwpOrderFlight.setCs(getCS(orderParameters));        
        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FR","ADEP","ADES", "EQ_833_STATUS","EQ_833_PERMISSION","RVSM", "FLIGHT_ROP","STN","ATY","MODE_3A");		    	
		return cwpOrderFlight;
	}
	
	/**
	 * A shorter identification: routing and aircraft type, STN, and SSR_CODE in place of MODE_3A.
	 */
	public static CwpOrderFlight buildFastIdentifySFPLData(IOrderParameters orderParameters) {
		 
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();		
	    cwpOrderFlight.setCs(getCS(orderParameters));        
        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FR","ADEP","ADES","ATY", "STN", "SSR_CODE");		    	
		return cwpOrderFlight;
	}
	
	
	/**
	 * Parses the flight-plan keys first, then overwrites the trajectory point, ALV and SID
	 * explicitly. Because these setters run after the parse call, their values replace anything
	 * the parse wrote to the same fields.
	 */
	public static CwpOrderFlight buildFastFlightPlanData(IOrderParameters orderParameters) {
		 
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();		
	    cwpOrderFlight.setCs(getCS(orderParameters));        
        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FR","ADEP","ADES","ETD","DEPRWY","ATY","TRUEAIRSPEEDINKNOTS","GNSS","PLV","SID","FULLROUTE","STS","CLR","EQ_833_STATUS","EQ_833_PERMISSION","RVSM","BRNAV","MDS","FLIGHT_ROP","RNP","PSSR_CODE");
        TrajPoint point = new TrajPoint(); //   -> Trajectory Point  <-
        
        // The departure runway becomes the point name, padded to three characters.
        String depRwy = Utils.padStringRight(orderParameters.getString("DEPRWY"), 3);
        // CFL is read here as a string, not a Short, so "5" becomes "  5" and then "005". An
        // absent CFL leaves ALV untouched.
        String alv = orderParameters.getString("CFL");        
        if(alv!=null)
        	cwpOrderFlight.setAlv(String.format("%3s", alv).replace(' ', '0'));
            
        if (null != depRwy) {
            point.setPn(depRwy.getBytes());
        }
        else {
        	// With no runway value the point name becomes four blanks, one wider than the
        	// three-character padded runway.
        	depRwy = "    ";
        	point.setPn(depRwy.getBytes());
        }           
        cwpOrderFlight.setPoint(point);
        
        // PEL is copied into the point's XLV only when present. The point object is already
        // attached, so setting XLV changes the message directly.
        Integer pel = orderParameters.getInteger("PEL");
        if (null != pel) {        	
        	point.setXlv(pel);        	        
            cwpOrderFlight.setPoint(point);
        }
                
       
        // An absent SID is sent as eight blanks, the same width as a padded SID such as "ABC1A"
        // becoming "ABC1A   ".
        String  SID = orderParameters.getString("SID");
        if (null != SID) {        	
        	cwpOrderFlight.setSid(Utils.padStringRight(SID, 8));        	         
        } else {
        	 cwpOrderFlight.setSid("        ");
        }
        
		return cwpOrderFlight;
	}
	
	/**
	 * Same key set as buildFastFlightPlanData plus CFL and PNV and minus SID. Nothing is done
	 * after the parse, so no point or SID is set by hand here.
	 */
	public static CwpOrderFlight buildFastFlightPlanRPASData(IOrderParameters orderParameters) {
		 
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();		
	    cwpOrderFlight.setCs(getCS(orderParameters));        
        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FR","ADEP","ADES","ETD","DEPRWY","ATY","TRUEAIRSPEEDINKNOTS","GNSS","PLV","CFL","FULLROUTE","STS","CLR","EQ_833_STATUS","EQ_833_PERMISSION","RVSM","BRNAV","PNV","MDS","FLIGHT_ROP","RNP","PSSR_CODE");		    	
		return cwpOrderFlight;
	}
	
	/**
	 * The IFIX point is built before the parse. When IFIX is absent no point is set, and PEL is
	 * then ignored because it is read only inside that branch.
	 */
	public static CwpOrderFlight buildFastFlightPlanESTData(IOrderParameters orderParameters) {
		 
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();		
	    cwpOrderFlight.setCs(getCS(orderParameters));        	        
        String ifix = orderParameters.getString("IFIX");
		
        if(ifix!=null) {			
	       	TrajPoint point = new TrajPoint();	    		
	    	// Point names are padded to five characters, so "ROM" becomes "ROM  ".
	    	ifix = Utils.padStringRight(ifix, 5);
	    	point.setPn(ifix.getBytes());	    	
	        cwpOrderFlight.setPoint(point);
	        
	        Integer pel = orderParameters.getInteger("PEL");
	        if (null != pel){	        	
	        	point.setXlv(pel);	        	        
	            cwpOrderFlight.setPoint(point);
	        }
	    }
     		
        // This key list has no FR or callsign-related keys. The callsign comes only from getCS
        // above.
        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "ETD","ADEP","ADES","OLDI","SSR_CODE","EQ_833_STATUS","EQ_833_PERMISSION","RVSM","BRNAV","MDS","NUM_AC","ATY","RNP","GNSS");		    	
		return cwpOrderFlight;
	}
	
	/**
	 * Uses CwpOrderFlightHelper instead of filling CwpOrderFlight directly: it sets the callsign
	 * through the helper and an empty strip text, then returns the helper's message.
	 */
	public static CwpOrderFlight buildFastFlightPlanDataDoppioGiro(IOrderParameters orderParameters) {
	      
		CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
		cwpOrderFlightHelper.setCs();
		cwpOrderFlightHelper.setStx("");		
		return cwpOrderFlightHelper.getCwpOrderFlight();  
	   }
	
	/**
	 * Callsign-only message; no other field is set.
	 */
	public static CwpOrderFlight buildSFPLTerminationData(IOrderParameters orderParameter) {
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));
		return cwpOrderFlight;
	}	
	
	/**
	 * Only the RSC key is passed to the parse besides the callsign.
	 */
	public static CwpOrderFlight buildStartUpClearanceData(IOrderParameters orderParameters) {
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "RSC");        		
		return cwpOrderFlight;
	}
	
	/**
	 * The undo variants below carry only the callsign, so the start-up, push-back, line-up and
	 * landing undo messages differ only in which builder is called.
	 */
	public static CwpOrderFlight buildUndoStartUpClearanceData(IOrderParameters orderParameter) {		
       CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	   cwpOrderFlight.setCs(getCS(orderParameter));        
       return cwpOrderFlight;
    }
    
    /**
     * Only the APB key is passed to the parse besides the callsign.
     */
    public static CwpOrderFlight buildPushBackClearanceData(IOrderParameters orderParameters) {		
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
        cwpOrderFlight.setCs(getCS(orderParameters));
        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "APB");  	            	
		return cwpOrderFlight;
	}    
    
    public static CwpOrderFlight buildUndoPushBackClearanceData(IOrderParameters orderParameters) {		
        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
        cwpOrderFlight.setCs(getCS(orderParameters));
        return cwpOrderFlight;
	}
	
	
	public static CwpOrderFlight buildLineUpClearanceData(IOrderParameters orderParameters) {
	      
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
		return cwpOrderFlight;
	   }
	
	/**
	 * Callsign-only, like buildUndoLineUpAndGo below.
	 */
	public static CwpOrderFlight buildUndoLineUpAndWait(IOrderParameters orderParameter) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));
	    return cwpOrderFlight;
	}
	
	public static CwpOrderFlight buildUndoLineUpAndGo(IOrderParameters orderParameter) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));
	    return cwpOrderFlight;
	}
	
	/**
	 * buildClearToLandData and buildNewClearToLandData produce identical messages.
	 */
	public static CwpOrderFlight buildClearToLandData(IOrderParameters orderParameter) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));
	    return cwpOrderFlight;
	}
	public static CwpOrderFlight buildNewClearToLandData(IOrderParameters orderParameter) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));
	    return cwpOrderFlight;
	}
	
	public static CwpOrderFlight buildUndoClearToLandData(IOrderParameters orderParameter) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));
	    return cwpOrderFlight;
	}
	
	public static CwpOrderFlight buildClearToTakeOffData(IOrderParameters orderParameter) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));
	    return cwpOrderFlight;
	}
	
	/**
	 * With CHECK_TIME set, the estimated departure time is computed here from ETD and the current
	 * display time. Otherwise the ETD key is handed to the parse.
	 */
	public static CwpOrderFlight buildTakeOffReportData(IOrderParameters orderParameters){
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
	    cwpOrderFlight.setCs(getCS(orderParameters));

	    // A null or false CHECK_TIME both take the else branch.
	    Boolean checkTime = orderParameters.getBoolean("CHECK_TIME", false);
	    if (checkTime != null && checkTime) {
	        String value = getStringFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ETD");
	        String strSS = "";
	        String timeDisplay = orderParameters.getTimeDisplay();
	        // The display time must be at least eight characters long, with characters 6–7 holding
	        // the seconds. For "10:15:42" this gives "42". A shorter string throws
	        // StringIndexOutOfBoundsException.
	        strSS = timeDisplay.substring(6, 8);
	        int valueTime = -1;
	        if (value != null) {
	            // ETD is converted with OrderUtils.hhmm2QuarterMinute, so the resolved value must
	            // be in the form that method accepts.
	            valueTime = OrderUtils.hhmm2QuarterMinute(value);
	            // From 30 seconds on, 4 is added to the converted value. At "10:15:42" the ETD
	            // result is increased by 4, while at "10:15:29" it is sent unchanged.
	            if (Integer.parseInt(strSS) >= 30)
	                valueTime += 4;
	            if (valueTime != -1)
	                cwpOrderFlight.setEtietd(valueTime);
	        }
	    } else {
	        // Without CHECK_TIME, ETD is parsed from the parameters only and the blackboard is not
	        // consulted.
	        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "ETD");
	    }

		return cwpOrderFlight;
	}
	
	/**
	 * Only VRP_INFO is parsed besides the callsign.
	 */
	public static CwpOrderFlight buildVirtualPosReportData(IOrderParameters orderParameters){
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
		cwpOrderFlight.setCs(getCS(orderParameters));        
        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "VRP_INFO");    
		return cwpOrderFlight;
	}

   /**
    * Same scheme as buildTakeOffReportData, but it reads ETL and writes ETL instead of ETIETD.
    */
   public static CwpOrderFlight buildLandingReportData(IOrderParameters orderParameters){
		
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    Boolean checkTime = orderParameters.getBoolean("CHECK_TIME", false);
	    if (checkTime != null && checkTime) {
	        // ETL comes from the parameters or the FLIGHT_EXTFLIGHT record. The display time is
	        // read even when ETL is absent, so it must still be at least eight characters long.
	        String value = getStringFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ETL");
	        String strSS = "";
	        String timeDisplay = orderParameters.getTimeDisplay();
	        strSS = timeDisplay.substring(6, 8);
	        int valueTime = -1;
	        if (value != null) {
	            valueTime = OrderUtils.hhmm2QuarterMinute(value);
	            if (Integer.parseInt(strSS) >= 30)
	                valueTime += 4;
	            if (valueTime != -1)
	                cwpOrderFlight.setEtl(valueTime);
	        }
	    } else {
	        // The non-checked path uses the ETL_HHMM key, not ETL.
	        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "ETL_HHMM");
	    }

	    return cwpOrderFlight;
	}

    /**
     * ARC is copied only when Utils.checkObject accepts it; otherwise the field is left as the new
     * message's default.
     */
    public static CwpOrderFlight buildAssignVerticalClimbData(IOrderParameters orderParameter) {	    
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));
	    if (Utils.checkObject(getArc(orderParameter))) {
	     	cwpOrderFlight.setArc(getArc(orderParameter));
	     }
	    return cwpOrderFlight;
    }
     
    /**
     * Builds a runway assignment from the arrival runway string.
     */
    public static RunwayFlightPlanAssignMsg buildRunwayAssignData(IOrderParameters orderParameter) {
     
	    RunwayFlightPlanAssignMsg runway = new RunwayFlightPlanAssignMsg();	
	    runway.setCs(getCS(orderParameter));
	    runway.setRwy(getArrivalRwyStr(orderParameter));
	    // The type is fixed to 'A' here, whereas buildRwaOrder takes it from the parameters.
	    runway.setType('A');
            return runway;
    }
    
    public static CwpOrderFlight buildUndoClearToTakeOffData(IOrderParameters orderParameter) {	    
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));
	    return cwpOrderFlight;
    }
    
    /**
     * Only PARKING_BAY is parsed besides the callsign.
     */
    public static CwpOrderFlight buildChangePkbayData(IOrderParameters orderParameters) {
    	CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "PARKING_BAY");
    	return cwpOrderFlight;
    }
    
    /**
     * In quick mode, the first eligible trajectory point is looked up on the blackboard and fed
     * into the parse. If none is found, a point is built from LEV_RCL and the current time.
     * Without quick mode only the parse runs.
     */
    public static CwpOrderFlight buildEnRouteClearanceData(IOrderParameters orderParameters) {
    	CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    
	    String isQUICK = orderParameters.getString("ISQUICK");
	    // ISQUICK must be a non-empty string before it is read as a boolean, so an absent ISQUICK
	    // takes the else branch.
	    if (isQUICK!=null&&!isQUICK.isEmpty()&&orderParameters.getBoolean("ISQUICK")) {
	    	
	    	
	    	String flightNUM=orderParameters.getHookDataId();
	    	// The trajectory is looked up by the hook data id, not by the callsign.
	    	Optional<IRawData> jsonFlTrnew = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_TRJ.name(), flightNUM);
	    	String TRAJPOINT_PN = "";
	    	String TRAJPOINT_ETO = "";
	    	if(jsonFlTrnew.isPresent()) {
	    		  	           
	    		IRawDataArray rawTrjArra  = jsonFlTrnew.get().getSafeRawDataArray("TRJ_ARRAY");
	    		
	    		for (IRawDataElement elemNext : rawTrjArra) {
	    			
					if (elemNext!= null) {
	    				String typePT = elemNext.getSafeString("PT");
	    				boolean ovrFly = elemNext.getSafeBoolean("OVF");
	    				
	    				// The first point that is not overflown and whose PT is one of F, G, X, I,
	    				// J or K wins, and the loop stops there. If nothing matches, or there is
	    				// no trajectory record, both values stay empty strings.
	    				if(!ovrFly && Generics.isOneOf(typePT, new String[]{"F", "G", "X", "I", "J", "K"})) {
							TRAJPOINT_ETO = elemNext.getSafeString("ETO");
		    				TRAJPOINT_PN = elemNext.getSafeString("NAME");
		    				break;
	    				}
	    			}
	    		}		      
	    	}
	    	
	    	// These values are added to the parameters before the parse call that lists
	    	// TRAJPOINT_INFO, so this order must be kept.
	    	orderParameters.addParameter("TRAJPOINT_PN",TRAJPOINT_PN,false);
	    	orderParameters.addParameter("TRAJPOINT_ETO",TRAJPOINT_ETO,false);		
	    	// The key list here matches the non-quick branch exactly; only the added TRAJPOINT
	    	// values differ.
	    	parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FCF", "ATY","PLV","CFL","FULLROUTE","EQ_833_STATUS","EQ_833_PERMISSION","RVSM","BRNAV","MDS","RNP","GNSS","TRAJPOINT_INFO");
	    	
	    	// The fallback runs only when both the name and the ETO are still empty.
	    	if (TRAJPOINT_PN.isEmpty()&&TRAJPOINT_ETO.isEmpty()) {
	    		String stripType = getStringFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "STRIP_TYPE");
	    		// STRIP_TYPE must resolve to a non-null string, because equals is called on it. A
	    		// strip type of "0" skips the fallback.
	    		if(!stripType.equals("0")) {
	    			Short valueLevel = orderParameters.getShort("LEV_RCL");
		    		// The point is taken from the message as the parse left it, so a point must
		    		// already be there for the setters below to work.
		    		TrajPoint point = cwpOrderFlight.getPoint();
			    	String pnValuePAD = Utils.padStringRight(TRAJPOINT_PN, 5);
			    	point.setPn(pnValuePAD.getBytes());
			    	// Colons are removed and the first four characters are kept: "10:15:42"
			    	// becomes "101542" and then "1015" (HHMM).
			    	String timeDisplay = orderParameters.getTimeDisplay().replace(":", "");
			    	String etoValue = timeDisplay.substring(0, 4);
		    		int quarterMinute = OrderUtils.hhmm2QuarterMinute(etoValue);
		    	    point.setEto(quarterMinute);		    	    
		    	    if(valueLevel != null) {
		    	    	point.setXlv(valueLevel);
		    	    }
		    	    cwpOrderFlight.setPoint(point);
		    	    // LEV_RCL is written to both ALV and PLV with three-digit zero padding, so 80
		    	    // becomes "080" in both fields.
		    	    if(valueLevel != null) {
		    	    	cwpOrderFlight.setAlv(String.format("%3s", Short.toString(valueLevel)).replace(' ', '0'));
		    	    	cwpOrderFlight.setPlv(String.format("%3s", Short.toString(valueLevel)).replace(' ', '0'));
		    	    }	    	    
	    		}
	    	}
	    }else{
	    	// Same parse as the quick branch, but without any blackboard lookup or trajectory
	    	// values added.
	    	parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FCF", "ATY","PLV","CFL","FULLROUTE","EQ_833_STATUS","EQ_833_PERMISSION","RVSM","BRNAV","MDS","RNP","GNSS","TRAJPOINT_INFO");
	    }
	    return cwpOrderFlight;
    }

    public static CwpOrderFlight buildSFPLCancellationData(IOrderParameters orderParameters) {
    	CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
    	return cwpOrderFlight;
    }
       
    /**
     * Parses the clearance keys, then sets the departure runway and the point from DEPRWY and
     * overwrites SID with a padded value.
     */
    public static CwpOrderFlight buildDepartureClearance(IOrderParameters orderParameters){
    	CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));	    
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "ETD","GNSS","PLV","CFL","FULLROUTE","EQ_833_STATUS","EQ_833_PERMISSION","RVSM","FCF","BRNAV","MDS","RNP","SID","SSR_CODE");	  
        TrajPoint point = new TrajPoint(); //   -> Trajectory Point  <-        
        // DEPRWY is taken from the parameters or the FLIGHT_EXTFLIGHT record and padded to three
        // characters.
        String dep = getStringFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "DEPRWY");
        String pn = Utils.padStringRight(dep, 3);
            
        if (null != pn) {
            point.setPn(pn.getBytes());
            // The padded runway is both the point name and the departure runway code. The arrival
            // runway is set to -1.
            cwpOrderFlight.setRwyd(OrderUtils.convertRWY(pn));
            cwpOrderFlight.setRwya((byte)-1);
        }           
        cwpOrderFlight.setPoint(point);        
         
        // SID is read from the parameters only, even though the runway falls back to the
        // blackboard.
        String  SID = orderParameters.getString("SID");
        if (null != SID) {        	
        	cwpOrderFlight.setSid(Utils.padStringRight(SID, 8));        	         
        } else {
        	 cwpOrderFlight.setSid("        ");
        }
        
	    return cwpOrderFlight;
	}
     
    /**
     * Same runway and SID handling as buildDepartureClearance, but with the full rerouting key set
     * including FR, ADEP, ADES and ATY.
     */
    public static CwpOrderFlight buildDepartureClearanceRerouting(IOrderParameters orderParameters){
    	CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));	    
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FR","ETD","ADEP","ADES","ATY","CFL","PLV","SID","FULLROUTE","EQ_833_STATUS","EQ_833_PERMISSION","RVSM","BRNAV","MDS","RNP","GNSS","SSR_CODE");	  
        
	    TrajPoint point = new TrajPoint(); //   -> Trajectory Point  <-        
	   
	    // Here DEPRWY comes from the parameters only, with no blackboard fallback.
	    String pn = Utils.padStringRight(orderParameters.getSafeString("DEPRWY"), 3);
        if (null != pn) {
            point.setPn(pn.getBytes());
            cwpOrderFlight.setRwyd(OrderUtils.convertRWY(pn));
            cwpOrderFlight.setRwya((byte)-1);           
        }    
        cwpOrderFlight.setPoint(point);
        String  SID = orderParameters.getString("SID");
        if (null != SID) {        	
        	cwpOrderFlight.setSid(Utils.padStringRight(SID, 8));        	       
        } else {
        	cwpOrderFlight.setSid("        ");
        }
	    return cwpOrderFlight;
	}
 
    
    /**
     * Sets FR when present, and ADSU from the ICAO code table when both country and code are
     * present.
     */
    public static CwpOrderFlight buildIcaoCodeAssignment(IOrderParameters orderParameter){
    	CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));	    
	    
	    if (Utils.checkObject(getFr(orderParameter))) {
	     	cwpOrderFlight.setFr(getFr(orderParameter));
	     }
	    
	    // Both the country and the code must pass Utils.checkObject; if either fails, ADSU is -1.
	    if (Utils.checkObject(getIcaoCountry(orderParameter)) && Utils.checkObject(getIcaoCode(orderParameter))) {
	    	String country = Utils.padStringRight(getIcaoCountry(orderParameter), 4);
	    	ICAOCodeTableManager.ICAOInput input = new ICAOCodeTableManager.ICAOInput(country, getIcaoCode(orderParameter).toString());
	    	// The country is padded to four characters and the code is passed as its string form.
	    	// The table result is unboxed with intValue, so the lookup must return a non-null
	    	// value.
	    	cwpOrderFlight.setAdsu(ICAOCodeTableManager.getInstance().getAdsu(input).intValue());
	    }else {
	    	cwpOrderFlight.setAdsu(-1);
	    }
	  
	    return cwpOrderFlight;	    
	}
    
    /**
     * Reads a segment id and an action from GROUND_OPEN_CLOSE_SEGMENT. The callsign is the fixed
     * text "XXXXXX" instead of a flight's callsign.
     */
    public static CwpOrderFlight buildCloseOpenSegment(IOrderParameters orderParameter) {
    	CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs("XXXXXX");
	    String segID = null;
	    String action = null;
	    
	    // The list must hold at least two maps: index 0 with SEGMENT_ID and index 1 with ACTION.
	    // Fewer entries throw IndexOutOfBoundsException.
	    List openCloseSeg = orderParameter.getList("GROUND_OPEN_CLOSE_SEGMENT");
	    
	    Map pointSegID = (Map)openCloseSeg.get(0);		
		Map pointAction = (Map)openCloseSeg.get(1);
		
		// getOrDefault gives "" for a missing key, so the null checks below only skip keys that
		// are present but mapped to null.
		segID = (String)pointSegID.getOrDefault("SEGMENT_ID","");
		action = (String)pointAction.getOrDefault("ACTION","");
				
		if (null != segID) {           
        	// The segment id is padded to five characters.
        	cwpOrderFlight.setOutr(Utils.padStringRight(segID, 5));        	           
        }
		if (null != action) { 
            // ACTION must be an integer string: the default "" would make parseInt throw
            // NumberFormatException.
            cwpOrderFlight.setRost(OrderUtils.int2byte(Integer.parseInt(action)));
        }
		
	    return cwpOrderFlight;	        
	}
    
    /**
     * Callsign-only, like the pending and live-cancellation builders that follow.
     */
    public static CwpOrderFlight buildFlightTermination(IOrderParameters orderParameter) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));	 
	    return cwpOrderFlight;
	}
    
    public static CwpOrderFlight buildFlightPending(IOrderParameters orderParameter) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));	 
	    return cwpOrderFlight;
	}
    
    public static CwpOrderFlight buildLiveCancellationData(IOrderParameters orderParameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    return cwpOrderFlight;
	}
    
    /**
     * Only ETL_HHMM is parsed besides the callsign.
     */
    public static CwpOrderFlight buildArrivalClearance(IOrderParameters orderParameters) {
    	 
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));        
        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "ETL_HHMM");        		
		return cwpOrderFlight;
	}
	
    /**
     * FREE_TEXT goes into LTX, Base64-decoded when IS_COMPRESS is true. An absent text becomes "".
     */
    public static CwpOrderFlight buildFreeTextData(IOrderParameters orderParameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    
	    String value = orderParameters.getString("FREE_TEXT",false); 
	    if (value == null) {
	        value = "";
	    }
	    
	    Boolean isCompress = orderParameters.getBoolean("IS_COMPRESS", false);
	    if(isCompress!=null && isCompress) {
	    	// The text is trimmed before decoding, and the decoded string goes through
	    	// padRightWithSpace with 8.
	    	String dataBase = (String) Base64Helper.fromBase64(value.trim(), String.class);
	    	String freeText = padRightWithSpace(dataBase, 8);
	    	cwpOrderFlight.setLtx(freeText);
	    }else {
	    	
	    	// Uncompressed text goes through padRightWithSpace twice, first with 20 and then with
	    	// 8, whereas decoded text gets only the 8 step.
	    	String freeText = (padRightWithSpace(value, 20));
			freeText = padRightWithSpace(freeText, 8);
			cwpOrderFlight.setLtx(freeText);
	    }
		
	    return cwpOrderFlight;
    }
    
    
    public static CwpOrderFlight buildFreeTextDLData(IOrderParameters orderParameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    
	    String text = orderParameters.getString("PFTEXT");
	    if(text != null && text.equals("FREE")) {
	    	text = orderParameters.getString("TEXT");
	    }	    
	    return cwpOrderFlight;
    }
    
   /**
    * Only STX is parsed besides the callsign.
    */
   public static  CwpOrderFlight buildStripTextData(IOrderParameters orderParameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));     
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "STX");
	    return cwpOrderFlight;
	}
   
   /**
    * Same Base64 switch as buildFreeTextData, but both branches pad to 20 and the result is sent
    * as bytes in NEW_STX.
    */
   public static CwpOrderFlight buildNewFreeTextData(IOrderParameters orderParameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    
	    String value = orderParameters.getString("NEW_TX",false); 
	    if (value == null) {
	        value = "";
	    }
	    Boolean isCompress = orderParameters.getBoolean("IS_COMPRESS", false);
	    
	    if(isCompress!=null && isCompress) {
	    	String dataBase = (String) Base64Helper.fromBase64(value.trim(), String.class);
	    	String newTXT = padRightWithSpace(dataBase, 20);
	    	// String.getBytes() uses the platform default charset, so non-ASCII characters depend
	    	// on that setting.
	    	cwpOrderFlight.setNewSTX(newTXT.getBytes());
	    }else {
	    	String newTXT = padRightWithSpace(value, 20);
	    	cwpOrderFlight.setNewSTX(newTXT.getBytes());
	    	
	    }	
	    return cwpOrderFlight;
    }
   
   /**
    * Fills the rerouting-accept message entirely from the FLIGHT_PROBE blackboard record. getCS
    * and the parse are not used, and the callsign is pushed back into the parameters.
    */
   public static  CwpOrderFlight buildEnRouteClearanceWithReRoutingDataAccept(IOrderParameters orderParameters) {
       CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
       // A hook id such as "1234_5" is cut at the first underscore to "1234" and written back, so
       // later readers of the parameters see the shortened id.
       if(orderParameters.getHookDataId().contains("_") ) {
           String p = orderParameters.getHookDataId();
           String [] arrayStr = p.split("_"); 
           orderParameters.setHookDataId(arrayStr[0]);
       }
       // The probe record key is the hook id plus "_PROBE", for example "1234_PROBE".
       Optional<IRawData> jsProbe = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), orderParameters.getHookDataId() + "_PROBE");
       // A missing probe record aborts the order with "FLIGHT NOT FOUND".
       if(!jsProbe.isPresent())
    	   throw new GenericOrderException("FLIGHT NOT FOUND");
       String CALLSIGN = jsProbe.get().getSafeString("CALLSIGN");		
       // A probe record without CALLSIGN aborts with "CALLSIGN ABSENT".
       if(CALLSIGN == null)
    	   throw new GenericOrderException("CALLSIGN ABSENT");	   
	   // The trimmed callsign is stored in the parameters, while the message gets the same value
	   // padded to eight characters.
	   orderParameters.setCallsign(CALLSIGN.trim());
       String FR = jsProbe.get().getSafeString("FR");
       String FTYPE = jsProbe.get().getSafeString("FTYPE");     
       String ADES = jsProbe.get().getSafeString("ADES");
       String ATY = jsProbe.get().getSafeString("ATY");
       String GNSS = jsProbe.get().getSafeString("GNSS");
       String PLV = jsProbe.get().getSafeString("PLV");
       String ALV = jsProbe.get().getSafeString("CFL");
       String FULLROUTE = jsProbe.get().getSafeString("FULLROUTE");
       String EQ_833_STATUS = jsProbe.get().getSafeString("EQ_833_STATUS");
       String EQ_833_PERMISSION = jsProbe.get().getSafeString("EQ_833_PERMISSION");
       String RVSM = jsProbe.get().getSafeString("RVSM");
       String BRNAV = jsProbe.get().getSafeString("BRNAV");
       String MDS = jsProbe.get().getSafeString("MDS");
       String RNP = jsProbe.get().getSafeString("RNP");
       String SSR_CODE = jsProbe.get().getSafeString("SSR_CODE");
       String SMODE = "";
       String SCODE = "";
       cwpOrderFlight.setCs(Utils.padStringRight(CALLSIGN.trim(), 8));		
       // Field 'FR' + 'FTYPE'
       String frValue = Strings.concat(FR, FTYPE);        
       cwpOrderFlight.setFr(frValue);	
       cwpOrderFlight.setDes(ADES);	
       // ATY is padded to four characters. GNSS, PLV and CFL are parsed with Integer.valueOf and
       // Short.valueOf, so each must be present and numeric in the probe record, or a
       // NumberFormatException escapes.
       cwpOrderFlight.setAty(Utils.padStringRight(ATY, 4));
       // GNSS
       cwpOrderFlight.setGns(Integer.valueOf(GNSS).byteValue());
       // PLV
       Short valuePlv = Short.valueOf(PLV);
       // PLV and ALV use the same three-digit zero padding as elsewhere: 90 becomes "090".
       if(valuePlv!=null)
       	cwpOrderFlight.setPlv(String.format("%3s", Short.toString(valuePlv)).replace(' ', '0'));
       // ALV
       Short valueAlv = Short.valueOf(ALV);
       if(valueAlv!=null)
           cwpOrderFlight.setAlv(String.format("%3s", Short.toString(valueAlv)).replace(' ', '0'));
       // Full route		    
       if(FULLROUTE!=null) {
           // The route is padded to 240 characters and then split: characters 0–79 go to ROB and
           // the rest to the extended route. substring(0, 80) needs at least 80 characters after
           // padding.
           FULLROUTE = padRightWithSpace(FULLROUTE, 240);           
           String robValue = FULLROUTE.substring(0, 80);
           String extendedRobValue = FULLROUTE.substring(80);
           cwpOrderFlight.setRob(robValue);
           cwpOrderFlight.setExtendedRob(extendedRobValue);
       }		        		        
       if (EQ_833_STATUS != null) {
   		// An EQ status missing from the map falls back to the map's "N" entry, and an absent
   		// status uses "N" directly.
   		Byte byteValue = getEqstatusmap().containsKey(EQ_833_STATUS) ? getEqstatusmap().get(EQ_833_STATUS) : getEqstatusmap().get("N");
           cwpOrderFlight.setEqs(byteValue);
       } else {
           Byte defaultValue = getEqstatusmap().get("N");
           cwpOrderFlight.setEqs(defaultValue);		    	
       }		         
       if (EQ_833_PERMISSION != null) {
           // Permission follows the same rule: unknown or absent values use the "N" entry.
           Byte byteValue = getEqpermissionmap().containsKey(EQ_833_PERMISSION) ? getEqpermissionmap().get(EQ_833_PERMISSION) : getEqpermissionmap().get("N");
           cwpOrderFlight.setEqp(byteValue);
       } else {
           Byte defaultValue = getEqpermissionmap().get("N");
           cwpOrderFlight.setEqp(defaultValue);
       }
       if (RVSM != null) {
           // Unlike the EQ fields, an absent RVSM leaves the field unset, while an unknown value
           // still uses "N".
           Byte byteValue = getRvsmmap().containsKey(RVSM) ? getRvsmmap().get(RVSM) : getRvsmmap().get("N");
           cwpOrderFlight.setRvsm(byteValue);
       }
       if (BRNAV != null) {
           // N clears both NAV and PNV, B sets NAV to 1, and P sets PNV to 1. Any other value
           // leaves both fields unset.
           switch (BRNAV) {
   		case "N":
   			cwpOrderFlight.setNav((byte) 0);
   			cwpOrderFlight.setPnv((byte) 0);
   			break;
   		case "B":
   			cwpOrderFlight.setNav((byte) 1);
   			cwpOrderFlight.setPnv((byte) 0);
   			break;
   		case "P":
   			cwpOrderFlight.setNav((byte) 0);
   			cwpOrderFlight.setPnv((byte) 1);
   			break;

           }
       }
       if (MDS != null) {			    	
           // An unknown MDS uses the "N" map entry, but an absent MDS is sent as byte 0.
           Byte byteValue = getModesmap().containsKey(MDS) ? getModesmap().get(MDS) : getModesmap().get("N");
           cwpOrderFlight.setMds(byteValue);
       } else {
           cwpOrderFlight.setMds((byte) 0);
       }
       if (RNP != null) {
       	// RNP is parsed only when present and truncated to a byte.
       	cwpOrderFlight.setRnp(Integer.valueOf(RNP).byteValue());
       }
       // A five-character code is split into a one-character mode and a four-character code:
       // "A1234" gives mode "A" and code "1234". Any other length, or a blank code, sends
       // DUMMY_SSR.
       if (SSR_CODE != null && !SSR_CODE.trim().isEmpty()&& SSR_CODE.length() == 5) {
       	SMODE = SSR_CODE.substring(0, 1);
   		SCODE = SSR_CODE.substring(1, 5);
   		cwpOrderFlight.setAssr(OrderUtils.convertSSR(SMODE, SCODE));
       } else {
       	cwpOrderFlight.setAssr(DUMMY_SSR);
       }
       
       // The reply carries a one-element trajectory list rather than setting the single point
       // field.
       TrajPoint PunNullo = new TrajPoint ();		//Creo un oggetto "TrajPoint" vuoto
       String stringaVuota = "     ";
       PunNullo.setPn(stringaVuota.getBytes());
       PunNullo.setEto(0);							//Valore di default per la Trajectory Point
       PunNullo.setXlv(0);							//Valore di default per la Trajectory Point
       

       ArrayList<TrajPoint> trajPoint = new ArrayList<TrajPoint>();          
       trajPoint.add(PunNullo);                          
       cwpOrderFlight.setTraj(trajPoint);

       return cwpOrderFlight;	
   }
   
   /**
    * Parses the rerouting keys, then sends either a single point built from the *_NRCR parameters
    * or, when no point name is given, a one-element blank trajectory list.
    */
   public static  CwpOrderFlight buildEnRouteClearanceWithReRoutingData(IOrderParameters orderParameters) {
	   
       CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
       cwpOrderFlight.setCs(getCS(orderParameters));       
       parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FR","ADES","ATY","GNSS","PLV","CFL","FULLROUTE","EQ_833_STATUS","EQ_833_PERMISSION","RVSM","BRNAV","PNV","MDS","RNP","SSR_CODE");
       
       // The two branches fill different fields: the point field when a name is present, the TRAJ
       // list when it is not.
       String pnValue = orderParameters.getSafeString("TRAJPOINT_PN_NRCR");
       if(pnValue!=null && !pnValue.isEmpty()) {
    	  	    	  
    	  TrajPoint pointDaInviare = new TrajPoint ();	//Creo un oggetto "TrajPoint" e lo "riempio" con le informazioni ricavate dall' "orderParameters"
    	  // The name is sent as is, without the five-character padding used elsewhere.
    	  pointDaInviare.setPn(pnValue.getBytes());
    	  
    	   String etoValue = orderParameters.getSafeString("TRAJPOINT_ETO_NRCR");
    	    if (etoValue!=null && !etoValue.isEmpty()) {
    	       // ETO is converted from HHMM; an absent or empty value sends 0.
    	       int quarterMinute = OrderUtils.hhmm2QuarterMinute(etoValue);
    	       pointDaInviare.setEto(quarterMinute);
    	    }else {
    	    	pointDaInviare.setEto(0);
    	    }
    	   String xlvValue = orderParameters.getSafeString("TRAJPOINT_XLV_NRCR");
    	    if (xlvValue!=null && !xlvValue.isEmpty()) {
    	  	   // XLV must be an integer string when present; an absent or empty value sends 0.
    	  	   pointDaInviare.setXlv(Integer.parseInt(xlvValue));
    	   }else {
    	   	   pointDaInviare.setXlv(0);
    	   }
    	    cwpOrderFlight.setPoint(pointDaInviare);		//Setto l'oggetto "Trajectory Point" nell' "cwpOrderFlight"
       
       }else {
    	   // The blank fallback is the same as in buildEnRouteClearanceWithReRoutingDataAccept:
    	   // five-blank name, ETO 0, XLV 0.
    	   TrajPoint PunNullo = new TrajPoint ();		//Creo un oggetto "TrajPoint" vuoto
           String stringaVuota = "     ";
           PunNullo.setPn(stringaVuota.getBytes());
           PunNullo.setEto(0);							//Valore di default per la Trajectory Point
           PunNullo.setXlv(0);							//Valore di default per la Trajectory Point
           

           ArrayList<TrajPoint> trajPoint = new ArrayList<TrajPoint>();          
           trajPoint.add(PunNullo);                          
           cwpOrderFlight.setTraj(trajPoint);  
       }
       
       return cwpOrderFlight;      	
	}
   
   /**
    * Only TRAJPOINT_PN is parsed besides the callsign.
    */
   public static CwpOrderFlight buildHoldingCancellationData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));       
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "TRAJPOINT_PN");
	    		
		return cwpOrderFlight;
	}
   
   /**
    * Callsign-only.
    */
   public static CwpOrderFlight buildRQPData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));       
		return cwpOrderFlight;
	}

   /**
    * Only TRAJPOINT_INFO is parsed besides the callsign.
    */
   public static CwpOrderFlight buildEstimateRevisionData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));       	
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "TRAJPOINT_INFO");
	      
		return cwpOrderFlight;
	}
   /**
    * Sends the flight-plan keys plus ELTI and ETD, and stops at PNV without MDS, RNP or SSR keys.
    */
   public static CwpOrderFlight buildComputedTakeOffTimeData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));       	
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FR","ADEP","ADES","OBT","ATY","ELTI","TRUEAIRSPEEDINKNOTS","PLV","FULLROUTE","ETD","EQ_833_STATUS","EQ_833_PERMISSION","RVSM","BRNAV","PNV");
	      
		return cwpOrderFlight;
	}
   
   /**
    * Without LCH, LCH is forced to 1 and LCI is derived from MTS. With LCH, both values are taken
    * as given.
    */
   public static CwpOrderFlight buildFlightLevelChangeData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));	       
	    Integer valueLCH = orderParameters.getInteger("LCH");	
	    if(valueLCH == null) {
		    Integer valueMTS = getIntegerFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "MTS");
			// MTS must resolve to a non-null value. An MTS of 2 gives LCI 0, and any other value
			// gives LCI 1.
			if(valueMTS.equals(2)) {
				cwpOrderFlight.setLci((byte) 0);
			}else {
				cwpOrderFlight.setLci((byte) 1);
			}
			cwpOrderFlight.setLch((byte) 1);
	    }else {
	    	Integer valueLCI = getIntegerFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "LCI");
	    	// byteValue keeps only the low eight bits, so 300 would go out as 44. LCI must resolve
	    	// to a non-null value.
	    	cwpOrderFlight.setLch(valueLCH.byteValue());
	    	cwpOrderFlight.setLci(valueLCI.byteValue());
	    }
				
		return cwpOrderFlight;
	}
   
   
   /**
    * Only MAF, PATH and FIXTIME are parsed besides the callsign.
    */
   public static CwpOrderFlight buildMissedApproachExtendedData(IOrderParameters orderParameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));       	
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "MAF","PATH","FIXTIME");
	    return cwpOrderFlight;
	}
   
   /**
    * MAF and MAL are copied as raw strings, with no padding and no parse.
    */
   public static CwpOrderFlight buildMissedApproachData(IOrderParameters orderParameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));       	
	    cwpOrderFlight.setMaf(orderParameters.getString("MAF"));
	    cwpOrderFlight.setMal(orderParameters.getString("MAL"));
	    return cwpOrderFlight;
	}

   
   /**
    * Parses STAR, ARWY and FULLROUTE, then sets the point or a blank trajectory list, and finally
    * overwrites STAR with a padded value.
    */
   public static CwpOrderFlight buildArrivalClearanceReRoutingData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));       	
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "STAR","ARWY","FULLROUTE");
	    // As in buildEnRouteClearanceWithReRoutingData, a present name fills the point field and
	    // an absent one fills the TRAJ list instead.
	    String pnValue = orderParameters.getSafeString("TRAJPOINT_PN");
	    if(pnValue!=null && !pnValue.isEmpty()) {
	    	  	    	  
	  	  TrajPoint pointDaInviare = new TrajPoint ();	//Creo un oggetto "TrajPoint" e lo "riempio" con le informazioni ricavate dall' "orderParameters"
	  	  pointDaInviare.setPn(pnValue.getBytes());	  	  
	  	    cwpOrderFlight.setPoint(pointDaInviare);		//Setto l'oggetto "Trajectory Point" nell' "cwpOrderFlight"
	     
	     }else {
	  	   TrajPoint PunNullo = new TrajPoint ();		//Creo un oggetto "TrajPoint" vuoto
	         String stringaVuota = "     ";
	         PunNullo.setPn(stringaVuota.getBytes());
	         PunNullo.setEto(0);							//Valore di default per la Trajectory Point
	         PunNullo.setXlv(0);							//Valore di default per la Trajectory Point
	         

	         ArrayList<TrajPoint> trajPoint = new ArrayList<TrajPoint>();          
	         trajPoint.add(PunNullo);                          
	         cwpOrderFlight.setTraj(trajPoint);  
	     }
	    // STAR is padded to eight characters, or sent as eight blanks when absent. This runs after
	    // the parse, so it replaces whatever the parse set.
	    String STAR = orderParameters.getString("STAR");
	    if (null != STAR) {        	
	       	cwpOrderFlight.setStar(Utils.padStringRight(STAR, 8));        	       
	    } else {
 			cwpOrderFlight.setStar("        ");
 		} 
		return cwpOrderFlight;
	}
   
   /**
    * Encodes a runway assignment in the flight message: type 'A' sets the arrival runway, and any
    * other type sets the departure runway. The other runway is always -1.
    */
   public static CwpOrderFlight buildRwaOrderNEW(IOrderParameters orderParameter) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));	    
	    String name = getRwyName(orderParameter);
	    Character  type = (getRwyFlightType(orderParameter));
	    // The Character is unboxed for the comparison, so the runway type must be non-null. When
	    // the name fails Utils.checkObject, neither runway field is set.
	    if(type == 'A') {
	    	if (Utils.checkObject(name)) {			    	
				cwpOrderFlight.setRwya( OrderUtils.convertRWY(name));
				cwpOrderFlight.setRwyd((byte) -1);
			}	
	    }else {
	    	if (Utils.checkObject(name)) {			    	
				cwpOrderFlight.setRwyd( OrderUtils.convertRWY(name));
				cwpOrderFlight.setRwya((byte) -1);
			}	
	    }	    
		return cwpOrderFlight;
	}
   
   /**
    * Only NAV_PNV is parsed besides the callsign.
    */
   public static CwpOrderFlight buildRnavEquippedData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));       
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "NAV_PNV");	    
		return cwpOrderFlight;
	}
   
   /**
    * Only RVSM is parsed besides the callsign.
    */
   public static CwpOrderFlight buildChangeRVSMStatusData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));       
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "RVSM");	    
		return cwpOrderFlight;
	}
   
   /**
    * Parses the TAC and tower flags, then builds a TacSection from TAC_EVENT and adjusts the NSC,
    * NTC and NPB flags from the same value.
    */
   public static CwpOrderFlight buildTowerProcedureData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters,"TAC_EVENT","RSC","NSC","NPB","NTC");
	    String value = orderParameters.getString("TAC_EVENT");
	    if(value!= null) {
	    	// The mapped byte is used for both the state and the event of the TacSection.
	    	Byte byteValue = AbstractBuillder.tacEventMap.get(value);
	    	TacSection tacValue = new TacSection();
	    	tacValue.setState(byteValue);
	    	tacValue.setEvent(byteValue);
	    	cwpOrderFlight.setTac(tacValue);
	    }	    
	    String tac_event = orderParameters.getString("TAC_EVENT");
	    // An absent TAC_EVENT skips the switch. ST, TX and PB each raise one flag to 1, and UN
	    // clears all three. Other values keep the flags set by the parse above.
	    if (tac_event != null) switch (tac_event) {	
		case "ST":
			cwpOrderFlight.setNsc((byte) 1);			
			break;
		case "TX":	
			cwpOrderFlight.setNtc((byte) 1);	
			break;
		case "PB":
			cwpOrderFlight.setNpb((byte) 1);
			break;
		case "UN":
			cwpOrderFlight.setNsc((byte) 0);			
			cwpOrderFlight.setNtc((byte) 0);	
			cwpOrderFlight.setNpb((byte) 0);
			break;
		} 	   
	   
		return cwpOrderFlight;
	}

	/**
	 * Only LSV is parsed besides the callsign.
	 */
	public static CwpOrderFlight buildChangeLastVacatedLevelData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));      
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "LSV");	    
		return cwpOrderFlight;
	}
	
	/**
	 * With TAM_VALUE true, TAM is read here from the parameters or the blackboard. Otherwise the
	 * TAM key is handed to the parse.
	 */
	public static CwpOrderFlight buildApproachTypeData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    Boolean tamValue = orderParameters.getBoolean("TAM_VALUE", false);
	    if (tamValue != null && tamValue) {
	    	String value = getStringFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TAM");
	           if (value != null) {
	               // Byte.parseByte accepts only -128..127, so "5" becomes 5 and anything outside
	               // that range throws NumberFormatException.
	               Byte byteValue = Byte.parseByte(value); 
	               
	               cwpOrderFlight.setTam((byte) byteValue);
	           }
            }else {       	    
	    	parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "TAM"); 
            }	     
		return cwpOrderFlight;
	}
	
	public static CwpOrderFlight buildForcedActData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));   

		return cwpOrderFlight;
	}
	
	/**
	 * Sends a signed lateral offset: the magnitude comes from LDVAVALUE, and the sign comes from
	 * LDVADIR.
	 */
	public static CwpOrderFlight buildLateralDeviationSettingData(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    Integer offset = getIntegerFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "LDVAVALUE");
	    String dirLe = getStringFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "LDVADIR");
      
	    // Only "LEFT" negates the offset, so 5 with LEFT is sent as -5. Any other direction keeps
	    // it positive. Both values must resolve to non-null.
	    if(dirLe.equals("LEFT"))
	    	offset = offset*-1;
	    
	    cwpOrderFlight.setLdva(offset);	      
		return cwpOrderFlight;
	}
	
	
	/**
	 * Only the two 8.33 equipment keys are parsed besides the callsign.
	 */
	public static CwpOrderFlight buildEquipped833StatusChangeData(IOrderParameters orderParameters) {
		   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));       
	    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "EQ_833_STATUS","EQ_833_PERMISSION");	    
		return cwpOrderFlight;
	}
	
	public static CwpOrderFlight buildSimulatedTransferOfControlData(IOrderParameters orderParameters) {
		   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));  
		return cwpOrderFlight;
	}
	
	/**
	 * Collects seven ICAOEQUIP_* strings into an IcaoEquipReqHelper and attaches it through
	 * CwpOrderFlightHelper.
	 */
	public static CwpOrderFlight buildICAOEquipmentChangeData(IOrderParameters orderParameters) {
	    
		CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
	    CwpOrderFlightHelper.IcaoEquipReqHelper icaoEquipReqHelper = new CwpOrderFlightHelper.IcaoEquipReqHelper();
		
	    // Each value is read with getString and a second argument of true, which is passed
	    // unchanged.
	    String rcnEquip = orderParameters.getString("ICAOEQUIP_RCN_EQUIP", true);
	    String ssrEquip = orderParameters.getString("ICAOEQUIP_SSR_EQUIP", true);
	    String pbn = orderParameters.getString("ICAOEQUIP_PBN_EQUIP", true);
	    String com = orderParameters.getString("ICAOEQUIP_COM_EQUIP", true);
	    String nav = orderParameters.getString("ICAOEQUIP_NAV_EQUIP", true);
	    String dat = orderParameters.getString("ICAOEQUIP_DAT_EQUIP", true);
	    String sts = orderParameters.getString("ICAOEQUIP_STS_EQUIP", true);
		
	    cwpOrderFlightHelper.setCs();
	    
	    icaoEquipReqHelper.setRcnEquip(rcnEquip);
	    icaoEquipReqHelper.setSsrEquip(ssrEquip);
	    icaoEquipReqHelper.setPbn(pbn);
	    icaoEquipReqHelper.setCom(com);
	    icaoEquipReqHelper.setNav(nav);	    
	    icaoEquipReqHelper.setDat(dat);
	    icaoEquipReqHelper.setSts(sts);
	    // The equipment helper is attached only after all seven fields are set.
	    cwpOrderFlightHelper.setIcaoEquip(icaoEquipReqHelper);
	    
		return cwpOrderFlightHelper.getCwpOrderFlight();
	}
	
	public static CwpOrderFlight buildICAOEquipmentChangeDataDoppioGiro(IOrderParameters orderParameters) {
	       
		CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
		cwpOrderFlightHelper.setCs();
		return cwpOrderFlightHelper.getCwpOrderFlight();
	 }	
	
	 /**
	  * Only STAR is parsed; unlike buildArrivalClearanceReRoutingData, it is not padded here.
	  */
	 public static CwpOrderFlight buildChangeSTARData(IOrderParameters orderParameters) {
		   
	        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	        cwpOrderFlight.setCs(getCS(orderParameters));      
	        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "STAR");	    
	        return cwpOrderFlight;
	    }
	 
	 
	 /**
	  * Only SID is parsed; no eight-character padding is applied here.
	  */
	 public static CwpOrderFlight buildChangeSIDData(IOrderParameters orderParameters) {
		   
	        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	        cwpOrderFlight.setCs(getCS(orderParameters));      
	        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "SID");	    
	        return cwpOrderFlight;
	    }	 
	 
	 
	/**
	 * Same key set as buildFastFlightPlanRPASData, plus SSR_CODE.
	 */
	public static CwpOrderFlight buildTerminatedCopyData(IOrderParameters orderParameters) {		
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();		
	    cwpOrderFlight.setCs(getCS(orderParameters));        
        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FR","ADEP","ADES","ETD","DEPRWY","ATY","TRUEAIRSPEEDINKNOTS","GNSS","PLV","CFL","FULLROUTE","STS","CLR","EQ_833_STATUS","EQ_833_PERMISSION","RVSM","BRNAV","PNV","MDS","FLIGHT_ROP","RNP","SSR_CODE","PSSR_CODE");		    	
		return cwpOrderFlight;
	}	
	
	 public static CwpOrderFlight buildTerminatedCopyDataDoppioGiro(IOrderParameters orderParameters) {
		      	      
		    CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
		    cwpOrderFlightHelper.setCs();
		    cwpOrderFlightHelper.setStx("");		
			return cwpOrderFlightHelper.getCwpOrderFlight();  
		   }	 
	 /**
	  * Fills the helper from ARC, AMM, FLG_EXP and BTNRNS, deriving the climb-rate indicator from
	  * AMM.
	  */
	 public static CwpOrderFlight buildBoundedRateClimbingDescendData(IOrderParameters orderParameters) {	
		 
		CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
		cwpOrderFlightHelper.setCs();
		
		Integer arc = orderParameters.getInteger("ARC", true);
		// AMM true is sent as 0, and false as 1.
		byte amm = orderParameters.getBoolean("AMM", true) ? (byte) 0 : (byte) 1;
		byte rateClimInd;
		
		// amm 0, meaning AMM was true, gives indicator 2; amm 1 gives indicator 1.
		if (amm==0)			
			rateClimInd =2;
		else
			rateClimInd =1;
		
		Boolean expediteFlag = orderParameters.getBoolean("FLG_EXP", false);
		cwpOrderFlightHelper.setExpediteFlag(expediteFlag);
		cwpOrderFlightHelper.setArc(arc);
		cwpOrderFlightHelper.setAmm(amm);
		cwpOrderFlightHelper.setRateClimInd(rateClimInd);		
		cwpOrderFlightHelper.setRCF(orderParameters.getBoolean("BTNRNS"));		
				
		return cwpOrderFlightHelper.getCwpOrderFlight();
	}	
	 
	 /**
	  * The logical console is a single blank, and the action comes from getActionTTE.
	  */
	 public static  CwpOrderFlight buildTTEPlanToExe(IOrderParameters orderParameters) {
		 CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();		 
		 cwpOrderFlight.setCs(getCS(orderParameters));       
		 cwpOrderFlight.setLogicalConsole(" ");
		 cwpOrderFlight.setAction(getActionTTE(orderParameters));		
		 return cwpOrderFlight;
	 }
	 
	 
	 /**
	  * Sends the real callsign only when RESET_TRY is 2; any other value sends eight blanks.
	  */
	 public static CwpOrderFlight buildProbeGroupDelete(IOrderParameters orderParameters) {
	        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
	        // RESET_TRY is unboxed into an int, so it must be present.
	        int flagResetTry = orderParameters.getInteger("RESET_TRY");

	        if (flagResetTry == 2) {
	            cwpOrderFlight.setCs(getCS(orderParameters));
	        } else {
	            cwpOrderFlight.setCs("        ");
	        }

	        return cwpOrderFlight;
	    }

	 /**
	  * The callsign is read directly from CALLSIGN and padded to eight characters, without getCS.
	  */
	 public static CwpOrderFlight buildProbeGroupReject(IOrderParameters orderParameters) {
	        CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
	        String callsign = orderParameters.getString("CALLSIGN");
	        cwpOrderFlight.setCs(Utils.padStringRight(callsign, 8));
	        return cwpOrderFlight;
	    }
	 
	 /**
	  * Sends one extended parking bay, taken from ARR_PKBAY or DEP_PKBAY.
	  */
	 public static CwpOrderFlight buildChangeExtendedPkbayData(IOrderParameters orderParameters) {
		    
		 CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
		    cwpOrderFlightHelper.setCs();
		 		    	
		    String arrParkingBay = orderParameters.getString("ARR_PKBAY");
		    String depParkingBay = orderParameters.getString("DEP_PKBAY");
	        // At least one of the two bays must be non-empty; otherwise the exception message
	        // names both keys.
	        if (Strings.isNullOrEmpty(arrParkingBay) && Strings.isNullOrEmpty(depParkingBay)) {
	            throw new GenericOrderException("ARR_PKBAY, DEP_PKBAY");
	        }
	        // When both are given, the arrival bay wins.
	        String epb = !Strings.isNullOrEmpty(arrParkingBay) ? arrParkingBay : (!Strings.isNullOrEmpty(depParkingBay) ? depParkingBay : "");
	        
			cwpOrderFlightHelper.setEpb(epb);
	          
	        return  cwpOrderFlightHelper.getCwpOrderFlight();  
	 }
	 
	 public static CwpOrderFlight buildVerticalAidWindowData(IOrderParameters orderParameter) {		
	       CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	       cwpOrderFlight.setCs(getCS(orderParameter));
	       return cwpOrderFlight;
	 }
	 
	 public static CwpOrderFlight buildCPDLCConnectionData(IOrderParameters orderParameter) {		
	       CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	       cwpOrderFlight.setCs(getCS(orderParameter));       
	       return cwpOrderFlight;
	 }
	 
	 /**
	  * Unlike buildRwaOrderNEW, this sends the runway name as text and the type as a char, each
	  * only when Utils.checkObject accepts it.
	  */
	 public static RunwayFlightPlanAssignMsg buildRwaOrder(IOrderParameters orderParameter) {
	        RunwayFlightPlanAssignMsg usiData = new RunwayFlightPlanAssignMsg();
	        usiData.setCs(getCS(orderParameter));
	         
	        String name = getRwyName(orderParameter);	       
	        if (Utils.checkObject(name)) {			    	
	        	usiData.setRwy(name);
			}
	        Character type =(getRwyFlightType(orderParameter));	       
	        if (Utils.checkObject(type)) {			    	
	        	usiData.setType((char)type);
			}
	        return usiData;
	    }
	 
	 /**
	  * Sends routing and a receiving sector for an OLDI point-out. The sector is resolved from SEC
	  * only when TYPE_MOD is 'R'.
	  */
	 public static CwpOrderFlight buildPointOutOldiMessage(IOrderParameters orderParameter) {
		    int sectorId = -1;
		    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	        cwpOrderFlight.setCs(getCS(orderParameter));
	        cwpOrderFlight.setDep(getDep(orderParameter));
	        cwpOrderFlight.setDes(getDes(orderParameter));
	        getOwnSuiteName();
	        char type_mod = orderParameter.getCharacter("TYPE_MOD");  
			String sctRx = "   ";			
			// For any type other than 'R', the receiving sector stays three blanks.
			if(type_mod == 'R') {
				sctRx = orderParameter.getSafeString("SEC"); //recuperare il nome del settore
				// SEC is expected as two space-separated tokens, such as "12 1275". With any other
				// token count, the raw SEC text is sent unchanged.
				String[] sct_freq_Arr = sctRx.split(" ");
				if(sct_freq_Arr.length == 2 && sct_freq_Arr[0] != null) {
					// The first token must be an integer string. It is turned back into a string
					// to look up the sector name, so "12" is looked up as "12".
					sectorId = Integer.valueOf(sct_freq_Arr[0]);
					sctRx = BlackBoardUtility_LIS.searchSECTOR_NAME(sectorId+"");
				}
			}
			cwpOrderFlight.setSectRx(sctRx);					
			cwpOrderFlight.setOrdType(type_mod);
			
	        return cwpOrderFlight;
	    }
	 
	 public static CwpOrderFlight buildAckRejPointOut(IOrderParameters orderParameter) {
		    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
		    cwpOrderFlight.setCs(getCS(orderParameter));
		return cwpOrderFlight;
	}
	 
	 /**
	  * NXS is set as POR only when Utils.checkObject accepts it.
	  */
	 public static CwpOrderFlight buildPointOut(IOrderParameters orderParameter) {
		    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
		    cwpOrderFlight.setCs(getCS(orderParameter));
		    if (Utils.checkObject(getNXS(orderParameter))) {			    	
		    	// The int is narrowed to a byte, so only values in -128..127 keep their value.
		    	cwpOrderFlight.setPor((byte) getNXS(orderParameter).intValue());
			}	      
		return cwpOrderFlight;
	}
	 
	 /**
	  * CUTIME is sent along with the callsign; buildSquawIdentAssignmentData builds the same
	  * message.
	  */
	 public static CwpOrderFlight buildCMContactData(IOrderParameters orderParameter) {
		    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
		    cwpOrderFlight.setCs(getCS(orderParameter));
		    cwpOrderFlight.setCuTime(getCUTIME(orderParameter));
		return cwpOrderFlight;
	}
	 
	 public static CwpOrderFlight buildSquawIdentAssignmentData(IOrderParameters orderParameters) {
		    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
		    cwpOrderFlight.setCs(getCS(orderParameters));
		    cwpOrderFlight.setCuTime(getCUTIME(orderParameters));
		 return cwpOrderFlight;
	}
	 
	 /**
	  * NFR is sent along with the callsign.
	  */
	 public static CwpOrderFlight buildNextDataAuthority(IOrderParameters orderParameter) {
		    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
		    cwpOrderFlight.setCs(getCS(orderParameter));
		    cwpOrderFlight.setNfr(getNFR(orderParameter));
		 return cwpOrderFlight;
	}
	 
	 /**
	  * Same key set as buildFastFlightPlanRPASData, followed by ADSU taken straight from the
	  * parameters.
	  */
	 public static CwpOrderFlight buildFailedLogonFlightData(IOrderParameters orderParameters) {		
			CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();		
		    cwpOrderFlight.setCs(getCS(orderParameters));        
	        parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "FR","ADEP","ADES","ETD","DEPRWY","ATY","TRUEAIRSPEEDINKNOTS","GNSS","PLV","CFL","FULLROUTE","STS","CLR","EQ_833_STATUS","EQ_833_PERMISSION","RVSM","BRNAV","PNV","MDS","FLIGHT_ROP","RNP","PSSR_CODE");
	        cwpOrderFlight.setAdsu(orderParameters.getInteger("ADSU"));
	        Boolean value = orderParameters.getBoolean("DL_EQ");
            if(value != null && value) {
            
            }   
	        
			return cwpOrderFlight;
		}
	 
	 
	 /**
	  * Only OLDI_SPL is parsed besides the callsign.
	  */
	 public static CwpOrderFlight buildSupplementaryLevel(IOrderParameters orderParameters) {
		 
		    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
		    cwpOrderFlight.setCs(getCS(orderParameters));       	
		    parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, "OLDI_SPL");
		    	      
			return cwpOrderFlight;
		}	 
	 
	 public static CwpOrderFlight buildFailedLogonFlightDataDoppioGiro(IOrderParameters orderParameters) {
		      	      
		    CwpOrderFlightHelper cwpOrderFlightHelper = new CwpOrderFlightHelper(orderParameters);
		    cwpOrderFlightHelper.setCs();
		    cwpOrderFlightHelper.setStx("");		
			return cwpOrderFlightHelper.getCwpOrderFlight();  
		   }
	 
	 /**
	  * SECTOR is converted with OrderUtils.int2byte into ROP, only when Utils.checkObject accepts
	  * it.
	  */
	 public static CwpOrderFlight buildMPSSkipSector(IOrderParameters orderParameter){		
			CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	        
		    cwpOrderFlight.setCs(getCS(orderParameter));
		    Integer sector = orderParameter.getInteger("SECTOR");
		    if (Utils.checkObject(sector)) {			    	
		    	cwpOrderFlight.setRop(OrderUtils.int2byte(sector));
			}
		 return cwpOrderFlight;
	}
	 
	 /**
	  * Same as buildMPSSkipSector, but ROP comes from getRop instead of SECTOR.
	  */
	 public static CwpOrderFlight buildSkipSectorOrder(IOrderParameters orderParameter){		
			CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	        
		    cwpOrderFlight.setCs(getCS(orderParameter));
		    if (Utils.checkObject(getRop(orderParameter))) {			    	
		    	cwpOrderFlight.setRop(OrderUtils.int2byte(getRop(orderParameter)));
			}
		 return cwpOrderFlight;
	}
	 
	/**
	 * Sends PLV with three-digit padding and a trajectory point named by FIX_NAME.
	 */
	public static CwpOrderFlight buildEnrouteCrusingLevel(IOrderParameters orderParameter) {
		    
		 	CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();		 	
		 	cwpOrderFlight.setCs(getCS(orderParameter));
	        
		 	Short plvValue = orderParameter.getShort("PLV"); // -> Planned Flight Level	<-		
	        // An absent PLV leaves the field unset. A PLV of 90 is sent as "090".
	        if(plvValue!=null)
	        	cwpOrderFlight.setPlv(String.format("%3s", plvValue).replace(' ', '0'));
	        
	        TrajPoint trajPoint = new TrajPoint(); //   -> Trajectory Point <-
	        String pointName = orderParameter.getString("FIX_NAME");
	        // FIX_NAME is padded to five characters; an absent or empty name sends five blanks.
	        if (null != pointName && !pointName.isEmpty()) {
	        	String newPoint = (Utils.padStringRight(pointName, 5));	            
	        	trajPoint.setPn(newPoint.getBytes());
	        }else {
	        	String fixBlank = "     ";
	            trajPoint.setPn(fixBlank.getBytes());        
	        }        
	        cwpOrderFlight.setPoint(trajPoint);
	       
		 	return cwpOrderFlight;
	}
	
	public static CwpOrderFlight buildFlightPlanMessage(IOrderParameters orderParameter) {
		    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
		    cwpOrderFlight.setCs(getCS(orderParameter));
		return cwpOrderFlight;
	}

	
    /**
     * Builds a browse query: callsign, airports, FIRs, flight type and two date-times. None of
     * these values is padded except the four-blank FIR defaults.
     */
    public static CwpOrderFlight buildBrowse(IOrderParameters orderParameter) {
    	CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
    	// CALLSIGN is read directly, not through getCS, and an absent value is sent as an empty
    	// string.
    	String value = orderParameter.getString("CALLSIGN");
		if(value == null) {
			cwpOrderFlight.setCs("");
		}else
			cwpOrderFlight.setCs(value);
		value = orderParameter.getString("ADEP");
		if(value == null) {
			cwpOrderFlight.setDep("");
		}else
			cwpOrderFlight.setDep(value);
		value = orderParameter.getString("ADES");
		if(value == null) {
			cwpOrderFlight.setDes("");
		}else
			cwpOrderFlight.setDes(value);
		// An absent or empty outbound or inbound FIR is sent as four blanks.
		String fir = getOutFir(orderParameter);
		if(!Strings.isNullOrEmpty(fir)) {
			cwpOrderFlight.setOutFir(fir);
		}else {
			fir = "    ";
			cwpOrderFlight.setOutFir(fir);
		}
		fir = getInFir(orderParameter);
		if(!Strings.isNullOrEmpty(fir)) {
			cwpOrderFlight.setInbFir(fir);
		}else {
			fir = "    ";
			cwpOrderFlight.setInbFir(fir);
		}
		// The flight-type character is cast to its byte code, and a blank is sent when it is
		// absent.
		Character  ft = getFlightType(orderParameter);
		if(ft!=null)
			cwpOrderFlight.setPassiveFlightType((byte)ft.charValue());
		else
			cwpOrderFlight.setPassiveFlightType((byte)' '); 
		
		// The ETF and ETL date-times are copied as the getters return them.
		cwpOrderFlight.setEtfDateTime(getEtfDateTime(orderParameter));
		cwpOrderFlight.setEtlDateTime(getEtlDateTime(orderParameter));
		return cwpOrderFlight;
	}
    /**
     * ETI/ETD is converted from HHMM only when present; otherwise ETIETD is left unset.
     */
    public static CwpOrderFlight buildReadyFlightOrder(IOrderParameters orderParameter) {
    	CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	 	
    	cwpOrderFlight.setCs(getCS(orderParameter));	  
		String valueEtd = getEtiEtd(orderParameter);		
		if(valueEtd!=null) {				
	    	int quarterMinute = OrderUtils.hhmm2QuarterMinute(valueEtd);
	        cwpOrderFlight.setEtietd(quarterMinute);
		}
    	return cwpOrderFlight;
	}
    
	public static CwpOrderFlight buildMtcdFlightFilterOrder(IOrderParameters orderParameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    return cwpOrderFlight;
	}
    
	public static CwpOrderFlight buildCloseDialogueData(IOrderParameters orderParameter) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));	 
	    return cwpOrderFlight;
	}
	
	/**
	 * Sends an alarm-flag block with DAIW, MSAW, NTZA, STCA and SPARE at 0, and APAM driven by
	 * NO_APM_ALARM.
	 */
	public static CwpOrderFlight buildSNETAlarmData(IOrderParameters orderParameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));	    
	    
	    // Boolean.parseBoolean returns true only for "true" in any letter case; null or any other
	    // text gives false.
	    boolean NO_APM_ALARM = Boolean.parseBoolean(orderParameters.getSafeString("NO_APM_ALARM"));   
		AlarmFlagStr alarmFlagStr = new AlarmFlagStr();
		alarmFlagStr.setDaiw(0);
		alarmFlagStr.setMsaw(0);
		alarmFlagStr.setNtza(0);
		alarmFlagStr.setStca(0);
		alarmFlagStr.setSpare(0);
		
		alarmFlagStr.setDaiw(0);
		alarmFlagStr.setMsaw(0);
		alarmFlagStr.setNtza(0);
		alarmFlagStr.setStca(0);
		alarmFlagStr.setSpare(0);
		
		// APAM is 1 when NO_APM_ALARM is true and 0 otherwise.
		if(NO_APM_ALARM) {
			alarmFlagStr.setApam(1);
		}else {
			alarmFlagStr.setApam(0);
		}
		
		cwpOrderFlight.setAm(alarmFlagStr);
	    return cwpOrderFlight;
	}
	
	
	/**
	 * Sends the TGO value plus one, narrowed to a byte.
	 */
	public static CwpOrderFlight buildSFPLTgoData(IOrderParameters parameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
	    cwpOrderFlight.setCs(getCS(parameters));
	    String tgoST = getTgo(parameters);	    
	    int tgo = Integer.parseInt(tgoST);
	    // "3" is sent as 4. The string must parse as an int, and 127 would wrap to -128 after the
	    // cast.
	    int tgoValue = tgo+1;	    
	    cwpOrderFlight.setTag((byte) tgoValue);
	    return cwpOrderFlight;
	}
	
	/**
	 * Builds a FlightPlanStripInfo from about thirty FLIGHT_EXTFLIGHT values and four order flags,
	 * then attaches it to the callsign message.
	 */
	public static CwpOrderFlight buildATCInstructionOrder(IOrderParameters orderParameter) {
    	CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	 	
    	FlightPlanStripInfo stripInfo = new FlightPlanStripInfo();
    	cwpOrderFlight.setCs(getCS(orderParameter)); // -> Callsign <-	  
    	String valueBlank = " ";
    	//--------Recupero dati da BB------//
    	String ATA_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ATA_ESB"); 
    	// Each value is taken from the parameters first and then from the FLIGHT_EXTFLIGHT record.
    	String CLR_REQ_TIME_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "CLR_REQ_TIME_ESB");
    	String CLR_CONF_TIME_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "CLR_CONF_TIME_ESB"); 
		String MA_FIX_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "MA_FIX_ESB"); 
		String MA_ETO_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "MA_ETO_ESB"); 
	    String MA_ATO_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "MA_ATO_ESB"); 
	    String IAF_FIX_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "IAF_FIX_ESB"); 
	    String IAF_ETO_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "IAF_ETO_ESB"); 
	    String IAF_ATO_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "IAF_ATO_ESB"); 
	    String FRP_FIX_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FRP_FIX_ESB"); 
	    String FRP_ETO_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FRP_ETO_ESB"); 
	    String FRP_ATO_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FRP_ATO_ESB"); 
	    String CLR_AUTO_TIME_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "CLR_AUTO_TIME_ESB"); 
	    String STR_UP_REQ_TIME_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "STR_UP_REQ_TIME_ESB"); 
	    String STR_UP_AUTO_TIME_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "STR_UP_AUTO_TIME_ESB"); 
	    String STR_UP_CONF_TIME_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "STR_UP_CONF_TIME_ESB"); 
	    String TXI_REQ_TIME_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TXI_REQ_TIME_ESB"); 
	    String TXI_AUTO_TIME_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TXI_AUTO_TIME_ESB"); 
	    String TXI_CONF_TIME_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TXI_CONF_TIME_ESB"); 
	    String ETA_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ETA_ESB");  
	    // MA_COUNT_INT is the only numeric value here and may be null.
	    Integer MA_COUNT_INT= getIntegerFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "MA_COUNT_INT");
	    String PRP_NAME1_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PRP_NAME1_ESB"); 
	    String PRP_ETO1_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PRP_ETO1_ESB"); 
	    String PRP_ATO1_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PRP_ATO1_ESB"); 
	    String PRP_NAME2_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PRP_NAME2_ESB"); 
	    String PRP_ETO2_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PRP_ETO2_ESB"); 
	    String PRP_ATO2_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PRP_ATO2_ESB"); 
	    String PRP_NAME3_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PRP_NAME3_ESB"); 
	    String PRP_ETO3_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PRP_ETO3_ESB"); 
	    String PRP_ATO3_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PRP_ATO3_ESB"); 
	    String PRP_NAME4_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PRP_NAME4_ESB"); 
	    String PRP_ETO4_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PRP_ETO4_ESB"); 
	    String PRP_ATO4_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PRP_ATO4_ESB"); 
	    String REMARK_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "REMARK_ESB");
	    String PROCEDURE_ESB = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "PROCEDURE_ESB"); 
	    
	    
	    
	  
		//--------Recupero dati dall'ordine------//
	    Boolean isSetMaCount = orderParameter.getBoolean("CHANGE_NAME", false);
	    Boolean isResetField = orderParameter.getBoolean("RESET", false);
	    Boolean isResetRemarkField = orderParameter.getBoolean("RESET_MARK", false);
	    Boolean isSetMark = orderParameter.getBoolean("SET_MARK", false);
	    
	   	    
	    // Each text field is padded to a fixed width, or filled with blanks when absent. Names
	    // take 5 characters, times 4, the FRP name 20, the remark 100 and the procedure 15.
	    if (CLR_REQ_TIME_ESB != null) {
	    	stripInfo.setClrCdnReqTime(Utils.padStringRight(CLR_REQ_TIME_ESB, 4));
	    }else {
	    	stripInfo.setClrCdnReqTime(Utils.padStringRight(valueBlank, 4));
	    }
	    if (CLR_CONF_TIME_ESB != null) {
			stripInfo.setClrCdnConfTime(Utils.padStringRight(CLR_CONF_TIME_ESB, 4));
		}else {
	    	stripInfo.setClrCdnConfTime(Utils.padStringRight(valueBlank, 4));
	    }
	    // RESET blanks the IAF, MA, ATL and ETA fields whatever the blackboard holds. The
	    // clearance times above and the fields below are not affected.
	    if(isResetField!=null && isResetField) {
	    	stripInfo.setIafName(Utils.padStringRight(valueBlank, 5));
	    	stripInfo.setIafEto(Utils.padStringRight(valueBlank, 4));
	    	stripInfo.setIafAto(Utils.padStringRight(valueBlank, 4));
	    	stripInfo.setMaName(Utils.padStringRight(valueBlank, 5));
	    	stripInfo.setMaEto(Utils.padStringRight(valueBlank, 4));
	    	stripInfo.setMaAto(Utils.padStringRight(valueBlank, 4));
	    	stripInfo.setAtl(Utils.padStringRight(valueBlank, 4));
	    	stripInfo.setEta(Utils.padStringRight(valueBlank, 4));
	    }else {
		    if (IAF_FIX_ESB != null) {
				stripInfo.setIafName(Utils.padStringRight(IAF_FIX_ESB, 5));
			}else {
			    stripInfo.setIafName(Utils.padStringRight(valueBlank, 5));
			}
			if (IAF_ETO_ESB != null) {
				stripInfo.setIafEto(Utils.padStringRight(IAF_ETO_ESB, 4));
			}else {
			    stripInfo.setIafEto(Utils.padStringRight(valueBlank, 4));
			}
		    if (IAF_ATO_ESB != null) {
				stripInfo.setIafAto(Utils.padStringRight(IAF_ATO_ESB, 4));
			}else {
			    stripInfo.setIafAto(Utils.padStringRight(valueBlank, 4));
			}
		    if (MA_FIX_ESB != null) {
				stripInfo.setMaName(Utils.padStringRight(MA_FIX_ESB, 5));
			}else {
			    stripInfo.setMaName(Utils.padStringRight(valueBlank, 5));
			}
		    if (MA_ETO_ESB != null) {
				stripInfo.setMaEto(Utils.padStringRight(MA_ETO_ESB, 4));
			}else {
			    stripInfo.setMaEto(Utils.padStringRight(valueBlank, 4));
			}
		    if (MA_ATO_ESB != null) {
				stripInfo.setMaAto(Utils.padStringRight(MA_ATO_ESB, 4));
			}else {
			    stripInfo.setMaAto(Utils.padStringRight(valueBlank, 4));
			}
		    // ATA_ESB is sent in the ATL field.
		    if (ATA_ESB != null) {
				stripInfo.setAtl(Utils.padStringRight(ATA_ESB, 4));
			}else {
			    stripInfo.setAtl(Utils.padStringRight(valueBlank, 4));
			}
		    if (ETA_ESB != null) {
				stripInfo.setEta(Utils.padStringRight(ETA_ESB, 4));
			}else {
			    stripInfo.setEta(Utils.padStringRight(valueBlank, 4));
			}
	    }
	    
	    // The FRP name is the one name field padded to 20 characters instead of 5.
	    if (FRP_FIX_ESB != null) {
			stripInfo.setFrpName(Utils.padStringRight(FRP_FIX_ESB, 20));
		}else {
		    stripInfo.setFrpName(Utils.padStringRight(valueBlank, 20));
		}
	    if (FRP_ETO_ESB != null) {
			stripInfo.setFrpEto(Utils.padStringRight(FRP_ETO_ESB, 4));
		}else {
		    stripInfo.setFrpEto(Utils.padStringRight(valueBlank, 4));
		}
	    if (FRP_ATO_ESB != null) {
			stripInfo.setFrpAto(Utils.padStringRight(FRP_ATO_ESB, 4));
		}else {
		    stripInfo.setFrpAto(Utils.padStringRight(valueBlank, 4));
		}
	    if (CLR_AUTO_TIME_ESB != null) {
			stripInfo.setClrCdnAutoTime(Utils.padStringRight(CLR_AUTO_TIME_ESB, 4));
		}else {
		    stripInfo.setClrCdnAutoTime(Utils.padStringRight(valueBlank, 4));
		}
	    if (STR_UP_REQ_TIME_ESB != null) {
			stripInfo.setStartUpReqTime(Utils.padStringRight(STR_UP_REQ_TIME_ESB, 4));
		}else {
		    stripInfo.setStartUpReqTime(Utils.padStringRight(valueBlank, 4));
		}
	    if (STR_UP_AUTO_TIME_ESB != null) {
			stripInfo.setStartUpAutoTime(Utils.padStringRight(STR_UP_AUTO_TIME_ESB, 4));
		}else {
		    stripInfo.setStartUpAutoTime(Utils.padStringRight(valueBlank, 4));
		}
	    if (STR_UP_CONF_TIME_ESB != null) {
			stripInfo.setStartUpConfTime(Utils.padStringRight(STR_UP_CONF_TIME_ESB, 4));
		}else {
		    stripInfo.setStartUpConfTime(Utils.padStringRight(valueBlank, 4));
		}
	    if (TXI_REQ_TIME_ESB != null) {
			stripInfo.setTaxiReqTime(Utils.padStringRight(TXI_REQ_TIME_ESB, 4));
		}else {
		    stripInfo.setTaxiReqTime(Utils.padStringRight(valueBlank, 4));
		}
	    if (TXI_AUTO_TIME_ESB != null) {
			stripInfo.setTaxiAutoTime(Utils.padStringRight(TXI_AUTO_TIME_ESB, 4));
		}else {
		    stripInfo.setTaxiAutoTime(Utils.padStringRight(valueBlank, 4));
		}
	    if (TXI_CONF_TIME_ESB != null) {
			stripInfo.setTaxiConfTime(Utils.padStringRight(TXI_CONF_TIME_ESB, 4));
		}else {
		    stripInfo.setTaxiConfTime(Utils.padStringRight(valueBlank, 4));
		}
	    // CHANGE_NAME adds one to the stored count, so 2 becomes 3 and an absent count becomes 1.
	    // Without it the stored count is kept, or 0 when absent.
	    if(isSetMaCount!=null && isSetMaCount) {
	    	if (MA_COUNT_INT != null) {
	    		int maCountAdd = MA_COUNT_INT + 1;
		    	stripInfo.setMaCount(maCountAdd);
			}else {
				stripInfo.setMaCount(1);
			}
	    }else {
	    	if (MA_COUNT_INT != null) {
	    		stripInfo.setMaCount(MA_COUNT_INT);
			}else {
				stripInfo.setMaCount(0);
			}
	    }
	    if (PRP_NAME1_ESB != null) {
			stripInfo.setPrp1Name(Utils.padStringRight(PRP_NAME1_ESB, 5));
		}else {
		    stripInfo.setPrp1Name(Utils.padStringRight(valueBlank, 5));
		}
	    if (PRP_ETO1_ESB != null) {
			stripInfo.setPrp1Eto(Utils.padStringRight(PRP_ETO1_ESB, 4));
		}else {
		    stripInfo.setPrp1Eto(Utils.padStringRight(valueBlank, 4));
		}
	    if (PRP_ATO1_ESB != null) {
			stripInfo.setPrp1Ato(Utils.padStringRight(PRP_ATO1_ESB, 4));
		}else {
		    stripInfo.setPrp1Ato(Utils.padStringRight(valueBlank, 4));
		}
	    if (PRP_NAME2_ESB != null) {
			stripInfo.setPrp2Name(Utils.padStringRight(PRP_NAME2_ESB, 5));
		}else {
		    stripInfo.setPrp2Name(Utils.padStringRight(valueBlank, 5));
		}
	    if (PRP_ETO2_ESB != null) {
			stripInfo.setPrp2Eto(Utils.padStringRight(PRP_ETO2_ESB, 4));
		}else {
		    stripInfo.setPrp2Eto(Utils.padStringRight(valueBlank, 4));
		}
	    if (PRP_ATO2_ESB != null) {
			stripInfo.setPrp2Ato(Utils.padStringRight(PRP_ATO2_ESB, 4));
		}else {
		    stripInfo.setPrp2Ato(Utils.padStringRight(valueBlank, 4));
		}
	    if (PRP_NAME3_ESB != null) {
			stripInfo.setPrp3Name(Utils.padStringRight(PRP_NAME3_ESB, 5));
		}else {
		    stripInfo.setPrp3Name(Utils.padStringRight(valueBlank, 5));
		}
	    if (PRP_ETO3_ESB != null) {
			stripInfo.setPrp3Eto(Utils.padStringRight(PRP_ETO3_ESB, 4));
		}else {
		    stripInfo.setPrp3Eto(Utils.padStringRight(valueBlank, 4));
		}
	    if (PRP_ATO3_ESB != null) {
			stripInfo.setPrp3Ato(Utils.padStringRight(PRP_ATO3_ESB, 4));
		}else {
		    stripInfo.setPrp3Ato(Utils.padStringRight(valueBlank, 4));
		}
	    if (PRP_NAME4_ESB != null) {
			stripInfo.setPrp4Name(Utils.padStringRight(PRP_NAME4_ESB, 5));
		}else {
		    stripInfo.setPrp4Name(Utils.padStringRight(valueBlank, 5));
		}
	    if (PRP_ETO4_ESB != null) {
			stripInfo.setPrp4Eto(Utils.padStringRight(PRP_ETO4_ESB, 4));
		}else {
		    stripInfo.setPrp4Eto(Utils.padStringRight(valueBlank, 4));
		}
	    if (PRP_ATO4_ESB != null) {
			stripInfo.setPrp4Ato(Utils.padStringRight(PRP_ATO4_ESB, 4));
		}else {
		    stripInfo.setPrp4Ato(Utils.padStringRight(valueBlank, 4));
		}
	    // RESET_MARK sends a blank remark. Otherwise the remark is taken from the blackboard.
	    if(isResetRemarkField!=null && isResetRemarkField) {
	    	stripInfo.setRemark(Utils.padStringRight(valueBlank, 100));
	    }else {
		    if (REMARK_ESB != null) {
		    	if(isSetMark!=null && isSetMark) {
			    	// With SET_MARK the stored remark is trimmed and Base64-decoded before being
			    	// padded to 100.
			    	String dataBase = (String)Base64Helper.fromBase64(REMARK_ESB.trim(), String.class);
			
					stripInfo.setRemark(Utils.padStringRight(dataBase, 100));
		    	}else {
					stripInfo.setRemark(Utils.padStringRight(REMARK_ESB, 100));
		    	}
			}else {
			    stripInfo.setRemark(Utils.padStringRight(valueBlank, 100));
			}
	    }
	    // The procedure is padded to 15 characters.
	    if (PROCEDURE_ESB != null) {
			stripInfo.setProcedure(Utils.padStringRight(PROCEDURE_ESB, 15));
		}else {
		    stripInfo.setProcedure(Utils.padStringRight(valueBlank, 15));
		}
	    
	    cwpOrderFlight.setStripInfo(stripInfo);
    	return cwpOrderFlight;
	}
	
	
	/**
	 * TIME_STR is converted from HHMM into STRT and must resolve to a value hhmm2QuarterMinute
	 * accepts.
	 */
	public static CwpOrderFlight buildStartUpReqTime(IOrderParameters orderParameter) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameter));
	    String TIME_STR = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "TIME_STR");
	    cwpOrderFlight.setStrt(OrderUtils.hhmm2QuarterMinute(TIME_STR));
	 return cwpOrderFlight;
	}
	
	/**
	 * getPob must return non-null. An empty string sends 0, and any other value must parse as an
	 * int.
	 */
	public static CwpOrderFlight buildPeopleOnBardData(IOrderParameters parameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
	    cwpOrderFlight.setCs(getCS(parameters));
	    String pobST = getPob(parameters);
	    int pob = 0;
	    if(!pobST.isEmpty())
	    	pob = Integer.parseInt(pobST);
	    cwpOrderFlight.setPob(pob);
	    return cwpOrderFlight;
	}
	
	/**
	 * Builds a free strip with placeholder defaults: "ZZZZ" for missing airports and aircraft
	 * type, and "DCT" for a missing route.
	 */
	public static CwpOrderFlight buildFreeStripInsert(IOrderParameters parameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
	    cwpOrderFlight.setCs(getCS(parameters));
        cwpOrderFlight.setFr(getFr(parameters));

        String valueDep = getStringFromOrderParametersOrBlackboard(parameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ADEP"); // -> Departure Airport <-
        // Absent and empty values are treated alike: both become "ZZZZ".
        if(valueDep==null || valueDep.isEmpty())
        	valueDep = "ZZZZ";
        cwpOrderFlight.setDep(valueDep);
        
        String valueDes = getStringFromOrderParametersOrBlackboard(parameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ADES"); // -> Arrival Airport <-
        if(valueDes==null || valueDes.isEmpty())
        	valueDes = "ZZZZ";
        cwpOrderFlight.setDes(valueDes);
        
        String valueAty = getStringFromOrderParametersOrBlackboard(parameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "ATY"); // -> Aircraft Type <-        
        if(valueAty==null || valueAty.isEmpty())
        	valueAty = "ZZZZ";
        // ATY is padded to four characters after the default is applied.
        cwpOrderFlight.setAty(Utils.padStringRight(valueAty, 4)); 
        
        String valueRoute = getStringFromOrderParametersOrBlackboard(parameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "FULLROUTE"); 
        // A missing route becomes "DCT", which is then padded to 240 characters and split at 80
        // like the probe route.
        if(valueRoute==null || valueRoute.isEmpty())
        	valueRoute = "DCT";                           
        valueRoute = padRightWithSpace(valueRoute, 240);
        
        // After padding, ROB gets the first 80 characters and the extended route gets the rest.
        String robValue = valueRoute.substring(0, 80);
        String extendedRobValue = valueRoute.substring(80, valueRoute.length());                  
        cwpOrderFlight.setRob(robValue);
        cwpOrderFlight.setExtendedRob(extendedRobValue);
		
        String pobST = getPob(parameters);
        int pob = 0;
	    if(!pobST.isEmpty())
	    	pob = Integer.parseInt(pobST);
	    cwpOrderFlight.setPob(pob);
        
	    // CLR is sent as 1 only when it is true; false and absent both send 0.
	    Boolean clrBoolean = parameters.getBoolean("CLR");
		if(clrBoolean!=null) {
			if(clrBoolean)
				cwpOrderFlight.setClr((byte)1);	
			else
				cwpOrderFlight.setClr((byte)0);	
		}else {
			cwpOrderFlight.setClr((byte)0);	
		}
		// STRIP_TYPE is unboxed into a short, so it must resolve to a non-null value, and it is
		// then narrowed to a byte.
		short stripType = getShortFromOrderParametersOrBlackboard(parameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "STRIP_TYPE");
		cwpOrderFlight.setStripType((byte)stripType);	
		
	    return cwpOrderFlight;
	}
	
	
	/**
	 * Only the strip type is sent besides the callsign, under the same non-null requirement.
	 */
	public static CwpOrderFlight buildFreeStripChange(IOrderParameters parameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
	    cwpOrderFlight.setCs(getCS(parameters));
	    short stripType = getShortFromOrderParametersOrBlackboard(parameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "STRIP_TYPE");
	    cwpOrderFlight.setStripType((byte)stripType);
		
	    return cwpOrderFlight;
	}
	
	/**
	 * No flight is involved: the callsign is eight blanks and AERODROME is carried in the
	 * departure field.
	 */
	public static CwpOrderFlight buildMeteoDataAirport(IOrderParameters parameters) {
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
	    cwpOrderFlight.setCs("        ");
	    String metAirport = parameters.getString("AERODROME");
	    cwpOrderFlight.setDep(metAirport);		
	    return cwpOrderFlight;
	}
	
	public static CwpOrderFlight buildStarAdvancedClearance(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
	    
		return cwpOrderFlight;
	}
	
   /**
    * In quick mode the de-icing time is sent as 65535. Otherwise DE_ICE_TIME is sent when present.
    */
   public static CwpOrderFlight buildDeIcing(IOrderParameters orderParameters){
    	
	    Integer ABSENT_INT = 65535;
	    
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	 
		
		// ORDER_QUICK is unboxed into a boolean, so it must be present.
		boolean isQuick = orderParameters.getBoolean("ORDER_QUICK"); //variabile da usare per la field 'time' didcing
			
		if(isQuick) {
			cwpOrderFlight.setDeicingTime(ABSENT_INT);
		}else {
			Integer value = orderParameters.getInteger("DE_ICE_TIME");
			if(value!=null)
				cwpOrderFlight.setDeicingTime(value);		        		
		}
		
	    // The callsign is set after the de-icing time; the order of the two setters has no effect
	    // on each other.
	    cwpOrderFlight.setCs(getCS(orderParameters));		        
	    return cwpOrderFlight;
	}
   
   /**
    * Callsign-only.
    */
   public static CwpOrderFlight buildBV4bitfields(IOrderParameters orderParameters) {	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
	  
		return cwpOrderFlight;
	}

   /**
    * Converts an edited trajectory from latitude and longitude to scaled XY points. It then sends
    * a coordination action derived from RESPONSE_CODE and the sector type, with the coordination
    * type fixed to EDIT.
    */
   public static CwpOrderFlight buildGraphicEditCoordination(IOrderParameters orderParameters) {
	   
	    int UPSTREAM = 0;
		short ACCEPTED = 0;
		short REJECTED = 1;
		short MODIFIED = 2;
		short PROPOSED = 3;
		short UNDO = 4;
		short ACK = 5;
		// EDIT is the same value as ACK, 5.
		short EDIT = ACK;
		
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));	     
	    
	    ArrayList<TrajPoint> listTrajElements = new ArrayList<TrajPoint>();	  
	    
	    // Without a trajectory the TRAJ list is not set at all; only the coordination fields are
	    // sent.
	    if (Utils.checkObject(getTrajectory(orderParameters))) {
	    			    	
				List trajectory = getTrajectory(orderParameters);
				for (int i = 0; i < trajectory.size(); i++) {
					Map point = (Map) trajectory.get(i);				
					TrajPoint trajPoint = new TrajPoint();  
	// Coordinate Conversion LatLon to XY ----------------------------------------------------------------------------------------------------------------------------------------------------				
					double latitude = Double.parseDouble((String) point.get("LAT"));
					double longitude = Double.parseDouble((String) point.get("LON"));				
					String pointName = (String) point.get("NAME");                
					// LAT, LON, NAME and FLAGS must all be present as strings in each point map.
					// NAME and FLAGS are also dereferenced, and a missing one throws
					// NullPointerException.
					LatLon ll = new LatLon(latitude,longitude);                
					WorldPointNM coordinate = ConversionFunction.LLToXY(ll);															
					// The coordinate is scaled to 1/16 NM before the int cast, so an X of 10.7 is
					// sent as 171.
					int xCoor = (int)(coordinate.getX()*16);
					// Y follows the same scale-then-truncate rule as X. A Y of -3.2 is sent as -51.
					int yCoor = (int)(coordinate.getY()*16);
								
		//----------------------------------------------------------------------------------------------------------------------------------------------------					
					trajPoint.setX(xCoor);
					trajPoint.setY(yCoor);
					// Every edited point is marked with type 'F'.
					trajPoint.setPt(OrderUtils.character2byte('F'));
	
					// An empty name is sent as five zero bytes, while a named point sends its
					// bytes without padding.
					byte[] fixName = new byte[5];
					if (pointName.isEmpty())					
						trajPoint.setPn(fixName);
					else
						trajPoint.setPn(pointName.getBytes());					
					// A non-empty FLAGS value is parsed as a short and narrowed to a byte, so "3"
					// is sent as 3.
					String flags = (String) point.get("FLAGS");
					if(!flags.isEmpty()) {
						short flagsValue = Short.parseShort(flags);
						trajPoint.setFlags((byte)flagsValue);
					}
										
					listTrajElements.add(trajPoint);
				}
		    cwpOrderFlight.setTraj(listTrajElements);
	    }
	   			
	   	// RESPONSE_CODE is unboxed into a short, so it must be present.
	   	short responseCode = orderParameters.getShort("RESPONSE_CODE");
	   	Integer sectorType = orderParameters.getInteger("SECTOR_TYPE");
	   	
	   	if(sectorType == null) {
	   		// When SECTOR_TYPE is absent, the sector type comes from
	   		// FlightManouvreDataBuilder.getSectType.
	   		sectorType = FlightManouvreDataBuilder.getSectType(orderParameters);
	   	}
	   	
		// Only PROPOSED (3) and MODIFIED (2) are remapped: sector type 0 (UPSTREAM) gives 3, and
		// any other type gives 2. So a code of 2 for an upstream sector goes out as 3. ACCEPTED,
		// REJECTED, UNDO and ACK pass through unchanged.
		if(sectorType!= null && ( responseCode ==PROPOSED || responseCode==MODIFIED))
		responseCode = sectorType.equals(UPSTREAM) ? PROPOSED : MODIFIED;	
		
		cwpOrderFlight.setCoordAction((byte) responseCode);
		// The coordination type is fixed to EDIT whatever response code is sent.
		cwpOrderFlight.setCoordType((byte) EDIT);					
		return cwpOrderFlight;
    }
   
   /**
    * Callsign-only.
    */
   public static CwpOrderFlight undoDclFlag(IOrderParameters orderParameters) {
	   
	    CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();	
	    cwpOrderFlight.setCs(getCS(orderParameters));
	  
		return cwpOrderFlight;
	}
  
}
