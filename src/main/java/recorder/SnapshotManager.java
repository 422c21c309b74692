/*
 * Singleton TimerTask that is scheduled on a shared static Timer when it is first requested.
 * addConfigurationToSnapshot gets a configuration header, which reads SnapshotData, and passes it
 * to each snapshot recorder.
 */
package recorder;

import com.gifork.auxiliary.Capabilities;

import java.util.Timer;
import java.util.TimerTask;

public class SnapshotManager extends TimerTask
{
	/**
	 * new Timer() uses a non-daemon thread, so once the task is scheduled that thread keeps the
	 * JVM running.
	 */
	private static Timer timer = new Timer();
	/**
	 * 5 × 60 × 1000 = 300000 ms, which serves as both the first delay and the repeat period.
	 */
	private final static long millisecondsOffsetForSnapshot = 5 * 60 * 1000;

	private SnapshotManager()
	{
		// While the holder is initializing, the field still reads null, so this guard throws only
		// when an instance is built after the holder exists.
		if (SingletonLoader.instance != null)
			throw new IllegalStateException("A Singleton cannot be instantiated twice!");
		
		// Scheduling in the constructor means the first getInstance call starts the periodic task.
		timer.schedule(this, millisecondsOffsetForSnapshot, millisecondsOffsetForSnapshot);
	}

	private static class SingletonLoader
	{
		private final static SnapshotManager instance = new SnapshotManager();
	}

	public static SnapshotManager getInstance()
	{
		return SingletonLoader.instance;
	}

	public void addToSnapshotIfNeeded(short topicName, String key, byte[] pktRcv)
	{
		// TODO comprendere se per la messaggistica CDB è possibile fare o no lo snapshot
		
	}
	
	public void addConfigurationToSnapshot()
	{
		String configuration = getNextConfigurationHeader();
		// Every snapshot recorder returned by Capabilities receives the same header string.
		Capabilities.getSnapshotRecorders().forEach(r -> r.messageInProxy(configuration));
	}
	
	public static String getNextConfigurationHeader()
	{
		SnapshotData.getInstance().reloadLastConfigurationInstance();
		String lastConfiguration = SnapshotData.getInstance().getLastConfigurationInstance();
		
		
		return null;
	}

	// TODO implementare il salvataggio degli snapshot
	public void run()
	{
		saveSnapshot();
	}

	private void saveSnapshot()
	{
	}

}
