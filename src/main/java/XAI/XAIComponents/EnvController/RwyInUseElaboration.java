/*
 * Turns runway-in-use messages into the ENV_RWY_IN_USE blackboard entry, tagging it INSERT for the
 * first decoded message and UPDATE afterwards. On INSERT the whole airport list is built from the
 * message. On UPDATE only the stored element for the message's first airport is replaced, found by
 * name. The operation field is shared between decodeMsg and encodeToRawData, so encoding follows
 * the last decode. When the LOAD_GROUND_DATABASE property is non-empty, each publish is followed
 * by an ENV_AIR_CATEGORY entry for the ground database airport, whose category is read back from
 * the list just published.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;
import DormeMex.GroundDataBase;

import XAI.XAIData.env.Airport;
import XAI.XAIData.env.RwyInUse_Msg;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

import java.util.Optional;

public class RwyInUseElaboration {

    private static final RwyInUseElaboration instance = new RwyInUseElaboration();
    private boolean msgReceived = false; // se è arrivato almeno un messaggio

    /**
     * INSERT until a second message is decoded; encodeToRawData chooses between full build and
     * single-airport replacement by this value.
     */
    private Operation operation;

    /**
     * Read once when the class loads; any non-empty property value enables category publishing.
     */
    private static final boolean isSendCategory = !ConfigurationFile.getProperties("LOAD_GROUND_DATABASE","").isEmpty();

    private RwyInUse_Msg msg;

    public static RwyInUseElaboration getInstance() {
        return instance;
    }

    /**
     * Private constructor, so the static instance is the only one.
     */
    private RwyInUseElaboration() {
        operation = Operation.INSERT;
        msg = new RwyInUse_Msg();
    }

    public void decodeMsg(CDBMessage cdbMessage) throws Exception {
        decodeMsgCDB(cdbMessage);
        // The first decoded message is a full load; every later one is handled as an update of one
        // airport.
        if (!msgReceived) {
            operation = Operation.INSERT;
            msgReceived = true;
        } else {
            operation = Operation.UPDATE;
        }
        sendData();
    }

    private void sendData() {
        encodeMsgToBlackboard();
    }

    private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception {
        msg.init(cdbMessage.getPayload());
    }

    /**
     * Marks a message as received without changing operation, so the next decodeMsg call encodes
     * as UPDATE.
     */
    public void setMsg_Test(RwyInUse_Msg msg) {
        this.msg = msg;
        this.msgReceived = true;
    }

    private void encodeMsgToBlackboard() {
        IRawData message = encodeToRawData();
        BlackBoardUtility.addData(DataType.ENV_RWY_IN_USE.name(), message);

        // Runs after addData, so searchCategoryAirport reads the list that was just published.
        if (isSendCategory) {
            sendCategoryAirport();
        }
    }

    public IRawData encodeToRawData() {
        IRawData json = RawDataFactory.create();
        if (operation == Operation.INSERT) {
            
            json.setOperation(operation);
            json.put("airpNum", this.msg.getNum_airports());

            // airport array
            IRawDataArray jAirpArray = RawDataFactory.createArray();
            for (Airport airp : this.msg.getAirports()) {
                // Airports with an empty name are skipped, while airpNum keeps the message count,
                // so airpNum can exceed the size of airpList.
                if (!airp.getAirport_name().isEmpty()) {
                    IRawDataElement jAirp = RawDataFactory.createElem();

                    jAirp.put("airpName", airp.getAirport_name());
                    jAirp.put("airpldx", airp.getAirpldx());
                    jAirp.put("airpCat", airp.getAirpCat());
                    jAirp.put("rate_dep_rwy", airp.getRate_dep_rwy());
                    jAirp.put("rate_arr_rwy", airp.getRate_arr_rwy());
                    jAirp.put("rate_mix_rwy", airp.getRate_mix_rwy());
                    jAirp.put("rwyNum", airp.getNum_rwy());
                    jAirp.put("rwy_dd", airp.getRwy_dd());
                    jAirp.put("rwy_da", airp.getRwy_da());

                    // runway sub array
                    IRawDataArray jRwyArray = RawDataFactory.createArray();
                    if (airp.getRwy_item() != null) {
                        // Runways with a blank first name are left out; their order follows the
                        // iteration order of the map's values.
                        airp.getRwy_item().values().forEach((rwy) -> {
                            if (!rwy.getRwy1_name().trim().isEmpty()) {
                                IRawDataElement jRwy = RawDataFactory.createElem();
                                jRwy.put("rwyName", rwy.getRwy1_name());
                                jRwy.put("rwyState", rwy.getRwy1_state());
                                jRwy.put("rwyDd", rwy.isRwy_Dd());
                                jRwy.put("rwyDa", rwy.isRwy_Da());
                                jRwy.put("rwyRateLand", rwy.getRate_land_rwy());
                                // Closure time is written with two-digit year, month and day, a
                                // space, then hours and minutes.
                                String date = Utils.getFormatDateTime(rwy.getClosure_time_rwy_ldt(), "yyMMdd' 'HH:mm");
                                jRwy.put("rwyClosureTime", date);
                                jRwy.put("rwyAltName", rwy.getRwy_alt_name());
                                jRwy.put("rwyIndex", rwy.getRwy_index());
                                jRwy.put("rwyDepartureRate", rwy.getDeparture_rate());
                                jRwyArray.put(jRwy);
                            }
                        });
                    }
                    jAirp.put("rwyList", jRwyArray);
                    jAirpArray.put(jAirp);
                }
            }
            json.put("airpList", jAirpArray);
        } else {

            // UPDATE path: when nothing is stored, the returned object stays empty and has no
            // operation set.
            Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(DataType.ENV_RWY_IN_USE.name());
            if (bbKsource.isPresent()) {
                IRawData jsonBlack = bbKsource.get();
                IRawDataElement item = null;
                int idx = -1;
                jsonBlack.setOperation(operation);

                IRawDataArray jsonAirportList = jsonBlack.getSafeRawDataArray("airpList");

                for (int i = 0; i < jsonAirportList.size(); i++) {
                    IRawDataElement jsonAirpElement = (IRawDataElement) jsonAirportList.get(i);
                    String airNAMEBlack = jsonAirpElement.getSafeString("airpName");
                    // Only the message's first airport is used. If its name is not in the stored
                    // list, the stored list is republished unchanged.
                    if (airNAMEBlack.equals(this.msg.getAirports()[0].getAirport_name())) {
                        item = createElement(this.msg.getAirports()[0]);
                        idx = i;
                        break;

                    }
                }
                if (item != null) {
                    // Replaces the element at the matched position, so the order of the list is
                    // kept.
                    jsonAirportList.put(idx, item);
                }

                json.put("airpList", jsonAirportList);
                json.setOperation(operation);
                // Here airpNum is the stored list size, not the message count used on the INSERT
                // path.
                json.put("airpNum", jsonAirportList.size());
            }
        }
        return json;
    }

    /**
     * Builds the same airport element as the INSERT path; the UPDATE path uses it to replace a
     * single stored airport.
     */
    private static IRawDataElement createElement(Airport airp) {
        IRawDataElement jAirp = RawDataFactory.createElem();

        jAirp.put("airpName", airp.getAirport_name());
        jAirp.put("airpldx", airp.getAirpldx());
        jAirp.put("airpCat", airp.getAirpCat());
        jAirp.put("rate_dep_rwy", airp.getRate_dep_rwy());
        jAirp.put("rate_arr_rwy", airp.getRate_arr_rwy());
        jAirp.put("rate_mix_rwy", airp.getRate_mix_rwy());
        jAirp.put("rwyNum", airp.getNum_rwy());
        jAirp.put("rwy_dd", airp.getRwy_dd());
        jAirp.put("rwy_da", airp.getRwy_da());

        // runway sub array
        IRawDataArray jRwyArray = RawDataFactory.createArray();
        if (airp.getRwy_item() != null) {
            airp.getRwy_item().values().forEach((rwy) -> {
                if (!rwy.getRwy1_name().trim().isEmpty()) {
                    IRawDataElement jRwy = RawDataFactory.createElem();
                    jRwy.put("rwyName", rwy.getRwy1_name());
                    jRwy.put("rwyState", rwy.getRwy1_state());
                    jRwy.put("rwyDd", rwy.isRwy_Dd());
                    jRwy.put("rwyDa", rwy.isRwy_Da());
                    jRwy.put("rwyRateLand", rwy.getRate_land_rwy());
                    String date = Utils.getFormatDateTime(rwy.getClosure_time_rwy_ldt(), "yyMMdd' 'HH:mm");
                    jRwy.put("rwyClosureTime", date);
                    jRwy.put("rwyAltName", rwy.getRwy_alt_name());
                    jRwy.put("rwyIndex", rwy.getRwy_index());
                    jRwy.put("rwyDepartureRate", rwy.getDeparture_rate());
                    jRwyArray.put(jRwy);
                }
            });
        }
        jAirp.put("rwyList", jRwyArray);

        return jAirp;
    }

    /**
     * Publishes nothing when the ground database airport name is empty or has no category in the
     * stored runway list.
     */
    private static void sendCategoryAirport() {
        String myAirp = GroundDataBase.getMy_AIRPORT();

        if (!myAirp.isEmpty()) {
            String category = searchCategoryAirport(myAirp);

            if (!category.isEmpty()) {
                IRawData json = RawDataFactory.create();

                json.put("AIRP_NAME", myAirp);
                json.put("AIRP_CAT", category);
                json.setOperation(Operation.INSERT);
                BlackBoardUtility.addData(DataType.ENV_AIR_CATEGORY.name(), json);
            }
        }
    }

    /**
     * Returns airpCat of the first stored airport whose name matches exactly. It returns an empty
     * string when there is no stored entry or no match.
     */
    public static String searchCategoryAirport(String airpName) {
        String airpCat = "";

        Optional<IRawData> rwyInUse =BlackBoardUtility.getDataOpt(DataType.ENV_RWY_IN_USE.name());
        if (rwyInUse.isPresent()) {
            IRawData jsonBlack = rwyInUse.get();
            IRawDataArray jsonAirportList = jsonBlack.getSafeRawDataArray("airpList");

            for ( IRawDataElement jsonAirpElement:jsonAirportList) {

                String airNAME = jsonAirpElement.getSafeString("airpName");
                if (airNAME.equals(airpName)) {
                    return jsonAirpElement.getSafeString("airpCat");
                }
            }

        }
        return airpCat;
    }
}
