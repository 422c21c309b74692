/*
 * Enum with no constants, so it can have no instances; the lone semicolon closes the empty
 * constant list.
 */
package XAI.XAIUtilities;

public enum MtcdConstants {


	;

}
