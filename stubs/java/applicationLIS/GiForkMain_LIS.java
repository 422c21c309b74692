// Stand-in for the host application's start: it plays the host that loads the plug-in.
// Usage: GiForkMain_LIS <settings file> [-flag | -flag=value ...]
// It loads the settings (ConfigurationFile), hands the flags to ArgumentManager, loads the boards file
// (setting BOARDS_FILE, a JSON object {board: {id: record}}) into the blackboard, creates the plug-in
// and calls init(). Then, as the operator's screen does, every line "<BOARD> <json>" read from
// standard input is added to the blackboard.
package applicationLIS;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.RawDataFactory;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.leonardo.infrastructure.ArgumentManager;
import com.leonardo.infrastructure.log.ILogger;
import com.leonardo.infrastructure.log.LoggerFactory;

import application.GiForkPluginXAI;

public final class GiForkMain_LIS {

    private static final ILogger logger = LoggerFactory.CreateLogger(GiForkMain_LIS.class);

    private GiForkMain_LIS() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: GiForkMain_LIS <settings file> [-flag | -flag=value ...]");
            System.exit(2);
        }
        ConfigurationFile.load(args[0]);
        ArgumentManager.setArguments(Arrays.copyOfRange(args, 1, args.length));

        String boardsFile = ConfigurationFile.getProperties("BOARDS_FILE", "");
        if (!boardsFile.isEmpty()) {
            loadBoards(boardsFile);
        }

        new GiForkPluginXAI().init();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] parts = line.split("\\s+", 2);
            if (parts.length < 2) {
                logger.logError("main", "expected \"<BOARD> <json>\": " + line);
                continue;
            }
            try {
                BlackBoardUtility.addData(parts[0], RawDataFactory.createFromJson(parts[1]));
            } catch (RuntimeException e) {
                logger.logError("main", "bad record for board " + parts[0] + ": " + e);
            }
        }
    }

    /** Adds every record of the boards file under its board and id. */
    private static void loadBoards(String file) throws Exception {
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> board : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                for (Map.Entry<String, JsonElement> record : board.getValue().getAsJsonObject().entrySet()) {
                    BlackBoardUtility.addData(board.getKey(), record.getKey(),
                            RawDataFactory.createFromJson(record.getValue().toString()));
                }
            }
        }
        logger.logInfo("loadBoards", "boards loaded from " + file);
    }
}
