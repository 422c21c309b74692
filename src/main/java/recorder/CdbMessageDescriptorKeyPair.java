/*
 * Map key that pairs a short message descriptor with a serialized key string; SnapshotData uses it
 * as the key type of its snapshot map.
 */
package recorder;

import java.util.Objects;

public class CdbMessageDescriptorKeyPair
{
	 /**
	  * Set by the constructor, so -1 never remains on a built instance.
	  */
	 private short descriptor = -1;
	private String serializedKey;
	
	public CdbMessageDescriptorKeyPair(short topicName, String serializedKey)
	{
		this.descriptor = topicName;
		this.serializedKey = serializedKey;
	}
	
	public short getName()
	{
		return descriptor;
	}
	
	public Object getSerializedKey()
	{
		return serializedKey;
	}

	@Override
	public int hashCode()
	{
		// Matches equals by hashing the same two fields, so equal pairs land in the same HashMap
		// bucket.
		return Objects.hash(descriptor, serializedKey);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes, so an instance of a subclass never equals a base instance.
		if (getClass() != obj.getClass())
			return false;
		CdbMessageDescriptorKeyPair other = (CdbMessageDescriptorKeyPair) obj;
		return Objects.equals(descriptor, other.descriptor) && Objects.equals(serializedKey, other.serializedKey);
	}

	@Override
	public String toString()
	{
		return "TopicNameKeyPair [name=" + descriptor + ", serializedKey=" + serializedKey + "]";
	}
	
	
	
}
