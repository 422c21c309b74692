/*
 * Command for the Go Direct To order. Before building the payload, it looks up the matching flight
 * coordination on the blackboard. If that is an incoming coordination whose proposed value equals
 * the requested route point, it forces the response code in the parameters to accepted. After
 * building the payload, it reads the response code back and, for proposed or modified replies,
 * chooses between the two from the sector type.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre;

import XAI.XAIComponents.OrderController.Adapter.builder.flight.manouvre.FlightManouvreDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.util.Optional;

/**
 * La classe definisce l'ordine di controller per la generazione di un ordine
 * di tipo Go Direct To.
 *
 */
public class GraphicGoDirectToCommand extends CDBCommandFlightManouvre {

    /**
     * Sector type compared against SECTOR_TYPE; any other sector type turns a proposed or modified
     * reply into MODIFIED.
     */
    final int  UPSTREAM = 0;
    
    final short   ACCEPTED = 0;
    final short   REJECTED = 1;
    final short   MODIFIED = 2;
    final short   PROPOSED = 3;
    
    public GraphicGoDirectToCommand(String orderTriliteral) {
        super(orderTriliteral);
    }
	
    private GraphicGoDirectToCommand(IOrderParameters orderParameter, 
                                    String orderTriliteral) {
        super(orderParameter, orderTriliteral);

        String idCoord;
        // Hook ids without an underscore get the _DCT suffix, so "X" becomes "X_DCT", while an id
        // that already contains an underscore is used as it is.
        if(!orderParameter.getHookDataId().contains("_")) {
        	idCoord = orderParameter.getHookDataId() + "_DCT";
        }
        else {
        	idCoord = orderParameter.getHookDataId();
        }
        

        Optional<IRawData> jsCo = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name(), idCoord);
        if(jsCo.isPresent()) {
			IRawData jsCoord = jsCo.get();
			// A missing COORDSTATE reads as -1, which never matches the state 4 tested below.
			int coordStatus = jsCoord.getSafeInt("COORDSTATE", -1);
			boolean isCin = jsCoord.getSafeBoolean("ISCIN");
			String proposedValue = jsCoord.getSafeString("PROPOSEDVALUE");
			String trajRoutepointid = orderParameter.getString("RPNTID");
			
			// A pending incoming coordination proposing the same route point is accepted
			if((orderParameter.getShort("RESPONSE_CODE") != REJECTED) && 
					(coordStatus == 4) && 
					isCin && 
					!proposedValue.isEmpty() &&
					(trajRoutepointid != null) &&
					proposedValue.trim().equals(trajRoutepointid.trim())){
				responseCode = ACCEPTED;
				// Written back into the parameters so that the payload builder below sees the
				// accepted code.
				orderParameter.addParameter("RESPONSE_CODE", responseCode, true);
			}
        }

        this.data = FlightManouvreDataBuilder.buildGraphicGoDirectToData(orderParameter);
        
        responseCode = orderParameter.getShort("RESPONSE_CODE");

        Integer sectorType =  orderParameter.getInteger("SECTOR_TYPE");

        if(sectorType == null){
        	// Falls back to the builder's derivation when the parameters carry no sector type; if
        	// that is also null, the response code stays as read.
        	sectorType = FlightManouvreDataBuilder.getSectType(orderParameter);
        }
        if(sectorType != null){
            if((responseCode == PROPOSED) || (responseCode == MODIFIED)){
            	// Example: a MODIFIED reply with sector type 0 becomes PROPOSED, and with sector
            	// type 1 it becomes MODIFIED.
            	responseCode = (sectorType.equals(UPSTREAM))?PROPOSED:MODIFIED;
            }
        }        

    }

    @Override
    public GraphicGoDirectToCommand getNewInstance(IOrderParameters param) {
        return new GraphicGoDirectToCommand(param, orderTriliteral);
    }
    
    public IOrderResult execute() {
        CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
        return cdbOrderExecutor.executeCommand();
    }

}
