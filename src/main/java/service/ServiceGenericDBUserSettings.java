/*
 * Functional service named GENERIC_DB_UserSettings. execute reads the request's payload field as a
 * list of bytes, decompresses it, decodes it as UTF-8 and parses it as JSON into new raw data.
 */
package service;

import XAI.XAIUtilities.Utils;

import application.pluginService.ServiceExecuter.IFunctionalService;

import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class ServiceGenericDBUserSettings implements IFunctionalService
{
	private static final String myName = "GENERIC_DB_UserSettings";
	
	@Override
	public String getServiceName()
	{
		return "GENERIC_DB_UserSettings";
	}

	@Override
	public Object execute(IRawData genericDBJson)
	{
		// The empty raw data created here is returned whenever any step below throws, after its
		// stack trace is printed.
		IRawData appo = RawDataFactory.create();

		try
		{
			// If payload is not a List of Byte, the cast or unboxing fails, and the catch below
			// handles it.
			byte[] bytes = intArrayToBytes((List<Byte>) genericDBJson.get("payload"));
			bytes = Utils.uncompressByteArray(bytes);
			String receivedPayload = new String( bytes, StandardCharsets.UTF_8 );
			appo = RawDataFactory.createFromJson( receivedPayload );
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return appo;
	}
	
	private static byte[] intArrayToBytes(List<Byte> list) {
		byte[] bytes = new byte[list.size()];
		for (int i = 0; i < list.size(); i++) {
			// The Byte is unboxed and masked to 0..255, then cast back, which gives the same byte:
			// for example -1 becomes 255 and then -1 again.
			bytes[i] = (byte) (list.get(i) & 0xFF);
		}
		return bytes;
	}
}
