/*
 * Routes two blackboard data types: external order records go to a shared order handler, and a
 * dump command writes every blackboard's records as JSON files into a timestamped folder, which is
 * then archived with tar. register must run first, since it stores the handler in a static field
 * and subscribes this observer to both types. update tells the two types apart by getType and
 * reacts only to inserts and updates. After each dump the command data is removed.
 */
package analyzer;

import XAI.XAIComponents.OrderController.Access.OrderHandler;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.auxiliary.FileLoaders;
import com.gifork.auxiliary.subjectObserverEventEngine.IObserver;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.StorageManager;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.data_exchange.model.RawStorage;
import com.leonardo.infrastructure.collections.IReadOnlyMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

/**
 * Analyzer that manages the requested data coming from an External SE.
 *
 * The analyzer receives the orders in the EXTERNAL_ORDER BB and passes them to the OrderHandler,
 * telling whether the "DATA" field marks the order as a data request ("IS_DATA_REQUEST").
 * On a DUMP_GIF command it dumps all the BB contents to json files and archives them.
 *
 * */

public class AnalyzerExternalOrder implements IObserver {

    /**
     * Static, so the handler passed by the most recent register call on any instance is used by
     * every instance; it stays null until register has run.
     */
    private static OrderHandler orderHandler;

    public void register(OrderHandler orderHandler) {
        AnalyzerExternalOrder.orderHandler = orderHandler;
        // Both subscriptions deliver to the same update method.
        StorageManager.register(this, BlackBoardConstants_LIS.DataType.EXTERNAL_ORDER.name());
        StorageManager.register(this, BlackBoardConstants_LIS.DataType.DUMP_GIF.name());
    }

    @Override
    public void update(IRawData json) {
        // Only inserts and updates are handled; any other operation on either type is ignored.
        if(json.getOperation() == Operation.INSERT || json.getOperation() == Operation.UPDATE) {
            //------------------- DUMP -------------------------//
            if(json.getType().equals(BlackBoardConstants_LIS.DataType.DUMP_GIF.name())){
                onDumpCommand();
                // Clears the command data once the dump has run, so the DUMP_GIF type holds no
                // leftover command.
                BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.DUMP_GIF.name());
                return;
            }
            //------------------- Order -------------------------//

            if(json.getType().equals(BlackBoardConstants_LIS.DataType.EXTERNAL_ORDER.name())){
                boolean isDataRequest = false;

                String orderData = json.getSafeString("DATA");
                // Single quotes become double quotes so a payload written as
                // {'IS_DATA_REQUEST':true} parses as standard JSON.
                orderData = orderData.replace("'","\"");
                // An empty DATA field skips parsing and leaves isDataRequest false; a parsed
                // payload without the IS_DATA_REQUEST key also yields false through the default.
                if(!orderData.isEmpty()){
                    IRawData rw = RawDataFactory.createFromJson(orderData);
                    isDataRequest = rw.getSafeBoolean("IS_DATA_REQUEST", false);
                }
                // Every external order is forwarded, whether or not it carried DATA.
                orderHandler.manageOrderRequest(json,isDataRequest);
            }
        }
    }

    private void onDumpCommand() {

        // The timestamp has minute resolution, so two dumps in the same minute share one folder
        // and one archive name.
        String dateTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMMddHHmm"));
        String BB_DUMPED = "BB_DUMPED_"+dateTime;

        List<RawStorage> blackBoardList = StorageManager.getInstance().getItemsStorageList();
        blackBoardList.stream().forEach( t -> {
            String bbName = t.getType();
            String BBPAth = BB_DUMPED+"/"+bbName;
            // The top folder is created again for each blackboard; after the first time mkdir
            // returns false and changes nothing.
            File BB_DUMPED_DIR = new File(BB_DUMPED);
            File BBPAth_DIR = new File(BBPAth);

            BB_DUMPED_DIR.mkdir();
            BBPAth_DIR.mkdir();

            IReadOnlyMap<String, IRawData> storage = StorageManager.getItemsStorage(bbName);

            for (Map.Entry<String, IRawData> entry : storage.entrySet()) {
                String kkey = entry.getKey();
                IRawData json = entry.getValue();

                // One file per record, named after its key: key K1 in blackboard B becomes
                // BB_DUMPED_<time>/B/K1.json.
                String fileName = BBPAth+"/"+kkey+'.'+"json";
                String txt = json.toJsonString();
                // A record without DATA_TYPE anywhere in its text gets that field inserted after
                // its first opening brace, so each file names the blackboard it came from.
                if(!txt.contains("DATA_TYPE")){
                    txt = txt.replaceFirst("\\{", "{\"DATA_TYPE\":\""+bbName+"\",");
                }
                FileLoaders.saveTxt(fileName,txt);
            }

        });

        BufferedReader stdInput = null;
        BufferedReader stdError = null;
        try {
            // archive the dump folder with tar
            Runtime rt = Runtime.getRuntime();
            // Runtime.exec splits the command on whitespace; the archive is written beside the
            // dump folder in the working directory.
            Process proc = rt.exec("tar cvzf "+BB_DUMPED+".tar.gz "+BB_DUMPED);
            stdInput = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            stdError = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
            // read the output from the command
            System.out.println("Here is the standard output of the command:\n");
            String s = null;
            while ((s = stdInput.readLine()) != null) {
                System.out.println(s);
            }

            // read any errors from the attempted command
            System.out.println("Here is the standard error of the command (if any):\n");
            // Standard error is read only after standard output has reached its end.
            while ((s = stdError.readLine()) != null) {
                System.out.println(s);
            }
        }catch (IOException e){
            // An IOException from starting the process or reading its output lands here; the JSON
            // files already written stay on disk.
            System.out.println(BB_DUMPED+".tar.gz is impossible to create");
        } finally {
            // Each reader is closed in its own try, so a failure closing one does not skip the
            // other.
            if (stdInput != null) {
                try {
                    stdInput.close();
                } catch (IOException e) {
                    System.out.println("Close Error");
                }
            }
            if (stdError != null) {
                try {
                    stdError.close();
                } catch (IOException e) {
                    System.out.println("Close Error");
                }
            }
        }

    }


}
