/*
 * Decodes a fixed-layout byte sub-header into final fields: three 2-byte shorts followed by a
 * payload whose length comes from the third short. Byte order and the copying are delegated to
 * Utils.
 */
package XAI.XAIUtilities;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

public class HDIFlightUSINotifySubHeader {
	private static final ILogger logger = LoggerFactory.CreateLogger(HDIFlightUSINotifySubHeader.class);
	public final short FlightRecNum;
	public final short OrderID;
	public final short UsiLenght;
	public final byte[] usiPayLoad;

	public HDIFlightUSINotifySubHeader(byte[] data) {
		final String loggerCaller = "<init>()";
		// idx advances by each field's width, so the fields sit at offsets 0, 2 and 4 and the
		// payload starts at 6.
		int idx = 0;
		int numBytes = 2;
		FlightRecNum = Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes));
		idx += numBytes;

		numBytes = 2;
		OrderID = Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes));
		idx += numBytes;

		numBytes = 2;
		UsiLenght = Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes));
		idx += numBytes;

		// The payload length is the decoded UsiLenght, so a value of 10 copies bytes 6 to 15 of
		// data.
		numBytes = UsiLenght;
		usiPayLoad = Utils.copyByte(idx, data, numBytes);

	}
}
