/*
 * Plugin entry point that starts the XAI subsystems. init hands all startup work to one background
 * thread and returns at once. That thread turns on recording when asked, sets the system centre
 * from configuration, and then brings up HDI (only outside test runs), ground data, flight
 * mapping, SCA, orders and DBS in that order. It finishes by subscribing to CDB. The metadata
 * methods return empty sets, empty lists, an empty description, and the class name as name and
 * title.
 */
package application;

import DormeMex.CDBsubscriber;

import com.gifork.auxiliary.Capabilities;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.commons.coordinate.ConversionFunction;
import com.leonardo.infrastructure.ArgumentManager;
import com.leonardo.infrastructure.plugins.interfaces.IExtension;
import com.leonardo.infrastructure.plugins.interfaces.IPluginEntryPoint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GiForkPluginXAI implements IPluginEntryPoint
{
	@Override
	public void init()
	{
		// Returns before any subsystem is ready, because initAll only starts a thread.
		initAll();
	}

	public static void initAll()
	{
		Thread t1 = new Thread()
		{
			@Override
			public void run()
			{
				// Names the thread after the class so it can be told apart in thread dumps and
				// logs.
				Thread.currentThread().setName(GiForkPluginXAI.class.getSimpleName());

				if(ArgumentManager.getBooleanOf("EnableRecording"))
					Capabilities.getRecorders().forEach(r -> r.startRecording());

				//Localizzazione sistema
	
				double centersystemlatituder = ConfigurationFile.getDoubleProperties("SYS_CENTER_LAT");
				double centersystemlongituder = ConfigurationFile.getDoubleProperties("SYS_CENTER_LON");
				// The centre is set before any subsystem initAll runs.
				ConversionFunction.setSystemCenter(centersystemlatituder,centersystemlongituder);
	
				// HDI is skipped if any one of the three test flags is true; all three must be
				// false for the receiver to start.
				if( ArgumentManager.getBooleanOf("usetestid") == false && ConfigurationFile.getBoolProperties("IS_UNIT_TEST") == false && ArgumentManager.getBooleanOf("IS_UNIT_TEST") == false)
					XAIHdiMain.initAll();

				XAIEnvMain.initAll();

				XAIFlightMain.initAll();

				XAIScaMain.initAll();

				XAIOrderMain.initAll();
	
				XAIDbsMain.initAll();

				// The CDB subscription comes last, after every subsystem above has been
				// initialized.
				CDBsubscriber.subscribe();
			}
		};
		t1.start();
	}
	
	@Override
	public Set<String> getDependencies()
	{
		// Returns a new empty set on each call, so the plugin declares no dependencies.
		return new HashSet<>();
	}

	@Override
	public String getDescription()
	{
		return "";
	}

	@Override
	public List<IExtension> getExtensions()
	{
		return new ArrayList<>();
	}

	@Override
	public String getName()
	{
		return "GiForkPluginXAI";
	}

	@Override
	public String getTitle()
	{
		return "GiForkPluginXAI";
	}
}
