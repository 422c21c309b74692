/*
 * Turns decoded AMAN messages into change records on the blackboard: NSL sequence lists with their
 * flights, lists of deleted NSL flights, and constraint points. Each kind follows the same path. A
 * decode step fills a current array and sets a received flag. An operation pass compares that
 * array with the snapshot kept from the previous message and tags items INSERT, UPDATE or DELETE.
 * An encoder publishes records carrying those tags plus DELETE records for items that vanished,
 * and then the current data becomes the new snapshot. Tagging must run before encoding, and the
 * snapshot update after it, because the encoders read both the fresh tags and the previous
 * snapshot. A separate path publishes the raw NSL content under its own key without any
 * comparison.
 */
package XAI.XAIComponents.AmanController;

import DormeMex.CDBMessage;

import XAI.XAIData.amanData.AmanConstraintPoint;
import XAI.XAIData.amanData.AmanConstraintPointData;
import XAI.XAIData.amanData.AmanNSLAirportData;
import XAI.XAIData.amanData.AmanNSLDeleteItemFlight;
import XAI.XAIData.amanData.AmanNSLDelete_Msg;
import XAI.XAIData.amanData.AmanNSLFlightData;
import XAI.XAIData.amanData.AmanNSLItemAirport;
import XAI.XAIData.amanData.AmanNSLItemFlight;
import XAI.XAIData.amanData.AmanNSL_Msg;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;
import com.leonardo.infrastructure.log.ILogger;
import com.leonardo.infrastructure.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance holds all three snapshots, so every caller of getInstance works on the same
 * state from one message to the next.
 */
public class AmanNSLElaboration {
	private static final ILogger logger = LoggerFactory.CreateLogger(AmanNSLElaboration.class);
	/**
	 * Set to true by decoding or by setMsg_Test; sendData does nothing while it is false, and only
	 * setMsgReceived can set it back to false.
	 */
	private boolean msgNSLReceived = false;
	private AmanNSL_Msg amanNSLMsg=null;
	/**
	 * Current NSL sequences built by setNSLData. It is null when the last message had no airports,
	 * and sendData treats that null as a request to clear everything already published.
	 */
	public AmanNSLAirportData[] amanNSLAirportData = null;
	/**
	 * Snapshot of the sequences already published, looked up by sequence id. It starts as an empty
	 * list, so the first message finds no match and tags everything INSERT.
	 */
	List <AmanNSLAirportData> oldAmanNSLAirportData = new ArrayList<AmanNSLAirportData>();
	private boolean msgNSLDeleteReceived = false;
	private AmanNSLDelete_Msg amanNSLDeleteMsg = null;      
	/**
	 * Delete list stored after the last send; it stays null until the first delete message with
	 * flights has been processed.
	 */
	private AmanNSLDelete_Msg oldAmanNSLDeleteMsg = null;
	/**
	 * Record-level operation for the constraint-point message, set by sendConstraintPointData and
	 * setAmanConstraintPointOperationData and read by both constraint encoders.
	 */
	private Operation operationAmanConstraintPoint=Operation.NONE;
	private boolean msgAmanConstraintPointReceived = false;
	private AmanConstraintPointData [] amanConstraintPointData = null;
	/**
	 * Constraint points published last time. setOldAmanConstraintPointData keeps the array object
	 * itself, so re-tagging its elements also changes this snapshot.
	 */
	private AmanConstraintPointData [] oldAmanConstraintPointData= null;
	
	/**
	 * Reused by every decodeMsg160 call; only the raw dump path reads it.
	 */
	private AmanNSL_Msg msg = new AmanNSL_Msg();
	
	/**
	 * Holder class: the JVM creates the instance when getInstance first touches this class.
	 */
	private static class SingletonLoader {
		private static final AmanNSLElaboration instance = new AmanNSLElaboration();
	}

	public static AmanNSLElaboration getInstance() {
		return SingletonLoader.instance;
	}
	
	/**
	 * Decoding runs first; if init throws, sendData is never reached and the stored snapshot stays
	 * as it was.
	 */
	public void decodeMsg(final CDBMessage cdbMessage, short designator) throws Exception {
		decodeMsgCDB(cdbMessage, designator);
		sendData();
	}
	
	/**
	 * Raw path: no received flag, no operation tags and no snapshot are involved.
	 */
	public void decodeMsg160(final CDBMessage cdbMessage, short designator) throws Exception {
		decodeMsgCDB160(cdbMessage, designator);
		sendData160();
	}
	
	private void decodeMsgCDB(CDBMessage cdbMessage, short designator) throws Exception {
		// A fresh message object per call, so nothing from the previous payload carries over into
		// setNSLData.
		amanNSLMsg = new AmanNSL_Msg();
		amanNSLMsg.init(cdbMessage.getPayload(), designator);
		if(amanNSLMsg.getNumAirports()>0) {
			setNSLData();
		}else {
			// A null array, not an empty one, is what makes sendData send deletions for every
			// published sequence.
			amanNSLAirportData = null;
		}
		// Set even for a message with zero airports, so sendData still runs and clears the
		// published data.
		msgNSLReceived = true;
	}
		
	private void decodeMsgCDB160(CDBMessage cdbMessage, short designator) throws Exception {
		// init overwrites the shared msg object in place, and encodeDataBlackBoard reads it right
		// after.
		msg.init(cdbMessage.getPayload(), designator);
	}
	
	/**
	 * Builds one AmanNSLAirportData per airport, each with a flight array as long as that
	 * airport's flight count. All operations start as NONE and are set later by
	 * setNSLOperationData. Example: airports with 3 and 0 flights give a two-element array whose
	 * second entry has a null flight list. Every later loop stops at the flight count, so that
	 * null list is never read.
	 */
	public void setNSLData() {
		int noOfAirport = amanNSLMsg.getNumAirports();
		if(noOfAirport>0) {
			amanNSLAirportData = new AmanNSLAirportData[noOfAirport];
			for(int elemSeq = 0 ; elemSeq < noOfAirport ; elemSeq++) {
				AmanNSLItemAirport appoAmanNSLItemAirport=amanNSLMsg.getAmanNSLItemAirpotElement(elemSeq);
				AmanNSLAirportData amanNSLAirpData=null;
				AmanNSLFlightData amanNSLFlightData [] = null;
				
				// An airport with no flights keeps amanNSLFlightData null.
				if(appoAmanNSLItemAirport.getNo_of_flights()>0) {
					amanNSLFlightData = new AmanNSLFlightData[appoAmanNSLItemAirport.getNo_of_flights()];
					AmanNSLFlightData appoAmanNSLFlightData =null;
					for(int nFlight=0;nFlight<appoAmanNSLItemAirport.getNo_of_flights();nFlight++) {
						// Assumes the decoded flight array holds at least getNo_of_flights
						// entries; a shorter array throws ArrayIndexOutOfBoundsException.
						AmanNSLItemFlight appo = appoAmanNSLItemAirport.getAmanNSLItemFlight()[nFlight];
						if(appo!=null) {
							// The row index comes from the flight item given the sequence id, and
							// it is the value later published as ROW_INDEX.
							appoAmanNSLFlightData =  new AmanNSLFlightData(Operation.NONE, 
										appo.getRowIndex(appoAmanNSLItemAirport.getSeq_id()), 
										appoAmanNSLItemAirport.getSeq_id(), 
										appo.getCall_sign(), 
										appo.getSqn(), 
										appo.getEst_time(), 
										appo.getPropos_time(), 
										appo.getFlag(), 
										appo.getAct(), 
										appo.getConf(), 
										appo.getTy(), 
										appo.getPri(), 
										appo.getSas(), 
										appo.getConf_type(), 
										appo.getEmergency(), 
										appo.getAct_time(), 
										appo.getAdvisory(), 
										appo.getRunway_agrad(), 
										appo.getRunway_adir(), 
										appo.getAsi_ins(), 
										appo.getCtaoutetaMinMax(), 
										appo.getCtaSta(), 
										appo.getAsi_conf(), 
										appo.getForced_sta(), 
										appo.getSas_time(), 
										appo.getIafeto(), 
										appo.getIafsto(), 
										appo.getEtamin(), 
										appo.getEtamax(), 
										appo.getCtawrn(), 
										appo.getEstDatetime(), 
										appo.getPropDatetime(), 
										appo.getIafetoDatetime(), 
										appo.getIafstoDatetime(), 
										appo.getEtaminDatetime(), 
										appo.getEtamaxDatetime(), 
										appo.getForced_sta_hours(), 
										appo.getForced_sta_minutes(),
										appo.getIaf_name(),
										appo.getIafetolbl(),
										appo.getIafstolbl(),
										appo.getSep(),
										appo.getTtlttg(),
										appo.getEtolbl(),
										appo.getStolbl(),
										appo.getDelaySharing());
						}
						else {
							// An empty flight slot becomes a default-built entry, so the array has
							// no null holes for the loops that read it later.
							appoAmanNSLFlightData =  new AmanNSLFlightData();
						}
						amanNSLFlightData[nFlight]=appoAmanNSLFlightData;
					}
					
				}
				amanNSLAirpData=new AmanNSLAirportData(Operation.NONE,appoAmanNSLItemAirport.getConst_own(),
						appoAmanNSLItemAirport.getKey_id(),appoAmanNSLItemAirport.getAirport(),appoAmanNSLItemAirport.getRunway(),
						appoAmanNSLItemAirport.getFix(),appoAmanNSLItemAirport.getSop(),appoAmanNSLItemAirport.getSeq_id(),appoAmanNSLItemAirport.getSeq_title(),
						appoAmanNSLItemAirport.getNo_of_flights(),appoAmanNSLItemAirport.getRunway_status(),appoAmanNSLItemAirport.getAirport_status(),
						amanNSLFlightData );
				// Positions in this array follow the airport order of the message.
				amanNSLAirportData[elemSeq]=amanNSLAirpData;
			}
			
		}else {
			amanNSLAirportData = null;
		}
		
	}
	
	/**
	 * Tags each current sequence and its flights against the snapshot. A sequence whose id is
	 * absent from the snapshot becomes INSERT with all its flights INSERT. A known sequence
	 * becomes UPDATE, and its flights are matched by callsign. Example: snapshot seq 5 holds AB1
	 * and CD2, and the new seq 5 holds CD2 and EF3. CD2 becomes UPDATE in both lists and EF3
	 * becomes INSERT. AB1 keeps the tag setDeleteOldSeq gave it, which is how encodeToJson later
	 * finds it as a removed flight.
	 */
	private void setNSLOperationData() {
		int oldCallsignIndex =-1;
		if(oldAmanNSLAirportData!= null) {
			// Only sendData calls this, and only with a non-empty current array.
			for ( AmanNSLAirportData appoSeqList : amanNSLAirportData) {
				int seq_id = appoSeqList.getSeqId();
				int nFlight = appoSeqList.getNoOfFlight();
				int oldSeqPosition=getPositionOnOldData(seq_id);
				
				// Both lookups scan the snapshot for the same id, so they agree; -1 means the
				// sequence is new.
				if(getFlightCountOnOldData(seq_id)<0 && oldSeqPosition<0) {
					appoSeqList.setOperationData(Operation.INSERT);	
					for(int j =0;j<nFlight;j++) {
						appoSeqList.getAmanNSLFlightDataList()[j].setOperationData(Operation.INSERT);
					}
				}
				else {
					appoSeqList.setOperationData(Operation.UPDATE);
					// A known sequence that had no flights cannot have lost any, so every new
					// flight is simply inserted.
					if(oldAmanNSLAirportData.get(oldSeqPosition).getNoOfFlight()==0 ) {
						for(int j =0;j<nFlight;j++) {
							appoSeqList.getAmanNSLFlightDataList()[j].setOperationData(Operation.INSERT);
						}
					}
					else if(nFlight==0) {
						// The old flights go and none replace them, yet the sequence itself is
						// still tagged UPDATE.
						setDeleteOldSeq(seq_id);
					}
					else {
						// Runs before the matching loop so that matched old flights can be moved
						// back to UPDATE below; reversing the order would leave them deleted.
						setDeleteOldSeq(seq_id);
						for(int j =0;j<nFlight;j++) {
							
							String currentCallsign = appoSeqList.getAmanNSLFlightDataList()[j].getCallsign();
							// An empty row index from the old sequence means this callsign was not
							// there before.
							if( oldAmanNSLAirportData.get(oldSeqPosition).getCallsignRowIndex(currentCallsign).equals("")) {
								appoSeqList.getAmanNSLFlightDataList()[j].setOperationData(Operation.INSERT);
							}
							else { 
								appoSeqList.getAmanNSLFlightDataList()[j].setOperationData(Operation.UPDATE);
								// A second lookup finds the old flight's position; if it returns
								// -1, the old flight keeps its earlier tag.
								oldCallsignIndex = oldAmanNSLAirportData.get(oldSeqPosition).getCallsignPosition(currentCallsign);
								if(oldCallsignIndex>=0) {
									oldAmanNSLAirportData.get(oldSeqPosition).getAmanNSLFlightDataList()[oldCallsignIndex].setOperationData(Operation.UPDATE);
								}
								
							}
							
						}
					}
				}
				
				
			}	
		}else {
			// Reached when the snapshot is null, for example after setOldAmanNSLAirportData(null);
			// everything is then new.
			for ( AmanNSLAirportData appoSeqList : amanNSLAirportData) {
				appoSeqList.setOperationData(Operation.INSERT);
				int nFlight = appoSeqList.getNoOfFlight();				
				for(int j =0;j<nFlight;j++) {
					appoSeqList.getAmanNSLFlightDataList()[j].setOperationData(Operation.INSERT);
				}
			}
		}
	}
	
	
	
	/**
	 * Set NSL message for testing
	 * @param amanNSLInfoMsg
	 */
	public void setMsg_Test(AmanNSL_Msg amanNSLInfoMsg) {
		// Builds the current array but publishes nothing; sendData has to be called separately.
		this.amanNSLMsg=amanNSLInfoMsg;
		msgNSLReceived = true;
		if(amanNSLMsg.getNumAirports()>0) {
			setNSLData();
		}else {
			amanNSLAirportData = null;
		}
	}

	
	/**
	 * Return msg Received
	 * @return
	 */
	public boolean isMsgReceived() {
		return msgNSLReceived;
	}

	/**
	 * Set msg Received
	 * @param msgReceived
	 */
	public void setMsgReceived(boolean msgReceived) {
		this.msgNSLReceived = msgReceived;
	}

	/**
	 * Return amanNSLMsg
	 * @return
	 */
	public AmanNSL_Msg getAmanNSLMsg() {
		return amanNSLMsg;
	}

	/**
	 * Set amanNSLMsg
	 * @param amanNSLMsg
	 */
	public void setAmanNSLMsg(AmanNSL_Msg amanNSLMsg) {
		this.amanNSLMsg = amanNSLMsg;
	}

	public List<AmanNSLAirportData> getOldAmanNSLAirportData() {
		return oldAmanNSLAirportData;
	}

	/**
	 * Passing null makes the next tagging pass take the all-INSERT branch and the next snapshot
	 * update rebuild the list from the current sequences.
	 */
	public void setOldAmanNSLAirportData(List<AmanNSLAirportData> oldAmanNSLAirportData) {
		this.oldAmanNSLAirportData = oldAmanNSLAirportData;
	}
	
	/**
	 * Merges new flights into the snapshot entry at position. A flight whose callsign the entry
	 * already knows replaces that old flight in place; any other flight is queued and then
	 * appended through appendFlightData. nFlight must be at least the number of queued flights, or
	 * the queue throws ArrayIndexOutOfBoundsException.
	 */
	public void appendCurrentAmanNSLAirportData(int position, int nFlight,AmanNSLFlightData [] appoFlightData) {
		AmanNSLFlightData appendFlightList[] = new AmanNSLFlightData[nFlight];
		int appIndex=0;
		for(AmanNSLFlightData element :appoFlightData) {
			AmanNSLAirportData appoOldFlightData = oldAmanNSLAirportData.get(position);
			String oldRowIndex = appoOldFlightData.getCallsignRowIndex(element.getCallsign());
			int oldPosition = appoOldFlightData.getCallsignPosition(element.getCallsign());
			
			// A callsign counts as known only when both the row-index lookup and the position
			// lookup find it.
			if(oldRowIndex.equals("") || oldPosition<0) {
				appendFlightList[appIndex]=element;
				appIndex++;
			}
			else {
				oldAmanNSLAirportData.get(position).getAmanNSLFlightDataList()[oldPosition]=element;
			}
			
		}
		
		//append
		for(AmanNSLFlightData element : appendFlightList) {
			oldAmanNSLAirportData.get(position).appendFlightData(element);
		}
	
	}
	
	/**
	 * Returns the flight count of the first snapshot sequence with this id, or -1 when none
	 * matches, which keeps an absent sequence apart from one with 0 flights.
	 */
	private int getFlightCountOnOldData(int seq_id) {
		int result = -1;
		if(oldAmanNSLAirportData !=null) {
			for (AmanNSLAirportData element : oldAmanNSLAirportData) {
				if(element.getSeqId()==seq_id) {
					result =  element.getNoOfFlight();
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Index of the first snapshot sequence with this id, or -1. Callers pass it straight to get,
	 * so they must already know that the id is present.
	 */
	private int getPositionOnOldData(int seq_id) {
		int result = -1;
		if(oldAmanNSLAirportData !=null) {
			for(int i =0; i<oldAmanNSLAirportData.size();i++) {
				if(oldAmanNSLAirportData.get(i).getSeqId() == seq_id) {
					result = i;
					break;
				}
				
			}
		}
		return result;
	}
	
	/**
	 * Folds the current sequences into the snapshot after they have been published. INSERT
	 * sequences are appended as they are. Any other sequence overwrites the fields of the snapshot
	 * entry with the same id, and that entry takes the current flight array object. Snapshot
	 * sequences absent from the message stay in the list.
	 */
	private void updateCurrentAmanNSLAirportData() {
		int nAirpot = amanNSLAirportData.length;
		if(oldAmanNSLAirportData !=null) {
			// Guards an empty current array; sendData only calls this with at least one sequence.
			if(nAirpot==0) {
				oldAmanNSLAirportData=null;
			}
			else {
				for(int i =0;i < nAirpot; i++) {
					AmanNSLAirportData appoSeqList = amanNSLAirportData[i];
					int seq_id = appoSeqList.getSeqId();
					// Relies on setNSLOperationData having tagged the sequence; a sequence still
					// tagged NONE would go to the update branch.
					if(appoSeqList.getOperationData().equals(Operation.INSERT)) {
						oldAmanNSLAirportData.add(oldAmanNSLAirportData.size(), amanNSLAirportData[i]);
					}
					else {
						// A sequence that is not INSERT had its id found during tagging, so this
						// index is not -1.
						int seqInOldPosition = getPositionOnOldData(seq_id);
						oldAmanNSLAirportData.get(seqInOldPosition).setOperationData(appoSeqList.getOperationData());
						oldAmanNSLAirportData.get(seqInOldPosition).setConstOwn(appoSeqList.getConstOwn());
						oldAmanNSLAirportData.get(seqInOldPosition).setSeqId(appoSeqList.getSeqId());
						oldAmanNSLAirportData.get(seqInOldPosition).setAirp(appoSeqList.getAirp());
						oldAmanNSLAirportData.get(seqInOldPosition).setRwy(appoSeqList.getRwy());
						oldAmanNSLAirportData.get(seqInOldPosition).setFix(appoSeqList.getFix());
						oldAmanNSLAirportData.get(seqInOldPosition).setSop(appoSeqList.getSop());
						oldAmanNSLAirportData.get(seqInOldPosition).setSeqId(appoSeqList.getSeqId());
						oldAmanNSLAirportData.get(seqInOldPosition).setSeqTitle(appoSeqList.getSeqTitle());
						oldAmanNSLAirportData.get(seqInOldPosition).setNoOfFlight(appoSeqList.getNoOfFlight());
						oldAmanNSLAirportData.get(seqInOldPosition).setRunwayStatus(appoSeqList.getRunwayStatus());
						oldAmanNSLAirportData.get(seqInOldPosition).setAirportStatus(appoSeqList.getAirportStatus());
						// From here on the snapshot and the current sequence share one flight
						// array, including its DELETE and UPDATE tags.
						oldAmanNSLAirportData.get(seqInOldPosition).setAmanNSLFlightDataList(appoSeqList.getAmanNSLFlightDataList());
						
					}
					
				}
			}
		}
		else {
			// With no snapshot, the current sequences are copied in order and become the whole
			// snapshot.
			oldAmanNSLAirportData = new ArrayList<AmanNSLAirportData>();
			for(int i =0;i < amanNSLAirportData.length; i++) {
				oldAmanNSLAirportData.add(i,amanNSLAirportData[i]);
			}
		}
		
		
	}

	/**
	 * Update message on BCV
	 */
	private void emptyMsgtoBCV() {
		// One DELETE header per published sequence clears them all; when nothing was published,
		// deletions are built from the constraint points instead.
		if(oldAmanNSLAirportData.size()> 0) {
			IRawData message = null;
			for(int i = 0; i < oldAmanNSLAirportData.size(); i++) {
				message = encodeDeleteFromOldAmanToJson(i);
				if(message != null) {
					BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.AMAN_NSL_ITEM_NOTIFY.name(), message);
				}
			}
		}else {
			encodeEmptySeqtoBCV();
		}
	}

	/**
	 * Update message on BCV
	 */
	private void encodeMsgtoBCV() { 
		// encodeToJson returns null for sequences without an airport, and those are skipped rather
		// than published.
		int nSequence = amanNSLAirportData.length;
		if (nSequence > 0) {
			IRawData message = null;
			for(int i = 0; i < nSequence; i++) {
				message = encodeToJson(i);
				if(message != null) {
					BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.AMAN_NSL_ITEM_NOTIFY.name(), message);
				}
			}
		}
	}

	/**
	 * Encode information to save into blackboard
	 * 
	 * @param nSequence - index of sequence
	 * @return IRawData
	 */
	public IRawData encodeDeleteFromOldAmanToJson(int nSequence) {
		// Builds a DELETE header for one snapshot sequence, with the sequence fields only and no
		// flight array.
		IRawData json = RawDataFactory.create();
		AmanNSLAirportData appoAmanNSLAirportData = oldAmanNSLAirportData.get(nSequence);
		
		json.setOperation(Operation.DELETE);
		json.put("CONST_OWN", 	appoAmanNSLAirportData.getConstOwn());
		json.put("KEY_ID", 		appoAmanNSLAirportData.getKeyId());
		json.put("AIRP", 		appoAmanNSLAirportData.getAirp());
		json.put("RWY", 		appoAmanNSLAirportData.getRwy());
		json.put("FIX", 		appoAmanNSLAirportData.getFix());
		json.put("SOP", 		appoAmanNSLAirportData.getSop());
		json.put("SEQ_ID", 		appoAmanNSLAirportData.getSeqId());
		json.put("SEQ_TITLE", 	appoAmanNSLAirportData.getSeqTitle());
		json.put("NO_OF_FLIGHT",appoAmanNSLAirportData.getNoOfFlight());	
		return json;
	}
	
	/**
	 * Encode information to save into blackboard
	 * 
	 * @param nSequence - index of sequence
	 * @return IRawData
	 */
	public IRawData encodeToJson(int nSequence) {
		// Builds one record per sequence. The header carries the sequence's operation tag.
		// ASF_ITEM_VOLO lists the current flights with their own tags, then the snapshot's
		// DELETE-tagged flights for the same sequence id. The snapshot must still hold the
		// previous message here, which is why sendData updates it only after encoding.
		IRawData json = RawDataFactory.create();
		/* FLIGHT */
		AmanNSLAirportData appoAmanNSLItemAirport = amanNSLAirportData[nSequence];
		
		/* Skip sequences without an airport */
		if(appoAmanNSLItemAirport.getAirp().isEmpty()) {
			return null;
		}
		
		json.setOperation(appoAmanNSLItemAirport.getOperationData());
		json.put("CONST_OWN", 	appoAmanNSLItemAirport.getConstOwn());
		json.put("KEY_ID", 		appoAmanNSLItemAirport.getKeyId());
		json.put("AIRP", 		appoAmanNSLItemAirport.getAirp());
		json.put("RWY", 		appoAmanNSLItemAirport.getRwy());
		json.put("FIX", 		appoAmanNSLItemAirport.getFix());
		json.put("SOP", 		appoAmanNSLItemAirport.getSop());
		json.put("SEQ_ID", 		appoAmanNSLItemAirport.getSeqId());
		json.put("SEQ_TITLE", 	appoAmanNSLItemAirport.getSeqTitle());
		json.put("NO_OF_FLIGHT",appoAmanNSLItemAirport.getNoOfFlight());	
		
		IRawDataArray jFlightArray = RawDataFactory.createArray();
		
		if(appoAmanNSLItemAirport.getNoOfFlight()>0) {
			for (int nflight = 0; nflight < appoAmanNSLItemAirport.getNoOfFlight(); nflight++) {
				AmanNSLFlightData appoamanNSLItemFlight= appoAmanNSLItemAirport.getAmanNSLFlightDataList()[nflight];
				// Flights with a blank callsign are not published.
				if(appoamanNSLItemFlight.getCallsign().trim().isEmpty()) {
					continue;
				}
				IRawData jFlight=RawDataFactory.create();
				jFlight.setOperation(appoamanNSLItemFlight.getOperationData());
				jFlight.put("ROW_INDEX", 			  appoamanNSLItemFlight.getRowIndex());
				jFlight.put("SEQ_ID", 				  appoAmanNSLItemAirport.getSeqId());
				jFlight.put("CALLSIGN", 			  appoamanNSLItemFlight.getCallsign());
				jFlight.put("SQN", 					  appoamanNSLItemFlight.getSqn());
				jFlight.put("EST", 					  appoamanNSLItemFlight.getEst());
				jFlight.put("EST_LBL", 				  appoamanNSLItemFlight.getEtolbl());	
				jFlight.put("PROP", 				  appoamanNSLItemFlight.getProp());
				jFlight.put("PROP_LBL", 			  appoamanNSLItemFlight.getStolbl());	
				jFlight.put("FLAG_ACT", 			  appoamanNSLItemFlight.getFlagAct());
				jFlight.put("FLAG_CONF", 			  appoamanNSLItemFlight.getFlagConf());
				jFlight.put("FLAG_TY", 				  appoamanNSLItemFlight.getFlagTy());
				jFlight.put("FLAG_PRI", 			  appoamanNSLItemFlight.getFlagPri());
				jFlight.put("FLAG_SAS", 			  appoamanNSLItemFlight.getFlagSas()); 
				jFlight.put("FLAG_CONF_TYPE",		  appoamanNSLItemFlight.getFlagConfType());
				jFlight.put("FLAG_EMERGENCY", 		  appoamanNSLItemFlight.getFlagEmergency());
				jFlight.put("TIME_ACT", 			  appoamanNSLItemFlight.getTimeAct()); 
				// Current flights use the OrBlank getters for SEP, TTL_TTG, ETA_MIN and ETA_MAX
				// and getAdvisLG for ADVIS; the removed-flight block below uses the plain getters.
				jFlight.put("SEP", 					  appoamanNSLItemFlight.getSepOrBlank());
				jFlight.put("ADVIS", 				  appoamanNSLItemFlight.getAdvisLG()); //ADVISORY
				jFlight.put("TTL_TTG", 				  appoamanNSLItemFlight.getTtlttgOrBlank()); //TRNSL_RWY_ARRV_TIME
				jFlight.put("RWYA_GRAD", 			  appoamanNSLItemFlight.getRwyagrad()); //RUNWAY_AGRAD
				jFlight.put("RWYA_DIR", 			  appoamanNSLItemFlight.getRwyadir()); //RUNWAY_ADIR
				jFlight.put("FORCED_STA_HOURS", 	  appoamanNSLItemFlight.getForcedstahours());	    
				jFlight.put("FORCED_STA_MINUTES",	  appoamanNSLItemFlight.getForcedstaminutes());	    
				jFlight.put("CTA_OUT_ETA_MIN_MAX",	  appoamanNSLItemFlight.getCtaoutetaMinMax());	    
				jFlight.put("CTA_STA", 				  appoamanNSLItemFlight.getCtaSta());	    
				jFlight.put("ASI_INS", 				  appoamanNSLItemFlight.getAsiins());	    
				jFlight.put("ASI_CONF", 			  appoamanNSLItemFlight.getAsiconf()); //ASI_CONFORMANCE	    
				jFlight.put("FORCED_STA", 			  appoamanNSLItemFlight.getForcedsta());	    
				jFlight.put("SAS_TIME", 			  appoamanNSLItemFlight.getSastime());//TIME_ARRIVAL_SAS_OUT_MAX_SPREAD	    
				jFlight.put("IAF_ETO",				  appoamanNSLItemFlight.getIafeto()); //IAF_ETO	    
				jFlight.put("IAF_ETO_LBL", 			  appoamanNSLItemFlight.getIafetolbl()); //IAF_ETO label	    
				jFlight.put("IAF_STO", 				  appoamanNSLItemFlight.getIafsto()); //IAF_STO
				jFlight.put("IAF_STO_LBL", 			  appoamanNSLItemFlight.getIafstolbl()); //IAF_STO label	    
				jFlight.put("ETA_MIN", 				  appoamanNSLItemFlight.getEtaminOrBlank()); 
				jFlight.put("ETA_MAX", 				  appoamanNSLItemFlight.getEtamaxOrBlank()); 
				jFlight.put("CTA_WRN", 				  appoamanNSLItemFlight.getCtawrn()); //CTA_WRN
				jFlight.put("IAF_FIX", 				  appoamanNSLItemFlight.getIaffix()); //STAR_IAFF
				jFlight.put("ADVISORY_DELAY", 		  appoamanNSLItemFlight.getAdvisoryDelay());
				
				jFlightArray.put(jFlight);
			}
		}
			
		//Recupero il vecchio aman nsl per aggiungere i voli cancellati
		if(oldAmanNSLAirportData != null) {
			int oldSeqPosition = getPositionOnOldData(appoAmanNSLItemAirport.getSeqId());
			// Both lookups search the same id, so this holds exactly when the sequence is in the
			// snapshot, and oldSeqPosition is then a valid index.
			if(getFlightCountOnOldData(appoAmanNSLItemAirport.getSeqId())>=0 || oldSeqPosition>=0) {
				
				int nOldFlight = oldAmanNSLAirportData.get(oldSeqPosition).getNoOfFlight();
				
				if(nOldFlight >0) {
					AmanNSLFlightData [] oldFlightList = oldAmanNSLAirportData.get(oldSeqPosition).getAmanNSLFlightDataList();
					// The loop runs up to the snapshot's flight count, so that sequence's flight
					// array must be at least that long.
					for(int j =0;j<nOldFlight;j++) {
						//solo i vecchi voli in cancellazione
						if(!oldFlightList[j].getCallsign().equals("") && !oldFlightList[j].getOperationData().equals(Operation.DELETE) ) {
						// Together with the blank-callsign check below, this lets through only old
						// flights tagged DELETE that have a real callsign. Example: an old flight
						// tagged UPDATE is skipped, while one tagged DELETE is emitted.
						continue;
						}						
						
						AmanNSLFlightData oldamanNSLItemFlight = oldFlightList[j];
						if(oldamanNSLItemFlight.getCallsign().trim().isEmpty()) {
							continue;
						}
						IRawData jFlight=RawDataFactory.create();
						// Carries the DELETE tag from the tagging pass together with the flight's
						// old ROW_INDEX.
						jFlight.setOperation(oldamanNSLItemFlight.getOperationData());
						jFlight.put("ROW_INDEX", 			  oldamanNSLItemFlight.getRowIndex());
						jFlight.put("SEQ_ID", 				  appoAmanNSLItemAirport.getSeqId());
						jFlight.put("CALLSIGN", 			  oldamanNSLItemFlight.getCallsign());
						jFlight.put("SQN", 					  oldamanNSLItemFlight.getSqn());
						jFlight.put("EST", 					  oldamanNSLItemFlight.getEst());
						jFlight.put("EST_LBL", 				  oldamanNSLItemFlight.getEtolbl());	
						jFlight.put("PROP", 				  oldamanNSLItemFlight.getProp());
						jFlight.put("PROP_LBL", 			  oldamanNSLItemFlight.getStolbl());	
						jFlight.put("FLAG_ACT", 			  oldamanNSLItemFlight.getFlagAct());
						jFlight.put("FLAG_CONF", 			  oldamanNSLItemFlight.getFlagConf());
						jFlight.put("FLAG_TY", 				  oldamanNSLItemFlight.getFlagTy());
						jFlight.put("FLAG_PRI", 			  oldamanNSLItemFlight.getFlagPri());
						jFlight.put("FLAG_SAS", 			  oldamanNSLItemFlight.getFlagSas()); 
						jFlight.put("FLAG_CONF_TYPE",		  oldamanNSLItemFlight.getFlagConfType());
						jFlight.put("FLAG_EMERGENCY", 		  oldamanNSLItemFlight.getFlagEmergency());
						jFlight.put("TIME_ACT", 			  oldamanNSLItemFlight.getTimeAct()); 
						jFlight.put("SEP", 					  oldamanNSLItemFlight.getSep());
						jFlight.put("ADVIS", 				  oldamanNSLItemFlight.getAdvis()); //ADVISORY
						jFlight.put("TTL_TTG", 				  oldamanNSLItemFlight.getTtlttg()); //TRNSL_RWY_ARRV_TIME
						jFlight.put("RWYA_GRAD", 			  oldamanNSLItemFlight.getRwyagrad()); //RUNWAY_AGRAD
						jFlight.put("RWYA_DIR", 			  oldamanNSLItemFlight.getRwyadir()); //RUNWAY_ADIR
						jFlight.put("FORCED_STA_HOURS", 	  oldamanNSLItemFlight.getForcedstahours());	    
						jFlight.put("FORCED_STA_MINUTES",	  oldamanNSLItemFlight.getForcedstaminutes());	    
						jFlight.put("CTA_OUT_ETA_MIN_MAX",	  oldamanNSLItemFlight.getCtaoutetaMinMax());	    
						jFlight.put("CTA_STA", 				  oldamanNSLItemFlight.getCtaSta());	    
						jFlight.put("ASI_INS", 				  oldamanNSLItemFlight.getAsiins());	    
						jFlight.put("ASI_CONF", 			  oldamanNSLItemFlight.getAsiconf()); //ASI_CONFORMANCE	    
						jFlight.put("FORCED_STA", 			  oldamanNSLItemFlight.getForcedsta());	    
						jFlight.put("SAS_TIME", 			  oldamanNSLItemFlight.getSastime());//TIME_ARRIVAL_SAS_OUT_MAX_SPREAD	    
						jFlight.put("IAF_ETO",				  oldamanNSLItemFlight.getIafeto()); //IAF_ETO	    
						jFlight.put("IAF_ETO_LBL", 			  oldamanNSLItemFlight.getIafetolbl()); //IAF_ETO label	    
						jFlight.put("IAF_STO", 				  oldamanNSLItemFlight.getIafsto()); //IAF_STO
						jFlight.put("IAF_STO_LBL", 			  oldamanNSLItemFlight.getIafstolbl()); //IAF_STO label	    
						jFlight.put("ETA_MIN", 				  oldamanNSLItemFlight.getEtamin()); 
						jFlight.put("ETA_MAX", 				  oldamanNSLItemFlight.getEtamax()); 
						jFlight.put("CTA_WRN", 				  oldamanNSLItemFlight.getCtawrn()); //CTA_WRN
						jFlight.put("IAF_FIX", 				  oldamanNSLItemFlight.getIaffix()); //STAR_IAFF
						jFlight.put("ADVISORY_DELAY", 		  oldamanNSLItemFlight.getAdvisoryDelay());
						
						jFlightArray.put(jFlight);
						
												
					}
					
				}
			}
		}
		
		// The flight array is attached only when it holds at least one record; otherwise the
		// sequence is published as a header alone.
		if(jFlightArray.size()>0) {
			json.put("ASF_ITEM_VOLO", jFlightArray); 
		}
		return json;
	}
	
	/**
	 * Send message on BCV for NSL data
	 */
	public void sendData() {

		//check if message is received 
		if(msgNSLReceived == false) {
			// Calling sendData before any decode publishes nothing.
			return;
		}
		
		if(amanNSLAirportData !=null) {
			if(amanNSLAirportData.length > 0){
				// Order matters: tag, publish, then fold into the snapshot, because encodeToJson
				// needs both the new tags and the previous snapshot.
				setNSLOperationData();
				encodeMsgtoBCV();
				updateCurrentAmanNSLAirportData();
			}else{
				// An empty but non-null array publishes nothing and leaves the snapshot alone.
				logger.logDebug("", "NSL message with sequence empty");
			}
		}else {
			logger.logDebug("", "NSL message with 0 airports in sequence");
			// A message with zero airports deletes everything published. The snapshot then
			// restarts as an empty list, so the next message is all INSERT.
			sendEmptyNSLData();
			setOldAmanNSLAirportData(new ArrayList <AmanNSLAirportData>());
		}
	}

	
	/**
	 * Send message on BCV for NSL data
	 */
	public void sendData160() {
		IRawData message = null;
		//Crea il messaggio Json
		message = encodeDataBlackBoard();
		if(message != null) {
			// Published under its own key, apart from the change records that sendData produces.
			BlackBoardUtility.addData("AMAN_NSL_ITEM_NOTIFY_PROVA", message);
		}
	}
	
	/**
	 * Dumps the decoded message as it stands: NUM_AIRP, then NSL_AIRPORT_LIST with one element per
	 * airport and, for airports with flights, NSL_FLIGHT_LIST. With zero airports an empty record
	 * is still returned and published.
	 */
	private IRawData encodeDataBlackBoard() {
		IRawData json=RawDataFactory.create();
		IRawDataArray jsonArrayItemAir = RawDataFactory.createArray();

		if(msg.getNumAirports()>0) {
			json.put("NUM_AIRP", msg.getNumAirports());
			
			// Iterates over the decoded airport array length rather than NUM_AIRP.
			if(msg.getAmanNSLItemAirpot().length>0) {
				for(int i =0; i<msg.getAmanNSLItemAirpot().length; i++) {
					IRawDataElement jListAirpArray = RawDataFactory.createElem();
					AmanNSLItemAirport airpItem = msg.getAmanNSLItemAirpot()[i];
					jListAirpArray.put("CONST_OWN", airpItem.getConst_own());
					jListAirpArray.put("AIRP", airpItem.getAirport());
					jListAirpArray.put("RWY", airpItem.getRunway());
					jListAirpArray.put("SOP", airpItem.getSop());
					jListAirpArray.put("KEY_ID", airpItem.getKey_id());
					jListAirpArray.put("FIX", airpItem.getFix());
					jListAirpArray.put("SEQ_ID", airpItem.getSeq_id());
					jListAirpArray.put("SEQ_TITLE", airpItem.getSeq_title());
					jListAirpArray.put("ACT_TIME_TYPE", airpItem.getAct_time_type());
					jListAirpArray.put("RWY_STATUS", airpItem.getRunway_status());
					jListAirpArray.put("AIRP_STATUS", airpItem.getAirport_status());
					jListAirpArray.put("NUM_OF_FLIGHT", airpItem.getNo_of_flights());
					
					// The flight count only decides whether NSL_FLIGHT_LIST appears; its entries
					// come from the whole flight array.
					if(airpItem.getNo_of_flights()>0) {
						IRawDataArray jArrayItemVolo = RawDataFactory.createArray();
						if(airpItem.getAmanNSLItemFlight().length>0) {
							for(int j = 0; j <airpItem.getAmanNSLItemFlight().length; j++) {
								IRawDataElement jItemVolo = RawDataFactory.createElem();
								AmanNSLItemFlight itemFlight =airpItem.getAmanNSLItemFlight()[j];
								jItemVolo.put("NSL_CALLSIGN", itemFlight.getCall_sign());
								jItemVolo.put("NSL_SQN", itemFlight.getSqn());
								jItemVolo.put("NSL_EST_TIME",itemFlight.getEst_time());
								jItemVolo.put("NSL_PROP_TIME",itemFlight.getPropos_time());
								jItemVolo.put("NSL_FLAG",itemFlight.getFlag());
								jItemVolo.put("NSL_ACT",itemFlight.getAct());
								jItemVolo.put("NSL_CONF",itemFlight.getConf());
								jItemVolo.put("NSL_TY",itemFlight.getTy());
								jItemVolo.put("NSL_CONF_TYPE",itemFlight.getConf_type());
								jItemVolo.put("NSL_EMERGENCY",itemFlight.getEmergency());
								jItemVolo.put("NSL_PRI",itemFlight.getPri());
								jItemVolo.put("NSL_SAS",itemFlight.getSas());
								jItemVolo.put("NSL_ACT_TIME",itemFlight.getAct_time());
								jItemVolo.put("NSL_ADVIS",itemFlight.getAdvisory());
								jItemVolo.put("NSL_RWY_DIR",itemFlight.getRunway_adir());
								jItemVolo.put("NSL_RWY_GRAD",itemFlight.getRunway_agrad());
								jItemVolo.put("NSL_STA_HOURS",itemFlight.getForced_sta_hours());
								jItemVolo.put("NSL_STA_MIN",itemFlight.getForced_sta_minutes());
								jItemVolo.put("NSL_ASI_INS",itemFlight.getAsi_ins());
								jItemVolo.put("NSL_ASI_CONF",itemFlight.getAsi_conf());
								jItemVolo.put("NSL_FORCED_STA",itemFlight.getForced_sta());
								jItemVolo.put("NSL_SAS_TIME",itemFlight.getSas_time());
								jItemVolo.put("NSL_IAF_ETO",itemFlight.getIafeto());
								jItemVolo.put("NSL_IAF_STO",itemFlight.getIafsto());
								jItemVolo.put("NSL_ETA_MIN",itemFlight.getEtamin());
								jItemVolo.put("NSL_ETA_MAX",itemFlight.getEtamax());
								jItemVolo.put("NSL_CTA_WRN",itemFlight.getCtawrn());
								jItemVolo.put("NSL_IAF_NAME",itemFlight.getIaf_name());
								jItemVolo.put("NSL_SEP",itemFlight.getSep());
								// The row index is derived from this airport's sequence id, by the
								// same call that setNSLData uses.
								jItemVolo.put("NSL_ROW_INDEX",itemFlight.getRowIndex(airpItem.getSeq_id()));
								jArrayItemVolo.put(jItemVolo);
							}
						}
						jListAirpArray.put("NSL_FLIGHT_LIST", jArrayItemVolo);
					}
					jsonArrayItemAir.put(jListAirpArray);
				}
			}
			json.put("NSL_AIRPORT_LIST", jsonArrayItemAir);
		}
		return json;
	}
	
	/**
	 * Needs the id to be in the snapshot, since a -1 position would make get throw;
	 * setNSLOperationData calls it only for known sequences.
	 */
	private void setDeleteOldSeq(int seq_id) {
		if(oldAmanNSLAirportData !=null) {
			int oldSeqPosition = getPositionOnOldData(seq_id);
			oldAmanNSLAirportData.get(oldSeqPosition).setAllFlightDeleted();
		}
		
	}

	/**
	 * Set message delete NSL for testing
	 * @param amanNSLInfoMsg
	 */
	public void setMsg_Test(AmanNSLDelete_Msg amanNSLInfoMsg) {
		// A message with no flights is dropped (the field is set back to null) after the received
		// flag is set, and nothing is sent; a null message only clears the flag.
		if(amanNSLInfoMsg != null) {
			amanNSLDeleteMsg = amanNSLInfoMsg;
			msgNSLDeleteReceived = true;
			if (amanNSLDeleteMsg.getNumDelFlight() > 0 ) {
				sendNSLDeleteData();
			}else {
				amanNSLDeleteMsg = null;
			}
		}else {
			msgNSLDeleteReceived = false;
		}
		
	}

	/**
	 * Return message delete NSL received
	 * @return true if it has been received
	 */
	public boolean isNSLDeleteMsgReceived() {
		return msgNSLDeleteReceived;
	}

	/**
	 * set message delete NSL received
	 * @param msgNSLDeleteReceived true if it has been received
	 */
	public void setNSLDeleteMsgReceived(boolean msgNSLDeleteReceived) {
		this.msgNSLDeleteReceived = msgNSLDeleteReceived;
	}

	/**
	 * return amanNSLDeleteMsg received
	 * @return amanNSLDeleteMsg
	 */
	public AmanNSLDelete_Msg getAmanNSLDeleteMsg() {
		return amanNSLDeleteMsg;
	}

	/**
	 * Set amanNSLDeleteMsg
	 * @param amanNSLDeleteMsg
	 */
	public void setAmanNSLDeleteMsg(AmanNSLDelete_Msg amanNSLDeleteMsg) {
		this.amanNSLDeleteMsg = amanNSLDeleteMsg;
	}

	/**
	 * decode NSL delete message and send it
	 * @param cdbMessage
	 */
	public void decodeDeleteMsg(final CDBMessage cdbMessage) throws Exception {
		// As with decodeMsg, an init that throws means nothing is sent.
		decodeNSLDeleteMsgCDB(cdbMessage);
		sendNSLDeleteData();
	}
	
	/**
	 * decode NSL delete message
	 * @param cdbMessage
	 */
	private void decodeNSLDeleteMsgCDB(CDBMessage cdbMessage) throws Exception {
		// A new object per payload, so the previous delete list survives only through
		// oldAmanNSLDeleteMsg.
		amanNSLDeleteMsg = new AmanNSLDelete_Msg();
		amanNSLDeleteMsg.init(cdbMessage.getPayload());		
		msgNSLDeleteReceived = true;			
	}
	
	/**
	 * Send message delete on BCV for NSL data
	 */
	public void sendNSLDeleteData() {
		//check if message is received 
		if(msgNSLDeleteReceived == false) {
			return;
		}
		// Three cases. With flights present, the list is compared and published. With zero
		// flights, the message is only tagged DELETE, nothing is published and the snapshot is
		// kept. With no message, the empty delete record is published and the snapshot is cleared.
		if (amanNSLDeleteMsg != null) {
			if (amanNSLDeleteMsg.getNumDelFlight()>0) {
				// Record-level tag: INSERT the first time, UPDATE once a list has been stored.
				if(oldAmanNSLDeleteMsg != null) {
					amanNSLDeleteMsg.setOperationData(Operation.UPDATE);
				}else {
					amanNSLDeleteMsg.setOperationData(Operation.INSERT);
				}
				
				// Must run before encoding, because it sets each flight's tag and returns the
				// stored flights that disappeared.
				AmanNSLDeleteItemFlight []appodelete = setNSLDeleteOperationData();
				encodeNSLDeleteMsgtoBCV(appodelete);
				// Passes the current items; on the first call the stored message is built from
				// amanNSLDeleteMsg instead.
				setOldAmanNSLDeleteFlightData(amanNSLDeleteMsg.getAmanNSLDeleteItemFlight());
			}else {
				logger.logDebug("", "NSL delete message with sequence empty");
				amanNSLDeleteMsg.setOperationData(Operation.DELETE);
			}
		}else {
			logger.logDebug("", "NSL delete message with 0 airports in sequence");
			sendEmptyNSLDeleteData();
			// With a stored message this sets its count to 0 and its items to null; without one
			// nothing changes, since amanNSLDeleteMsg is null here.
			setOldAmanNSLDeleteFlightData(null);
		}
	}		

	/**
	 * Send empty message for NSl delete
	 */
	private void emptyNSLDeleteMsgtoBCV() {

		// Published under the same key as the regular delete list.
		IRawData message = encodeDeleteFromOldAmanDeleteSeqToJson();
		BlackBoardUtility.addData("AMAN_DELETE_ITEM_NOTIFY", message);

	}
	
	/**
	 * One DELETE record removes the whole stored delete list. With nothing stored, or a stored
	 * list without flights, its ROW_INDEX is blank.
	 */
	private IRawData encodeDeleteFromOldAmanDeleteSeqToJson() {
		IRawData json=RawDataFactory.create();
		if(oldAmanNSLDeleteMsg != null) {
			AmanNSLDeleteItemFlight [] oldAmanNSLDeleteFlightData = oldAmanNSLDeleteMsg.getAmanNSLDeleteItemFlight();
			if(oldAmanNSLDeleteFlightData != null && oldAmanNSLDeleteFlightData.length>0) {
				// Each pass writes into the same record, so with several stored items it ends up
				// holding the last item's fields.
				for(AmanNSLDeleteItemFlight element : oldAmanNSLDeleteFlightData) {	
					json.setOperation(Operation.DELETE);
					json.put("ROW_INDEX", 			element.getRow_index());
					json.put("SEQ_ID", 				element.getSeq_id());
					json.put("KEY_ID", 				element.getKey_id());
					json.put("CALLSIGN",			element.getCallsign());
					json.put("ETA", 				element.getEtalbl());
					json.put("STA", 				element.getStalbl());
					json.put("FREE_TEXT", 			element.getFree_text());
				}
			}else {
				json.setOperation(Operation.DELETE);
				json.put("ROW_INDEX", "");			
			}	
			
		}else {
			json.setOperation(Operation.DELETE);
			json.put("ROW_INDEX", 			"");
		}
		
		return json;
	}
	
	/**
	 * Null when no delete list has been stored yet.
	 */
	public AmanNSLDeleteItemFlight [] getOldAmanNSLDeleteFlightData(){
		if(oldAmanNSLDeleteMsg != null) {
			return oldAmanNSLDeleteMsg.getAmanNSLDeleteItemFlight();
		}
		else {
			return null;
		}
	}
	
	/**
	 * A non-empty array replaces the stored count and items. An empty or null array sets the count
	 * to 0 and the items to null. The first call with a current message ignores arrayData and
	 * creates the stored message from amanNSLDeleteMsg.
	 */
	public void setOldAmanNSLDeleteFlightData(AmanNSLDeleteItemFlight [] arrayData) {
		if(oldAmanNSLDeleteMsg != null) {
			if(arrayData != null && arrayData.length>0) {
				oldAmanNSLDeleteMsg.setNumDelFlight((short) arrayData.length);
				oldAmanNSLDeleteMsg.setAmanNSLDeleteItemFlight(arrayData);
			}else {
				oldAmanNSLDeleteMsg.setNumDelFlight((short) 0);
				oldAmanNSLDeleteMsg.setAmanNSLDeleteItemFlight(null);
			}
			
		}else if(amanNSLDeleteMsg != null) {
			oldAmanNSLDeleteMsg = new  AmanNSLDelete_Msg();
			oldAmanNSLDeleteMsg.setNumDelFlight(amanNSLDeleteMsg.getNumDelFlight());
			oldAmanNSLDeleteMsg.setAmanNSLDeleteItemFlight(amanNSLDeleteMsg.getAmanNSLDeleteItemFlight());
		}
	}
	
	/**
	 * Tags the current delete-list flights and returns the stored flights that are gone. With a
	 * non-empty stored list, all stored flights are first set to DELETE. Each current flight with
	 * a callsign is then looked up there: a match sets both sides to UPDATE, and no match sets the
	 * current flight to INSERT. Without a stored list, every current flight becomes INSERT and
	 * null is returned.
	 */
	private AmanNSLDeleteItemFlight [] setNSLDeleteOperationData() {
		
		AmanNSLDeleteItemFlight[] appoDelete=null;
		int oldCallsignIndex=-1;
		int indexDel = 0;
		if(oldAmanNSLDeleteMsg != null) {
			if(oldAmanNSLDeleteMsg.getAmanNSLDeleteItemFlight()!=null) {
				if (oldAmanNSLDeleteMsg.getAmanNSLDeleteItemFlight().length>0) {
					if(amanNSLDeleteMsg.getNumDelFlight()> 0) {
						/* prima setto tutto a DELETE il vecchio, poi i voli ancora presenti passano in UPDATE */
						oldAmanNSLDeleteMsg.setOperationForAllFlight(Operation.DELETE);
						// Current flights with an empty callsign keep whatever tag they had.
						for(int i=0; i<amanNSLDeleteMsg.getNumDelFlight(); i++) {
							if(!amanNSLDeleteMsg.getAmanNSLDeleteItemFlight()[i].getCallsign().equals("")	) {
								oldCallsignIndex =getcallsignPositionInOldAmanNSLDeleteFlightData(amanNSLDeleteMsg.getAmanNSLDeleteItemFlight()[i].getCallsign());
								if(oldCallsignIndex>=0) {
									amanNSLDeleteMsg.getAmanNSLDeleteItemFlight()[i].setOperationData(Operation.UPDATE);	
									oldAmanNSLDeleteMsg.getAmanNSLDeleteItemFlight()[oldCallsignIndex].setOperationData(Operation.UPDATE);
								}
								else {
									amanNSLDeleteMsg.getAmanNSLDeleteItemFlight()[i].setOperationData(Operation.INSERT);
								}
							}
						}
						
						// Sized to the stored count, so unused trailing slots stay null and the
						// encoder skips them. Example: stored A and B with current B and C give
						// the result [A, null].
						appoDelete = new AmanNSLDeleteItemFlight[oldAmanNSLDeleteMsg.getNumDelFlight()];
						for(int j=0; j<oldAmanNSLDeleteMsg.getNumDelFlight();j++) {
							if (!oldAmanNSLDeleteMsg.getAmanNSLDeleteItemFlight()[j].getCallsign().equals("") && 
									oldAmanNSLDeleteMsg.getAmanNSLDeleteItemFlight()[j].getOperationData().equals(Operation.DELETE))
							{
								appoDelete[indexDel]=oldAmanNSLDeleteMsg.getAmanNSLDeleteItemFlight()[j];
								indexDel++;
							}
						}
						
					}else {
						//Nessun volo nel nuovo messaggio: tutti i vecchi voli vanno cancellati
						appoDelete = new AmanNSLDeleteItemFlight[oldAmanNSLDeleteMsg.getNumDelFlight()];
						// With no current flights, the whole stored array is returned as removed.
						oldAmanNSLDeleteMsg.setOperationForAllFlight(Operation.DELETE);
						appoDelete = oldAmanNSLDeleteMsg.getAmanNSLDeleteItemFlight();
					}
				}else {
					amanNSLDeleteMsg.setOperationForAllFlight(Operation.INSERT);
				}
					
			}else {
				amanNSLDeleteMsg.setOperationForAllFlight(Operation.INSERT);
			}		
		}else {
			amanNSLDeleteMsg.setOperationForAllFlight(Operation.INSERT);
		}
		
		return appoDelete;
	}
	
	/**
	 * Position of the first stored flight whose callsign equals the argument, skipping null slots,
	 * or -1; a stored count of 0 always gives -1.
	 */
	private int getcallsignPositionInOldAmanNSLDeleteFlightData(String strCallsign) {
		int posCallsign = -1;
		if(oldAmanNSLDeleteMsg.getNumDelFlight()>0) {
			AmanNSLDeleteItemFlight [] oldAmanNSLDeleteFlightData = oldAmanNSLDeleteMsg.getAmanNSLDeleteItemFlight();
			for(int j=0; j<oldAmanNSLDeleteFlightData.length;j++) {
				if(oldAmanNSLDeleteFlightData[j] !=null && oldAmanNSLDeleteFlightData[j].getCallsign().equals(strCallsign)){
					posCallsign = j;
					break;
				}
			}
			
		}
		
		return posCallsign;
	}

	private void encodeNSLDeleteMsgtoBCV(AmanNSLDeleteItemFlight[] appodelete) {
		if(amanNSLDeleteMsg != null) {
			int nFlight = amanNSLDeleteMsg.getNumDelFlight();
			// A negative count sends the empty delete record instead; a count of zero or more goes
			// through the normal encoder.
			if(nFlight>=0){
				IRawData message = encodeNSLDeleteToJson(appodelete);
				BlackBoardUtility.addData("AMAN_DELETE_ITEM_NOTIFY", message);
			}
			else {
				emptyNSLDeleteMsgtoBCV();
			}
		}
	}
	
	/**
	 * One record for the whole list. The header carries NO_OF_FLIGHT and the message's tag.
	 * ASF_ITEM_VOLO holds the current flights with their own tags, skipping blank callsigns,
	 * followed by a DELETE record for each removed flight.
	 */
	public IRawData encodeNSLDeleteToJson(AmanNSLDeleteItemFlight[] appodelete ) {
		IRawData json=RawDataFactory.create();
		
		IRawDataArray jFlightArray = RawDataFactory.createArray();
		
		json.put("NO_OF_FLIGHT", amanNSLDeleteMsg.getNumDelFlight());
		json.setOperation(amanNSLDeleteMsg.getOperationData());
		
		if(amanNSLDeleteMsg != null) {
			for (int nflight = 0; nflight < amanNSLDeleteMsg.getNumDelFlight(); nflight++) {
				AmanNSLDeleteItemFlight appoamanNSLDeleteItemFlight = amanNSLDeleteMsg.getAmanNSLDeleteItemFlight()[nflight];
				if(appoamanNSLDeleteItemFlight.getCallsign().trim().isEmpty()) {
					continue;
				}
				
				IRawData jFlight=RawDataFactory.create();
				jFlight.setOperation(appoamanNSLDeleteItemFlight.getOperationData());
				jFlight.put("ROW_INDEX", 		appoamanNSLDeleteItemFlight.getRow_index());
				jFlight.put("SEQ_ID", 			appoamanNSLDeleteItemFlight.getSeq_id());
				jFlight.put("KEY_ID", 			appoamanNSLDeleteItemFlight.getKey_id());
				jFlight.put("CALLSIGN",			appoamanNSLDeleteItemFlight.getCallsign());
				jFlight.put("ETA", 				appoamanNSLDeleteItemFlight.getEtalbl());
				jFlight.put("STA", 				appoamanNSLDeleteItemFlight.getStalbl());
				jFlight.put("FREE_TEXT", 		appoamanNSLDeleteItemFlight.getFree_text());	
				
				jFlightArray.put(jFlight);
			}
		}		
		
		if(appodelete!=null) {
			if(appodelete.length>=0) {
				for(AmanNSLDeleteItemFlight element : appodelete) {	
					if(element!= null) {
						String rowIndex=element.getRow_index();
						// Removed flights with an empty row index are left out.
						if(!rowIndex.equals("")) {
							IRawData jFlight=RawDataFactory.create();
							jFlight.setOperation(Operation.DELETE);
							jFlight.put("ROW_INDEX", 		element.getRow_index());
							jFlight.put("SEQ_ID", 			element.getSeq_id());
							jFlight.put("KEY_ID", 			element.getKey_id());
							jFlight.put("CALLSIGN",			element.getCallsign());
							jFlight.put("ETA", 				element.getEtalbl());
							jFlight.put("STA", 				element.getStalbl());
							jFlight.put("FREE_TEXT", 		element.getFree_text());
							
							jFlightArray.put(jFlight);
						}
					}
				}
			}
		}		

		if(jFlightArray.size()>0) {
			json.put("ASF_ITEM_VOLO", jFlightArray); 
		}
		return json;
	}

	/**
	 * Decode constraint points and send them on BCV
	 * @param amanConstraintPoint
	 */
	public void decodeConstraintMsg(AmanConstraintPoint [] amanConstraintPoint) {
		// A null array is ignored entirely: no flag changes and nothing is published.
		if(amanConstraintPoint != null) {
			decodeConstraintPoint(amanConstraintPoint);
			sendConstraintPointData();
		}
	}
	
	/**
	 * Copies each constraint point into a data object tagged NONE. An empty array leaves the
	 * current data null, and sendConstraintPointData answers that with a DELETE message.
	 */
	private void decodeConstraintPoint(AmanConstraintPoint [] amanConstraintPointMsg) {

		int nConstraiont = amanConstraintPointMsg.length;

		if(amanConstraintPointMsg.length > 0) {
			amanConstraintPointData = new AmanConstraintPointData[amanConstraintPointMsg.length];
			for(int i = 0; i < amanConstraintPointMsg.length; i++) {	
				amanConstraintPointData[i] = new AmanConstraintPointData(Operation.NONE,
						amanConstraintPointMsg[i].getId(),
						amanConstraintPointMsg[i].getAirp(),
						amanConstraintPointMsg[i].getRwy(),
						amanConstraintPointMsg[i].getFix(),
						amanConstraintPointMsg[i].getSeqId(),
						amanConstraintPointMsg[i].getKeyId(),
						amanConstraintPointMsg[i].getSeqTitle(),
						amanConstraintPointMsg[i].getEntryLeftPoint(),
						amanConstraintPointMsg[i].getEntryRightPoint());
				
			}
		}else {
			amanConstraintPointData = null;
		}
			
				
		
		// Set in both cases, so the empty case is still sent.
		msgAmanConstraintPointReceived = true;			
	}

	/**
	 * Send constraint point data on BCV
	 */
	public void sendConstraintPointData() {

		//check if message is received 
		if(msgAmanConstraintPointReceived == false) {
			return;
		}
		// decodeConstraintPoint is the only writer of this array and stores null rather than an
		// empty array, so a non-null array here has points.
		if (amanConstraintPointData != null) {
			if (amanConstraintPointData.length>0) {
				
				if(oldAmanConstraintPointData != null) {
					operationAmanConstraintPoint= Operation.UPDATE;
				}else {
					operationAmanConstraintPoint = Operation.INSERT;
				}
				// Tagging comes first: it may reset the header operation to INSERT, and it returns
				// the points that vanished.
				AmanConstraintPointData []appodelete = setAmanConstraintPointOperationData();
				encodeConstraintPointtoBCV(appodelete);
				// The current array object, tags included, becomes the snapshot.
				setOldAmanConstraintPointData(amanConstraintPointData);
			}else {
				logger.logDebug("", "Aman Constraint Point empty");
				operationAmanConstraintPoint= Operation.DELETE;
			}
		}else {
			logger.logDebug("", "Aman Constraint Point empty");
			operationAmanConstraintPoint= Operation.DELETE;
			// Encodes the still-stored points under a DELETE header, then forgets them.
			emptyAmanConstraintPointtoBCV();
			setOldAmanConstraintPointData(null);
		}
	}
	
	/**
	 * Stores the array object itself, because the freshly allocated array is replaced at once; an
	 * empty or null array clears the snapshot.
	 */
	public void setOldAmanConstraintPointData(AmanConstraintPointData [] arrayData) {
		if(arrayData != null) {
			if(arrayData.length>0) {
				oldAmanConstraintPointData = new AmanConstraintPointData[arrayData.length]; 
				oldAmanConstraintPointData =arrayData;
			}else {
				oldAmanConstraintPointData= null;
			}
		}else {
			oldAmanConstraintPointData=null;
		}
	}
	
	private void emptyAmanConstraintPointtoBCV() {
		IRawData message = encodeAmanConstraintPointToJson();
		BlackBoardUtility.addData("AMAN_CONSTRAINTPOINT_ITEM_NOTIFY", message);
	}
	
	/**
	 * Record with the header operationAmanConstraintPoint; each loop pass overwrites the same
	 * keys, so with stored points the record carries the last point's fields.
	 */
	private IRawData encodeAmanConstraintPointToJson() {
		IRawData json=RawDataFactory.create();
		if(oldAmanConstraintPointData != null) {
			if(oldAmanConstraintPointData.length > 0) {
				for(AmanConstraintPointData element : oldAmanConstraintPointData) {
					json.setOperation(operationAmanConstraintPoint);
					json.put("ID", 					element.getId());
					json.put("AIRP", 				element.getAirp());
					json.put("RWY", 				element.getRwy());
					json.put("FIX_NAME", 			element.getFix());
					json.put("SEQ_ID", 				element.getSeqId());
					json.put("KEY_ID", 				element.getKeyId());
					json.put("SEQ_TITLE",			element.getSeqTitle());
					json.put("ENTRY_POINT_LEFT", 	element.getEntryLeftPoint());
					json.put("ENTRY_POINT_RIGHT", 	element.getEntryRightPoint());	
				}
			}else {
				json.setOperation(operationAmanConstraintPoint);
			}
		}else {
			json.setOperation(operationAmanConstraintPoint);
		}		
		
		return json;
	}
	
	/**
	 * Same scheme as the delete list, but points are matched by row index. All stored points go to
	 * DELETE. Current points found in the snapshot become UPDATE on both sides, and the rest
	 * become INSERT. Stored points still tagged DELETE are returned. Example: stored rows r1 and
	 * r2 with current rows r2 and r3 give r2 UPDATE, r3 INSERT and the result [r1, null]. With no
	 * stored points, the header and every point become INSERT and null is returned.
	 */
	private AmanConstraintPointData [] setAmanConstraintPointOperationData() {
		
		AmanConstraintPointData[] appoDelete=null;
		int indexInOld=-1;
		int indexDel = 0;
		
		if(oldAmanConstraintPointData != null) {
			if (oldAmanConstraintPointData.length>0) {
				// sendConstraintPointData calls this only with a non-empty current array; an empty
				// one would return the whole snapshot as removed.
				if(amanConstraintPointData.length> 0) {
					for(AmanConstraintPointData element : oldAmanConstraintPointData) {
						element.setOperationData(Operation.DELETE);
					}
					for(AmanConstraintPointData element : amanConstraintPointData) {
						indexInOld = isPresentConstraintPointInOld(element.getRowIndex());
						if(indexInOld>=0) {
							element.setOperationData(Operation.UPDATE);
							oldAmanConstraintPointData[indexInOld].setOperationData(Operation.UPDATE);
						}else {
							element.setOperationData(Operation.INSERT);
						}
					}
					
					appoDelete = new AmanConstraintPointData[oldAmanConstraintPointData.length];
					
					for(AmanConstraintPointData element : oldAmanConstraintPointData) {
						if(element.getOperationData().equals(Operation.DELETE)){
							appoDelete[indexDel]=element;
							indexDel++;
						}	
					}
				}else {
					appoDelete = new AmanConstraintPointData[oldAmanConstraintPointData.length];
					appoDelete=oldAmanConstraintPointData;
				}
			}else {
				operationAmanConstraintPoint = Operation.INSERT;
				setOperationForAllConstraint(Operation.INSERT);
			}	
		}else {
			operationAmanConstraintPoint = Operation.INSERT;
			setOperationForAllConstraint(Operation.INSERT);
		}	
		
		return appoDelete;
	}
	
	/**
	 * Needs a non-null current array.
	 */
	public void setOperationForAllConstraint(com.fourflight.WP.ECI.edm.Operation valueOperation) {
		for(AmanConstraintPointData element : amanConstraintPointData) {
			element.setOperationData(valueOperation);
		}
		
	}
	
	/**
	 * First snapshot index with an equal row index, or -1; needs a non-null snapshot.
	 */
	public int isPresentConstraintPointInOld(String rowIndex) {
		int position = -1;
		for(int i=0; i<oldAmanConstraintPointData.length;i++) {
			if(oldAmanConstraintPointData[i].getRowIndex().equals(rowIndex)) {
				position = i;
				break;
			}
		}
		
		return position;
	}
	
	private void encodeConstraintPointtoBCV(AmanConstraintPointData [] appodelete) {
		int nConstraint = amanConstraintPointData.length; 
				
		// An array length is never negative, so the record is always published.
		if(nConstraint >=0) {
			IRawData message = encodeConstraintPointToJson(appodelete);
			BlackBoardUtility.addData("AMAN_CONSTRAINTPOINT_ITEM_NOTIFY", message);
		}

	}
	
	/**
	 * Builds one record. The header carries operationAmanConstraintPoint and NO_OF_POINT.
	 * CONSTRAINT_POINT holds the current points with their own tags, skipping blank row indexes,
	 * followed by DELETE records for removed points that have a row index.
	 */
	public IRawData encodeConstraintPointToJson(AmanConstraintPointData[] appodelete ) {
		IRawData json=RawDataFactory.create(); 
		
		IRawDataArray jPointArray = RawDataFactory.createArray();
		
		json.setOperation(operationAmanConstraintPoint);
		
		// Counts every current point, including those skipped below for a blank row index.
		json.put("NO_OF_POINT", amanConstraintPointData.length);
		
		for(AmanConstraintPointData element : amanConstraintPointData) {
			if(!element.getRowIndex().trim().equals("")) {
				IRawData jPoint = RawDataFactory.create();
				jPoint.setOperation(element.getOperationData());
				jPoint.put("ROW_INDEX",					element.getRowIndex());
				jPoint.put("ID", 						element.getId());
				jPoint.put("AIRP", 						element.getAirp());
				jPoint.put("RWY", 						element.getRwy());
				jPoint.put("FIX_NAME", 					element.getFix());
				jPoint.put("SEQ_ID", 					element.getSeqId());
				jPoint.put("KEY_ID", 					element.getKeyId());
				jPoint.put("SEQ_TITLE",					element.getSeqTitle());
				jPoint.put("ENTRY_POINT_LEFT", 			element.getEntryLeftPoint());
				jPoint.put("ENTRY_POINT_RIGHT", 		element.getEntryRightPoint());			
				
				jPointArray.put(jPoint);
			}
		}
		
		if(jPointArray.size()>0) {
			json.put("CONSTRAINT_POINT", jPointArray);
		}
		
		
		
		if(appodelete!=null) {
			if(appodelete.length>=0) {
				for(AmanConstraintPointData element : appodelete) {	
					if(element!= null) {
						String rowIndex=element.getRowIndex();
						if(!rowIndex.equals("")) {
							IRawData jPoint = RawDataFactory.create();
							jPoint.setOperation(Operation.DELETE);
					
							jPoint.put("ROW_INDEX",				element.getRowIndex());
							jPoint.put("ID", 					element.getId());
							jPoint.put("AIRP", 					element.getAirp());
							jPoint.put("RWY", 					element.getRwy());
							jPoint.put("FIX_NAME", 				element.getFix());
							jPoint.put("SEQ_ID", 				element.getSeqId());
							jPoint.put("KEY_ID", 				element.getKeyId());
							jPoint.put("SEQ_TITLE",				element.getSeqTitle());
							jPoint.put("ENTRY_POINT_LEFT", 		element.getEntryLeftPoint());
							jPoint.put("ENTRY_POINT_RIGHT", 	element.getEntryRightPoint());			
							
							jPointArray.put(jPoint);
						}
						
					}
					
				}						
			}		
		}
		
		// Put again after the deletions are added, so the key is present even when only removed
		// points exist; it is the same array object as before.
		if(jPointArray.size()>0) {
			json.put("CONSTRAINT_POINT", jPointArray);
		}
		
		
		return json;
	}
	
	/**
	 * Used when no sequence has been published. Each constraint point with a row index yields a
	 * DELETE sequence header on the NSL key, built from that point's key, airport, runway, fix and
	 * sequence id.
	 */
	private void encodeEmptySeqtoBCV() {
		if(amanConstraintPointData != null) {
			int nConstraint = amanConstraintPointData.length; 
				
			if(nConstraint>=0) {
				IRawData message = RawDataFactory.create();
				for(AmanConstraintPointData element : amanConstraintPointData) {
					if(!element.getRowIndex().trim().equals("")) {
						message = encodeDeleteSeqFromConstraintPointToJson( element.getKeyId(),
																			element.getAirp(),
																			element.getRwy(),
																			element.getFix(),
																			element.getSeqId());
						BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.AMAN_NSL_ITEM_NOTIFY.name(), message);
					}
				}
			}
		}

	}
	
	/**
	 * Carries NO_OF_FLIGHT 0 and no flight array, unlike the records encodeToJson builds.
	 */
	private static IRawData encodeDeleteSeqFromConstraintPointToJson(int keyId, 
				String airp, String rwy, String fix, int seqId) {
		IRawData json = RawDataFactory.create(); 
		json.setOperation(Operation.DELETE);
		json.put("KEY_ID", 		keyId);
		json.put("AIRP", 		airp);
		json.put("RWY", 		rwy);
		json.put("FIX", 		fix);
		json.put("SEQ_ID", 		seqId);	
		json.put("NO_OF_FLIGHT",0);
		return json;
	}
	
	/**
	 * Send delete notifications for an NSL message with 0 airports
	 */
	public void sendEmptyNSLData() {
		emptyMsgtoBCV();
	}
		
	/**
	 * Send message on BCV for empty amandelete seq data
	 */
	public void sendEmptyNSLDeleteData() {
		emptyNSLDeleteMsgtoBCV();
		
	}
}
