package XAI.XAIComponents.OrderController.Adapter.command.dbs;

import XAI.XAIComponents.OrderController.Adapter.builder.dbs.DbsOrderBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.DBSGlobalSeparationOrder;

/**
 * Gse Order Command.
 */
public class GseOrderCommand extends CDBCommandDbs {

	/**
	 * Built once in the parameter constructor. It stays null on the registration prototype.
	 */
	private DBSGlobalSeparationOrder data;

	/**
	 * Constructor with only triliteral (typically use for register command)
	 * 
	 * @param orderTriliteral
	 */
	public GseOrderCommand(String orderTriliteral) {
		super(orderTriliteral);
	}

	/**
	 * Constructor with all params
	 * 
	 * @param parameters
	 * @param orderTriliteral
	 */
	protected GseOrderCommand(IOrderParameters parameters, String orderTriliteral) {
		super(parameters, orderTriliteral);
		data = DbsOrderBuilder.buildGseOrder(parameters);

	}

	/**
	 * Creates a new instance of this command with new ORDER_PARAMETERS flow.
	 */
	@Override
	public CDBCommandDbs getNewInstance(IOrderParameters parameters) {
		// The new instance inherits the prototype's triliteral.
		return new GseOrderCommand(parameters, orderTriliteral);
	}

	/**
	 * Gets data to send usi.
	 * 
	 * @return data
	 */
	public DBSGlobalSeparationOrder getData() {
		return data;
	}

	/**
	 * Executes this command through the CDB order executor.
	 * 
	 * @return IOrderResult order result
	 * @see CDBOrderExecutor
	 */
	@Override
	public IOrderResult execute() {

		CDBOrderExecutor cdbOrderExecutor = new CDBOrderExecutor(this);
		// DBS orders go through executeCommand, while the CPDLC commands use
		// executeLanMessageCommand.
		return cdbOrderExecutor.executeCommand();

	}

}
