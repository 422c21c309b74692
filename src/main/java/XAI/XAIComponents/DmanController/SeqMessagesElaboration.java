/*
 * Decodes departure sequence and de-sequence list messages, compares each with the last message
 * stored for the same topic, and posts the result on the blackboard under DMAN_SEQ_ITEM_NOTIFY or
 * DMAN_DESEQ_ITEM_NOTIFY. Each public entry point decodes into dmanSeqData or dmanDeSeqData, runs
 * the matching elaborate method, and only then encodes, because the encode methods read the
 * message and old-flight list that the elaboration just built. The elaboration marks the whole
 * message INSERT for a new topic or UPDATE for a known one. It marks each flight INSERT, UPDATE or
 * DELETE by matching row indexes against the previous message's flights. One instance holds all
 * this state across calls, with one stored entry per topic.
 */
package XAI.XAIComponents.DmanController;

import XAI.XAIData.dmanData.DmanDeSeqFlight_Msg;
import XAI.XAIData.dmanData.DmanDeSeq_Msg;
import XAI.XAIData.dmanData.DmanSeqFlight_Msg;
import XAI.XAIData.dmanData.DmanSeq_Msg;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.io.IOException;
import java.util.ArrayList;

import usi.DFMDepartureDeSequenceListMsg;
import usi.DFMDepartureSequenceListMsg;
import usi.DeSeqDepartureFlight;
import usi.DepartureFlight;

/**
 * Classe Singleton non Thread-Safe per non trattare classe multitread.
 *
 */
public class SeqMessagesElaboration {
	
	/**
	 * Singleton action
	 */
	private static SeqMessagesElaboration instance = null;
	
	/**
	 * Dman Seq Airport data
	 */
	DmanSeq_Msg dmanSeqData =  null;
	/**
	 * Dman DeSeq Airport data
	 */
	DmanDeSeq_Msg  dmanDeSeqData = null;
	/**
	 * Status data
	 */
	private ArrayList<DmanSeq_Msg> dmanAirportData = new ArrayList<>();
	/**
	 * Old Status data
	 */
	private ArrayList<DmanSeqFlight_Msg> dmanOldSeqFlight_Msg= new ArrayList<>();
	
	/**
	 * Dman DeSeq status data
	 */
	private ArrayList<DmanDeSeq_Msg> dmanDeAirportData = new ArrayList<>();
	/**
	 * Old Status data
	 */
	private ArrayList<DmanDeSeqFlight_Msg> dmanDeOldSeqFlight_Msg= new ArrayList<>();
	
	
	
	/**
	 * Creates the instance on the first call; every later call returns the same object, so all
	 * callers share the stored topics and old-flight lists.
	 */
	public static SeqMessagesElaboration getInstance() {
        if (instance == null) {
            instance = new SeqMessagesElaboration();
        }

        return instance;
    }
	
	private void encodeDmanSeqToBCV( ) {
		  // Serializes the current message together with the old-flight list left by the last
		  // elaboration; it must run after decodeSeqMsg, since dmanSeqData is null before the
		  // first decode.
		  IRawData message = dmanSeqData.serialize(dmanOldSeqFlight_Msg);
	      BlackBoardUtility.addData("DMAN_SEQ_ITEM_NOTIFY",message );
    }
	
	private void encodeDmanDeSeqToBCV( ) {
		  IRawData message = dmanDeSeqData.serialize(dmanDeOldSeqFlight_Msg);
	      BlackBoardUtility.addData("DMAN_DESEQ_ITEM_NOTIFY",message );
  }
	
	/**
	 * DMAN Sequence Nofity
	 * @param dmanMsg
	 * @throws IOException
	 */
	 public void decodeSeqMsgUSIandSend(DFMDepartureSequenceListMsg dmanMsg, String topicId, String topic) throws IOException{
		 // Decoding must come first: it replaces dmanSeqData and rebuilds dmanOldSeqFlight_Msg,
		 // which the encode step then sends.
		 decodeSeqMsg(dmanMsg, topicId, topic);
		 encodeDmanSeqToBCV(); 
	 }
	 
	 private void decodeSeqMsg(DFMDepartureSequenceListMsg dmanMsg, String topicId, String topic) {
		 // Fields the message does not carry keep these defaults, so a message without airport,
		 // runway or sequence id still produces a DmanSeq_Msg with "" and 0.
		 String appoAirport = "";
		 String appoRunway = "";
		 int appoSeqId = 0;
		 int appoNumElements = 0;
		 ArrayList<DepartureFlight> dmanDepartureFlight = null;
		 
		 
		 if (dmanMsg.hasAirport()) {
			 appoAirport = dmanMsg.getAirport();
		 }
		 if (dmanMsg.hasRwyId()) {
			 appoRunway = dmanMsg.getRwyId();
		 }
		 if (dmanMsg.hasSeqId()) {
			 appoSeqId = dmanMsg.getSeqId();
		 }
		
		 // The flight list is built only when the element count is present; otherwise it stays
		 // null, which elaborateSeqMsg checks before walking new flights.
		 if (dmanMsg.hasNelements()) {
			 appoNumElements = dmanMsg.getNelements();
			 dmanDepartureFlight = new ArrayList<>();
			 for (DepartureFlight appo : dmanMsg.getFlightSequence()) {
				 // Adding at index size() appends, so flights keep the order of the incoming
				 // sequence.
				 dmanDepartureFlight.add(dmanDepartureFlight.size(), appo);
			 }
		 }
		 
		 dmanSeqData = new DmanSeq_Msg(topicId, topic, appoSeqId, appoRunway, appoAirport, appoNumElements, dmanDepartureFlight);
		 elaborateSeqMsg();
	 }
	
	 private void elaborateSeqMsg() {
		 DmanSeqFlight_Msg appoDelete = null;
		 DmanSeqFlight_Msg appoNewFlight = null;
		 int position = -1;
		 
		 // Starts every message with an empty old-flight list, so a new topic or an empty stored
		 // entry sends no old flights from an earlier message.
		 if (dmanOldSeqFlight_Msg!=null) {
			 dmanOldSeqFlight_Msg = new ArrayList<>();
		 }
		 
		 if (dmanAirportData==null) {
			 dmanSeqData.setOperationData(Operation.INSERT);
			 dmanAirportData.add(dmanAirportData.size(), dmanSeqData);
		 } else {
			 // Finds the stored entry for this topic; -1 means the topic has not been seen,
			 // leading to the INSERT branch at the end.
			 position = getDmanAirportData(dmanSeqData.getTopic());
			 if (position>=0) {
				 if (dmanAirportData.get(position)!= null) {
					 dmanSeqData.setOperationData(Operation.UPDATE); //Metto updade, mi baso sul topic
					 //se non ha elementi, ho costruito da zero.
					 if (dmanAirportData.get(position).getNumElements()==0) {
						 // When the stored entry had zero elements there is nothing to compare
						 // against, so every new flight is an insert.
						 dmanSeqData.setAllFlight(Operation.INSERT);
					 } else {
						 //Diverso da 0, metto tutto I vecchi a DELETE
						 //Verifico se il nuovo aereo è nel vecchio, altrimenti messo su INSERT
						 dmanOldSeqFlight_Msg = dmanAirportData.get(position).getSeqDepFlight();
						 // Marks every old flight DELETE first; getOldFlightPosition then flips
						 // matching ones back to UPDATE. Example: old rows A,B and new rows B,C
						 // give old A DELETE, old B UPDATE, new B UPDATE, new C INSERT.
						 for (int i = 0; i<dmanOldSeqFlight_Msg.size(); i++) {
							 appoDelete = dmanOldSeqFlight_Msg.get(i);
							 appoDelete.setOperationData(Operation.DELETE);
						 }
						 
						 // The new flight list is null when the incoming message had no element
						 // count; in that case only the old flights are marked, all as DELETE.
						 if (dmanSeqData.getSeqDepFlight()!=null) {
							 for (int i=0; i<dmanSeqData.getSeqDepFlight().size(); i++ ) {
								 appoNewFlight = dmanSeqData.getSeqDepFlight().get(i);
								 if (getOldFlightPosition(appoNewFlight.getRowIndex())) {
									 appoNewFlight.setOperationData(Operation.UPDATE);
								 }else {
									 appoNewFlight.setOperationData(Operation.INSERT);
								 }
							 }
						 }
					 }
					
					 // set() replaces the stored entry at position with the new data, so each
					 // topic keeps a single entry and the lookup finds the newest data next
					 // time.
					 dmanAirportData.set(position, dmanSeqData);
				 }else {
					 dmanSeqData.setOperationData(Operation.INSERT);
					 dmanAirportData.add(dmanAirportData.size(), dmanSeqData);
				 }
			 } else {
				 // First message for this topic: the whole message is an insert and is appended as
				 // the topic's stored entry.
				 dmanSeqData.setOperationData(Operation.INSERT);
				 dmanAirportData.add(dmanAirportData.size(), dmanSeqData);
			 }
		 }
	 }
	 
				 
	 
	 /**
	 * DMAN DeSequence Nofity
	 * @param dmanMsg
	 * @throws IOException
	 */
	 public void decodeDeSeqMsgUSIandSend(DFMDepartureDeSequenceListMsg dmanMsg, String topicId, String topic) throws IOException{
		 // Same order as the sequence path: decode and elaborate into dmanDeSeqData, then
		 // serialize it with the de-sequence old-flight list.
		 decodeDeSeqMsg(dmanMsg, topicId, topic);
		 encodeDmanDeSeqToBCV(); 
	 }
	 
	 private void decodeDeSeqMsg(DFMDepartureDeSequenceListMsg dmanMsg, String topicId, String topic) {
		 String appoAirport = "";
		 String appoRunway = "";
		 int appoSeqId = 0;
		 int appoNumElements = 0;
		 ArrayList<DeSeqDepartureFlight> dmanDepartureFlight = null;
		 
		 if (dmanMsg.hasAirport()) {
			 appoAirport = dmanMsg.getAirport();
		 }
		 if (dmanMsg.hasRwyId()) {
			 appoRunway = dmanMsg.getRwyId();
		 }
		 if (dmanMsg.hasSeqId()) {
			 appoSeqId = dmanMsg.getSeqId();
		 }
		
		 // As in decodeSeqMsg, the flight list stays null unless the element count is present, and
		 // flights are appended in incoming order.
		 if (dmanMsg.hasNelements()) {
			 appoNumElements = dmanMsg.getNelements();
			 dmanDepartureFlight = new ArrayList<>();
			 for (DeSeqDepartureFlight appo : dmanMsg.getFlightSequence()) {
				 dmanDepartureFlight.add(dmanDepartureFlight.size(), appo);
			 }
		 }
		 
		 dmanDeSeqData = new DmanDeSeq_Msg(topicId, topic, appoSeqId, appoRunway, appoAirport, appoNumElements, dmanDepartureFlight);
		 elaborateDeSeqMsg();
	 }
	 
	 private void elaborateDeSeqMsg() {
		 DmanDeSeqFlight_Msg appoDelete = null;
		 DmanDeSeqFlight_Msg appoNewFlight = null;
		 int position = -1;
		 
		 // Empties the de-sequence old-flight list for each message, so flights from an earlier
		 // message are not sent again.
		 if (dmanDeOldSeqFlight_Msg!=null) {
			 dmanDeOldSeqFlight_Msg = new ArrayList<>();
		 }
		 
		 if (dmanDeAirportData==null) {
			 dmanDeSeqData.setOperationData(Operation.INSERT);
			 dmanDeAirportData.add(dmanDeAirportData.size(), dmanDeSeqData);
		 } else {
			 // The de-sequence path keeps its own per-topic list, so a topic seen only in sequence
			 // messages still counts as new here.
			 position = getDeDmanAirportData(dmanDeSeqData.getTopic());
			 if (position>=0) {
				 if (dmanDeAirportData.get(position)!= null) {
					 dmanDeSeqData.setOperationData(Operation.UPDATE); //Metto updade, mi baso sul topic
					 //se non ha elementi, ho costruito da zero.
					 if (dmanDeAirportData.get(position).getNumElements()==0) {
						 dmanDeSeqData.setAllFlight(Operation.INSERT);
					 } else {
						 //Diverso da 0, metto tutto I vecchi a DELETE
						 //Verifico se il nuovo aereo è nel vecchio, altrimenti messo su INSERT
						 dmanDeOldSeqFlight_Msg = dmanDeAirportData.get(position).getDeSeqDepFlight();
						 // Old de-sequence flights start as DELETE; getDeOldFlightPosition flips
						 // those whose row index appears in the new message to UPDATE.
						 for (int i = 0; i<dmanDeOldSeqFlight_Msg.size(); i++) {
							 appoDelete = dmanDeOldSeqFlight_Msg.get(i);
							 appoDelete.setOperationData(Operation.DELETE);
						 }
						 
						 if (dmanDeSeqData.getDeSeqDepFlight()!=null) {
							 for (int i=0; i<dmanDeSeqData.getDeSeqDepFlight().size(); i++ ) {
								 appoNewFlight = dmanDeSeqData.getDeSeqDepFlight().get(i);
								 if (getDeOldFlightPosition(appoNewFlight.getRowIndex())) {
									 appoNewFlight.setOperationData(Operation.UPDATE);
								 }else {
									 appoNewFlight.setOperationData(Operation.INSERT);
								 }
							 }
						 }
					 }
					 // Replaces the stored entry, so the next de-sequence message for this topic
					 // is compared against this one.
					 dmanDeAirportData.set(position, dmanDeSeqData);
				 }else {
					 dmanDeSeqData.setOperationData(Operation.INSERT);
					 dmanDeAirportData.add(dmanDeAirportData.size(), dmanDeSeqData);
				 }
			 } else {
				 dmanDeSeqData.setOperationData(Operation.INSERT);
				 dmanDeAirportData.add(dmanDeAirportData.size(), dmanDeSeqData);
			 }
		 }
	 }
	 
				 
	 
	 /**
	  * Posizione del primo dato Seq con il topic indicato, -1 se assente
	  * @param topic
	  * @return
	  */
	 private int getDmanAirportData(String topic) {
		 // Returns the index of the first entry whose topic equals the argument, skipping null
		 // slots; because elaborateSeqMsg replaces entries with set(), each topic has at most one
		 // entry.
		 int nPos = -1;
		 DmanSeq_Msg appo = null;
		 
		 if (dmanAirportData!=null) {
			for (int i=0; i<dmanAirportData.size(); i++) {
				appo = dmanAirportData.get(i);
				if (appo!=null) {
					if (appo.getTopic().equals(topic)) {
						nPos = i; 
						break;
					}
				}
			}
		 }
		 return nPos;
	 }
	 /**
	  * Verifica se in vecchi voli
	  * @param currRowIndex
	  * @return
	  */
	 private boolean getOldFlightPosition(String currRowIndex) {
		 // Scans every old flight without stopping at the first hit, so every old entry with this
		 // row index is set to UPDATE; with an empty list the result is false.
		 boolean resValue = false;
		 DmanSeqFlight_Msg appoDelete = null;
		 if (dmanOldSeqFlight_Msg.size()>0) {
			 for (int i = 0; i< dmanOldSeqFlight_Msg.size(); i++) {
				 appoDelete = dmanOldSeqFlight_Msg.get(i);
				 if (appoDelete!=null) {
					 if (appoDelete.getRowIndex().equals(currRowIndex)) {
						 // Changing the old flight here is what keeps a flight present in both
						 // messages from being sent as DELETE.
						 appoDelete.setOperationData(Operation.UPDATE);
						 resValue = true;
					 }
				 }
			 }
			 
		 }
		 return resValue;
	 }
	 
	 /**
	  * Verifica se in vecchi voli DeSeq
	  * @param currRowIndex
	  * @return
	  */
	 private boolean getDeOldFlightPosition(String currRowIndex) {
		 // Same matching as getOldFlightPosition for de-sequence flights: every old entry with an
		 // equal row index becomes UPDATE, and the result is true if at least one matched.
		 boolean resValue = false;
		 DmanDeSeqFlight_Msg appoDelete = null;
		 for (int i = 0; i< dmanDeOldSeqFlight_Msg.size(); i++) {
			 appoDelete = dmanDeOldSeqFlight_Msg.get(i);
			 if (appoDelete!=null && appoDelete.getRowIndex().equals(currRowIndex)) {
				 appoDelete.setOperationData(Operation.UPDATE);
				 resValue = true;
			 }
		 }
		 return resValue;
	 }
	 
	 
	 /**
	  * Posizione del primo dato DeSeq con il topic indicato, -1 se assente
	  * @param topic
	  * @return
	  */
	 private int getDeDmanAirportData(String topic) {
		 int nPos = -1;
		 DmanDeSeq_Msg appo = null;
		 
		 if (dmanDeAirportData!=null) {
			for (int i=0; i<dmanDeAirportData.size(); i++) {
				appo = dmanDeAirportData.get(i);
				if (appo!=null) {
					if (appo.getTopic().equals(topic)) {
						nPos = i; 
						break;
					}
				}
			}
		 }
		 return nPos;
	 }
	 
	 /**
	  * Sends the current sequence message once more marked DELETE, with the old-flight list from
	  * its last elaboration, then drops it; the per-topic list is kept, so a later message for the
	  * same topic is still an UPDATE.
	  */
	 public void resetDMData() {
		 if (dmanSeqData!=null) {
			 dmanSeqData.setOperationData(Operation.DELETE);
			 encodeDmanSeqToBCV();
			 dmanSeqData = null;
		 }
	 }

}
