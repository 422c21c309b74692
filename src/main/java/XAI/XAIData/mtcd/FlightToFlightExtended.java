/*
 * Decodes a section header (an unsigned byte id and a short size) followed by exactly two
 * AirInvObject records. It writes them into raw data with a fixed count of 2 and an array of the
 * two encoded objects. encodeToRawData and toString dereference both array slots, so init must run
 * first.
 */
package XAI.XAIData.mtcd;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

public class FlightToFlightExtended {
    public short idSection;
    public short sizeSection;
    /**
     * Both slots stay null until init fills them.
     */
    public final AirInvObject[] firstAndSecondObj = new  AirInvObject[2];

    public void init(Utils.BytePosition pos, byte[] data) throws Exception {
        idSection = (short) Utils.getUcharFromByte(pos, data);
        sizeSection = Utils.getShortFromByte(pos, data);
        // Each object reads from the shared pos, so object 1 begins where object 0 ends.
        for (int i=0; i< 2; i++) {

            AirInvObject tmp = new AirInvObject();
            tmp.init(pos, data);
            firstAndSecondObj[i] = tmp;
        }
    }

	public void encodeToRawData(IRawData json)
    {
        json.put("FLIGHT_TO_FLIGHT_EXTENDED_ID_SECTION", idSection);
        json.put("FLIGHT_TO_FLIGHT_EXTENDED_SIZE_SECTION", sizeSection);
        // The count is the constant 2, matching the fixed array length rather than anything read
        // from the buffer.
        json.put("FLIGHT_TO_FLIGHT_EXTENDED_NUM", (short)2);
		IRawDataArray jsonArray = RawDataFactory.createArray();
        for (int i = 0 ; i < 2 ; i++)
        {
			IRawDataElement jsonArrayItem = RawDataFactory.createElem();
			firstAndSecondObj[i].encodeToRawData(jsonArrayItem);
			jsonArray.put(jsonArrayItem);
        }
		json.put("FLIGHT_TO_FLIGHT_EXTENDED_AIR_INVOLVED", jsonArray);
    }

    @Override
    public String toString() {
        final StringBuilder appendString = new StringBuilder(" FlightToFlightExtended [idSection=" + idSection + "sizeSection=" + sizeSection);
        for (int i = 0 ; i < 2; i++){
            appendString.append(firstAndSecondObj[i].toString());
        }
        appendString.append("]");
        return appendString.toString();
    }
}
