/*
 * Decodes a configuration byte message into sector records and, if present, FIR frequency records.
 * init moves one BytePosition cursor through the buffer, so each Sector and FirFrequency reads
 * from where the previous one stopped. The order of reads must therefore follow the message
 * layout. Counts read from the buffer are capped before the arrays are sized.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class CPDLCConfig_Msg {
	public static final short C_MAX_NUMBER_SECTOR      = 256;
	public static final short C_MAX_NUMBER_FREQUENCIES = 100;
	private short nSect;
	private Sector [] sectors;
	private short nFir;
	private short nFreqTot;
	private FirFrequency [] frequencies;
	
	public short getnSect() {
		return nSect;
	}
	public void setnSect(short nSect) {
		this.nSect = nSect;
	}
	public Sector[] getSectors() {
		return sectors;
	}
	public void setSectors(Sector[] sectors) {
		this.sectors = sectors;
	}
	public short getnFir() {
		return nFir;
	}
	public void setnFir(short nFir) {
		this.nFir = nFir;
	}
	public short getnFreqTot() {
		return nFreqTot;
	}
	public void setnFreqTot(short nFreqTot) {
		this.nFreqTot = nFreqTot;
	}
	public FirFrequency[] getFrequencies() {
		return frequencies;
	}
	public void setFrequencies(FirFrequency[] frequencies) {
		this.frequencies = frequencies;
	}
   
	public void init (byte[] dataStruct) throws Exception  {	
	   	
		Utils.BytePosition pos = new Utils.BytePosition();
		
		// This short, and the one read just after the sector count, are read only to move the
		// cursor past them.
		Utils.getShortFromByte(pos, dataStruct);
		
		nSect = Utils.getShortFromByte(pos, dataStruct);
		Utils.getShortFromByte(pos, dataStruct);
		  
		// For example, a count of 300 becomes 256. A zero or negative count leaves sectors unset.
		if (nSect > C_MAX_NUMBER_SECTOR) {
			nSect = C_MAX_NUMBER_SECTOR;
		}
		
		if(nSect > 0) {
			sectors = new Sector[(int)nSect];
				
			for(int i = 0 ; i < nSect; i++) {
				Sector sect = new Sector();
				sect.init(pos, dataStruct);
				sectors[i] = sect;
			}
		}
	
		// The FIR count is a single unsigned byte. nFreqTot and frequencies are read only when
		// this count is non-zero.
		nFir = (short) Utils.getUcharFromByte(pos, dataStruct);
		if(nFir > 0) {
			nFreqTot = Utils.getShortFromByte(pos, dataStruct);

			if (nFreqTot > C_MAX_NUMBER_FREQUENCIES) {
				nFreqTot = C_MAX_NUMBER_FREQUENCIES;
			}
			if(nFreqTot > 0) {
				frequencies = new FirFrequency[(int)nFreqTot];
				for(int i = 0; i < nFreqTot; i++) {
					FirFrequency freq = new FirFrequency();
					freq.init(pos, dataStruct);
					frequencies[i] = freq;
				}
			}
		}
			
	}
	
}
