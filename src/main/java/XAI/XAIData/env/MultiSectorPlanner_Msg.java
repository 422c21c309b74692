package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class MultiSectorPlanner_Msg {

	// type of multisector, number of controlled suites and the controlled suites
	public short msp_type;
	public short num_suite;
	public short[] suite;
	
	/**
	 * Skips a leading short, then reads type and count. suite stays null when the count is zero or
	 * negative.
	 */
	public void init(byte[] data)
	{
		Utils.BytePosition pos = new Utils.BytePosition();
		Utils.getShortFromByte(pos, data); // Dummy
		msp_type = Utils.getShortFromByte(pos, data);
		num_suite = Utils.getShortFromByte(pos, data);
		
		if(num_suite > 0)
		{
			suite = new short[num_suite];
			for(int i = 0; i<num_suite;i++)
			{
				suite[i] = Utils.getShortFromByte(pos, data);
			}
		}
	}
}
