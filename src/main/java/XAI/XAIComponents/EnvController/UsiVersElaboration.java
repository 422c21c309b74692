/*
 * Publishes the USI version from a decoded message as ENV_USI_VERS; every call re-initialises the
 * one message object and publishes an INSERT record. getMainClasFromJarFile reads a version from a
 * jar manifest instead, and main prints the one found in the usi section of usi.jar.
 */
package XAI.XAIComponents.EnvController;

import DormeMex.CDBMessage;

import XAI.XAIData.env.UsiVersion;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.GiForkMain_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

import java.io.FileInputStream;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

public class UsiVersElaboration 
{
	/* Singleton management */
	private static final UsiVersElaboration instance = new UsiVersElaboration();
	
	public static UsiVersElaboration getInstance()
	{
		return instance;
	}

	/* CDB Message Management */
	private UsiVersion msg = new UsiVersion();
	/**
	 * No code here reassigns it, so every published record carries INSERT.
	 */
	private Operation operation = Operation.INSERT;

	public void decodeMsg(CDBMessage cdbMessage) throws Exception
	{
		decodeMsgCDB(cdbMessage);
		sendData();
	}
	
	private void sendData()
	{
			encodeMsgToBlackboard();
	}
	
	private void decodeMsgCDB(CDBMessage cdbMessage) throws Exception
	{
		msg.init(cdbMessage.getPayload());
	}
	
	private void encodeMsgToBlackboard()
	{
		IRawData message = encodeToRawData();
		BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.ENV_USI_VERS.name(), message);
	}

	// encode to raw data
	public IRawData encodeToRawData()
	{
		IRawData json = RawDataFactory.create();
		json.setOperation(operation);
		json.put("USI_VERSION", this.msg.getUsiVers().trim());
		return json;
	}
	
	
	public static String getMainClasFromJarFile(String attrib, String value, String jarFilePath) throws Exception
	{
		// Derives the jar path from where the main application class was loaded: a location ending
		// in /app/bin/ becomes /app/libs/Lis/usi.jar for jarFilePath usi.jar. The replace rewrites
		// every bin/ in the path.
		String locations = GiForkMain_LIS.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath().replace("bin/", "libs/Lis/" + jarFilePath);
		System.out.println(locations);
		try (final JarInputStream jarStream = new JarInputStream(new FileInputStream(locations)))
		{
			final Manifest mf = jarStream.getManifest();
			final Map<String,Attributes> attributes = mf.getEntries();
			// attrib names a manifest section, not a main attribute, and that section's Version
			// entry is returned.
			final Attributes attr = attributes.get(attrib);
			final String version = attr.getValue("Version");
			jarStream.close();
			return version;
		}
	}
	
	public static void main(final String[] args) 
	{ 

			try
			{
				System.out.println(getMainClasFromJarFile("usi", "Version", "usi.jar"));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	}
	
}
