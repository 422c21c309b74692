/*
 * Builds a runway sequence message from a list of DepartureFlight records and turns it, together
 * with flights to be removed, into one IRawData payload. The second constructor stores the header
 * values and then converts each DepartureFlight into a DmanSeqFlight_Msg. Each converted flight
 * takes its sequence id and runway from this header, so those must be set first. setOperationData
 * stores the message operation and pushes INSERT or DELETE down to the flights, gated by
 * numElements. toJson writes the header, the current flights, and any DELETE-marked entries from
 * an extra list into the DM_FLIGHT array.
 */
package XAI.XAIData.dmanData;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.RawDataFactory;

import java.util.ArrayList;

import usi.DepartureFlight;

    public class DmanSeq_Msg {
        //private var
        private Operation operationData = Operation.NONE;
        private String topic = "";
        private String topicId = "";
        private int seqId = 0;
        private String runway = "";
        private String airport = "";
        /**
         * A count supplied by the caller, not taken from the flight list. It is written as
         * NO_OF_FLIGHT, and it must be above 0 for operation changes to reach the flights.
         */
        private int numElements = 0;
        /**
         * Null means no flights. toJson and the operation cascade both skip the list when it is
         * null.
         */
        private ArrayList<DmanSeqFlight_Msg> dmanSeqFlight_Msg = new ArrayList<DmanSeqFlight_Msg>();

        public DmanSeq_Msg()
        {
            this.topic = "";
            this.topicId = "";
            this.seqId = 0;
            this.runway = "";
            this.airport = "";
            this.numElements = 0;
            // The no-argument instance has no flight list and keeps operation NONE from the field
            // initializer, so toJson gives an empty DM_FLIGHT array.
            this.dmanSeqFlight_Msg = null;
        }

        public DmanSeq_Msg(String appoTopicId, String appoTopic, int appoSeqId, String appoRunway, String appoAirport,
                           int appoNumElements, ArrayList<DepartureFlight> appoDdmanSeqFlight_Msg)
        {
            // This runs while numElements is still 0 and the list is still the empty initializer
            // list, so it sets only the message operation. Each flight created by setSeqDepFlight
            // below starts as INSERT on its own.
            this.setOperationData(Operation.INSERT);
            this.topic = appoTopic;
            this.topicId = appoTopicId;
            this.seqId = appoSeqId;
            this.runway = appoRunway;
            this.airport = appoAirport;
            this.numElements = appoNumElements;

            // A null list leaves the message with no flights. An empty list also ends as null,
            // through setSeqDepFlight.
            if (appoDdmanSeqFlight_Msg != null) {
                setSeqDepFlight(appoDdmanSeqFlight_Msg);
            }
            else {
                this.dmanSeqFlight_Msg = null;
            }
        }

        //getter - setter
        public String getTopicId() {
            return topicId;
        }
        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public int getSeqId() { return seqId; }
        public void setSeqId(int seqId) {
            this.seqId = seqId;
        }

        public String getRunway() {
            return runway;
        }
        public void setRunway(String runway) {
            this.runway = runway;
        }

        public int getNumElements() {
            return numElements;
        }
        public void setNumElements(int numElements) {
            this.numElements = numElements;
        }

        public String getAirport() { return airport; }
        public void setAirport(String airport) {
            this.airport = airport;
        }

        public ArrayList<DmanSeqFlight_Msg> getSeqDepFlight() {
            return dmanSeqFlight_Msg;
        }
        /**
         * Converts each DepartureFlight into a DmanSeqFlight_Msg. A value is copied only when its
         * has-check passes; otherwise it stays 0 or an empty string. Every flight gets this
         * message's seqId and runway rather than values from the source, so set those before
         * calling.
         */
        public void setSeqDepFlight(ArrayList<DepartureFlight> seqDepFlight) {
            DmanSeqFlight_Msg appoDmanSeqFlight_Msg = null;
            int indexFlight = 0;
            String appoCallsign = "";
            int appoFlightCat = 0;
            int appoTsat = 0;
            int appoTtot = 0;
            int appoPriority = 0;
            int appoFrozenTsat = 0;
            int appoFrozenTtot = 0;
            int appoFrozenRwy = 0;
            int appoWtc = 0;
            int appoEobt = 0;
            String appoRwya = "";
            String appoRwyd = "";
            int appoCtot = 0;
            int appoTobt = 0;
            int appoEta = 0;
            int appoSta = 0;
            int appoDepSeqNum = 0;
            int appoArrDepNum = 0;
            int appoSds = 0;
            int appoSeqNumbStatus = 0;

            if (seqDepFlight.size() > 0) {
                for (DepartureFlight appo : seqDepFlight) {
                    // The defaults are reset for every flight, so a value missing on one flight
                    // does not carry over from the previous flight.
                    appoCallsign = "";
                    appoFlightCat = 0;
                    appoTsat = 0;
                    appoTtot = 0;
                    appoPriority = 0;
                    appoFrozenTsat = 0;
                    appoFrozenTtot = 0;
                    appoFrozenRwy = 0;
                    appoWtc = 0;
                    appoEobt = 0;
                    appoRwya = "";
                    appoRwyd = "";
                    appoCtot = 0;
                    appoTobt = 0;
                    appoEta = 0;
                    appoSta = 0;
                    appoDepSeqNum = 0;
                    appoArrDepNum = 0;
                    appoSds = 0;
                    appoSeqNumbStatus = 0;

                    if (appo.hasCs()) {
                        appoCallsign = appo.getCs();
                    }
                    if (appo.hasFlc()) {
                        appoFlightCat = appo.getFlc();
                    }
                    if (appo.hasTsat()) {
                        // The time getters are cast to int to fit the int fields of
                        // DmanSeqFlight_Msg.
                        appoTsat = (int) appo.getTsat();
                    }
                    if (appo.hasTtot()) {
                        appoTtot = (int) appo.getTtot();
                    }
                    if (appo.hasPrio()) {
                        appoPriority = appo.getPrio();
                    }
                    if (appo.hasFrozenTsat()) {
                        appoFrozenTsat = appo.getFrozenTsat();
                    }
                    if (appo.hasFrozenTtot()) {
                        appoFrozenTtot = appo.getFrozenTtot();
                    }
                    if (appo.hasFrozenRwy()) {
                        appoFrozenRwy = appo.getFrozenRwy();
                    }
                    if (appo.hasWtcCaa()) {
                        // The WtcCaa value becomes the flight's wtc code, which getWtcDecode later
                        // maps to a letter.
                        appoWtc = appo.getWtcCaa();
                    }
                    if (appo.hasEobt()) {
                        appoEobt = (int) appo.getEobt();
                    }
                    if (appo.hasRwya()) {
                        appoRwya = appo.getRwya();
                    }
                    if (appo.hasRwyd()) {
                        appoRwyd = appo.getRwyd();
                    }
                    if (appo.hasCtot()) {
                        appoCtot = (int) appo.getCtot();
                    }
                    if (appo.hasTobt()) {
                        appoTobt = (int) appo.getTobt();
                    }
                    if (appo.hasEta()) {
                        appoEta = (int) appo.getEta();
                    }
                    if (appo.hasSta()) {
                        appoSta = (int) appo.getSta();
                    }
                    if (appo.hasDepSeqNumb()) {
                        appoDepSeqNum = appo.getDepSeqNumb();
                    }
                    if (appo.hasArrDepNumb()) {
                        appoArrDepNum = appo.getArrDepNumb();
                    }
                    if (appo.hasSds()) {
                        appoSds = appo.getSds();
                    }
                    if (appo.hasSeqnumbStatus()) {
                        appoSeqNumbStatus = appo.getSeqnumbStatus();
                    }

                    appoDmanSeqFlight_Msg = new DmanSeqFlight_Msg(
                            this.seqId,
                            this.runway ,
                            appoCallsign,
                            appoFlightCat,
                            appoTsat,
                            appoTtot,
                            appoPriority,
                            appoFrozenTsat,
                            appoFrozenTtot,
                            appoFrozenRwy,
                            appoWtc,
                            appoEobt,
                            appoRwya,
                            appoRwyd,
                            appoCtot,
                            appoTobt,
                            appoEta,
                            appoSta,
                            appoDepSeqNum,
                            appoArrDepNum,
                            appoSds,
                            appoSeqNumbStatus);

                    // Insert positions count from 0 on each call. On a list that already holds
                    // entries, the new flights therefore go in front of the old ones, in source
                    // order.
                    this.dmanSeqFlight_Msg.add(indexFlight, appoDmanSeqFlight_Msg);

                    indexFlight++;
                }
            }
            else {
                // An empty input discards any flights already held instead of leaving an empty
                // list.
                this.dmanSeqFlight_Msg = null;
            }
        }

        /**
         * Gives the same result as toJson. deleteFlight may be null or empty.
         */
        public IRawData serialize(ArrayList<DmanSeqFlight_Msg> deleteFlight) {
            IRawData json = this.toJson(deleteFlight);

            return (json);
        }

        /**
         * Current flights are written first, in list order. From deleteFlight, only entries with a
         * non-empty row index and operation DELETE are added; the rest are dropped. NO_OF_FLIGHT
         * is numElements as stored, so it does not count the added delete entries.
         */
        public IRawData toJson (ArrayList<DmanSeqFlight_Msg> deleteFlight) {
            IRawData payload = RawDataFactory.create();
            payload.setOperation(this.getOperationData());
            payload.put("TOPIC", this.topic);
            payload.put("TOPIC_ID", this.topicId);
            payload.put("SEQ_ID", this.seqId);
            payload.put("RWY", this.runway);
            payload.put("AIRP", this.airport);
            payload.put("NO_OF_FLIGHT", this.numElements);
            IRawDataArray depArray = RawDataFactory.createArray();

            // A current flight with an empty row index still adds an entry to the array, but
            // getArrayItem leaves that entry without fields.
            if (this.dmanSeqFlight_Msg != null) {
                for (DmanSeqFlight_Msg item : this.dmanSeqFlight_Msg) {
                    depArray.put(getArrayItem(item));
                }
            }

            if (deleteFlight != null && deleteFlight.size() > 0) {
                for (DmanSeqFlight_Msg itemDelete : deleteFlight) {
                    if (!itemDelete.getRowIndex().equals("")) {
                        if (itemDelete.getOperationData().equals(Operation.DELETE)){
                            depArray.put(getArrayItem(itemDelete));
                        }
                    }
                }
            }

            payload.put("DM_FLIGHT", depArray);

            return payload;
        }

        /**
         * Times are sent as text labels, and WTC is sent as its decoded letter. ETOBT, FLAG_EOBT,
         * FLAG_CTOT and DSQN_2CHR are derived by the flight's getters; other values are copied as
         * stored. For a null item, or one with an empty row index, the returned object gets
         * neither an operation nor fields.
         */
        private static IRawData getArrayItem (DmanSeqFlight_Msg item) {
            IRawData arrayItem = RawDataFactory.create();

            if (item != null && !item.getRowIndex().equals("")) {
                arrayItem.setOperation(item.getOperationData());
                arrayItem.put("ROW_INDEX", item.getRowIndex());
                arrayItem.put("CALLSIGN", item.getCallsign());
                arrayItem.put("CTOT", item.getCtot());
                arrayItem.put("FLC", item.getFlightCat());
                arrayItem.put("TSAT", item.getTsatlbl());
                arrayItem.put("TTOT", item.getTtotlbl());
                arrayItem.put("PRIO", item.getPriority());
                arrayItem.put("FTSAT", item.getFrozen_tsat());
                arrayItem.put("FTTOT", item.getFrozen_ttot());
                arrayItem.put("FRUNWAY", item.getFrozen_rwy());
                arrayItem.put("WTC", item.getWtcDecode());
                arrayItem.put("EOBT", item.getEobtlbl());
                arrayItem.put("RWYA", item.getRwya());
                arrayItem.put("RWYD", item.getRwyd());
                arrayItem.put("CTOT", item.getCtotlbl());
                arrayItem.put("TOBT", item.getTobtlbl());
                arrayItem.put("STA", item.getStalbl());
                arrayItem.put("ETA", item.getEtalbl());
                arrayItem.put("DSQN", item.getDepSeqNum());
                arrayItem.put("ASQN", item.getArrDepNum());
                arrayItem.put("SDS", item.getSds());
                arrayItem.put("SEQ_NUMSTATUS", item.getSeqNumbStatus());
                arrayItem.put("ETOBT", item.getEtobtlbl());
                arrayItem.put("FLAG_EOBT", item.getFlagEobt());
                arrayItem.put("FLAG_CTOT", item.getFlagCtot());
                arrayItem.put("DSQN_2CHR", item.getDepSeqNumAs2Chr());
            }

            return arrayItem;
        }

        public String getTopic() {
            return topic;
        }
        public void setTopic(String topic) {
            this.topic = topic;
        }

        public Operation getOperationData() {
            return operationData;
        }
        /**
         * INSERT and DELETE are pushed down to every flight, but only when numElements > 0 and
         * the flight list is not null. Any other value changes only the message itself.
         */
        public void setOperationData(Operation operationData) {
            this.operationData = operationData;

            // Calling equals on the argument means a null operation throws NullPointerException,
            // after the field has already been assigned.
            if (operationData.equals(Operation.INSERT)) {
                if (this.numElements > 0 && this.dmanSeqFlight_Msg != null) {
                    for (DmanSeqFlight_Msg appo : this.dmanSeqFlight_Msg) {
                        appo.setOperationData(operationData);
                    }
                }
            } else if (operationData.equals(Operation.DELETE)) {
                // setAllFlight uses the same guard as the INSERT branch above, so both cascades
                // depend on numElements as well as on the list.
                this.setAllFlight(Operation.DELETE);
            }
        }

        /**
         * Does nothing when numElements is 0 or the flight list is null.
         */
        public void setAllFlight(Operation operValue) {
            // Unlike setOperationData, this changes only the flights and leaves the message
            // operation as it was. It applies any operation value, not only INSERT or DELETE.
            if (this.numElements > 0 && this.dmanSeqFlight_Msg != null) {
                for (DmanSeqFlight_Msg appo : this.dmanSeqFlight_Msg) {
                    appo.setOperationData(operValue);
                }
            }
        }
    }
