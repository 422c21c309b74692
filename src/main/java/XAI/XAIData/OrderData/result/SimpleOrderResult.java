/*
 * Concrete order result that takes all of its behaviour unchanged from AbstractOrderResult.
 */
package XAI.XAIData.OrderData.result;

import XAI.XAIInterfaces.order.ISimpleOrderResult;

public class SimpleOrderResult extends AbstractOrderResult implements ISimpleOrderResult
{
}
