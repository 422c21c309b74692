/*
 * Decodes one extended conflict section from a shared buffer and writes it to raw data. The
 * section holds a header, encounter attributes, a time value delegated to ExchgDateNew, a
 * probability, a duration, a notation text and a closest fix name. init must run before
 * encodeToRawData, since until then the fields are zero or empty strings.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawData;

public class ConflictExtendedSection 
{        
    private short       idSection;
    private short	sizeSection;
    private short	encounterStatus;
    private short	encounterSect;
    private short       encounterType;
    /**
     * Final and reused, so each init overwrites the same date object in place.
     */
    private final ExchgDateNew	tta = new ExchgDateNew();
    private float       encouterProbability;
    private short	encouterDuration;
    private String	notation = "";
    private String	closestFix = "";
           
    public void init(Utils.BytePosition pos, byte[] data) throws Exception 
    {
        idSection 		= (short)Utils.getUcharFromByte(pos,data);
        sizeSection             = Utils.getShortFromByte(pos,data);
	encounterStatus 	= (short)Utils.getUcharFromByte(pos,data);
	encounterSect		= (short)Utils.getUcharFromByte(pos,data);
	encounterType           = (short)Utils.getUcharFromByte(pos,data);
	tta.init(pos,data);
	encouterProbability     = Utils.getFloatFromByte(pos,data); 
        encouterDuration        = Utils.getShortFromByte(pos,data);
        String temp 		= Utils.byteArrayToStringUTF8(pos,data,80);
        // Strips every character that is not a newline, carriage return, tab or printable ASCII,
        // then trims, so binary padding in the width-80 field does not reach the output.
        notation 		= temp.replaceAll("[^\\n\\r\\t\\p{Print}]", "").trim();
        closestFix 		= Utils.byteArrayToStringUTF8(pos,data,5).trim();
    }
    
    /* *************************************************************************
    *	Convert to raw data
    ****************************************************************************/
    public void encodeToRawData(IRawData json) 
    {       
        json.put("ID_SECTION", idSection);          
        json.put("SIZE_SECTION", sizeSection);
        json.put("ENCOUNTER_STATUS", encounterStatus);
        json.put("ENCOUNTER_SECT", encounterSect);
        json.put("ENCOUNTER_TYPE", encounterType);
        // The prefix keeps the date entries apart from this section's other keys in the same json
        // object.
        tta.encodeToRawData(json,"TTA_");
        // The probability becomes a two-decimal string in the default locale; for example, 0.756
        // becomes "0.76".
        String EncProb = String.format("%.2f", encouterProbability);
        json.put("ENCOUNTER_PROBABILITY",  EncProb); 
        json.put("ENCOUNTER_DURATION", encouterDuration); 
        json.put("NOTATION", notation); 
        json.put("CLOSEST_FIX_NAME", closestFix); 
    } 
}
