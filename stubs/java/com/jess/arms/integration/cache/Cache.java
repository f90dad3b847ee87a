/* Stand-in for MVPArms (com.jess.arms): a key-value cache (the AppComponent's extras). */
package com.jess.arms.integration.cache;

import androidx.annotation.Nullable;

public interface Cache<K, V> {
    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);
}
