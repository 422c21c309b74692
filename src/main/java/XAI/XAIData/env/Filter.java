package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

/** Filter.java
 * 	This class contain the filters on the Functions, and the Buzzers. The methods isXXXDisabled return true if the function is disabled (disabled=true)
 *
 */

public class Filter {

	/**
	 * Spare bytes after the two masks. They are read and dropped so pos ends after the record.
	 */
	public static final short C_SPARE_LENGTH   = 10;
    /**
     * Bit positions within function_mask and buzzer_mask. MASK_BIT0 isolates a bit once it is
     * shifted down. Only bits 0 to 3 are examined.
     */
    public static final short GLOBAL_MASK_BIT  = 0;
    public static final short SUITE_MASK_BIT   = 1;
    public static final short CONSOLE_SUP_FUNCTION	= 2;
    public static final short CONSOLE_FUNCTION = 3;
    public static final short MASK_BIT0 		= 1;


	private short function_id;
	private byte function_mask;
	private byte buzzer_mask;

	public short getFunction_id() {
		return function_id;
	}

	public  byte getFunction_mask() {
		return function_mask;
	}

	public void setFunction_mask(byte function_mask) {
		this.function_mask = function_mask;
	}

	public  byte getBuzzer_mask() {
		return buzzer_mask;
	}

	public void setBuzzer_mask(byte buzzer_mask) {
		this.buzzer_mask = buzzer_mask;
	}

	public boolean isGlobalFuncDisabled() {
		return globalFuncDisabled;
	}

	public void setGlobalFuncDisabled(boolean globalFuncDisabled) {
		this.globalFuncDisabled = globalFuncDisabled;
	}

	public boolean isSuiteFuncDisabled() {
		return suiteFuncDisabled;
	}

	public void setSuiteFuncDisabled(boolean suiteFuncDisabled) {
		this.suiteFuncDisabled = suiteFuncDisabled;
	}

	public boolean isLocalsupFuncDisabled() {
		return localsupFuncDisabled;
	}

	public void setLocalsupFuncDisabled(boolean localsupFuncDisabled) {
		this.localsupFuncDisabled = localsupFuncDisabled;
	}

	public boolean isLocalFuncDisabled() {
		return localFuncDisabled;
	}

	public void setLocalFuncDisabled(boolean localFuncDisabled) {
		this.localFuncDisabled = localFuncDisabled;
	}

	public boolean isGlobalBuzzDisabled() {
		return globalBuzzDisabled;
	}

	public void setGlobalBuzzDisabled(boolean globalBuzzDisabled) {
		this.globalBuzzDisabled = globalBuzzDisabled;
	}

	public boolean isSuiteBuzzDisabled() {
		return suiteBuzzDisabled;
	}

	public void setSuiteBuzzDisabled(boolean suiteBuzzDisabled) {
		this.suiteBuzzDisabled = suiteBuzzDisabled;
	}

	public boolean isLocalsupBuzzDisabled() {
		return localsupBuzzDisabled;
	}

	public void setLocalsupBuzzDisabled(boolean localsupBuzzDisabled) {
		this.localsupBuzzDisabled = localsupBuzzDisabled;
	}

	public boolean isLocalBuzzDisabled() {
		return localBuzzDisabled;
	}

	public void setLocalBuzzDisabled(boolean localBuzzDisabled) {
		this.localBuzzDisabled = localBuzzDisabled;
	}


	public void setFunction_id(short function_id) {
		this.function_id = function_id;
	}



	private boolean globalFuncDisabled=false;
	private boolean suiteFuncDisabled=false;
	private boolean localsupFuncDisabled=false;
	private boolean localFuncDisabled=false;

	
	private boolean globalBuzzDisabled=false;
	private boolean suiteBuzzDisabled=false;
	private boolean localsupBuzzDisabled=false;
	private boolean localBuzzDisabled=false;


	
	
	 
	/**
	 * All eight flags stay false until init decodes the masks.
	 */
	public Filter(){		
	}
	
	
	/*
	 *  NOTA :
        UCHAR    function_mask;          //mask for function_mask (Enabled or disabled)
        UCHAR    buzzer_mask;            //mask for buzzer_mask   (Enabled or disabled)
        UCHAR    spare[C_SPARE_LENGTH];
	 */
	
	/** reads the filter from the raw data (init)
	 *  @param	pos		offset for read data[] array
	 *  @param	data	array of bytes (raw data)
	 */
	public void init (Utils.BytePosition pos,byte[] data) {
		// Field order must match the record layout: id, function mask, buzzer mask, spare.
		this.function_id = Utils.getUcharFromByte (pos, data);		
		this.function_mask=Utils.getUcharFromByte(pos, data);
		this.buzzer_mask=Utils.getUcharFromByte(pos, data);		
		// skip the spare bytes
		Utils.byteArrayToStringUTF8 (pos, data, C_SPARE_LENGTH);
		
		// The flags are derived only here. setFunction_mask and setBuzzer_mask change the raw mask
		// without recomputing them.
		functionMask();
		buzzMask();
	}
	
	


	
	/* Function mask: each bit set means the function is disabled at that level
	 *  bit GLOBAL_MASK_BIT      (0) : global
	 *  bit SUITE_MASK_BIT       (1) : suite
	 *  bit CONSOLE_SUP_FUNCTION (2) : supervisor console
	 *  bit CONSOLE_FUNCTION     (3) : local console
	 */


	private void functionMask(){
		// Example: a mask of 5 (binary 0101) disables global and supervisor console, leaving suite
		// and local console enabled. Sign extension of the byte does not reach bits 0 to 3.
		this.globalFuncDisabled = ( (this.function_mask >> Filter.GLOBAL_MASK_BIT) & Filter.MASK_BIT0 )>0;
		this.suiteFuncDisabled =  ( (this.function_mask >> Filter.SUITE_MASK_BIT) & Filter.MASK_BIT0 )>0;
		this.localsupFuncDisabled = ( (this.function_mask >> Filter.CONSOLE_SUP_FUNCTION) & Filter.MASK_BIT0 )>0;
		this.localFuncDisabled = ( (this.function_mask >> Filter.CONSOLE_FUNCTION) & Filter.MASK_BIT0 )>0;		
	}
		
	
	/* Buzzer mask: same bit layout as the function mask,
	 * each bit set means the buzzer is disabled at that level
	 */
	private void buzzMask(){
		this.globalBuzzDisabled = ( (this.buzzer_mask >> Filter.GLOBAL_MASK_BIT) & Filter.MASK_BIT0 )>0;
		this.suiteBuzzDisabled =  ( (this.buzzer_mask >> Filter.SUITE_MASK_BIT) & Filter.MASK_BIT0 )>0;
		this.localsupBuzzDisabled = ( (this.buzzer_mask >> Filter.CONSOLE_SUP_FUNCTION) & Filter.MASK_BIT0 )>0;
		this.localBuzzDisabled = ( (this.buzzer_mask >> Filter.CONSOLE_FUNCTION) & Filter.MASK_BIT0 )>0;			

	}
}
