/*
 * Two message kinds, ORDER_EXEC and ORDER_DATA, with no attached codes.
 */
package XAI.XAIComponents.OrderController;

public enum MessageIdType {
    ORDER_EXEC,
    ORDER_DATA
}
