package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

/**
 * System status message decoded from a single byte array by init.
 */
public class CDBInfo_Msg 
{
	private	short lan_sel;				//< Predefinite forme di valori XAL Last Adaptation
	private	short freeze_status;		//Stato del sistema in freeze
	private short modality;				//Modalità di Utilizzo MS_SIM, MS_MASTER, MS_SLAVE
	private	short speed_sim;			//< Velocita' simulazione (0..99)
	private	short sim_status;			//< Stato Simulazione STOP, START, ....
	private short fdp_type;				//< Tipologia di FDP FDP_NO_VALID,...
	private short mod_integrata;		//<Le info del database sono distribuite a tutte le sx e dx
	private short crav_torre;			//<Presenza dell'operatore di Torre
	private short coo_fir_flag;			//<SITUAZIONE: in coordinamento 1, non in coordinamento 0
										// Bit 0-1
	
	private short nmax_fli;				//< Numero max di voli gestiti dal narsta
	private short nmax_track;			//< Numero max di tracks
	private short ads_spv;				//< ADSC Spv presenti
	
	
	/**
	 * @return the lan_sel
	 */
	public short getLan_sel() 
	{
		return lan_sel;
	}

	/**
	 * @return the freeze_status
	 */
	public short getFreeze_status() 
	{
		return freeze_status;
	}

	/**
	 * @return the modality
	 */
	public short getModality() 
	{
		return modality;
	}

	/**
	 * @return the speed_sim
	 */
	public short getSpeed_sim() 
	{
		return speed_sim;
	}

	/**
	 * @return the sim_status
	 */
	public short getSim_status() 
	{
		return sim_status;
	}

	/**
	 * @return the fdp_type
	 */
	public short getFdp_type() 
	{
		return fdp_type;
	}

	/**
	 * @return the mod_integrata
	 */
	public short getMod_integrata() 
	{
		return mod_integrata;
	}

	/**
	 * @return the crav_torre
	 */
	public short getCrav_torre() 
	{
		return crav_torre;
	}

	/**
	 * @return the coo_fir_flag
	 */
	public short getCoo_fir_flag() 
	{
		return coo_fir_flag;
	}

	/**
	 * @return the nmax_fli
	 */
	public short getNmax_fli() 
	{
		return nmax_fli;
	}

	/**
	 * @return the nmax_track
	 */
	public short getNmax_track() 
	{
		return nmax_track;
	}

	/**
	 * @return the ads_spv
	 */
	public short getAds_spv() 
	{
		return ads_spv;
	}

	/**
	 * Always decodes from the start of data with a fresh cursor. Fields are read in this fixed
	 * order, the single-byte ones through getUcharFromByte and the rest as shorts. Moving a field
	 * or changing its reader shifts every field after it.
	 */
	public void init(byte[] data)
	{
		Utils.BytePosition pos = new Utils.BytePosition();
		lan_sel 		= (short)Utils.getUcharFromByte(pos, data);
		
		freeze_status 	= (short)Utils.getUcharFromByte(pos, data);
		
		modality 		= (short)Utils.getUcharFromByte(pos, data);
		
		speed_sim 		= Utils.getShortFromByte(pos, data);
		
		sim_status 		= (short)Utils.getUcharFromByte(pos, data);
		
		fdp_type 		= Utils.getShortFromByte(pos, data);
		
		mod_integrata 	= (short)Utils.getUcharFromByte(pos, data);
		
		crav_torre 		= (short)Utils.getUcharFromByte(pos, data);
		
		coo_fir_flag 	= (short)Utils.getUcharFromByte(pos, data);
		
		nmax_fli 		= Utils.getShortFromByte(pos, data);
		
		nmax_track 		= Utils.getShortFromByte(pos, data);
		
		ads_spv 		= (short)Utils.getUcharFromByte(pos, data);
	}
	
}
