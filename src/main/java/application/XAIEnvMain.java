/*
 * Loads the ground database from the file named by LOAD_GROUND_DATABASE; a missing property
 * defaults to empty, which skips loading.
 */
package application;

import DormeMex.GroundDataBase;

import com.gifork.auxiliary.ConfigurationFile;

public class XAIEnvMain
{
	public static void initAll()
	{
		//Load GDB
		String gdbFile = ConfigurationFile.getProperties("LOAD_GROUND_DATABASE", "");
		if(gdbFile.isEmpty() == false)
			GroundDataBase.load(gdbFile);
	}
}
