/*
 * Decodes the distribution list section of a conflict message and writes the header and the
 * counted sectors to raw data. The section holds a header, a sector count and a fixed block of 30
 * SctListObject slots. init sets the state that encodeToRawData reads, so it must run first.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

public class DistributionListSector {
    
    /**
     * The fixed slot count of the wire block, and the upper bound for numSector.
     */
    public static final short   C_MAX_NUM_SECTOR_CONFLICT = 30;
    
    private short               idSection;
    private short               sizeSection;
    private short               numSector;
    private final SctListObject[]       sectorList = new SctListObject[C_MAX_NUM_SECTOR_CONFLICT];
    
    public short getIdSection() {
        return idSection;
    }

    public void setIdSection(short idSection) {
        this.idSection = idSection;
    }

    public short getSizeSection() {
        return sizeSection;
    }

    public void setSizeSection(short sizeSection) {
        this.sizeSection = sizeSection;
    }

    public short getNumSector() {
        return numSector;
    }

    public void setNumSector(short numSector) {
        this.numSector = numSector;
    }

    /**
     * Returns the internal array itself, so changes made by the caller affect what encodeToRawData
     * writes. Slots at or above numSector may be null.
     */
    public SctListObject[] getSectorList() {
        return sectorList;
    }      
    
    public void init(Utils.BytePosition pos, byte[] data) throws Exception 
    {
	idSection           = (short)Utils.getUcharFromByte(pos,data);
	sizeSection         = Utils.getShortFromByte(pos,data);
	numSector           = Utils.getShortFromByte(pos,data);

	// Clamps the count to the block size, so a count of 45 becomes 30. A negative count stays
	// negative and keeps no slots.
	if (numSector>C_MAX_NUM_SECTOR_CONFLICT)
	   numSector = C_MAX_NUM_SECTOR_CONFLICT;
        
        // all slots are always read from the buffer; only the first numSector are kept
        for (int i=0; i<C_MAX_NUM_SECTOR_CONFLICT; i++)
        {
            SctListObject tmp = new SctListObject();        
            tmp.init(pos, data);
            
            // Slots that are not kept still hold whatever they held before, which is null on a
            // first init.
            if (i<numSector)
            	sectorList[i]= tmp;                    
        }
        
    }
    
    /* *************************************************************************
    *	Convert to raw data
    ****************************************************************************/
    public void encodeToRawData(IRawData json) 
    {       
        json.put("DISTRIBUTION_LIST_ID_SECTION", idSection);          
        json.put("DISTRIBUTION_LIST_SIZE_SECTION", sizeSection);
        // This writes the clamped count, not the raw value read from the buffer.
        json.put("DISTRIBUTION_LIST_SECTOR_NUM", numSector);
                
        IRawDataArray jsonArray = RawDataFactory.createArray();
        // Each slot below numSector is dereferenced, so a value set through setNumSector must not
        // exceed the slots init filled, or this throws NullPointerException.
        for(int i=0; i<numSector; i++)
        {
            IRawDataElement jsonArrayItem = RawDataFactory.createElem();
            sectorList[i].encodeToRawData(jsonArrayItem);
            jsonArray.put(jsonArrayItem);
        }
        // The array is written even when empty, so readers always find the key.
        json.put("DISTRIBUTION_LIST_SECTORS", jsonArray);
 
    }     
}
