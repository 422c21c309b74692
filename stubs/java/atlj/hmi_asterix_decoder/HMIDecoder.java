package atlj.hmi_asterix_decoder;

import atlj.categories.CAtxObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * Stand-in for the outside ASTERIX decoder library. It decodes data blocks of one fixed record
 * layout (below), not the real ASTERIX categories: in TCT mode each record becomes a TCTalarm, in
 * TCA mode a TCAalarm.
 *
 * <pre>
 * Frame      = one or more data blocks, back to back, filling the given length.
 * Data block = u8 CAT (any value; 4 for safety-net messages) | u16 LEN (the whole block,
 *              these 3 bytes included) | (LEN - 3) / 272 records.
 * Record     = 272 bytes. All multi-byte fields big-endian; f64 = IEEE 754 binary64;
 *              char[n] = ASCII, NUL-padded.
 *
 * offset type     field                                       TCTalarm  TCAalarm
 *   0    u8       message type (1 alive, 17 end of conflict)     x         x
 *   1    u8       SAC                                                      x
 *   2    u8       SIC                                                      x
 *   3    u8       alarm type                                     x (byte)  x (short)
 *   4    u8       alarm status                                   x         x
 *   5    u8       alarm urgency                                            x
 *   6    u16      conflict number                                x (int)   x (short)
 *   8    s16      track number 1                                 x (int)   x (short)
 *  10    s16      track number 2                                 x (int)   x (short)
 *  12    s32      conflict time (s since midnight)               x         x
 *  16    s32      closest approach time (s since midnight)       x
 *  20    s32      time to conflict (s)                           x
 *  24    s32      time to closest approach (s)                   x
 *  28    s32      present altitude                                         x
 *  32    u16      SSR code low                                             x
 *  34    u16      SSR code high                                            x
 *  36    u8       mode                                                     x
 *  37    u8       map                                                      x
 *  38    u8       owner 1                                                  x
 *  39    u8       owner 2                                                  x
 *  40    char[8]  aircraft 1 identifier (empty: null)            x
 *  48    char[8]  aircraft 2 identifier (empty: null)            x
 *  56    char[4]  airport (raw bytes)                                      x
 *  60    char[4]  runway                                                   x
 *  64    char[8]  map id (raw bytes)                                       x
 *  72    f64      latitude 1 at conflict time (deg)              x         x
 *  80    f64      longitude 1 at conflict time (deg)             x         x
 *  88    f64      latitude 2 at conflict time (deg)              x         x
 *  96    f64      longitude 2 at conflict time (deg)             x         x
 * 104    f64      X1 at conflict time (NM)                       x         x
 * 112    f64      Y1 at conflict time (NM)                       x         x
 * 120    f64      X2 at conflict time (NM)                       x         x
 * 128    f64      Y2 at conflict time (NM)                       x         x
 * 136    f64      H1 at conflict time                                      x
 * 144    f64      H2 at conflict time                                      x
 * 152    f64      X1 at minimum distance (NM)                    x
 * 160    f64      Y1 at minimum distance (NM)                    x
 * 168    f64      X2 at minimum distance (NM)                    x
 * 176    f64      Y2 at minimum distance (NM)                    x
 * 184    f64      present planar distance                        x         x
 * 192    f64      present vertical distance                      x
 * 200    f64      present 3d distance                            x
 * 208    f64      estimated minimum planar distance              x
 * 216    f64      estimated minimum vertical distance            x
 * 224    f64      estimated minimum 3d distance                  x
 * 232    f64      estimated planar distance to separation loss 1 x
 * 240    f64      estimated planar distance to separation loss 2 x
 * 248    f64      vertical deviation (deg)                                 x
 * 256    f64      lateral deviation (deg)                                  x
 * 264    f64      actual distance from touch down                          x
 * </pre>
 *
 * X/Y are read as given: the centre set with setCentrePosition, and the UAP setting, are stored but
 * change nothing in this layout.
 */
public class HMIDecoder {

	private static final int BLOCK_HEADER_SIZE = 3;
	private static final int RECORD_SIZE = 272;

	private CAtxObject.TCA_TCT tcaTct = CAtxObject.TCA_TCT.TCA;
	private CAtxObject.DecodeSP_config uap = CAtxObject.DecodeSP_config.DecodeSPRaw;
	private double centreLatitude;
	private double centreLongitude;
	private int centreHeight;

	public HMIDecoder() {
	}

	public void setCentrePosition(double lat, double lon, int height) {
		centreLatitude = lat;
		centreLongitude = lon;
		centreHeight = height;
	}

	public void setTcaTct(CAtxObject.TCA_TCT tcaTct) {
		this.tcaTct = tcaTct;
	}

	public void setUAP(CAtxObject.DecodeSP_config uap) {
		this.uap = uap;
	}

	/**
	 * Decodes the first len bytes of frame, one alarm per record, in the order received.
	 * @throws IllegalArgumentException when a data block's length does not fit the frame or is
	 *         not a whole number of records
	 */
	public Vector<CAtxDecodedData> getHMIDecodedData(byte[] frame, int len) {
		Vector<CAtxDecodedData> decoded = new Vector<>();
		ByteBuffer buf = ByteBuffer.wrap(frame, 0, len);
		int pos = 0;
		while (pos < len) {
			int blockLen = buf.getShort(pos + 1) & 0xFFFF;
			if (blockLen < BLOCK_HEADER_SIZE || pos + blockLen > len
					|| (blockLen - BLOCK_HEADER_SIZE) % RECORD_SIZE != 0) {
				throw new IllegalArgumentException("bad data block length " + blockLen + " at offset " + pos);
			}
			for (int rec = pos + BLOCK_HEADER_SIZE; rec < pos + blockLen; rec += RECORD_SIZE) {
				if (tcaTct == CAtxObject.TCA_TCT.TCT) {
					decoded.add(decodeTct(buf, rec));
				} else {
					decoded.add(decodeTca(buf, rec));
				}
			}
			pos += blockLen;
		}
		return decoded;
	}

	private static TCTalarm decodeTct(ByteBuffer buf, int r) {
		TCTalarm a = new TCTalarm();
		a.messageType = buf.get(r) & 0xFF;
		a.alarmType = buf.get(r + 3);
		a.alarmStatus = buf.get(r + 4) & 0xFF;
		a.conflictNumber = buf.getShort(r + 6) & 0xFFFF;
		a.trackNumber1 = buf.getShort(r + 8);
		a.trackNumber2 = buf.getShort(r + 10);
		a.conflictTime = buf.getInt(r + 12);
		a.closestApproachTime = buf.getInt(r + 16);
		a.timeToConflict = buf.getInt(r + 20);
		a.timeToClosestApproach = buf.getInt(r + 24);
		a.aircraft1_Identifier = text(buf, r + 40, 8);
		a.aircraft2_Identifier = text(buf, r + 48, 8);
		if (a.aircraft1_Identifier.isEmpty()) {
			a.aircraft1_Identifier = null;
		}
		if (a.aircraft2_Identifier.isEmpty()) {
			a.aircraft2_Identifier = null;
		}
		a.latitude1_AtConflictTime = buf.getDouble(r + 72);
		a.longitude1_AtConflictTime = buf.getDouble(r + 80);
		a.latitude2_AtConflictTime = buf.getDouble(r + 88);
		a.longitude2_AtConflictTime = buf.getDouble(r + 96);
		a.x1_AtConflictTime = buf.getDouble(r + 104);
		a.y1_AtConflictTime = buf.getDouble(r + 112);
		a.x2_AtConflictTime = buf.getDouble(r + 120);
		a.y2_AtConflictTime = buf.getDouble(r + 128);
		a.x1_AtMinimumDistance = buf.getDouble(r + 152);
		a.y1_AtMinimumDistance = buf.getDouble(r + 160);
		a.x2_AtMinimumDistance = buf.getDouble(r + 168);
		a.y2_AtMinimumDistance = buf.getDouble(r + 176);
		a.presentPlanarDistance = buf.getDouble(r + 184);
		a.presentVerticalDistance = buf.getDouble(r + 192);
		a.present3dDistance = buf.getDouble(r + 200);
		a.estimatedMinimumPlanarDistance = buf.getDouble(r + 208);
		a.estimatedMinimumVerticalDistance = buf.getDouble(r + 216);
		a.estimateMinimum3dDistance = buf.getDouble(r + 224);
		a.estimatedPlanarDistanceToSeparationLoss1 = buf.getDouble(r + 232);
		a.estimatedPlanarDistanceToSeparationLoss2 = buf.getDouble(r + 240);
		return a;
	}

	private static TCAalarm decodeTca(ByteBuffer buf, int r) {
		TCAalarm a = new TCAalarm();
		a.messageType = buf.get(r) & 0xFF;
		a.sac = buf.get(r + 1) & 0xFF;
		a.sic = buf.get(r + 2) & 0xFF;
		a.alarmType = (short) (buf.get(r + 3) & 0xFF);
		a.alarmStatus = buf.get(r + 4) & 0xFF;
		a.alarmUrgency = buf.get(r + 5) & 0xFF;
		a.conflictNumber = buf.getShort(r + 6);
		a.trackNumber1 = buf.getShort(r + 8);
		a.trackNumber2 = buf.getShort(r + 10);
		a.conflictTime = buf.getInt(r + 12);
		a.presentAltitude = buf.getInt(r + 28);
		a.ssrCodeLow = buf.getShort(r + 32) & 0xFFFF;
		a.ssrCodeHigh = buf.getShort(r + 34) & 0xFFFF;
		a.mode = buf.get(r + 36) & 0xFF;
		a.map = buf.get(r + 37) & 0xFF;
		a.owner1 = buf.get(r + 38) & 0xFF;
		a.owner2 = buf.get(r + 39) & 0xFF;
		a.airport = bytes(buf, r + 56, 4);
		a.runway = text(buf, r + 60, 4);
		a.mapId = bytes(buf, r + 64, 8);
		a.latitude1_AtConflictTime = buf.getDouble(r + 72);
		a.longitude1_AtConflictTime = buf.getDouble(r + 80);
		a.latitude2_AtConflictTime = buf.getDouble(r + 88);
		a.longitude2_AtConflictTime = buf.getDouble(r + 96);
		a.x1_AtConflictTime = buf.getDouble(r + 104);
		a.y1_AtConflictTime = buf.getDouble(r + 112);
		a.x2_AtConflictTime = buf.getDouble(r + 120);
		a.y2_AtConflictTime = buf.getDouble(r + 128);
		a.h1_AtConflictTime = buf.getDouble(r + 136);
		a.h2_AtConflictTime = buf.getDouble(r + 144);
		a.presentPlanarDistance = buf.getDouble(r + 184);
		a.verticalDeviationDeg = buf.getDouble(r + 248);
		a.lateralDeviationDeg = buf.getDouble(r + 256);
		a.actualDistanceFromTouchDown = buf.getDouble(r + 264);
		return a;
	}

	private static byte[] bytes(ByteBuffer buf, int offset, int n) {
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++) {
			b[i] = buf.get(offset + i);
		}
		return b;
	}

	/** The characters before the first NUL. */
	private static String text(ByteBuffer buf, int offset, int n) {
		byte[] b = bytes(buf, offset, n);
		int end = 0;
		while (end < n && b[end] != 0) {
			end++;
		}
		return new String(b, 0, end, StandardCharsets.US_ASCII);
	}

}
