/*
 * Receives DBS sequences over a multicast socket on a dedicated thread and mirrors them onto the
 * blackboard. init opens the socket and prepares the thread, and startReceiving starts it. Each
 * datagram is decoded and passed to processDbs, which drops stale entries and writes one record
 * per item. A static volatile flag keeps the loop alive; reloadSocket clears it, closes the socket
 * and joins the thread, then repeats init and startReceiving.
 */
package XAI.XAIComponents.DbsController;

import XAI.XAIInterfaces.IDbsExternalAccess;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.collections.IReadOnlyMap;
import com.leonardo.infrastructure.log.ILogger;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import usi.DBSKey;
import usi.DBSSequence;
import usi.DBSSequenceItem;

public class DbsExternalAccess extends ExternalDbsReciver implements IDbsExternalAccess{
    
    private static final ILogger logger = LoggerFactory.CreateLogger(DbsExternalAccess.class);
    private static DbsExternalAccess instance;
    private static Thread dbsMng;
    /**
     * Read by the loop on each pass and written from other threads, hence volatile; clearing it
     * stops the loop only once the current receive returns or fails.
     */
    private static volatile boolean ihavetorun;
    private static final int port = ConfigurationFile.getDbsPort();      
    private static final String addr = ConfigurationFile.getDbsAddr();
    
    private DbsExternalAccess(){
    }
                     
    @Override
    public void init(int ownWorld) {  
        
        // The port is offset by the world number, so base port 5000 and world 2 bind 5002.
        boolean opened = onCreation(addr, port + ownWorld);
        if (!opened)
            logger.logError("init()", Strings.concat("DBS socket not opened on ", addr, ":", String.valueOf(port + ownWorld)));
        
        // The thread object is created on the first init and again once the previous one has ended.
        if(dbsMng == null || dbsMng.getState() == Thread.State.TERMINATED){
            dbsMng  = new Thread("DBS_MNG"){
                @Override
                public void run() {
                    receiveLoopDbs();
                }
            };
        }        
        
        // Sets the flag again, undoing the clear done by destroyInstance during a reload, only when
        // the socket opened, so that no receive loop runs on a closed socket.
        setToRun(opened);                                
    }
    
    void receiveLoopDbs() {                          
        
        while(ihavetorun){
            try {
                onReceive();
                // skip the 12-byte header preceding the DBS sequence
                byte [] dest = new byte[getPacket().getLength()-12];
                System.arraycopy(getBuffer(), 12, dest, 0, dest.length);

                DBSSequence dbsSeq = DbsDecoder.getInstance().decodeFrameDbs(dest, dest.length);
                processDbs(dbsSeq);
                
            } catch (Exception e) {  
                // Also catches the socket error raised when reloadSocket closes the socket, after
                // which the loop sees the cleared flag and ends.
                logger.logError("", Strings.concat("Error in Process Dbs seq: ", e.getMessage()));
            }          
        }
        
    }
    
    public static synchronized DbsExternalAccess getInstance(){
        
        if(instance == null){
            instance = new DbsExternalAccess();
            setToRun(true);
        }
        
        return instance;
    }
    
    @Override
    public void startReceiving() {
        
        // When the flag is set, init must have created dbsMng first; a thread that is still alive
        // is not started again.
        if(ihavetorun && !dbsMng.isAlive()){
            dbsMng.start();
        }                
    }

    static void deleteOldValues(List<DBSSequenceItem> uopdatedItems) {

        Set<String> itemSet = uopdatedItems.stream().map(item -> String.valueOf(item.getId())).collect(Collectors.toSet());

        IReadOnlyMap<String, IRawData> bbData = BlackBoardUtility.getAllData(BlackBoardConstants_LIS.DataType.DBS.name());

        // Every DBS entry whose key is not among the incoming ids is removed, whatever runway it
        // was written for.
        Set<String> itemsToRemove = bbData.keySet();
        itemsToRemove.removeAll(itemSet);

        for (String id : itemsToRemove) {
            
            BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.DBS.name(), id);
            
            IRawData optFollower = bbData.get(id);
            if(optFollower != null){
                String followerCs =  optFollower.getSafeString(DbsConstants.FOLLOWER);
                BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.BB_DBS_SWITCH_LABEL.name(), followerCs);           
            }
        }
    }
    
    @Override
    public boolean processDbs(DBSSequence dbSeq) {
        
        // An empty sequence returns false before any deletion, so existing entries stay on the
        // blackboard.
        if (dbSeq.getDbsItemCount() <= 0) {
            return false;
        }
                                
        DBSKey key = dbSeq.getKey();
        String rwyKey = key.getRunwayId();
        String prefix  = (dbSeq.getDependentRwyCount()>0) ? DbsConstants.DPO : DbsConstants.IPO;
        List<DBSSequenceItem> items =  dbSeq.getDbsItem();
        
        deleteOldValues(items);         
        // The runway name is the part before the first "|", trimmed, so "27L | 09R" gives "27L";
        // the zone key is the arrival airport, "_" and that name, and orientation falls back to 0
        // when no zone exists.
        String rwyName = rwyKey.split("\\|")[0].trim();
        String airpName = key.getArrivalAirport();
        String ilsID = Strings.concat(airpName,"_",rwyName );
        Optional<IRawData> optAdes =  BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.PRELOADED_ADES_ZONES.name(), ilsID ); 
        int rwyOrientation = optAdes.isPresent() ? optAdes.get().getSafeInt("PLANAR_CONE_VALUE") : 0;
                           
        for (DBSSequenceItem item : items) {             
            IRawData data = new DBSItemData(item).toJson();
            data.put(DbsConstants.PREFIX, prefix);    
            data.put(DbsConstants.RWY_KEY, rwyKey);
            data.put(DbsConstants.RWY_ANGLE, rwyOrientation);
            BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.DBS.name(), data);                     
        }
                            
        return true;
    }
    
    @Override
    public Thread getDbsMng(){
        return dbsMng;
    }
    
    @Override
    public void setDbsMng(Thread p_trackMng){
        dbsMng = p_trackMng;
    }
    
    @Override
    public void reloadSocket(int world) {        

        // Does nothing unless a port and an address are configured.
        if (port != 0 && !addr.isEmpty()) {
            // The flag is cleared before the socket closes, so the loop exits instead of calling
            // receive again; join then waits for that exit before init builds a new thread.
            destroyInstance();

            closeSocket();

            if (dbsMng != null) {
                try {
                    dbsMng.join();
                } catch (InterruptedException e) {
                    // Restores the interrupt status and goes on to init without having waited for
                    // the thread.
                    Thread.currentThread().interrupt();
                }
            }

            init(world);

            startReceiving();
        }
    }
    
    public static void setToRun(boolean bool) {
        ihavetorun = bool;
    }
    
    public static synchronized void destroyInstance(){
        setToRun(false);
    }
}
