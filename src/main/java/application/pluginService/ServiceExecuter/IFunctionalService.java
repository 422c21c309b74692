package application.pluginService.ServiceExecuter;

import com.gifork.commons.data.IRawData;

/**
 * A service registered with ServiceExecuter under its name.
 */
public interface IFunctionalService
{
	/**
	 * The name the service is registered and looked up under, e.g. "GENERIC_DB_UserSettings".
	 */
	String getServiceName();

	Object execute(IRawData request);
}
