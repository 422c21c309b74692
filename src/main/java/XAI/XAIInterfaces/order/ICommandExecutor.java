/*
 * Runs a command to an IOrderResult, either with no arguments or with an ack id and a Consumer of
 * CDBOrderMessage values.
 */
package XAI.XAIInterfaces.order;

import XAI.XAIComponents.OrderController.CDBOrderMessage;

import java.util.function.Consumer;

public interface ICommandExecutor {

	public IOrderResult executeCommand();

	public IOrderResult executeCommand(Consumer<CDBOrderMessage> dbStatusChangeListener, String ackId);
}
