// Stand-in for the host application's read-only map (the blackboard hands out snapshots of a board as
// one); keySet() is a modifiable copy.
package com.leonardo.infrastructure.collections;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface IReadOnlyMap<K, V> {

    V get(K key);

    Set<K> keySet();

    Collection<V> values();

    Set<Map.Entry<K, V>> entrySet();
}
