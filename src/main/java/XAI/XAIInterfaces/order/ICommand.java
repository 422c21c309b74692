/*
 * Generic command whose execute returns a T, carrying a short response code and a boxed dialogue
 * id.
 */
package XAI.XAIInterfaces.order;

public interface ICommand<T> {

	T execute();

	short getResponseCode();

	void setResponseCode(short responseCode);

	Short getDialogueId();

}
