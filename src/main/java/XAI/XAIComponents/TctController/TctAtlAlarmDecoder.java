/*
 * Turns raw TCT frames into blackboard entries. A lazily created singleton owns an HMIWrapper
 * whose decoder is started in the constructor, and decodeFrameAlarm hands each frame to that
 * decoder. prepareAndSendTctAlarm then routes one alarm. Status 3 only recolours the first
 * aircraft's probe. Message type 17 deletes the conflict from both TCT tables and resets both
 * probes. Any other known alarm type is published through sendMessage unless its function filter
 * is disabled, in which case the conflict is removed. Conflicts are keyed by conflict number, and
 * probes by FLIGHT_NUM plus "_PROBE".
 */
package XAI.XAIComponents.TctController;

import XAI.XAIData.tct.TctAlarmData;
import XAI.XAIData.tct.TctAlarmData.TctAlarmType;

import applicationLIS.BlackBoardConstants_LIS.DataType;
import applicationLIS.Utils_LIS;

import atlj.hmi_asterix_decoder.CAtxDecodedData;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.util.Optional;
import java.util.Vector;

public class TctAtlAlarmDecoder {
	
	private static final ILogger logger = LoggerFactory.CreateLogger(TctAtlAlarmDecoder.class);

	/**
	 * Created on the first getInstance call under the class lock; the public constructor still
	 * allows separate instances, each with its own decoder.
	 */
	private static TctAtlAlarmDecoder instance;
	
	private HMIWrapper hmiWrapper = new HMIWrapper();
	
	/**
	 * decodeFrameAlarm depends on this call, because the wrapper's decoder is null until
	 * startService runs.
	 */
	public TctAtlAlarmDecoder() {
		hmiWrapper.startService();
	}
	
	public static synchronized TctAtlAlarmDecoder getInstance() {
		if(instance == null) {
			instance = new TctAtlAlarmDecoder();
		}
		return instance;
	}
	
	/**
	 * Decodes a frame received from an external source
	 * @param frame - The frame to decode
	 * @param framelen - The number of valid bytes in the frame
	 * @return the decoded data
	 * @throws Exception 
	 */
	public Vector<CAtxDecodedData> decodeFrameAlarm(byte[] frame, int framelen) throws Exception  {	
		// framelen carries the datagram length, since the buffer is reused and may hold bytes from
		// an earlier, longer frame past that point; decoder exceptions reach the caller.
		return hmiWrapper.getDecoder().getHMIDecodedData(frame, framelen);
	}
	
	/**
	 * Prepare the alarm and publish it on the blackboard
	 * @param data
	 */
	
	public static void prepareAndSendTctAlarm(TctAlarmData data) {
		  // op records what to do with the conflict: DELETE, UPDATE, or NONE when the alarm is
		  // neither. isSetFilter stays true unless an UPDATE's function filter is disabled.
		  final String loggerCaller = "prepareAndSendTctAlarm()";

		    Operation op = Operation.NONE;
		    boolean elaborate = false;
		    boolean isSetFilter = true;
		    
		    // Status 3 skips all publishing: nothing is added or removed, only the first
		    // aircraft's probe is recoloured and a warning is logged.
		    if ( data.getAlarm().getAlarmStatus() == 3 ) 
		    	// no conflict
			{
			    sendDiagnosticMessageFromOtherXAI(data);
			    logger.logWarn(loggerCaller, "TCT PROBE NO CONFLICT:  Callsign = " +
			      data.getAlarm().getAircraft1_Identifier());
			}
		    else {
			    if (data.getAlarm().getMessageType()==17) {
				    // message type 17 removes the alarm
			    	op = Operation.DELETE;
			    	elaborate = true;
			    } else if ( TctAlarmType.fromValue( data.getAlarm().getAlarmType() )!=null ) {
			    	// An alarm type that TctAlarmType maps to a constant is published or, if
			    	// filtered, withdrawn. An unmapped type with any message type other than 17
			    	// falls through to the invalid-status log below.
			    	op = Operation.UPDATE;
			    	elaborate = true;
			    } 
			    if (elaborate) {
			      if (op==Operation.UPDATE) {
			    	  try {
						// fromValue is called again to get the name. Any exception from the name
						// or from the filter check drops this alarm with a warning, and nothing is
						// sent or removed.
						String alarmTypeTCT = TctAlarmType.fromValue(data.getAlarm().getAlarmType()).name();
						isSetFilter = isSetFunctionFilter(alarmTypeTCT);
			    	  } catch ( Exception e ) {
			    		  logger.logWarn(loggerCaller, "TCT BYPASSED: MessageType = " + data.getAlarm().getMessageType() +
						      ", ConflictNumber = " + data.getAlarm().getConflictNumber() +
						      ", AlarmType = " + data.getAlarm().getAlarmType());	    		  
			    		  return;
			    	  }
			      }
		        if ( isSetFilter ) {
		          if (op==Operation.DELETE) {
		            // send a blackBoard DELETEData
		            BlackBoardUtility.removeData(DataType.TCT.name(), "" + data.getAlarm().getConflictNumber());
		            // Both tables are cleared because the same conflict number may have been
		            // stored as tentative or as confirmed.
		            BlackBoardUtility.removeData(DataType.TCT_TENTATIVE.name(), "" + data.getAlarm().getConflictNumber());
		            // reset link probe coloring (previous orange)
		            String stn1 = data.getAlarm().getAircraft1_Identifier();
		            String stn2 = data.getAlarm().getAircraft2_Identifier();
		            // reset color in first probe
		            Optional<IRawData> flight1 = Utils_LIS.getFlightFromStn(stn1);
					// Here the flight is found through Utils_LIS by the raw identifier, whereas
					// sendMessage looks it up by trimmed callsign in BB_CALLSIGN_FLIGHT; the
					// colour is reset only if a probe entry exists.
					flight1.ifPresent(fli -> {
  					  String idProbe = fli.getSafeString("FLIGHT_NUM")+"_PROBE";
  					  Optional<IRawData> jProbe = BlackBoardUtility.getDataOpt(DataType.FLIGHT_PROBE.name(), idProbe);
  					  if ( jProbe.isPresent() ) {
  						BlackBoardUtility.updateData(DataType.FLIGHT_PROBE.name(), idProbe, "COLOR_CONFLICT", "#FFFFFF");
  						ManagerBlackboard.forcedUpdate(DataType.FLIGHT_PROBE.name(), idProbe); 
  					  }
					});
		            // reset color in second probe
		            Optional<IRawData> flight2 = Utils_LIS.getFlightFromStn(stn2);
					flight2.ifPresent(fli -> {
  					  String idProbe = fli.getSafeString("FLIGHT_NUM")+"_PROBE";
  					  Optional<IRawData> jProbe = BlackBoardUtility.getDataOpt(DataType.FLIGHT_PROBE.name(), idProbe);
  					  if ( jProbe.isPresent() ) {
  						BlackBoardUtility.updateData(DataType.FLIGHT_PROBE.name(), idProbe, "COLOR_CONFLICT", "#FFFFFF");
  						ManagerBlackboard.forcedUpdate(DataType.FLIGHT_PROBE.name(), idProbe); 
  					  }
					});
		          }
		          else {
			          sendMessage(data);					          
		          }
		        }
		        else if (op==Operation.UPDATE || op==Operation.DELETE) {
			          // send a blackBoard DELETEData
			          BlackBoardUtility.removeData(DataType.TCT.name(), "" + data.getAlarm().getConflictNumber());
			          // Reached for an update whose function filter is disabled: any conflict
			          // already published under this number is withdrawn rather than refreshed.
			          BlackBoardUtility.removeData(DataType.TCT_TENTATIVE.name(), "" + data.getAlarm().getConflictNumber());
		        }
		      } else {
		        // Logged at debug level only; the alarm is otherwise ignored.
		        logger.logDebug(loggerCaller, "Tct " + data.toMinimalString() +
		        " with invalid status: " + data.getAlarm().getAlarmStatus() );
		      }
		    }
	}
	
	/**
	 * The Operation carried by the serialize2 result, not the argument passed in, decides the
	 * action. DELETE clears both tables, a non-empty result is added, and an empty result produces
	 * only a diagnostic log line.
	 */
	public static void sendMessage(TctAlarmData data) {	
    	Operation oper = Operation.NONE;    	
    	IRawData json = data.serialize2(oper);
    	if ( json.getOperation() == Operation.DELETE ){
            // send a blackBoard DELETEData
            BlackBoardUtility.removeData(DataType.TCT.name(), "" + data.getAlarm().getConflictNumber());
            BlackBoardUtility.removeData(DataType.TCT_TENTATIVE.name(), "" + data.getAlarm().getConflictNumber());
    	}
    	else if ( !json.isEmpty() ) {
        	// IS_TCT_TENTATIVE selects the table, and the same flag later selects the probe
        	// colour.
        	if ( json.getSafeBoolean("IS_TCT_TENTATIVE") ) {
        		BlackBoardUtility.addData(DataType.TCT_TENTATIVE.name(), json);
        	}
        	else {
        		BlackBoardUtility.addData(DataType.TCT.name(), json);
        	}
			if(data.getAlarm().getAircraft1_Identifier() != null) {
				// Confirmed conflicts write an empty colour and tentative ones the tentative
				// colour, so a probe's colour follows the latest state of its conflict.
				String color = "";
	        	if ( json.getSafeBoolean("IS_TCT_TENTATIVE") ) {
	        		color = "#FFA500";
	        	}
				String callsign1 = data.getAlarm().getAircraft1_Identifier().trim();
				// Stays empty when the alarm has no second identifier, and that empty key is still
				// looked up below.
				String callsign2 = "";
				if( data.getAlarm().getAircraft2_Identifier() != null )
					callsign2 = data.getAlarm().getAircraft2_Identifier().trim();
	
				Optional<IRawData> flight = BlackBoardUtility.getDataOpt(DataType.BB_CALLSIGN_FLIGHT.name(),
						callsign1);
				if (flight.isPresent()) {
					String idProbe = flight.get().getSafeString("FLIGHT_NUM") + "_PROBE";
					Optional<IRawData> jProbe = BlackBoardUtility.getDataOpt(DataType.FLIGHT_PROBE.name(), idProbe);
					if (jProbe.isPresent()) {
						BlackBoardUtility.updateData(DataType.FLIGHT_PROBE.name(), idProbe, "COLOR_CONFLICT", color);
						ManagerBlackboard.forcedUpdate(DataType.FLIGHT_PROBE.name(), idProbe);
					}
				}
				Optional<IRawData> flight2 = BlackBoardUtility.getDataOpt(DataType.BB_CALLSIGN_FLIGHT.name(),
						callsign2);
				if (flight2.isPresent()) {
					String idProbe = flight2.get().getSafeString("FLIGHT_NUM") + "_PROBE";
					Optional<IRawData> jProbe = BlackBoardUtility.getDataOpt(DataType.FLIGHT_PROBE.name(), idProbe);
					if (jProbe.isPresent()) {
						BlackBoardUtility.updateData(DataType.FLIGHT_PROBE.name(), idProbe, "COLOR_CONFLICT", color);
						ManagerBlackboard.forcedUpdate(DataType.FLIGHT_PROBE.name(), idProbe);
					}
				}
			}
    	}
        else {
        	// empty serialization: build a diagnostic message
        	String callsign = data.getAlarm().getAircraft1_Identifier();
        	// The diagnostic JSON is only logged as a warning; it is not written to the
        	// blackboard.
        	logger.logWarn("sendMessage()", encodeDiagnosticMsgToJson(callsign));
        }		
    	
	}

	public HMIWrapper getHmiWrapper() {
		return hmiWrapper;
	}

	public void setHmiWrapper(HMIWrapper hmiWrapper) {
		this.hmiWrapper = hmiWrapper;
	}
	

	/**Check if the TCT can be send by checking if a matching function filter is disabled
	 * @param alarmType
	 * @return The TCT can be send.
	 */
	public static boolean isSetFunctionFilter(String alarmType)
	{
		// Defaults to true, so the alarm is sent when the filter entry is missing, when no entry
		// matches, or when reading it throws.
		boolean isSetFilter = true;
		
		try {
			Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(DataType.ENV_FUNCTIONFILTERNOTIFY.name());
			
			if(bbKsource.isPresent()){
				
				String filterAlarmType = alarmType;
				// Names are reduced to their family by substring, tested in this order. For
				// example, a name containing TTT but not TSV becomes TTT, and a name with none of
				// the four keeps its full text.
				if ( alarmType.contains("TSV") ) 			
					filterAlarmType = "TSV";
				else if ( alarmType.contains("TTT") ) 			
					filterAlarmType = "TTT";
				else if ( alarmType.contains("TTS") ) 			
					filterAlarmType = "TTS";
				else if ( alarmType.contains("TMM") ) 			
					filterAlarmType = "TMM";
				
				IRawDataArray jsonArray = bbKsource.get().getSafeRawDataArray("FUNCTIONFILTER_NOTIFY_LIST");
			
				for (IRawDataElement jsonFilter: jsonArray)
				{		

					// Entries without a function id are skipped, even though matching uses the
					// function name.
					if ( !jsonFilter.has("FUNCTIONFILTER_NOTIFY_FUNCTIONID")  ) {
						continue;
					}
					
					String filterName = jsonFilter.getSafeString("FUNCTIONFILTER_NOTIFY_FUNCTIONNAME");
			
					if ( filterName.trim().equals(filterAlarmType) )
					{		
							boolean isFilterGlobalOn = jsonFilter.getSafeBoolean("FUNCTIONFILTER_FUNCTIONGLOBAL_DISABLED");
							boolean isFilterLocalSupOn = jsonFilter.getSafeBoolean("FUNCTIONFILTER_FUNCTIONLOCALSUP_DISABLED");
							boolean isFilterLocalOn = jsonFilter.getSafeBoolean("FUNCTIONFILTER_FUNCTIONLOCAL_DISABLED");
							
							// Any one of the global, local-supervisor or local disabled flags
							// suppresses the alarm.
							if ( isFilterGlobalOn == true || isFilterLocalOn == true || isFilterLocalSupOn == true ) {
								isSetFilter = false;
								return isSetFilter;
							}	
					}
					
				}
				
			}
		
		} catch (Exception e) {					
			logger.logError("isSetFunctionFilter", e);			
		}
	    return isSetFilter;
	}

	private static String encodeDiagnosticMsgToJson(String callsign) {

		// Builds only the logged text for sendMessage's empty-serialization case.
		IRawData json = RawDataFactory.create();

		json.put("CALLSIGN", callsign);				
		json.put("TEXT", "NO TCT conflicts");
		return json.toString();
		
	}	
	
	/**
	 * Used for status-3 alarms: it sets the first aircraft's probe to the tentative colour and
	 * leaves the conflict tables untouched.
	 */
	public static void sendDiagnosticMessageFromOtherXAI(TctAlarmData data) {

		// data is tested before getAlarm is called on it; a missing first identifier also leaves
		// nothing to look up.
		if ( data == null || data.getAlarm().getAircraft1_Identifier() == null)
			return;
		
		String callsign = data.getAlarm().getAircraft1_Identifier();

		// now inject in BB
		Optional<IRawData> jsonFlight = BlackBoardUtility.getDataOpt(DataType.BB_CALLSIGN_FLIGHT.name(), callsign);
		if (jsonFlight.isPresent()) {
			String flightNum = jsonFlight.get().getSafeString("FLIGHT_NUM");
			String idProbe = flightNum + "_PROBE";
			Optional<IRawData> jProbe = BlackBoardUtility.getDataOpt(DataType.FLIGHT_PROBE.name(), idProbe);
			if (jProbe.isPresent()) {
				BlackBoardUtility.updateData(DataType.FLIGHT_PROBE.name(), idProbe, "COLOR_CONFLICT","#FFA500");
				ManagerBlackboard.forcedUpdate(DataType.FLIGHT_PROBE.name(), idProbe);
			}
		}
	}
}
