/*
 * Turns an order's parameters into one CwpOrderManouvre or CwpOrderFlight message, with one static
 * builder per kind of manouvre or flight order. Each builder creates a new message and sets the
 * call sign from the order. It then fills the rest in one of three ways: by passing key names to
 * the inherited parse helpers, by walking a trajectory or close-heading point list, or through
 * CwpOrderManouvreHelper. Values absent from the order are looked up in the flight's
 * FLIGHT_EXTFLIGHT blackboard data. getSectType is shared by several builders to turn the MTS
 * value into 0 or 1. The class declares no fields, so nothing is shared between calls.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIComponents.OrderController.CoordinationActionOfJV;
import XAI.XAIComponents.OrderController.CwpOrderManouvreHelper;
import XAI.XAIData.OrderData.OrderUtils;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardUtility_LIS;

import auxiliary.XaiConstants;

import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import usi.CwpOrderFlight;
import usi.CwpOrderManouvre;
import usi.MnvPoint;
import usi.TrajPoint;

/**
 * Class used to build data corresponding to a manouver 
 * Each method corresponds to a different type of manouver
 */
public class FlightManouvreDataBuilder extends AbstractBuillder { 
		  
	
	/** 
	 * BUILD the Resume for Own Navigation Data
	 * @param  {@code orderParameters} the Order content in input
	 * @return a fully filled {@code CwpOrderManouvre}       
	 */
	public static CwpOrderManouvre buildResumeOwnNavigationData(IOrderParameters orderParameters) {

		// The four named keys are copied by the inherited parser, and the movement type is set to
		// DCT afterwards, so DCT holds whatever the parsed fields contained.
		CwpOrderManouvre cwpOrderManouvre = new CwpOrderManouvre(); 		
		cwpOrderManouvre.setCs(getCS(orderParameters)); 
        
		parseAndTrasformFieldsForManouvre(cwpOrderManouvre,orderParameters,"RPNTID","XFL","SECTOR_TYPE", "MACRO_MVT_STN");
		
		//Default config
		cwpOrderManouvre.setMvt(AbstractBuillder.ManouvreType.DCT.toByte());		
		
		return cwpOrderManouvre;
	}
	
	
	/**
	 * BUILD the Resume for Own Navigation Data
	 * @param {@code orderParameters} the Order content in input
	 * @return a fully filled CwpOrderFlight 
	 */
	public static CwpOrderFlight buildFdpResumeOwnNavigationData(IOrderParameters orderParameters) {
		
		// Only the call sign is set; every other flight field keeps the value given by the
		// CwpOrderFlight constructor.
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight(); 		
		cwpOrderFlight.setCs(getCS(orderParameters));
		
		return cwpOrderFlight;
	}
	

	/** 
	 * BUILD the Graphic Go Direct To Data
	 * @param {@code orderParameters} the Order content in input
	 * @return a fully filled CwpOrderManouvre 
	 */
	public static CwpOrderManouvre buildGraphicGoDirectToData(IOrderParameters orderParameters) {		
		
		CwpOrderManouvre cwpOrderManouvre = new CwpOrderManouvre();  
		
		
		cwpOrderManouvre.setCs(getCS(orderParameters)); 
		
		// RESPONSE_CODE 2 or 3 takes the parsed path. Any other value, for example 1, builds a
		// placeholder point at latitude 0, longitude 0 with level 0.
		short responseCode = orderParameters.getShort("RESPONSE_CODE");
		if (responseCode == (short) 2 || responseCode == (short) 3) {
			parseAndTrasformFieldsForManouvre(cwpOrderManouvre,orderParameters,"RPNTID","XFL","SECTOR_TYPE", "MACRO_MVT_STN");
		} else {
			cwpOrderManouvre.setLevel(0);			 
			double latitude =  0.0;
			double longitude = 0.0;
							
			MnvPoint point = new MnvPoint();		
			LatLon pos = new LatLon(latitude, longitude);
			// The position is converted with getCDBLatLon into the form that MnvPoint stores.
			point.setLatLong(ConversionFunction.getCDBLatLon(pos));			 
			cwpOrderManouvre.setPoint1(point);			
			
			//MaskUds=1 -> MANUAL DEACTIVATION 
			
			Integer sectTypeValue = getSectType(orderParameters);
	        // getSectType yields 0 or 1, so MaskUds ends up as 0 or 1 on this path.
	        if (sectTypeValue != null) {
	        	cwpOrderManouvre.setMaskUds(sectTypeValue.byteValue());
	        }			
		}
			
		//Default config
		cwpOrderManouvre.setMvt(AbstractBuillder.ManouvreType.DCT.toByte());
		cwpOrderManouvre.setDctstatus(AbstractBuillder.DirectRouteStatus.Null.toByte());
		
		return cwpOrderManouvre;
	}
	
	/** 
	 * BUILD the Insert Report Data
	 * @param {@code orderParameters} the Order content in input
	 * @return a fully filled CwpOrderFlight 
	 */	
	public static CwpOrderFlight buildInsertReport(IOrderParameters orderParameters) {
		
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight(); 
		cwpOrderFlight.setCs(getCS(orderParameters));
		
	    // Only TRAJPOINT_INFO is parsed, so the report carries just the call sign and the
	    // trajectory points.
	    parseAndTrasformFieldsForFlight(cwpOrderFlight,orderParameters,"TRAJPOINT_INFO");
       
        
		return cwpOrderFlight;
	}

			 
	
	 /**
     * BUILD the Route Amendment JV Direct Data message
     *
     * @return            a fully filled CwpOrderFlight object
     */
	public static CwpOrderFlight buildRouteAmendment(IOrderParameters orderParameters) {
		
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight(); 
		
		cwpOrderFlight.setCs(getCS(orderParameters));
		
		// All flight fields, from FR through TRAJPOINT_INFO, are parsed in this one call; a new
		// field is added by appending its key to this list.
		parseAndTrasformFieldsForFlight(cwpOrderFlight,orderParameters,"FR","ADES","PLV","CFL","FULLROUTE","SSR_CODE","EQ_833_PERMISSION","EQ_833_STATUS","RVSM","BRNAV","TRAJPOINT_INFO");	
	
	    return cwpOrderFlight;
	}
	
	
    /**
     * BUILD the Graphic Re-Routing Data
     *
     * @return a fully filled CwpOrderFlight object 
     */
	@SuppressWarnings({ "unchecked" })
	public static CwpOrderFlight buildGraphicReRouting(IOrderParameters orderParameters) {
		
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight(); 
		
		cwpOrderFlight.setCs(getCS(orderParameters));		
		
		// The list is attached only when a trajectory exists; otherwise the message's trajectory
		// is left unset.
		ArrayList<TrajPoint> listTrajElements = new ArrayList<TrajPoint>();
		
		// The trajectory is read as a list of string maps with LAT, LON, NAME and FLAGS entries.
		// The cast is unchecked, so a different element type only fails when an entry is used.
		if (Utils.checkObject(getTrajectory(orderParameters))) {
			
			List<Map<String, String>> trajectory = (List<Map<String, String>>)getTrajectory(orderParameters);
			for (int i = 0; i < trajectory.size(); i++) {
				Map<String,String> point = (Map<String,String>)trajectory.get(i); 		 
				TrajPoint trajPoint = new TrajPoint();
				 
				// A missing LAT or LON makes parseDouble throw NullPointerException, and a
				// non-numeric one makes it throw NumberFormatException; either aborts the whole
				// build.
				double latitude =  Double.parseDouble(point.get("LAT"));
				double longitude = Double.parseDouble(point.get("LON")); 
				String pointName = point.get("NAME");
				 
				LatLon ll = new LatLon(latitude, longitude);
				WorldPointNM coordinate  = ConversionFunction.LLToXY(ll);
				 
				// Coordinates are scaled by 16 before being cut to whole units. For example, an X
				// of 12.7 becomes 203.2 and then 203, so the fraction is kept in sixteenths.
				int xCoor = (int) (coordinate.getX() * 16);
				// The int cast truncates toward zero, so a negative coordinate such as -0.3
				// becomes -4.8 and then -4, not -5.
				int yCoor = (int) (coordinate.getY() * 16);
				 
				trajPoint.setX(xCoor);
				trajPoint.setY(yCoor);
				 
				//point type: fix
				trajPoint.setPt(OrderUtils.character2byte('F'));
				
				// An empty NAME is sent as five zero bytes. A non-empty name is sent as its bytes
				// in the platform default charset, with no padding or cutting to five. NAME must
				// be present, because isEmpty on null throws.
				byte[] fixName = new byte[5];
		
				if (pointName.isEmpty())
					trajPoint.setPn(fixName);
				else
					trajPoint.setPn(pointName.getBytes()); 
				 
				String flags = point.get("FLAGS");
				 
				// FLAGS must be present, and an empty string leaves the flags unset. Otherwise the
				// value is parsed as a short and cast to byte, which keeps only the low 8 bits, so
				// "300" becomes 44.
				if (!flags.isEmpty()) {
					short flagsValue = Short.parseShort(flags);
					trajPoint.setFlags((byte)flagsValue); 
				}
				 
				listTrajElements.add(trajPoint);
			}			 
			cwpOrderFlight.setTraj(listTrajElements);
		}  
		
		 return cwpOrderFlight;
	}	
	
    /**
     * BUILD the Graphic Close Heading Data
     * @return a fully filled CwpOrderManouvre object 
     */
	@SuppressWarnings("unchecked")
	public static CwpOrderManouvre buildGraphicCloseHeadingData(IOrderParameters orderParameter) {		
		
		CwpOrderManouvre cwpOrderManouvre = new CwpOrderManouvre(); 
		
		cwpOrderManouvre.setCs(getCS(orderParameter));		
			
		
		// The close-heading list is read as: the first entry is the track position with XFL, the
		// middle entries are heading points, and the last entry is the final fix with RPNTID.
		if ( Utils.checkObject(getCloseHeading(orderParameter))) {
			
						
			List<Map<String,String>> listPoint1 = (List<Map<String, String>>) getCloseHeading(orderParameter);

			// The count leaves out the first and last entries, matching the loop below; for
			// example, 5 entries give 3 mid fixes, built from indexes 1 to 3.
			cwpOrderManouvre.setMidFixNumber(listPoint1.size()-2);
			
		    ArrayList<MnvPoint> listRouteElements = new ArrayList<MnvPoint>();
			
			
			MnvPoint mvPointTrack= new MnvPoint();
			
			Map<String, String> trackPoint1 = (Map<String, String>) listPoint1.get(0);
			double latitudeTrack = Double.parseDouble(trackPoint1.get("LAT")) ;
			double longitudeTrack = Double.parseDouble(trackPoint1.get("LON")) ;			 
			String appoXfl = trackPoint1.get("XFL");
			// Every "A" is removed and the rest trimmed before parsing, so "A 350" becomes " 350"
			// and then 350.
			appoXfl = appoXfl.replace("A", "");
			int xflTrack = Integer.parseInt(appoXfl.trim());
			
			
			LatLon posTrack = new LatLon(latitudeTrack, longitudeTrack);
			 
			mvPointTrack.setLatLong(ConversionFunction.getCDBLatLon( posTrack));
			// A blank five-character name, blank point type and zero angle mark the track point as
			// unnamed.
			mvPointTrack.setPn("     ");
			mvPointTrack.setAngle(0);
			mvPointTrack.setPt(' ');
			 
			cwpOrderManouvre.setLevel(xflTrack);
			cwpOrderManouvre.setPoint1(mvPointTrack);
					
			//iterate on GraphicHeadingData point list 
			for (int i = 1; i < listPoint1.size()-1; i++) {
			
				MnvPoint mvPointFix= new MnvPoint(); 
				Map<String, String> point1 = (Map<String, String>) listPoint1.get(i);
				 
				double latitude = Double.parseDouble(point1.get("LAT")) ;
				double longitude = Double.parseDouble(point1.get("LON")) ;
				// HDG is parsed as a double and truncated to an int angle, so 271.9 becomes 271.
				double angle = Double.parseDouble(point1.get("HDG"));			
			 
				mvPointFix.setAngle((int) angle);
				mvPointFix.setPn("     ");
				mvPointFix.setPt(' ');
				
				LatLon pos = new LatLon(latitude, longitude);
				
				mvPointFix.setLatLong(ConversionFunction.getCDBLatLon(pos));
				listRouteElements.add(mvPointFix);
			 }
						
		    cwpOrderManouvre.setMidFixes(listRouteElements);
		    
		    // Only RPNTID is taken from the last entry; its position is not read.
		    Map<String, String> pointFinal = (Map<String, String>)listPoint1.get(listPoint1.size() - 1);
			
			String pnFixFinal = pointFinal.get("RPNTID"); 
			
			cwpOrderManouvre.setFix(pnFixFinal);
			 		    
		} else {
			
			// With no point list there are no mid fixes. Point1 and the level come from the track
			// map if there is one, and the fix comes straight from the RPNTID parameter.
			cwpOrderManouvre.setMidFixNumber(0);
		    ArrayList<MnvPoint> listRouteElements = new ArrayList<MnvPoint>();
		    cwpOrderManouvre.setMidFixes(listRouteElements);
		    
		    IRawDataElement track = getTrackMap(orderParameter);
		    
		    // When no track map is found, point1 and the level stay unset, but the fix is still
		    // set.
		    if (track != null) {
		    	
		    	MnvPoint mvPointTrack= new MnvPoint();
				
				double latitudeTrack = track.getSafeDouble("LATITUDE");
				double longitudeTrack = track.getSafeDouble("LONGITUDE");		 			 
				int xflTrack = track.getSafeInt("LEV");
				
				LatLon posTrack = new LatLon(latitudeTrack, longitudeTrack);
				 
				mvPointTrack.setLatLong(ConversionFunction.getCDBLatLon( posTrack));
				mvPointTrack.setPn("     ");
				mvPointTrack.setAngle(0);
				mvPointTrack.setPt(' ');
				 
				cwpOrderManouvre.setLevel(xflTrack);
				cwpOrderManouvre.setPoint1(mvPointTrack);	
		    }	    
		    		
		    String pnFixFinal = orderParameter.getString("RPNTID");
		    cwpOrderManouvre.setFix(pnFixFinal);		    
		}	
		
		return cwpOrderManouvre;
	}
		
    /**
     * BUILD the ECP Graphic Re-Routing Data
     * @param {@code orderParameters} the Order content in input
     * @return a fully filled CwpOrderFlight 
     */
	public static CwpOrderFlight buildEcpGraphicReRouting(IOrderParameters orderParameters) {
			
		CwpOrderFlight cwpOrderFlight =  new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));		
		
		// Here the TRAJECTORY key is handed to the inherited flight parser, whereas
		// buildGraphicReRouting builds each TrajPoint itself.
		parseAndTrasformFieldsForFlight(cwpOrderFlight,orderParameters,"TRAJECTORY");		
		
		return cwpOrderFlight;		
	}
	
	/**
	 * BUILD the Graphic Heading Data
	 * @param {@code orderParameters} the Order content in input
	 * @return a fully filled CwpOrderManouvre object 
	 */
	public static CwpOrderManouvre buildGraphicHeadingData(IOrderParameters orderParameters) {
			
		CwpOrderManouvre cwpOrderManouvre = new CwpOrderManouvre(); 
		
		cwpOrderManouvre.setCs(getCS(orderParameters));
			
		// XFL, HDG and MACRO_MVT_STN2 are parsed first. The movement is then cleared to Null and
		// hdm is taken from getHdm and narrowed with int2byte.
		parseAndTrasformFieldsForManouvre(cwpOrderManouvre,orderParameters,"XFL","HDG","MACRO_MVT_STN2");	

		cwpOrderManouvre.setMvt(AbstractBuillder.ManouvreType.Null.toByte());	
		
		Integer hdm = getHdm(orderParameters);
			
		cwpOrderManouvre.setHdm(OrderUtils.int2byte(hdm)); 		
		
		return cwpOrderManouvre;
	}
	
	
	/**
	 * BUILD the Open Heading Coordination Data
	 * @param {@code orderParameters} the Order content in input
	 * @return a fully filled CwpOrderManouvre object 
	 */
	public static CwpOrderManouvre buildOpenHeadingCoordinationData(IOrderParameters orderParameters) {
		
        // UNDO shares code 2 with ACCEPTED, so after the switch hds alone cannot tell them apart;
        // this is why the undo branch below tests hdsJV instead.
        byte HDS_PROPOSED = 1;
        byte HDS_ACCEPTED = 2;
        byte HDS_REJECTED = 3;
        byte HDS_MODIFIED = 4;
        byte HDS_AKNOWLEDGE = 5;
        byte HDS_UNDO = 2;
		
		//sector type
        int UPSTREAM = 0;
		int DOWNSTREAM = 1;	
		
		
		// The switch maps each coordination action to an HDS code. Any action not listed falls to
		// the default and is treated as acknowledge (5).
		CoordinationActionOfJV hdsJV= CoordinationActionOfJV.from(orderParameters.getInteger("HDS"));
		byte hds;
		switch (hdsJV) {
		   case ACCEPTED:
			   hds = 2;
			   break; 
		   case PROPOSED:
			   hds = 1;
			   break; 
		   case MODIFIED:
			   hds = 4;
			   break; 
		   case REJECTED:
			   hds = 3;
			   break; 
		   case RJC_ACK:
			   hds = 5;
			   break; 
		   case UNDO:			   
			   hds = HDS_UNDO;					   
			   break;
		   default:
			   hds = 5;
		} 
		
		Integer hdg = 0;
		Integer oldhdg = 0;
		Integer hdm;
		
		// The helper wraps the message under construction: setCs must come first, and
		// getCwpOrderManouvre returns the finished message at the end.
		CwpOrderManouvreHelper cwpOrderManouvreHelper = new CwpOrderManouvreHelper(orderParameters);
		
		cwpOrderManouvreHelper.setCs();
		
		// An acknowledge reads AHDG from the order or the blackboard. An undo restores
		// ORIGINALVALUE from the CHE coordination record, where 65535, also the default when the
		// entry is absent, turns the heading into null; with no record the heading stays 0. Every
		// other action takes HDG and HDM from the order.
		if (hds == HDS_AKNOWLEDGE) {	
			hdg=getIntegerFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(),"AHDG");			
			hdm=0;
		} else if (hdsJV == CoordinationActionOfJV.UNDO) {
			IRawData jsonCoord = getFlightCoordination(orderParameters,"CHE");
			   if (jsonCoord != null) {
				   int value = jsonCoord.getSafeInt("ORIGINALVALUE", 65535);
				   if (value != 65535)
					   hdg = value;
				   else
					   hdg = null;
			   }
			hdm=0;
		} else {
			hdg = orderParameters.getInteger("HDG", true);
		    hdm = orderParameters.getInteger("HDM", true);
		}
		
		// OLDHDG is read only for proposed or modified; for every other action it stays 0.
		if (hds == HDS_PROPOSED || hds == HDS_MODIFIED)
			oldhdg = orderParameters.getInteger("OLDHDG");
		
		Integer sectorType = getSectType(orderParameters);
		
		cwpOrderManouvreHelper.setHdg(hdg);
		cwpOrderManouvreHelper.setHdm(hdm);
		cwpOrderManouvreHelper.clearMvt();
		if (hds == HDS_MODIFIED) {
		   // A modification whose heading equals the old one becomes an acceptance; for example,
		   // OLDHDG 90 and HDG 90 give hds 2.
		   hds=oldhdg.equals(hdg)?HDS_ACCEPTED:HDS_MODIFIED;
		} 
		
		// When the sector type is known, a proposed or modified hds is decided by sector type
		// alone: 0 gives proposed and 1 gives modified. For example, hds 4 with sector type 0
		// becomes 1. An acceptance from the step above is not affected.
		if (sectorType != null)
			if ((hds == HDS_PROPOSED || hds == HDS_MODIFIED))
					hds=(sectorType.equals(0))?HDS_PROPOSED:HDS_MODIFIED;

		cwpOrderManouvreHelper.setHds(hds);

		// A rejection sets exactly one flag: sector type 0 sets hru and 1 sets hrd. Every other
		// status clears both, and hdc is always 0.
		if (sectorType != null && hds == HDS_REJECTED) {
			cwpOrderManouvreHelper.setHru((byte) (sectorType.equals(UPSTREAM) ? 1 : 0));
			cwpOrderManouvreHelper.setHrd((byte) (sectorType.equals(DOWNSTREAM) ? 1 : 0));
		} else {
			cwpOrderManouvreHelper.setHru((byte) 0);
			cwpOrderManouvreHelper.setHrd((byte) 0);
		}

		cwpOrderManouvreHelper.setHdc((byte) 0);
            
        return cwpOrderManouvreHelper.getCwpOrderManouvre();
    }	
		
	/**
	 * BUILD the SUA Crossing Order/Request Data
	 * @param {@code orderParameters} the Order content in input
	 * @return a fully filled CwpOrderManouvre object 
	 */
	public static CwpOrderManouvre buildSUACrossingOrderOrRequestData(IOrderParameters orderParameters) {		
		
		CwpOrderManouvreHelper cwpOrderManouvreHelper = new CwpOrderManouvreHelper(orderParameters);
		
		// Two levels and two points, each given as name, latitude, longitude and type, are read
		// and passed whole to the helper, which handles the conversion.
		Integer level1 = orderParameters.getInteger("LEV1", true);
		Integer level2 = orderParameters.getInteger("LEV2", true);
		
		String pointName1 = orderParameters.getString("PN1", true);
		
		Double pointLat1 = orderParameters.getDouble("LAT1", true);
		Double pointLon1 = orderParameters.getDouble("LON1", true);
		 		
		Character pointType1 = orderParameters.getCharacter("PT1", true);
				
		String pointName2 = orderParameters.getString("PN2", true);
		Double pointLat2 = orderParameters.getDouble("LAT2", true);
		Double pointLon2 = orderParameters.getDouble("LON2", true);
		Character pointType2 = orderParameters.getCharacter("PT2", true);
		
			
		// MaskUds here is the raw MASK_UDS value from the order or the blackboard; it is not the
		// getSectType mapping used by the other manouvre builders.
		Integer maskUds =  getIntegerFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(),"MASK_UDS");				
		
		cwpOrderManouvreHelper.setCs();
		cwpOrderManouvreHelper.setLevel(level1);
		cwpOrderManouvreHelper.setLevel2(level2);
		cwpOrderManouvreHelper.setPoint1(pointName1, pointLat1, pointLon1, pointType1);
		cwpOrderManouvreHelper.setPoint2(pointName2, pointLat2, pointLon2, pointType2);			
		cwpOrderManouvreHelper.setMaskUds(maskUds);	
	
		return cwpOrderManouvreHelper.getCwpOrderManouvre();	
	} 
		
	/**
	 * GET the sector type
	 * @param {@code orderParameters} the Order content in input 
	 * @return sectTypeValue:
	 *                0, it means ACTIVATION/RELEASE (during  AUH)
	 *                1, it means MANUAL DEACTIVATION
	 */
	public static Integer getSectType(IOrderParameters orderParameters) {			
		//MaskUds=1 -> MANUAL DEACTIVATION 	
		//MTS
		Integer sectType = getIntegerFromOrderParametersOrBlackboard(orderParameters, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "MTS");
		// MTS 2 or 7 gives 0 and any other value gives 1, so 7 gives 0 and 3 gives 1. An absent
		// MTS also gives 0, so the result is never null.
		Integer sectTypeValue;
		if (sectType != null) {			
			sectTypeValue = (sectType == 2 || sectType == 7) ? 0 : 1;
		}	
		else {
			sectTypeValue=0;
		}
			
		return sectTypeValue;
	}

	/**
	 * BUILD the New Assign Heading
	 * @param {@code orderParameters} the Order content in input
	 * @return a fully filled CwpOrderManouvre object 
	 */
	
	public static CwpOrderManouvre buildNewAssignHeading(IOrderParameters orderParameters) {
		
		byte HDS_ACCEPTED= 2;
		
		CwpOrderManouvre cwpOrderManouvre = new CwpOrderManouvre(); 	
		 
		cwpOrderManouvre.setCs(getCS(orderParameters));
		
		Integer value = orderParameters.getInteger("HDG"); 
		if (value!=null) {	
			
			int hdg = value.intValue();
			// Headings from 0 to 360 inclusive are kept and anything else becomes 0xFFFF, so 400
			// or -5 both give 65535. A missing HDG leaves the heading unset.
			hdg = (hdg >= 0 && hdg <= 360) ? hdg : 0xFFFF; //65535			 
			cwpOrderManouvre.setHdg(hdg);		
		}		
		
		cwpOrderManouvre.setMvt(AbstractBuillder.ManouvreType.Null.toByte());
		
		Integer hdm = getHdm(orderParameters);
		
		
		// The status is always accepted, and the three deviation flags are always cleared,
		// whatever the input.
		cwpOrderManouvre.setHds(HDS_ACCEPTED);
		cwpOrderManouvre.setHdm(OrderUtils.int2byte(hdm));
		
		//#Sets the hru,hrd and hdc flags corresponding to the actual type of HeadingDeviationStatus
		cwpOrderManouvre.setHru((byte) 0);
		cwpOrderManouvre.setHrd((byte) 0);
		cwpOrderManouvre.setHdc((byte) 0);
		
		return cwpOrderManouvre;
	}
 
	
	/**
	 * BUILD the Open Heading and Duration
	 * @param {@code orderParameter} the Order content in input
	 * @return a fully filled CwpOrderManouvre object 
	 */
	public static CwpOrderManouvre buildOpenHeadingDuration(IOrderParameters orderParameter) {
		
		CwpOrderManouvre cwpOrderManouvre = new CwpOrderManouvre(); 		
		cwpOrderManouvre.setCs(getCS(orderParameter));
				
		Integer value = orderParameter.getInteger("HDG");
		if (value!=null) {
			
			int hdg = value.intValue();
			hdg = (hdg >= 0 && hdg <= 360) ? hdg : 0xFFFF; //65535
			cwpOrderManouvre.setHdg(hdg);
		}
		
		// The duration is copied without any range check and only when present, unlike the
		// heading, which is range-checked above.
		Integer valueDuration = orderParameter.getInteger("DURATION");
		if (valueDuration!=null) {			 
			cwpOrderManouvre.setDuration(valueDuration);
		}
					
		cwpOrderManouvre.setMvt(AbstractBuillder.ManouvreType.Null.toByte());
		
		return cwpOrderManouvre;
	}

	
    /**
     * BUILD the New Graphic Close Heading Data
     * @param {@code orderParameter} the Order content in input
     * @return a fully filled CwpOrderManouvre object 
     */
	@SuppressWarnings(value="unchecked")
	public static CwpOrderManouvre buildNewGraphicCloseHeadingData(IOrderParameters orderParameter) {
		
		// hds is overwritten from HDS straight away. HDS must be present when a close-heading list
		// exists, because comparing the Integer with an int unboxes it.
		Integer hds = -1;
		String newHdg = "";
		boolean isAssignedHdg = true;
		
		CwpOrderManouvre cwpOrderManouvre = new CwpOrderManouvre(); 
		cwpOrderManouvre.setCs(getCS(orderParameter));

		hds = orderParameter.getInteger("HDS");
		
		// RTDL and TYPE_ORDER only matter on the hds 0 path, where they choose the hdm value.
		boolean RTDL = orderParameter.getBoolean("RTDL");
		String  typeOrder = orderParameter.getString("TYPE_ORDER");
											
		if (Utils.checkObject(getCloseHeading(orderParameter))) {
			
			List<Map<String,String>> listPoint1 = (List<Map<String, String>>) getCloseHeading(orderParameter);

	
			ArrayList<MnvPoint> listRouteElements = new ArrayList<MnvPoint>();
			
			
			MnvPoint mvPointTrack= new MnvPoint();
			
			Map<String, String> trackPoint1 = (Map<String, String>) listPoint1.get(0);
			double latitudeTrack = Double.parseDouble(trackPoint1.get("LAT")) ;
			double longitudeTrack = Double.parseDouble(trackPoint1.get("LON")) ;


			String appoXfl = trackPoint1.get("XFL");
			appoXfl = appoXfl.replace("A", "");
			int xflTrack = Integer.parseInt(appoXfl.trim());
			
			
			LatLon posTrack = new LatLon(latitudeTrack, longitudeTrack);
			 
			mvPointTrack.setLatLong(ConversionFunction.getCDBLatLon( posTrack));
			mvPointTrack.setPn("     ");
			mvPointTrack.setAngle(0);
			mvPointTrack.setPt(' ');
			 
			cwpOrderManouvre.setLevel(xflTrack);
			cwpOrderManouvre.setPoint1(mvPointTrack);	
			// hds 3 uses only entry 1 as a crossed point. hds 9 uses every entry after the first,
			// the last one included. hds 0 uses only the middle entries, and its last entry
			// supplies the fix.
			if (hds == 3) {
				
				MnvPoint mvPointFix= new MnvPoint();
				
				Map<String, String> point1 = (Map<String, String>) listPoint1.get(1);
				
				double angle = Double.parseDouble(point1.get("HDG"));
				// When PNT is present the point is a named fix, padded to five characters with
				// type F and no position. When it is absent the point carries its LAT/LON position
				// and a blank name.
				String fixName = point1.get("PNT");
				
				if (fixName == null) {
						
					double latitude = Double.parseDouble(point1.get("LAT")) ;
					double longitude = Double.parseDouble(point1.get("LON")) ;

			 
					mvPointFix.setAngle((int) angle);
					mvPointFix.setPn("     ");
					mvPointFix.setPt(' ');
				
					LatLon pos = new LatLon(latitude, longitude);
				
					mvPointFix.setLatLong(ConversionFunction.getCDBLatLon(pos));
				}
				else {				 
					mvPointFix.setAngle((int) angle);
					mvPointFix.setPn(Utils.padStringRight(fixName, 5));
					mvPointFix.setPt('F');
				}
				
				listRouteElements.add(mvPointFix);
				
			}
			else if (hds == 9) {
				for (int i = 1; i < listPoint1.size(); i++) {
					 
					 
					MnvPoint mvPointFix= new MnvPoint();
					
					Map<String, String> point1 = (Map<String, String>) listPoint1.get(i);
					
					double angle = Double.parseDouble(point1.get("HDG"));
					String fixName = point1.get("PNT");
					
					if (fixName == null) {
							
						double latitude = Double.parseDouble(point1.get("LAT")) ;
						double longitude = Double.parseDouble(point1.get("LON")) ;

				 
						mvPointFix.setAngle((int) angle);
						mvPointFix.setPn("     ");
						mvPointFix.setPt(' ');
					
						LatLon pos = new LatLon(latitude, longitude);
					
						mvPointFix.setLatLong(ConversionFunction.getCDBLatLon(pos));
					}
					else {				 
						mvPointFix.setAngle((int) angle);
						mvPointFix.setPn(Utils.padStringRight(fixName, 5));
						mvPointFix.setPt('F');
					}
					
					listRouteElements.add(mvPointFix);
				 }
			}
			else if (hds == 0) {

				// The heading counts as assigned unless there are exactly two middle points (four
				// entries) or any middle point is a named fix. For example, three entries without
				// PNT stay assigned and give OHD; otherwise the result is CHD.
				int numberPoint = listPoint1.size()-2;
				if(numberPoint == 2)
					isAssignedHdg = false;
		
				for (int i = 1; i < listPoint1.size()-1; i++) {
					 
					MnvPoint mvPointFix= new MnvPoint();
					
					Map<String, String> point1 = (Map<String, String>) listPoint1.get(i);
					
					if (newHdg.isEmpty()) {
						newHdg = point1.get("HDG");
								
					}
					
					double angle = Double.parseDouble(point1.get("HDG"));
					String fixName = point1.get("PNT");
					
					if (fixName == null) {
							
						double latitude = Double.parseDouble(point1.get("LAT")) ;
						double longitude = Double.parseDouble(point1.get("LON")) ;

				 
						mvPointFix.setAngle((int) angle);
						mvPointFix.setPn("     ");
						mvPointFix.setPt(' ');
					
						LatLon pos = new LatLon(latitude, longitude);
					
						mvPointFix.setLatLong(ConversionFunction.getCDBLatLon(pos));
					}
					else {				 
						mvPointFix.setAngle((int) angle);
						mvPointFix.setPn(Utils.padStringRight(fixName, 5));
						mvPointFix.setPt('F');
						
						isAssignedHdg = false;	
					}
					
					listRouteElements.add(mvPointFix);
				 }
				
			}		
			
			
			// The points go into the crossed-points field, not the mid fixes used by
			// buildGraphicCloseHeadingData.
			cwpOrderManouvre.setCrossedPoints(listRouteElements);
			
			//MaskUds=1 -> MANUAL DEACTIVATION
			
			Integer sectTypeValue = getSectType(orderParameter);		
			if (sectTypeValue != null) {					
				cwpOrderManouvre.setMaskUds(sectTypeValue.byteValue());
			}
			
			//DSE
			String SCT = getStringFromOrderParametersOrBlackboard(orderParameter, BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name(), "SCT");
			String sctOwer = BlackBoardUtility_LIS.searchSECTOR_NAME(SCT);
			cwpOrderManouvre.setProposedSector(Utils.padStringRight(sctOwer,3));
			
			
			if (hds == 0) {
			
				Map<String, String> pointFinal = (Map<String, String>)listPoint1.get(listPoint1.size() - 1);
			
				String pnFixFinal = pointFinal.get("RPNTID"); 
			
				cwpOrderManouvre.setFix(pnFixFinal);			
		
				// hdm starts at DEFAULT and becomes CONTINUE only when RTDL is true and TYPE_ORDER
				// is DL, HDG, LR or BY. With RTDL true, TYPE_ORDER must be present, because a
				// switch on a null String throws.
				Integer hdm =  XaiConstants.HdmType.DEFAULT.ordinal();
														
				if (RTDL) {
						
					switch (typeOrder) {
							
						case "DL":
							hdm = XaiConstants.HdmType.CONTINUE.ordinal();
							break;
						case "HDG":
							hdm = XaiConstants.HdmType.CONTINUE.ordinal();
							break;
						case "LR":
							hdm = XaiConstants.HdmType.CONTINUE.ordinal();
							break;
						case "BY":
							hdm = XaiConstants.HdmType.CONTINUE.ordinal();
							break;		
						default :
							break;
					}
				}
				
				// The enum ordinal is narrowed to a byte by int2byte before it is stored.
				cwpOrderManouvre.setHdm(OrderUtils.int2byte(hdm));		
											
				if (isAssignedHdg) {					
					cwpOrderManouvre.setMvt(AbstractBuillder.ManouvreType.OHD.toByte());
				}		
				else {			
					cwpOrderManouvre.setMvt(AbstractBuillder.ManouvreType.CHD.toByte());
				}
			}	
			else if (hds == 3 || hds == 9) {
				// hds 3 and 9 get a blank five-character fix and a Null movement. Any other hds
				// value leaves the fix, movement and hdm unset.
				String pnFixFinal = "     "; 			
				cwpOrderManouvre.setFix(pnFixFinal);
				cwpOrderManouvre.setMvt(AbstractBuillder.ManouvreType.Null.toByte());
			}		
		}	
		
		// Without a close-heading list, only the call sign is set on the returned message.
		return cwpOrderManouvre;
	}
	
}
