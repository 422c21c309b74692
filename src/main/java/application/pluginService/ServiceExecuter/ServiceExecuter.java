package application.pluginService.ServiceExecuter;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton registry of the plug-in services, keyed by service name. Services are registered by the
 * start-up thread (XAIOrderMain) and looked up by the CDB client thread.
 */
public class ServiceExecuter
{
	private static final ServiceExecuter instance = new ServiceExecuter();

	private final Map<String, IFunctionalService> services = new ConcurrentHashMap<>();

	public static ServiceExecuter getInstance()
	{
		return instance;
	}

	private ServiceExecuter()
	{
	}

	/**
	 * A second service with the same name replaces the first.
	 */
	public void RegisterService(IFunctionalService service)
	{
		services.put(service.getServiceName(), service);
	}

	/**
	 * Empty when no service is registered under the name.
	 */
	public Optional<IFunctionalService> GetService(String serviceName)
	{
		return Optional.ofNullable(services.get(serviceName));
	}
}
