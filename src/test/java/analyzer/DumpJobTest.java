package analyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gifork.blackboard.BlackBoardUtility;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;
import testsupport.Orders;

/**
 * Job 36: a DUMP_GIF record makes the plug-in write every board to BB_DUMPED_<time>/<board>/<id>.json and archive
 * it as BB_DUMPED_<time>.tar.gz. The code writes into the working directory of the process (relative paths, and
 * tar run there), so the test removes what the dump created.
 */
class DumpJobTest {

	private List<String> before;

	private static List<String> dumps() {
		String[] names = new File(".").list((dir, name) -> name.startsWith("BB_DUMPED_"));
		return Arrays.asList(names);
	}

	@BeforeEach
	void setUp() throws Exception {
		Orders.start();
		before = dumps();
	}

	@AfterEach
	void removeDumps() throws Exception {
		for (String name : dumps())
			if (!before.contains(name))
				try (Stream<Path> files = Files.walk(Path.of(name))) {
					files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
				}
	}

	@Test
	void dumpWritesEveryBoardAndItsArchive() throws Exception {
		Host.put("ENV_OWN", "NO_ID", "{'MY_LP':'LP1'}");
		Host.put("TRACK", "T1", "{'DATA_TYPE':'TRACK','X':1}");
		List<String> out = Host.output(() -> Host.put("DUMP_GIF", "NO_ID", "{'A':'1'}"));
		List<String> created = dumps().stream().filter(n -> !before.contains(n)).sorted().toList();
		assertEquals(2, created.size(), created + " " + out);
		Path dir = Path.of(created.get(0));
		assertTrue(created.get(1).equals(created.get(0) + ".tar.gz") && new File(created.get(1)).length() > 0, created.toString());
		assertEquals("{\"DATA_TYPE\":\"ENV_OWN\",\"MY_LP\":\"LP1\"}", Files.readString(dir.resolve("ENV_OWN/NO_ID.json")));
		assertEquals("{\"DATA_TYPE\":\"TRACK\",\"X\":1}", Files.readString(dir.resolve("TRACK/T1.json")));
		assertTrue(Files.exists(dir.resolve("GI_FORK_CONFIGURATION/PLUGIN_ORDER.json")));
		assertTrue(BlackBoardUtility.getDataOpt("DUMP_GIF", "NO_ID").isEmpty()); // the command is cleared
	}
}
