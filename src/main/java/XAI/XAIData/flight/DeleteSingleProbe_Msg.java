package XAI.XAIData.flight;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.leonardo.infrastructure.Pair;

import java.util.Map;
import java.util.Optional;

/**
 * Classe gestione del probe cancellato da extHMI.
 * Estraggo callsign e flightnum per poi fare spegnere lo strip nel cdb
 *
 */
public class DeleteSingleProbe_Msg {
    /**
     * State is static and shared by every caller. init must run before the search, and a null
     * argument throws here.
     */
    public static String cs;
    public static void init(String p_cs) {
        cs = p_cs.trim();
    }
    static String flighNum="";
    /**
     * Looks up the callsign first in BB_CALLSIGN_FLIGHT, else in FLIGHT_PROBE. Returns "" when
     * nothing matches or any exception occurs.
     */
    public static String searchFlightIntoBlackboard(){
        // nessun risultato precedente deve sopravvivere a questa ricerca
        flighNum = "";
        try {

            //faccio la stessa cosa del comando Show Strip Of Probe dell'extHMI
            //1) --> cerco il callsign noto in CALLSIGN_FLIGHT
            Optional<IRawData> flightcs = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_CALLSIGN_FLIGHT.name(), cs.trim());
            flightcs.ifPresentOrElse(
                    fl-> {
                        //ho una corrispondenza in BB_CALLSIGN_FLIGHT
                        flighNum = fl.getSafeString("FLIGHT_NUM");

                    },()->{
                        // 2) --> non hos secondo risultato su BB_CALLSIGN_FLIGHT, quindi cerco nel FLIGHT_PROBE
                        Map<String, IRawData> jsonFlighProbe = BlackBoardUtility.getSelectedData(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), new Pair<>("CALLSIGN", cs) );
                        // With several probes for the callsign, any one of them supplies the
                        // number.
                        jsonFlighProbe.values().stream().findAny().ifPresent(
                                prb-> flighNum = prb.getSafeString("FLIGHT_NUM")
                        );
                    }
            );
        }catch (Exception e){
            flighNum = "";
        }

        return flighNum;
    }

}
