/*
 * Decodes the local node's identity and reference position from a fixed-layout buffer, starting at
 * offset zero on each init. It reads the node, suite and logical-console indexes and a world byte,
 * then skips several fields. Next come the exercise/simulation byte and an operations name of
 * C_OPS_NAME_LENGHT (3) length. Last are latitude and longitude, each as degree, minute and second
 * shorts followed by a one-byte hemisphere.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class OwnInfo_Msg {
	public static final short C_OPS_NAME_LENGHT = 3;
	
	private byte Own_node_ind;
	
	public byte getOwn_node_ind() {
		return Own_node_ind;
	}

	public void setOwn_node_ind(byte own_node_ind) {
		Own_node_ind = own_node_ind;
	}

	public short getOwn_suite_ind() {
		return Own_suite_ind;
	}

	public void setOwn_suite_ind(short own_suite_ind) {
		Own_suite_ind = own_suite_ind;
	}

	public short getOwn_lc_ind() {
		return Own_lc_ind;
	}

	public void setOwn_lc_ind(short own_lc_ind) {
		Own_lc_ind = own_lc_ind;
	}

	public byte getOwn_world() {
		return Own_world;
	}

	public void setOwn_world(byte own_world) {
		Own_world = own_world;
	}

	public byte getExer_sim() {
		return Exer_sim;
	}

	public void setExer_sim(byte exer_sim) {
		Exer_sim = exer_sim;
	}

	public String getOpsN() {
		return OpsN;
	}

	public void setOpsN(String opsN) {
		OpsN = opsN;
	}

	public short getLat_grd() {
		return Lat_grd;
	}

	public void setLat_grd(short lat_grd) {
		Lat_grd = lat_grd;
	}

	public short getLat_min() {
		return Lat_min;
	}

	public void setLat_min(short lat_min) {
		Lat_min = lat_min;
	}

	public short getLat_sec() {
		return Lat_sec;
	}

	public void setLat_sec(short lat_sec) {
		Lat_sec = lat_sec;
	}

	public String getLat_ori() {
		return Lat_ori;
	}

	public void setLat_ori(String lat_ori) {
		Lat_ori = lat_ori;
	}

	public short getLon_grd() {
		return Lon_grd;
	}

	public void setLon_grd(short lon_grd) {
		Lon_grd = lon_grd;
	}

	public short getLon_min() {
		return Lon_min;
	}

	public void setLon_min(short lon_min) {
		Lon_min = lon_min;
	}

	public short getLon_sec() {
		return Lon_sec;
	}

	public void setLon_sec(short lon_sec) {
		Lon_sec = lon_sec;
	}

	public String getLon_ori() {
		return Lon_ori;
	}

	public void setLon_ori(String lon_ori) {
		Lon_ori = lon_ori;
	}

	/**
	 * Only Own_suite_ind has an explicit initializer of 0; the other fields keep Java defaults (0
	 * or null) until init runs.
	 */
	private short Own_suite_ind = 0;
	private short Own_lc_ind;
	private byte Own_world;
	private byte Exer_sim;
	private String OpsN;
	private short Lat_grd;
	private short Lat_min;
	private short Lat_sec;
	private String Lat_ori;
	private short Lon_grd;
	private short Lon_min;
	private short Lon_sec;
	private String Lon_ori;
	
	public void init(byte[] data)
	{
		Utils.BytePosition pos = new Utils.BytePosition();
	
		// The read returns a byte, as the direct assignment to Own_node_ind shows; casting it to
		// short keeps its sign, so a wire value above 127 becomes negative in Own_suite_ind and
		// Own_lc_ind.
		Own_node_ind = Utils.getUcharFromByte(pos, data);
		Own_suite_ind = (short)Utils.getUcharFromByte(pos, data);
		Own_lc_ind = (short)Utils.getUcharFromByte(pos, data);
		Own_world = Utils.getUcharFromByte(pos, data);
		// These discarded reads keep the read position in step with the layout; removing one
		// shifts every later field.
		Utils.getUcharFromByte(pos, data); //dummy
		Utils.getShortFromByte(pos, data);   //dummy 
		Utils.getShortFromByte(pos, data);   //dummy 
		Utils.getUcharFromByte(pos, data);   //dummy
		Utils.getShortFromByte(pos, data);   //dummy
		Exer_sim = Utils.getUcharFromByte(pos, data);
		Utils.getUcharFromByte(pos, data); // dummy
		Utils.getUcharFromByte(pos, data); // dummy
		
		OpsN = Utils.byteArrayToStringUTF8(pos, data, C_OPS_NAME_LENGHT);
		Utils.getUcharFromByte(pos, data); // dummy
		
		Lat_grd = Utils.getShortFromByte(pos, data);
		Lat_min = Utils.getShortFromByte(pos, data);
		Lat_sec = Utils.getShortFromByte(pos, data);
		// String.valueOf on a byte gives its decimal text, not a character, so a byte of 1 becomes
		// the string 1; the same holds for Lon_ori.
		byte tmpLat_ori = Utils.getUcharFromByte(pos, data);
		Lat_ori = String.valueOf(tmpLat_ori);
		Lon_grd = Utils.getShortFromByte(pos, data);
		Lon_min = Utils.getShortFromByte(pos, data);
		Lon_sec = Utils.getShortFromByte(pos, data);
		byte tmpLon_ori = Utils.getUcharFromByte(pos, data);
		Lon_ori = String.valueOf(tmpLon_ori);
	}
}
