/*
 * Decodes raw HMI alarm frames and decides, for each safety-net alarm, whether to publish it to
 * the SNET blackboard entry or remove it along with its acknowledgement. prepareAndSendAlarm turns
 * the alarm's send status into an Operation and calls prepareAndSendSnetAlarm, which consults
 * three blackboard-backed checks: user function filters, the own ATSU's standby state, and whether
 * the tracks' flights use template 3. Entries are keyed by the alarm's conflict number, so removal
 * and publication address the same record. The singleton instance owns the HMIWrapper whose
 * decoder serves frame decoding.
 */
package XAI.XAIComponents.SnetController;

import XAI.XAIData.snet.SnetAlarmData;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.Utils_LIS;

import atlj.hmi_asterix_decoder.CAtxDecodedData;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;

import java.util.Optional;
import java.util.Vector;

public class SnetAtlAlarmDecoder {
	private static SnetAtlAlarmDecoder instance = null;
	private HMIWrapper hmiWrapper;

	/**
	 * ILSManager.getInstance() is called only so that manager exists before the HMI service is
	 * started here.
	 */
	public SnetAtlAlarmDecoder() {
		ILSManager.getInstance();//just init it
		hmiWrapper = new HMIWrapper();
		hmiWrapper.startService();
	}

	/**
	 * Synchronized so concurrent first callers cannot both build a decoder and start two HMI
	 * services.
	 */
	public static synchronized SnetAtlAlarmDecoder getInstance() {
		if (instance == null) {
			instance = new SnetAtlAlarmDecoder();
		}
		return instance;
	}

	/**
	 * Delegates to the wrapper's decoder, so it needs the service started in the constructor;
	 * exceptions from decoding propagate to the caller.
	 */
	public Vector<CAtxDecodedData> decodeFrameAlarm(byte[] frame, int framelen) throws Exception {
		return hmiWrapper.getDecoder().getHMIDecodedData(frame, framelen);
	}

	/**
	 * Prepare and Send SnetAlarm function to send to HMI-CWP the MessageData
	 * represented by TAlarmData
	 * 
	 * @param data
	 *            is a wrapper for the TAlarmData
	 * @param op
	 */

	public static void prepareAndSendSnetAlarm(SnetAlarmData data, Operation op) {
		// Both checks read the blackboard now, so a filter or standby change takes effect on the
		// next alarm without caching.
		boolean toFilter 		= isSetFunctionFilter(data.getAlarm().getAlarmType());//this is filtered by user settings!!!!
		boolean isMyAtsuSBY 	= checkIfMyAtsuIsSBY();//check if the system is stand-by(filter)
		Operation operation 	= Operation.NONE;
		
		boolean isNearby = templateSnetNearby(data.getAlarm().getTrackNumber1(), 
				 							   data.getAlarm().getTrackNumber2(), 
				 							   data.getAlarm().getAlarmType());
		
		if (isNearby ) {//check if template TCT Nearby
			operation = Operation.DELETE;
		}
		
		// A null op does nothing, not even removal; prepareAndSendAlarm passes null for
		// unrecognised send statuses only by skipping the call.
		if (op != null) {
			// A template-3 match forces deletion even for INSERT or UPDATE, so such alarms are
			// withdrawn instead of shown.
			if (op == Operation.DELETE || operation == Operation.DELETE) {
				
				BlackBoardUtility.removeData(
						BlackBoardConstants_LIS.DataType.SNET.name(), "" + data.getAlarm().getConflictNumber());
				BlackBoardUtility.removeData(
						BlackBoardConstants_LIS.DataType.BB_SNET_ALARM_ACK.name(), "" + data.getAlarm().getConflictNumber());
				
			} else {
				// Filtered or standby alarms are removed rather than just not sent, so an alarm
				// published earlier disappears once the filter is set.
				if(toFilter || isMyAtsuSBY) {
					BlackBoardUtility.removeData(
							BlackBoardConstants_LIS.DataType.SNET.name(), "" + data.getAlarm().getConflictNumber());
					BlackBoardUtility.removeData(
							BlackBoardConstants_LIS.DataType.BB_SNET_ALARM_ACK.name(), "" + data.getAlarm().getConflictNumber());
				}else {
					sendMessage(data);
				}
			}
		}
	}

	
	/**
	 * True only when ENV_OWN exists and its MY_ATSU field equals "SBY"; a missing entry counts as
	 * not standby.
	 */
	private static boolean checkIfMyAtsuIsSBY() {
		boolean ret_info = false;
		Optional<IRawData> jsonOwnInfo = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());	
		if(jsonOwnInfo.isPresent()) {
			
			if("SBY".equals(jsonOwnInfo.get().getSafeString("MY_ATSU"))) {
				ret_info = true;
			}
		}
		return ret_info;
	}
	
	/**
	 * Returns true when the involved flights carry template 3: for STCA both tracks must match,
	 * for any other or unknown type only the track with the larger number is checked.
	 */
	private static boolean templateSnetNearby(short stnSnet1, short stnSnet2, short alarmType) {

		boolean ret_info = false;
		boolean findTctFlight1 = false, findTctFlight2 = false;
		int templateFlight1=-1, templateFlight2=-1;

	    String objNameSTN1="", objNameSTN2="",alarmTypeStr="";

	    switch (alarmType) {
	    	case 0:
	    		alarmTypeStr="STCA";
	    		break;
	    	case 1:
	    		alarmTypeStr="MSAW";
	    		break;
	    	case 2:
	    		alarmTypeStr="APW";
	    		break;
	    	case 3:
	    		alarmTypeStr="APAM";
	    		break;   		
	    	default:
	    		break;
	    }
	    
	    // Sorting by value makes the result independent of argument order, e.g. tracks 12 and 40
	    // always give objNameSTN1 = "40", so a non-STCA alarm checks only flight 40.
	    if(stnSnet1 > stnSnet2) {
	    	objNameSTN1=String.valueOf(stnSnet1);
	    	objNameSTN2=String.valueOf(stnSnet2);
	    } else {
	    	objNameSTN1=String.valueOf(stnSnet2);
	    	objNameSTN2=String.valueOf(stnSnet1);
	    }

	    if(!objNameSTN1.isEmpty()) {
	    	// A track with no flight, or a flight without TEMPLATE, keeps -1 and so never counts
	    	// as a match.
	    	Optional<IRawData> jsonFlight1=Utils_LIS.getFlightFromStn(objNameSTN1);
	    	if(jsonFlight1.isPresent()) {
	    		templateFlight1=jsonFlight1.get().getSafeInt("TEMPLATE", -1);
	    	}
	    }

	    if(!objNameSTN2.isEmpty()) {
	    	Optional<IRawData> jsonFlight2=Utils_LIS.getFlightFromStn(objNameSTN2);
	    	if(jsonFlight2.isPresent()) {
	    		templateFlight2=jsonFlight2.get().getSafeInt("TEMPLATE", -1);
	    	}
	    }

	    // template 3 is the TCT template
	    if(templateFlight1 != -1) {
	    	if(templateFlight1 == 3) {
	    		findTctFlight1=true;
	    	}
	    }

	    if(templateFlight2 != -1) {
	    	if (templateFlight2 == 3) {
	    		findTctFlight2=true;
	    	}
	    }

	    if (alarmTypeStr.equals("STCA")) {
	    	if (findTctFlight1 && findTctFlight2) {
	    		ret_info=true;	
	    	}
	    } else {
	    	if(findTctFlight1) {
	    		ret_info=true;
	    	}
	    }
	    
	    return ret_info;
	}

	private static void sendMessage(SnetAlarmData data) {
		
		final IRawData jsonSnet = data.serialize(); 
		// An empty serialization is skipped so no blank SNET entry is written.
		if (!jsonSnet.isEmpty()) {
			BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.SNET.name(), jsonSnet);
		}	
	}

	/**
	 * Maps the send status of the alarm to an operation and forwards the
	 * alarm to prepareAndSendSnetAlarm.
	 * 
	 * @param track
	 *            the SnetAlarmData to send
	 */
	public static void prepareAndSendAlarm(SnetAlarmData track) {

		// Null send statuses and statuses other than the three mapped ones produce no call at all.
		try {
			Operation operation = null;
			if (track.getSendStatus() != null) {
				switch (track.getSendStatus()) {
				
				case TO_DELETE:
					operation = Operation.DELETE;
					break;
					
				case TO_INSERT:
					operation = Operation.INSERT;
					break;
					
				case TO_UPDATE:
					operation = Operation.UPDATE;
					break;
					
				default:
					break;
				}
				
				if (operation != null) {
					prepareAndSendSnetAlarm(track, operation);
					
				}
			}
		} catch (NullPointerException e) {
			// Diagnoses which link was null in order: the alarm itself, its payload, then its send
			// status.
			e.printStackTrace();
			
			if(track == null) {
				System.out.println("alarm isNull");
				
			}else if(track.getAlarm() == null) {
				System.out.println("alarm getAlarm Null");
				
			}else if(track.getSendStatus() == null) {
				System.out.println("getSendStatus isNull ");
				
			}else {			
				System.out.println("getSendStatus = " + track.getSendStatus());
			}
		}
	}

	/**
	 * Update @param snetAlarm.
	 * <p>
	 * @param snetAlarm to be modified.
	 */
	static void update(final SnetAlarmData snetAlarm) {
		// Passing UPDATE runs the same filter, standby and template checks as an update from
		// prepareAndSendAlarm.
		prepareAndSendSnetAlarm(snetAlarm, Operation.UPDATE);
	}

	public HMIWrapper getHmiWrapper() {
		return hmiWrapper;
	}

	public void setHmiWrapper(HMIWrapper hmiWrapper) {
		this.hmiWrapper = hmiWrapper;
	}
	
	/**
	 * Returns true when the function-filter list has an entry with a
	 * FUNCTIONFILTER_NOTIFY_FUNCTIONID key whose trimmed name equals the alarm type name and at
	 * least one of its three disabled flags is set.
	 */
	public static boolean isSetFunctionFilter(short alarmType) {
		
		boolean isSetFilter = false;
		
	    String alarmTypeStr="";
	    switch (alarmType) {
	    	case 0:
	    		alarmTypeStr="STCA";
	    		break;
	    	case 1:
	    		alarmTypeStr="MSAW";
	    		break;
	    	case 2:
	    		alarmTypeStr="APW";
	    		break;
	    	case 3:
	    		alarmTypeStr="APAM";
	    		break;   		
	    	default:
	    		break;
	    }
	    
	    // Without the ENV_FUNCTIONFILTERNOTIFY entry nothing is filtered.
	    Optional<IRawData> json = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_FUNCTIONFILTERNOTIFY.name());
	    if(json.isPresent()) {
			IRawDataArray jsonArray=json.get().getSafeRawDataArray("FUNCTIONFILTER_NOTIFY_LIST");
			IRawDataElement jsonFilter=null;
			boolean found = false;
			// Returns at the first qualifying entry; a name match with all three flags false does
			// not stop the scan, so a later entry with the same name can still filter.
			for (int i = 0; i < jsonArray.size() && !found; i++) {
				jsonFilter = (IRawDataElement)jsonArray.get(i);

				if(jsonFilter.has("FUNCTIONFILTER_NOTIFY_FUNCTIONID")) {
					if(jsonFilter.getSafeString("FUNCTIONFILTER_NOTIFY_FUNCTIONNAME").trim().equals(alarmTypeStr)) {
						
						boolean isFilterLocalSupOn = jsonFilter.getSafeBoolean("FUNCTIONFILTER_FUNCTIONLOCALSUP_DISABLED");
						boolean isFilterLocalOn = jsonFilter.getSafeBoolean("FUNCTIONFILTER_FUNCTIONLOCAL_DISABLED");
						boolean isFilterGlobalOn = jsonFilter.getSafeBoolean("FUNCTIONFILTER_FUNCTIONGLOBAL_DISABLED");
						
						if(isFilterLocalOn || isFilterLocalSupOn || isFilterGlobalOn ) {
							isSetFilter = true;
							return isSetFilter;
						}
					}
				}
			}
		}
		
		return isSetFilter;
	}
}
