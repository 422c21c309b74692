/*
 * Lazily created singleton that parses one DBS frame into a new DBSSequence per call; parse
 * failures propagate to the caller.
 */
package XAI.XAIComponents.DbsController;

import usi.DBSSequence;

public class DbsDecoder {
    
    private static DbsDecoder instance; 
    
    public static synchronized DbsDecoder getInstance(){
        
        if(instance == null){
            instance = new DbsDecoder();
        }
        
        return instance;
    }
    
    public DBSSequence decodeFrameDbs(byte[] frame, int framelen) throws Exception {
        DBSSequence dbSeq = new DBSSequence();
        dbSeq.parse(frame, framelen);       
        return dbSeq;
    }
}
