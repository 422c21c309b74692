// Stand-in for the host application's blackboard-reset message, sent through Messenger to the handlers
// registered for it.
package applicationLIS;

public class ResetBlackBoard {

    private final Class<?> sender;
    private final String reason;

    public ResetBlackBoard(Class<?> sender, String reason) {
        this.sender = sender;
        this.reason = reason;
    }
}
