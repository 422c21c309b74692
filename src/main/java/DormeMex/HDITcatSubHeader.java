/*
 * Decodes a byte message whose first two bytes are an op code and whose next two are a payload
 * length, then copies that many bytes starting at offset 4 as the payload. The fields stay zero or
 * null until init runs, and each init call overwrites them.
 */
package DormeMex;

import XAI.XAIUtilities.Utils;

import com.leonardo.infrastructure.log.ILogger;
import com.leonardo.infrastructure.log.LoggerFactory;

public class HDITcatSubHeader {
	
	private static final ILogger logger =LoggerFactory.CreateLogger(HDITcatSubHeader.class);


	private short opCode;
	private short usiLength;
	private byte[] usiPayload;
	
	/**
	 * @return the opCode
	 */
	public short getOpCode() {
		return opCode;
	}

	/**
	 * @return the usiLength
	 */
	public short getUsiLength() {
		return usiLength;
	}

	/**
	 * @return the usiPayload
	 */
	public byte[] getUsiPayload() {
		return usiPayload;
	}

	/**
	 * Parses op code, USI length and the USI payload.
	 */
	public void init( byte[] data) {
		{

			int idx = 0;
			int numBytes = 0;


			numBytes = 2;
			this.opCode = Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes));
			idx += numBytes;
			numBytes = 2;
			this.usiLength =  Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes));	
			idx += numBytes;

			
			
			// The payload length comes from the message itself, not from data.length; for a length
			// field of 3 the payload is data[4..6].
			numBytes = this.usiLength;
		
			this.usiPayload = Utils.copyByte(idx, data, numBytes);
		


		}
	}

}
