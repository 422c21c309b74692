/*
 * Starts SCA handling by creating and starting a ScaCommunicator, then starting the ScaElaboration
 * singleton.
 */
package application;

import XAI.XAIComponents.ScaController.ScaCommunicator;
import XAI.XAIComponents.ScaController.ScaElaboration;

public enum XAIScaMain
{
	;
	
	public static void initAll()
	{
		ScaCommunicator scanComunicator = new ScaCommunicator();
		scanComunicator.start();
		
		ScaElaboration scaElaboration = ScaElaboration.getInstance();
		scaElaboration.start();
	}

}
