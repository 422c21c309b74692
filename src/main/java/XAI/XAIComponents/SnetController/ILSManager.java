package XAI.XAIComponents.SnetController;

/**
 * Singleton that SnetAtlAlarmDecoder creates before it starts its decoder. It holds nothing yet.
 */
public class ILSManager {

	private static ILSManager instance = null;

	private ILSManager() {
	}

	public static synchronized ILSManager getInstance() {
		if (instance == null) {
			instance = new ILSManager();
		}
		return instance;
	}

}
