/*
 * Runs XmlCustomOldiMapping.initOldiAidc once during plugin startup.
 */
package application;

import XAI.XAIUtilities.OldiConfig.XmlCustomOldiMapping;

public class XAIFlightMain
{
	public static void initAll()
	{	
		XmlCustomOldiMapping.initOldiAidc();
	}
}
