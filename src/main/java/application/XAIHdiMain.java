/*
 * An enum with no constants that acts as a static holder; initAll creates and starts a new
 * HdiReceiver.
 */
package application;

import XAI.XAIComponents.HdiController.HdiReceiver;

public enum XAIHdiMain
{
	;
	
	public static void initAll()
	{
		HdiReceiver hdiComunicator = new HdiReceiver();
		hdiComunicator.start();
	}
}
