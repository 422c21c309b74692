/*
 * Opens the DBS connection at startup, by reloading socket 0 of the DbsExternalAccess singleton,
 * only when the LOAD_DBS property is true.
 */
package application;

import XAI.XAIComponents.DbsController.DbsExternalAccess;

import com.gifork.auxiliary.ConfigurationFile;

public class XAIDbsMain
{
	public static void initAll()
	{
		//DBSconnection
		boolean isEnabled = ConfigurationFile.getBoolProperties("LOAD_DBS");
		if(isEnabled == true)
		{
			DbsExternalAccess instance = DbsExternalAccess.getInstance();
			instance.reloadSocket(0);
		}
	}
	
}
