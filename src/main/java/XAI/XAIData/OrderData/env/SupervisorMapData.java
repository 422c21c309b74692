/*
 * Carries a map payload together with its identifiers and version. serialize copies only the
 * payload bytes, not the other fields.
 */
package XAI.XAIData.OrderData.env;

import XAI.XAIUtilities.Utils;

public class SupervisorMapData{
	private byte[] mapData;
	private String mapDbId;
	private String cwpDest;
	private short version;
	
	
	public byte[] serialize(){	
		// setMapData must be called first, because a null mapData throws here. The result has
		// exactly the payload's length.
		byte[] result = new byte[mapData.length];
		Utils.BytePosition pos = new Utils.BytePosition();
		result = Utils.addBytes(pos, result, mapData);
		return result;
	}

	public byte[] getMapData() {
		return mapData;
	}

	public void setMapData(byte[] mapData) {
		// The caller's array is stored by reference, so later changes to it show up in serialize.
		this.mapData = mapData;
	}

	public String getCwpDest() {
		return cwpDest;
	}

	public void setCwpDest(String cwpDest) {
		this.cwpDest = cwpDest;
	}

	public String getMapDbId() {
		return mapDbId;
	}

	public void setMapDbId(String mapDbId) {
		this.mapDbId = mapDbId;
	}

	public short getVersion() {
		return version;
	}

	public void setVersion(short version) {
		this.version = version;
	}



}
