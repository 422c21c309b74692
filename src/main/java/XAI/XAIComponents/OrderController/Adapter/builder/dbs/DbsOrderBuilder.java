package XAI.XAIComponents.OrderController.Adapter.builder.dbs;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIInterfaces.order.IOrderParameters;

import usi.DBSGlobalSeparationOrder;
import usi.DBSKey;
import usi.DBSSingleSeparationOrder;

/**
 * Builds DBS separation orders from parameters: a single order for a follower and leader pair, and
 * a global order keyed by arrival airport and runway id. Both take the SEP parameter as the
 * separation in nautical miles via getFloat.
 */
public class DbsOrderBuilder extends AbstractBuillder {

    public static DBSSingleSeparationOrder buildMmsOrder(IOrderParameters parameters) {
        DBSSingleSeparationOrder item = new DBSSingleSeparationOrder();
        item.setFollower(parameters.getSafeString("FOLLOWER"));
        item.setLeader(parameters.getSafeString("LEADER"));
        item.setSeparationNM(parameters.getFloat("SEP"));

        return item;
    }

    public static DBSGlobalSeparationOrder buildGseOrder(IOrderParameters parameters) {
        // The key is filled first and then attached, so airport and runway travel inside the
        // order's key rather than as separate fields.
        DBSKey key = new usi.DBSKey();
        key.setArrivalAirport(parameters.getSafeString("AIRP"));
        key.setRunwayId(parameters.getSafeString("RWY_ID"));
        DBSGlobalSeparationOrder item = new DBSGlobalSeparationOrder();
        item.setKey(key);
        item.setSeparationNM(parameters.getFloat("SEP"));
        return item;
    }

}
