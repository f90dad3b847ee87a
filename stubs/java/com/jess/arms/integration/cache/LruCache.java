/* Stand-in for MVPArms (com.jess.arms): a Cache that drops its least recently used entry past its size. */
package com.jess.arms.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> implements Cache<K, V> {
    private final Map<K, V> mCache;

    /**
     * Counts entries only; MVPArms's LruCache weighs each with sizeOf.
     */
    public LruCache(int maxSize) {
        mCache = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    @Override
    public synchronized V get(K key) {
        return mCache.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return mCache.put(key, value);
    }
}
