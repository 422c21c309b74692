/*
 * Keeps an in-memory list of aerodromes with their QNH, temperature and transition-level data,
 * merges each incoming Qna_Msg into it and publishes the whole list to the blackboard under
 * ENV_AERODROMEINFO. elaborateMyAerodromes is the entry point: for each record it looks the
 * aerodrome up by case-insensitive name, then creates or updates its entry. After the loop it
 * calls sendData, which serialises the list through encodeToRawData. Serialisation filters entries
 * against a preloaded airport list and tags every element with a warning symbol computed over all
 * non-main aerodromes. Nothing here removes entries, so the list only grows across messages.
 */
package XAI.XAIComponents.EnvController;

import XAI.XAIData.env.AerodromeInfo;
import XAI.XAIData.env.Qna_Msg;
import XAI.XAIData.env.QnhData;
import XAI.XAIData.env.Qnhbyairp;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

import java.util.ArrayList;
import java.util.Optional;

public class MyAerodromesElaboration 
{   
    /**
     * Eagerly created single instance; every caller of getInstance shares the same aerodrome list.
     */
    private static final MyAerodromesElaboration instance = new MyAerodromesElaboration();
    
    /**
     * Kept in insertion order; indexes returned by isAerodromePresent are positions in this list.
     */
    private final ArrayList<AerodromeInfo> aerodromeInfoList; 

    public static MyAerodromesElaboration getInstance() {
        return instance;
    }

    private MyAerodromesElaboration() {
        aerodromeInfoList = new ArrayList<>();       
    }
    
    /**
     * Returns the position, counting from 0, of the first aerodrome whose name matches ignoring
     * case, or -1 when none matches or the list is empty; for example with [ABCD, EFGH], "efgh"
     * gives 1.
     */
    public int isAerodromePresent(String airportName)
    {
        int returnIndex = 0; 
        for(AerodromeInfo aerodrome: aerodromeInfoList)
        {
            if(aerodrome.getAerodromeName().equalsIgnoreCase(airportName))
            {
                   return returnIndex;
            }
            returnIndex = returnIndex + 1;
        }
        return  -1;
    }
    
    /**
     * Finds the same first case-insensitive match as isAerodromePresent; when none exists it
     * returns a new empty AerodromeInfo that is not added to the list, so changes made to it are
     * not kept.
     */
    public AerodromeInfo getAerodrome(String airportName)
    {
        AerodromeInfo returnAerodrome = new AerodromeInfo();
        for(AerodromeInfo aerodrome: aerodromeInfoList)
        {
            if(aerodrome.getAerodromeName().equalsIgnoreCase(airportName))
            {
               returnAerodrome = aerodrome;
               return returnAerodrome;
            }
        }
        return  returnAerodrome;
    }
    
    private void sendData() 
    {
        encodeMsgToBlackboard();
    }
    
    /**
     * Merges the first getRecnum records, so getItem_qnh must hold at least that many items. The
     * record at position getSelitem becomes main and every other record in the message is marked
     * not main; aerodromes absent from the message keep their previous main flag and data.
     * Publication happens once, after all records.
     */
    public void elaborateMyAerodromes(Qna_Msg msg)
    {
        Qnhbyairp item;
        int aeroportIndex;
        
        for(int i=0; i<msg.getRecnum(); i++) 
        {       
            aeroportIndex = this.isAerodromePresent(msg.getItem_qnh()[i].getAirp());
            AerodromeInfo aerodromeInfo;
            QnhData qnhData;
            item = msg.getItem_qnh()[i];
            //se non è ancora presente un aerodromo con quel nome lo devo creare altrimneti lo aggiorno
            if(aeroportIndex==-1)
            {
                aerodromeInfo = new AerodromeInfo();
                aerodromeInfo.setAerodromeName(item.getAirp());
                // Main is decided by the record's position in this message, not by its name.
                if(i==msg.getSelitem())
                    aerodromeInfo.setMain(true);
                else
                    aerodromeInfo.setMain(false);
                qnhData = new QnhData();
                // On creation the QNH fields, including the altitude correction from
                // QnhElaboration, are filled only when the record's QNH flag is set; otherwise
                // they keep QnhData's initial values.
                if (item.isQnhfl()) 
                {
                        qnhData.setQnhValue(item.getQnh());
                        qnhData.setAltitudeCorrection(QnhElaboration.getInstance().CheckCorrection(item.getQnh()));
                        qnhData.setQnhIntValue(item.getQnhIntValue());
                        qnhData.setQnhDecValue(item.getQnhDecValue());
                        qnhData.setQnhValueProposed(item.getQnh_proposed());
                        qnhData.setQnhIntValueProposed(item.getQnhProposedIntValue());
                        qnhData.setQnhDecValueProposed(item.getQnhProposedDecValue());
                        qnhData.setQnhState(item.getQnh_state());
                }
                if(item.isTempfl())
                        qnhData.setTemperature(item.getTemperature());
                if(item.isTlvfl())
                        qnhData.setTransitionLevel(item.getTlv());
                // Type and all three flags are stored whatever their values, so the encoder can
                // tell which values were supplied.
                qnhData.setQnhType(QnhData.QnhType.AERODROME);
                qnhData.setQnhfl(item.isQnhfl());
                qnhData.setTlvfl(item.isTlvfl());
                qnhData.setTempfl(item.isTempfl());
                aerodromeInfo.setQnhData(qnhData);
                aerodromeInfoList.add(aerodromeInfo);
            } 
            else
            {
                // Returns the stored object itself, so the setters below change the list entry in
                // place.
                aerodromeInfo = getAerodrome(item.getAirp());
                if(i==msg.getSelitem())
                    aerodromeInfo.setMain(true);
                else
                    aerodromeInfo.setMain(false);         
                qnhData = aerodromeInfo.getQnhData();
                // Unlike the creation path, an update writes the QNH fields even when the record's
                // QNH flag is clear, while temperature and transition level keep their old values
                // when their flags are clear.
                qnhData.setQnhValue(item.getQnh());
                qnhData.setAltitudeCorrection(QnhElaboration.getInstance().CheckCorrection(item.getQnh()));
                qnhData.setQnhIntValue(item.getQnhIntValue());
                qnhData.setQnhDecValue(item.getQnhDecValue());
                qnhData.setQnhValueProposed(item.getQnh_proposed());
                qnhData.setQnhIntValueProposed(item.getQnhProposedIntValue());
                qnhData.setQnhDecValueProposed(item.getQnhProposedDecValue());
                qnhData.setQnhState(item.getQnh_state());
                if(item.isTempfl())
                    qnhData.setTemperature(item.getTemperature());
                if(item.isTlvfl())
                    qnhData.setTransitionLevel(item.getTlv());
                qnhData.setQnhType(QnhData.QnhType.AERODROME);
                qnhData.setQnhfl(item.isQnhfl());
                qnhData.setTlvfl(item.isTlvfl());
                qnhData.setTempfl(item.isTempfl());
                aerodromeInfo.setQnhData(qnhData);
                // Writes back the same object at the index found earlier; both lookups stop at the
                // first match, so the position matches.
                aerodromeInfoList.set(aeroportIndex,aerodromeInfo);
            }
        }
       this.sendData();
    }
    
    private void encodeMsgToBlackboard()
    {
      IRawData message = this.encodeToRawData();
      BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_AERODROMEINFO.name(), message); 
    }
    
    /**
     * Builds one element per aerodrome that passes checkAirportName, in list order, and wraps them
     * in an array under aerodromeList; with an empty list or no passing entries the array is
     * empty.
     */
    public IRawData encodeToRawData() 
    {
        IRawData json = RawDataFactory.create();
        IRawDataArray jArray;
        jArray = RawDataFactory.createArray();
        for( AerodromeInfo aerodrome: aerodromeInfoList )
        {
            boolean checkairport = checkAirportName(aerodrome.getAerodromeName());
            if(checkairport){
                IRawDataElement jAirp = RawDataFactory.createElem();
                jAirp.put("AERODROME_NAME", aerodrome.getAerodromeName() );
                jAirp.put("ALTITUDE_CORRECTION",aerodrome.getQnhData().getAltitudeCorrection());
                jAirp.put("ISMAIN", aerodrome.isMain());
                jAirp.put("QNH", aerodrome.getQnhData().getQnhValue()); 
                jAirp.put("QNH_INT", aerodrome.getQnhData().getQnhIntValue()); 
                jAirp.put("QNH_DEC", aerodrome.getQnhData().getQnhDecValue());
                
                // The same keys are put a second time with values Utils derives from the QNH after
                // narrowing it to short; the stored integer and decimal parts put just above are
                // not used for these.
                int qnh_int = Utils.parteIntera((short) aerodrome.getQnhData().getQnhValue());
                int qnh_dec = Utils.parteDecimale((short) aerodrome.getQnhData().getQnhValue());
                jAirp.put("QNH_INT", qnh_int); 
                jAirp.put("QNH_DEC", qnh_dec);
                
                jAirp.put("QNH_PROPOSED", aerodrome.getQnhData().getQnhValueProposed()); 
                jAirp.put("QNH_INT_PROPOSED", aerodrome.getQnhData().getQnhIntValueProposed()); 
                jAirp.put("QNH_DEC_PROPOSED", aerodrome.getQnhData().getQnhDecValueProposed());
                
                // Same second put for the proposed QNH.
                int qnh_int_proposed = Utils.parteIntera((short) aerodrome.getQnhData().getQnhValueProposed());
                int qnh_dec_proposed = Utils.parteDecimale((short) aerodrome.getQnhData().getQnhValueProposed());
                jAirp.put("QNH_INT_PROPOSED", qnh_int_proposed); 
                jAirp.put("QNH_DEC_PROPOSED", qnh_dec_proposed);
                short qnhState = (short) aerodrome.getQnhData().getQnhState();
                jAirp.put("QNH_STATE", qnhState);
                
                jAirp.put("TEMPERATURE", aerodrome.getQnhData().getTemperature());
                jAirp.put("TRANSITION_LEVEL", aerodrome.getQnhData().getTransitionLevel());
                jAirp.put("QNHFL", aerodrome.getQnhData().isQnhfl());
                jAirp.put("TLVFL", aerodrome.getQnhData().isTlvfl());
                jAirp.put("TEMPFL", aerodrome.getQnhData().isTempfl());
                // checkWarningSymbol scans the whole list, so every element of one encoding
                // carries the same symbol.
                jAirp.put("QNH_SYMBOL", checkWarningSymbol());
                jArray.put( jAirp );
            }
        }
        
        json.put("aerodromeList", jArray);
        
        return json;
    }

    /**
     * Returns true when no CHECK_AIRPORT data is on the blackboard, so every aerodrome passes;
     * otherwise the aerodrome name is used as a key into AIRPORT_LIST and an empty string from
     * that lookup leaves the aerodrome out.
     */
    private static boolean checkAirportName(String aerodromeName) {
        String nameAirport;
        boolean check = true;
        
        Optional<IRawData> listAirportGeneric = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.PRELOADED_CHECK_AIRPORT.name(),"CHECK_AIRPORT");
        if (listAirportGeneric.isPresent()){
            IRawDataElement fieldAirportName = listAirportGeneric.get().getSafeElement("AIRPORT_LIST");
            nameAirport = "";
            nameAirport = fieldAirportName.getSafeString(aerodromeName);
            if (nameAirport.isEmpty())
                check = false;
        }
        
        return check;
    }
    
    /**
     * Scans non-main aerodromes in list order and returns on the first whose QNH state is 3, 8 or
     * 13 (PROPOSED_GEN) or 16 (REFRESH_GEN); main aerodromes and other states are skipped. For
     * example, non-main states [16, 3] give REFRESH_GEN because 16 comes first. An empty list or
     * no matching state gives NO_SYMBOL.
     */
    public String checkWarningSymbol()
    {
        short stateQnhAirp;
        for(AerodromeInfo aerodrome: aerodromeInfoList ){
            stateQnhAirp = (short) aerodrome.getQnhData().getQnhState();
            if(!aerodrome.isMain()){
                if (stateQnhAirp == 3 || stateQnhAirp== 8 || stateQnhAirp == 13) {
                    return "PROPOSED_GEN";
                } else if (stateQnhAirp == 16) {
                    return "REFRESH_GEN";
                }
            }
        }
        
        return "NO_SYMBOL";
    }
}
