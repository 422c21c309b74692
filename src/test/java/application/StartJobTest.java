package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import XAI.XAIUtilities.OldiConfig.XmlCustomOldiMapping;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import com.gifork.auxiliary.ConfigurationFile;
import testsupport.Host;

/**
 * Job 1, the start, run as a user runs it (README): the CDB stand-in and the host stand-in as processes, an HDI
 * client, frame 2 typed into the CDB stand-in and an order typed into the host.
 */
class StartJobTest {

	private final List<Process> processes = new CopyOnWriteArrayList<>();

	@AfterEach
	void stop() {
		processes.forEach(Process::destroyForcibly);
	}

	@Test
	void pluginStartsAgainstTheStandInsAndAnOrderMakesTheRoundTrip() throws Exception {
		// Loading the same settings here makes getCdbPort and getHdiPort return the free ports the
		// children will read.
		String settings = Host.settings().toString();
		ConfigurationFile.load(settings);
		List<String> cdbOut = new CopyOnWriteArrayList<>();
		List<String> hostOut = new CopyOnWriteArrayList<>();
		PrintWriter cdb = start(cdbOut, "standin.CdbStandIn", String.valueOf(ConfigurationFile.getCdbPort()));
		PrintWriter host = start(hostOut, "applicationLIS.GiForkMain_LIS", settings);

		// The socket stays open for the whole round trip and is closed by try-with-resources.
		try (Socket hdi = connect(ConfigurationFile.getHdiPort())) {
			// the order client subscribes to 136 and 168, the data client (the last step of the start) to the rest
			await(cdbOut, l -> l.matches("CDB \\d+ 30 .*020000008800A800"));
			// A msgID 30 line longer than 200 characters is taken as the data client's
			// subscription.
			await(cdbOut, l -> l.startsWith("CDB ") && l.contains(" 30 ") && l.length() > 200);

			cdb.println("1A0000000200FE0100000000000000000000000000000000000000000000");
			await(hostOut, l -> l.equals("BB INSERT XAI_STATE NO_ID {\"XAI_ENV_STATE\":2}"));

			host.println("EXTERNAL_ORDER {\"ORDER_ID\":\"SPD\",\"FLIGHT_NUM\":\"1234\",\"DATA\":\"{'SPD':'250',"
					+ "'ORIGINAL_SPD':'240','PLUS':'false','MINUS':'false','TSPD':'false','BTNRNS':'false','CALLSIGN':'AZA123'}\"}");
			// The order must yield a msgID 29 frame at the CDB and then an OK SESAR_ORDER_RESULT
			// on the host.
			await(cdbOut, l -> l.matches("CDB \\d+ 29 .*"));
			await(hostOut, l -> l.startsWith("JV ") && l.contains("SESAR_ORDER_RESULT") && l.contains("\"RESULT\":\"OK\""));
		}
	}

	@Test
	void withoutAnOldiFileTheBuiltInTableIsSavedAndTheNextStartReadsItBack() throws Exception {
		Path resources = Files.createTempDirectory("resources");
		Path file = Files.createDirectories(resources.resolve("Plugins/PluginXAI")).resolve("XAICustomOldi.xml");
		// deleteOnExit deletes in reverse order of registration, so the file goes before its
		// directories.
		for (Path made : List.of(resources, resources.resolve("Plugins"), file.getParent(), file))
			made.toFile().deleteOnExit();
		Path settings = Files.createTempFile("backend", ".properties");
		settings.toFile().deleteOnExit();
		Files.writeString(settings, Files.readString(Host.settings()) + "\nRESOURCES_PATH=" + resources + "\n");
		ConfigurationFile.load(settings.toString());
		try {
			// The first initAll finds no file and writes it; after the map is cleared, the second
			// must read it back for the PINK check to pass.
			XAIFlightMain.initAll();
			assertTrue(Files.exists(file));
			XmlCustomOldiMapping.getMapOldiAidc().clear();
			XAIFlightMain.initAll();
			assertEquals(XmlCustomOldiMapping.PINK, XmlCustomOldiMapping.getMapOldiAidc().get("OLDI_REC_BONA").msgColor);
		} finally {
			// Restores the shared settings so later tests do not see the temporary RESOURCES_PATH.
			ConfigurationFile.load(Host.settings().toString());
		}
	}

	private PrintWriter start(List<String> out, String main, String arg) throws Exception {
		// Uses this JVM's own java command, or java when that is unknown; stderr is discarded, so
		// only stdout needs draining.
		Process p = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"), "-cp",
				System.getProperty("java.class.path"), main, arg).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		processes.add(p);
		// Copies lines until end of stream; an exception just ends the thread.
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
				for (String line; (line = in.readLine()) != null;)
					out.add(line);
			} catch (Exception e) {
				// the process ended
			}
		});
		reader.setDaemon(true);
		reader.start();
		// Autoflush sends each println to the child immediately.
		return new PrintWriter(p.getOutputStream(), true);
	}

	private static Socket connect(int port) throws Exception {
		// Tries about 300 times, 100 ms apart (roughly 30 s), then rethrows the last failure.
		for (int i = 0; ; i++) {
			try {
				return new Socket("127.0.0.1", port);
			} catch (Exception e) {
				if (i > 300)
					throw e;
				Thread.sleep(100);
			}
		}
	}

	private static void await(List<String> lines, Predicate<String> wanted) throws Exception {
		// Gives up after about 30 s and reports every line seen so far.
		for (int i = 0; i < 300; i++) {
			if (lines.stream().anyMatch(wanted))
				return;
			Thread.sleep(100);
		}
		fail("not seen in " + lines);
	}
}
