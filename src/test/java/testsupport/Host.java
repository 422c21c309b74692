package testsupport;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.data_exchange.model.RawStorage;
import com.gifork.blackboard.StorageManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Test helper: prepares the host as the host start does (settings of this machine, the boards file, the system
 * centre), clears the blackboard between tests, and captures the BB / JV lines that the plug-in prints.
 */
public final class Host {

	private Host() {
	}

	private static Path settings;

	/**
	 * The settings of this machine (stubs/config/backend.properties) with the TCP ports CDB_PORT and HDI_PORT
	 * moved to free ports, chosen once per test run, so that tests do not meet a run of the program.
	 */
	public static synchronized Path settings() throws Exception {
		if (settings == null) {
			String text = Files.readString(Path.of("stubs/config/backend.properties"));
			text = text.replaceAll("(?m)^CDB_PORT=.*$", "CDB_PORT=" + freePort())
					.replaceAll("(?m)^HDI_PORT=.*$", "HDI_PORT=" + freePort());
			settings = Files.createTempFile("backend", ".properties");
			Files.writeString(settings, text);
			settings.toFile().deleteOnExit();
		}
		return settings;
	}

	/** A port that is free now, below the range the system hands out to outgoing connections. */
	public static int freePort() throws Exception {
		for (int port = 20000 + new java.util.Random().nextInt(10000); ; port++) {
			try (ServerSocket socket = new ServerSocket(port)) {
				return port;
			} catch (java.io.IOException e) {
				// taken: try the next one
			}
		}
	}

	/** Loads the settings (see settings()), empties the blackboard and preloads stubs/config/boards.json. */
	public static void reset() {
		try {
			ConfigurationFile.load(settings().toString());
			for (RawStorage storage : new ArrayList<>(StorageManager.getInstance().getItemsStorageList()))
				BlackBoardUtility.removeAllData(storage.getType());
			String boards = Files.readString(Path.of("stubs/config/boards.json"));
			for (Map.Entry<String, JsonElement> board : JsonParser.parseString(boards).getAsJsonObject().entrySet())
				for (Map.Entry<String, JsonElement> record : board.getValue().getAsJsonObject().entrySet())
					put(board.getKey(), record.getKey(), record.getValue().toString());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		ConversionFunction.setSystemCenter(41.8, 12.25);
	}

	/** Adds a record to a board under an id, as the host or another plug-in would. */
	public static void put(String board, String id, String json) {
		BlackBoardUtility.addData(board, id, RawDataFactory.createFromJson(json));
	}

	/** The record stored on a board under an id; fails when it is absent. */
	public static IRawData record(String board, String id) {
		return BlackBoardUtility.getDataOpt(board, id)
				.orElseThrow(() -> new AssertionError("no record " + board + "/" + id));
	}

	/** Runs the action and returns the lines it printed on standard output (BB ... and JV ... lines). */
	public static List<String> output(Runnable action) {
		PrintStream original = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream capture = new PrintStream(bytes, true, StandardCharsets.UTF_8);
		System.setOut(capture);
		try {
			action.run();
		} finally {
			// the CDB stand-in prints each frame it receives holding System.out: that line is kept, not lost
			synchronized (capture) {
				System.setOut(original);
			}
		}
		String text = bytes.toString(StandardCharsets.UTF_8);
		return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split("\\R")));
	}
}
