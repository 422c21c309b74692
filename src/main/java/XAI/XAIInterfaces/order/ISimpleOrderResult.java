/*
 * Marker subtype of IOrderResult that adds no members of its own.
 */
package XAI.XAIInterfaces.order;

public interface ISimpleOrderResult extends IOrderResult {

}
