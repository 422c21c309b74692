/*
 * Decodes two counted lists of sector records, one per object of a conflict, from a shared byte
 * buffer. It then works out a crossing label for the local position. init reads each count, caps
 * it at C_MAX_NUM_SECTOR_CONFLICT and reads that many SectorObject records, then stores the label
 * found by findCrossingTypeForMySector. That search matches sector ids against the responsibility
 * list from OwnInfoElaboration. encodeToRawDataNew writes the label, both counts and each non-null
 * list. findOxfForMySector instead matches sector names from ConfigurationDataBlackBoard against
 * the first list only.
 */
package XAI.XAIData.mtcd;

import XAI.XAIComponents.EnvController.OwnInfoElaboration;
import XAI.XAIUtilities.ConfigurationDataBlackBoard;
import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

import java.util.ArrayList;

public class SectorsConflict 
{
    /**
     * Upper bound on records read per list; init clips larger counts to this value.
     */
    public static final short C_MAX_NUM_SECTOR_CONFLICT = 30;
    private short nSectorsFirstObj;
    private SectorObject[] sectorFirstObj;
    private short nSectorsSecondObj;
    private SectorObject[] sectorSecondObj;
    private String crossingTypeForMySectorString;

    public short getnSectorsFirstObj() 
    {
        return nSectorsFirstObj;
    }

    public void setnSectorsFirstObj(short nSectorsFirstObj) 
    {
        this.nSectorsFirstObj = nSectorsFirstObj;
    }

    public SectorObject[] getSectorFirstObj() 
    {
        return sectorFirstObj;
    }

    public void setSectorFirstObj(SectorObject[] sectorFirstObj) 
    {
        this.sectorFirstObj = sectorFirstObj;
    }

    public short getnSectorsSecondObj() 
    {
        return nSectorsSecondObj;
    }

    public void setnSectorsSecondObj(short nSectorsSecondObj) 
    {
        this.nSectorsSecondObj = nSectorsSecondObj;
    }

    public SectorObject[] getSectorSecondObj() 
    {
        return sectorSecondObj;
    }

    public void setSectorSecondObj(SectorObject[] sectorSecondObj) 
    {
        this.sectorSecondObj = sectorSecondObj;
    }

    public String getCrossingTypeForMySectorString() 
    {
        return crossingTypeForMySectorString;
    }

    public void setCrossingTypeForMySectorString(String crossingTypeForMySectorString) 
    {
        this.crossingTypeForMySectorString = crossingTypeForMySectorString;
    }
    

    public void init(Utils.BytePosition pos, byte[] data) throws Exception 
    {
        nSectorsFirstObj = Utils.getShortFromByte(pos, data);
        // Clipping example: a count of 45 becomes 30, and only 30 records are read for this list
        // before the second count is read.
        if(nSectorsFirstObj > C_MAX_NUM_SECTOR_CONFLICT)
            nSectorsFirstObj = C_MAX_NUM_SECTOR_CONFLICT;
        // A count of zero or less reads no records and leaves the array untouched, null on a new
        // object. The search and encode code guard against that case.
        if(nSectorsFirstObj > 0)
        {
            sectorFirstObj = new SectorObject[nSectorsFirstObj];
            for(int i = 0; i < nSectorsFirstObj; i++)
            {
                SectorObject tmp = new SectorObject();
                tmp.init(pos, data);
                sectorFirstObj[i] = tmp;
            }
        }
        
        // The second list is read from the position right after the last record of the first list.
        nSectorsSecondObj = Utils.getShortFromByte(pos, data);
        if(nSectorsSecondObj > C_MAX_NUM_SECTOR_CONFLICT)
            nSectorsSecondObj = C_MAX_NUM_SECTOR_CONFLICT;
        if(nSectorsSecondObj > 0)
        {
            sectorSecondObj = new SectorObject[nSectorsSecondObj];
            for(int i = 0; i < nSectorsSecondObj; i++)
            {
                SectorObject tmp = new SectorObject();
                tmp.init(pos, data);
                sectorSecondObj[i] = tmp;
            }
        }
        
        // Computed last, because the search reads both arrays filled above.
        crossingTypeForMySectorString = findCrossingTypeForMySector();
    }
    
    /**
     * Returns the name of the crossing type of the first sector, first list before second, whose
     * id is in the local responsibility list, or "" if none matches. Example: first-list ids 4 and
     * 7 with only 7 in the list, and sector 7 having crossing code 1, gives "IN".
     */
    private String findCrossingTypeForMySector()
    {
        // 255 is the DEFAULT code and marks "no sector found"; it stays there when neither loop
        // matches.
        short crossingType = 255;
        String crossingTypeString = "";
        boolean sector_found = false;
            
        //Ricaviamo l'elenco dei settori per i quali siamo responsabili
        ArrayList<Short> myResponsibilityListByIndex = OwnInfoElaboration.getInstance().getMyResponsibilityListByIndex();
        
        //Iteriamo sui settori restituiti per il primo aircraft
        for(int i=0; i < nSectorsFirstObj && !sector_found; i++)
        {
            //Cerchiamo se l'id è presente nell'elenco dei settori di cui siamo responsabili
            if(myResponsibilityListByIndex.contains(sectorFirstObj[i].getSectorId()))
            {
                //In caso affermativo settiamo la variabile che indica il crossing, usciamo dal ciclo e impostiamo il flag di settore trovato
                sector_found = true;
                // The !sector_found loop condition stops at the first match, so later matching
                // sectors cannot override it.
                crossingType = sectorFirstObj[i].getCrossingType();
            }
        }
        
        //Iteriamo sui settori restituiti per il secondo aircraft se non abbiamo già trovato il settore nella lista precedente (altrimenti inutile)
        for(int j=0; j < nSectorsSecondObj && !sector_found; j++)
        {
            // The short id is autoboxed to Short, and contains compares by value via equals.
            if(myResponsibilityListByIndex.contains(sectorSecondObj[j].getSectorId()))
            {
                sector_found = true;
                crossingType = sectorSecondObj[j].getCrossingType();
            }
        }           
        
        // Only codes 0 to 2 are looked up. For any other code fromValue would return null or
        // DEFAULT, and both become "".
        if(crossingType >= 0 && crossingType <= 2)
        {
            crossingTypeString = CrossingTypeEnum.fromValue(crossingType).name();
        }
        else
        {
            crossingTypeString = "";
        }
        
        return crossingTypeString;
    }
    
    
    /**
     * Codes of the crossing labels; DEFAULT carries 255, the same value the search uses for no
     * match.
     */
    public enum CrossingTypeEnum
    {
        EN((short)0),
        IN((short)1),
        EX((short)2),
        DEFAULT((short)255);
        
        private final short code;
        
        private CrossingTypeEnum(final short code)
        {
            this.code = code;
        }
        
        public short getCode()
        {
            return code;
        }
        
        /**
         * Linear scan over all constants; returns null when no code equals the value. Takes an
         * int, so short codes are widened before comparing.
         */
        public static CrossingTypeEnum fromValue(final int value)
        {
            for (CrossingTypeEnum item : values()) 
            {
                if (item.code == value) 
                {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * The label and both counts are always written. Each list array is added only when it is
     * non-null, which happens only after init read a positive count for it.
     */
    public void encodeToRawDataNew(IRawData json) 
    {
        json.put("CROSSING_TYPE", crossingTypeForMySectorString);
        json.put("nSectorsFirstObj", nSectorsFirstObj);
        json.put("nSectorsSecondObj", nSectorsSecondObj);
        
        
        if (sectorFirstObj != null)
        {
            IRawDataArray jsonArrayFirst = RawDataFactory.createArray();
            for (SectorObject object : sectorFirstObj) 
            {
                IRawDataElement jsonArrayItem = RawDataFactory.createElem();
                object.encodeToRawData(jsonArrayItem);
                jsonArrayFirst.put(jsonArrayItem);
            }
            json.put("SECTOR_CONFLICT_LIST_First", jsonArrayFirst);
        }

        if (sectorSecondObj != null)
        {
            IRawDataArray jsonArraySecond = RawDataFactory.createArray();
            for (SectorObject sectorObject : sectorSecondObj) 
            {
                IRawDataElement jsonArrayItem = RawDataFactory.createElem();
                sectorObject.encodeToRawData(jsonArrayItem);
                jsonArraySecond.put(jsonArrayItem);
            }
            json.put("SECTOR_CONFLICT_LIST_Second", jsonArraySecond);
        }
    }
    
    /**
     * Returns the oxf of the first first-list sector whose name, from
     * ConfigurationDataBlackBoard.getSectorName, occurs as a substring of the responsibility
     * string. Returns 0 when that string is null, the first list is null, or no sector matches.
     * The second list is not searched.
     */
    public int findOxfForMySector()
    {
        int returnvalue=0;
        String myresp = ConfigurationDataBlackBoard.getMyRespList();
        if(myresp==null || sectorFirstObj==null)
        {
            return 0;
        }
        for (SectorObject sectorObject : sectorFirstObj)
        {
            if( myresp.contains( ConfigurationDataBlackBoard.getSectorName( (int)(sectorObject.getSectorId() )) ) )
            {
                return sectorObject.getOxf();
            }
        }
                
        return returnvalue;
                
    }
}
