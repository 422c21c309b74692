/*
 * Decodes a raw SCA byte buffer into a ScaMessage: a four-byte header read at offsets 8 to 11,
 * then, when requested, one fixed 42-byte record per alarm. Header-only mode lets the receiver
 * learn the alarm count and size a message before queuing it. Full mode is used when the queued
 * bytes are processed. Offsets advance strictly in field order, so each field's position depends
 * on the widths of the ones before it.
 */
package XAI.XAIComponents.ScaController;

import XAI.XAIData.sca.ScaAlarm;
import XAI.XAIData.sca.ScaHeader;
import XAI.XAIData.sca.ScaMessage;
import XAI.XAIUtilities.Utils;

public enum DecodeMessage {

	;

	/**
	 * decodeAlarms is unboxed, so it must not be null. The buffer is read up to 12 + 42 × alarm
	 * count bytes.
	 */
	public static ScaMessage decodeMsg(byte[] data, Boolean decodeAlarms) {

		ScaMessage message = new ScaMessage();

		// Bytes 0 to 7 are skipped; header fields start at offset 8 and the first alarm at offset
		// 12.
		int idx = 8;
		int numBytes = Byte.BYTES;
		ScaHeader header = new ScaHeader();
		message.setHeader(header);

		// Each unsigned byte is cast back to byte, so values above 127 are stored negative; for
		// example, 200 becomes -56.
		header.setBySpare((byte) Utils.getUcharFromByte(Utils.copyByte(idx, data)));
		idx += numBytes;

		numBytes = Byte.BYTES;
		header.setByDes((byte) Utils.getUcharFromByte(Utils.copyByte(idx, data)));
		idx += numBytes;
		numBytes = Byte.BYTES;
		// For 29FD messages the alarm number is not present, so it is not parsed
		if ("29FD".equalsIgnoreCase(header.msgDesInWord())) {

			message.getHeader().setByAlarmNum((byte) 0);

		} else {

			header.setByAlarmNum((byte) Utils.getUcharFromByte(Utils.copyByte(idx, data)));
		}

		// The index still advances past the count byte for 29FD messages, which keeps the runway
		// byte at offset 11.
		idx += numBytes;

		numBytes = Byte.BYTES;
		header.setByRwyName((byte) Utils.getUcharFromByte(Utils.copyByte(idx, data)));
		idx += numBytes;
		
		// Decode the alarms only when requested
		if (decodeAlarms) {
			
			// Alarm i starts at offset 12 + 42 × i, for example offset 54 for the second alarm.
			// Its 42 bytes are four single bytes, two 4-byte times, six shorts, 5 area bytes, one
			// flag byte, one 4-byte time and four shorts.
			for (int i = 0; i < header.getByAlarmNum(); i++) {
				ScaAlarm alarm = new ScaAlarm();

				numBytes = Byte.BYTES;
				alarm.setByConflictNumber((byte) Utils.getUcharFromByte(Utils.copyByte(idx, data)));
				idx += numBytes;

				numBytes = Byte.BYTES;
				alarm.setByConflictStatus((byte) Utils.getUcharFromByte(Utils.copyByte(idx, data)));
				idx += numBytes;

				numBytes = Byte.BYTES;
				alarm.setByConflictType((byte) Utils.getUcharFromByte(Utils.copyByte(idx, data)));
				idx += numBytes;

				numBytes = Byte.BYTES;
				alarm.setByConflictPriority((byte) Utils.getUcharFromByte(Utils.copyByte(idx, data)));
				idx += numBytes;

				numBytes = Integer.BYTES;
				alarm.setDwDetectionTime(Utils.getUnsignedIntFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;

				numBytes = Integer.BYTES;
				alarm.setDwFirstDetectionTime(Utils.getUnsignedIntFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;

				numBytes = Short.BYTES;
				alarm.setwStnModID(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;

				numBytes = Short.BYTES;
				alarm.setwLntMobID(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;

				numBytes = Short.BYTES;
				alarm.setwRdiMob(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;

				numBytes = Short.BYTES;
				alarm.setwStnPartnerID(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;

				numBytes = Short.BYTES;
				alarm.setwLtnPartnerID(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;

				numBytes = Short.BYTES;
				alarm.setwRdiParnet(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;

				numBytes = 5;
				alarm.setByAreaIdentifier(Utils.copyByte(idx, data, numBytes));
				idx += numBytes;

				numBytes = Byte.BYTES;
				// Casting to byte and then to short sign-extends, so a flag byte of 0xFF is stored
				// as -1.
				alarm.setByConflictAlarmFlag((short) ((byte) Utils.getUcharFromByte(Utils.copyByte(idx, data))));
				idx += numBytes;

				numBytes = Integer.BYTES;
				alarm.setDwPredictedDetectionTime(Utils.getUnsignedIntFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;

				numBytes = Short.BYTES;
				alarm.setwPrePosX(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;

				numBytes = Short.BYTES;
				alarm.setwPrePosXLow(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;

				numBytes = Short.BYTES;
				alarm.setwPrePosY(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;

				numBytes = Short.BYTES;
				alarm.setwPrePosYLow(Utils.getShortFromByte(Utils.copyByte(idx, data, numBytes)));
				idx += numBytes;
				

				// Adding alarm
				message.addAlarm(alarm);
			}
		}
		

		return message;

	}
}
