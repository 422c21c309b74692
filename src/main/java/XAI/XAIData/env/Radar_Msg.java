/*
 * Decodes the radar table message. After a 16-length spare block it reads a radar count and that
 * many Radar entries, then an extended-info count and that many RadarExtInfo entries. Every entry
 * reads from the same cursor, so the extended count is found only after each radar entry has
 * consumed its full length.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class Radar_Msg 
{
	private short num_radar;				// number of radars
	private short num_radar_ext;			// number of extended radar info
	private Radar[] radarList;				// radar list
	private RadarExtInfo[] radarExtList; 	// extended radar info list
	public  static final short MAX_NUM_RADAR_TABLE = 64;
	
	
	public short getNum_radar() 
	{
		return num_radar;
	}
	
	public void setNum_radar(short num_radar) 
	{
		this.num_radar = num_radar;
	}
	
	public short getNum_radar_ext()
	{
		return num_radar_ext;
	}
	
	public void setNum_radar_ext(short num_radar_ext)
	{
		this.num_radar_ext = num_radar_ext;
	}
	
	public Radar[] getRadarList()
	{
		return radarList;
	}
	
	public void setRadarList(Radar[] radarList)
	{
		this.radarList = radarList;
	}
	
	public RadarExtInfo[] getRadarExtList() 
	{
		return radarExtList;
	}
	
	public void setRadarExtList(RadarExtInfo[] radarExtList)
	{
			this.radarExtList = radarExtList;
	}
	
	public void init(byte[] data) throws Exception
	{
		Utils.BytePosition pos = new Utils.BytePosition();
		
		// 16-byte spare
		Utils.byteArrayToStringUTF8(pos,data,16);
		
		this.num_radar		= Utils.getUcharFromByte(pos,data);
		// Caps the count at MAX_NUM_RADAR_TABLE, so a header of 80 gives 64 decoded radars. The
		// extended-info count below has no such cap.
		if(this.num_radar > MAX_NUM_RADAR_TABLE)
		{
			this.num_radar = MAX_NUM_RADAR_TABLE;
		}
		
		// With no radars, radarList is not allocated and keeps its previous value, which is null
		// on a new object.
		if(this.num_radar > 0)
		{
			this.radarList = new Radar[this.num_radar];
			for(int i=0; i< this.num_radar; i++)
			{
				Radar tmp = new Radar();
				tmp.init(pos,data);
				this.radarList[i] = tmp;
			}
		}


		this.num_radar_ext = Utils.getUcharFromByte(pos,data);
		// As with the radar list, a count of zero leaves radarExtList unallocated, and entries are
		// read back to back from where the last Radar stopped.
		if(this.num_radar_ext > 0)
		{
			this.radarExtList = new RadarExtInfo[this.num_radar_ext];
			for(int i=0 ;i < this.num_radar_ext; i++)
			{
				RadarExtInfo tmp = new RadarExtInfo();
				tmp.init(pos, data);
				this.radarExtList[i] = tmp;
			}
		}
		
	}
}
