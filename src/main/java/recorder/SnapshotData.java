/*
 * Singleton that holds the snapshot map, keyed by descriptor/key pairs with raw byte arrays as
 * values, plus the last configuration instance string.
 */
package recorder;

import java.util.HashMap;
import java.util.Map;

public class SnapshotData
{
	private Map<CdbMessageDescriptorKeyPair, byte[]> snapshotMap = new HashMap<CdbMessageDescriptorKeyPair, byte[]>();
	private String lastConfigurationInstance = null;

	/**
	 * Holder idiom: the JVM creates the instance on the first getInstance call, and class
	 * initialization makes that creation thread-safe.
	 */
	private static class SingletonLoader
	{
		private final static SnapshotData instance = new SnapshotData();
	}

	public static SnapshotData getInstance()
	{
		return SingletonLoader.instance;
	}

	/**
	 * Returns the live HashMap itself; the lock covers only this getter, not later reads or writes
	 * by callers.
	 */
	public synchronized Map<CdbMessageDescriptorKeyPair, byte[]> getSnapshotMap()
	{
		return snapshotMap;
	}

	public void reloadLastConfigurationInstance() 
	{
		
	}

	/**
	 * @return the lastConfigurationInstance
	 */
	public String getLastConfigurationInstance()
	{
		return lastConfigurationInstance;
	}
	




}
