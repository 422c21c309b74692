package XAI.XAIComponents.OrderController.Adapter.command.dman;

import XAI.XAIComponents.OrderController.Adapter.command.CommandTemplate;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

import usi.OrderDepartureFlight;

/**
 * CDB command for DMAN order executor
 *
 */
public abstract class CDBCommandDman extends CommandTemplate<IOrderResult> {

    /**
     * Set by the parameterised subclass constructors or by setData. It stays null on an instance
     * built from a triliteral alone.
     */
    protected OrderDepartureFlight data;

    /**
     * Constructor
     *
     * @param orderTriliteral the order triliteral
     */
    public CDBCommandDman(String orderTriliteral) {
        // Builds a parameterless prototype. getNewInstance produces the commands that carry
        // parameters.
        super(null);
        this.orderTriliteral = orderTriliteral;
    }

    /**
     * Constructor
     * @param param
     */
    protected CDBCommandDman(IOrderParameters param, String orderTriliteral) {
        super(param);
        // With null parameters the triliteral is not assigned here. Subclass constructor bodies
        // still run after this return.
        if (param == null) {
            return;
        }
        this.orderTriliteral = orderTriliteral;
    }

    /**
     * Execute the order command
     *
     * @return IOrderResult
     */
    @Override
    public IOrderResult execute() {
        // The base execution yields null. Commands that send orders override execute.
        return null;
    }

    /**
     * Differed execution
     */
    @Override
    protected IOrderResult computeResult() {
        return null;
    }

    /**
     * Immediate execution if we have server client
     */
    @Override
    protected IOrderResult computeResult(boolean useServer) {
        return null;
    }

    /**
     * Get specific instance of this final command
     *
     * @param param required param for the command
     * @return the final specific command
     */
    public abstract CDBCommandDman getNewInstance(IOrderParameters param);

    public OrderDepartureFlight getData() {
        return data;
    }

    public void setData(OrderDepartureFlight data) {
        this.data = data;
    }

    @Override
    public Short getDialogueId() {
        // Every DMAN command reports dialogue id 0.
        return (short) 0;
    }

    public String getOrderTriliteral() {
        return orderTriliteral;
    }
}
