package testsupport;

import application.XAIOrderMain;
import com.gifork.auxiliary.ConfigurationFile;
import standin.CdbStandIn;

import java.net.Socket;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Test helper: the order side as the program starts it (XAIOrderMain.initAll: services, the order client, the
 * order handlers and the blackboard analyzers), once per test run, against the CDB stand-in on the CDB_PORT of
 * the test settings. An order is an EXTERNAL_ORDER record, as the operator's screen writes it.
 */
public final class Orders {

	private static boolean started;

	private Orders() {
	}

	public static synchronized void start() throws Exception {
		Host.reset();
		if (started)
			return;
		String port = String.valueOf(ConfigurationFile.getCdbPort());
		Thread cdb = new Thread(() -> {
			try {
				CdbStandIn.main(new String[] {port});
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}, "CDB_STANDIN");
		cdb.setDaemon(true);
		cdb.start();
		for (int i = 0; ; i++) {
			try (Socket probe = new Socket("127.0.0.1", Integer.parseInt(port))) {
				break;
			} catch (Exception e) {
				if (i == 100 || !cdb.isAlive())
					throw new IllegalStateException("the CDB stand-in did not start on " + port, e);
				Thread.sleep(50);
			}
		}
		XAIOrderMain.initAll();
		started = true;
	}

	/**
	 * Writes the order as the operator's screen does and returns what was printed meanwhile: BB and JV lines of
	 * the plug-in, and "CDB <client> <msgID> <hex>" lines for the frames that reached the CDB stand-in.
	 */
	public static List<String> send(String orderId, String hook, String data) {
		String json = "{\"ORDER_ID\":\"" + orderId + "\",\"FLIGHT_NUM\":\"" + hook + "\",\"DATA\":\"" + data + "\"}";
		return Host.output(() -> Host.put("EXTERNAL_ORDER", orderId, json));
	}

	/** The hex of the frames with this msgID that reached the CDB stand-in, from send()'s output. */
	public static List<String> frames(List<String> output, int msgId) {
		return output.stream().filter(l -> l.startsWith("CDB ") && l.split(" ")[2].equals(String.valueOf(msgId)))
				.map(l -> l.split(" ")[3]).collect(Collectors.toList());
	}

	/** The JV lines, from send()'s output. */
	public static List<String> viewer(List<String> output) {
		return output.stream().filter(l -> l.startsWith("JV ")).collect(Collectors.toList());
	}
}
