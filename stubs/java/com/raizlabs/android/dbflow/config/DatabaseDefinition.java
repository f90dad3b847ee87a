/* Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: one database and the model adapters of its tables. */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();

    public void addModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.put(adapter.getModelClass(), adapter);
        // Also files the adapter with FlowManager, whose getTableName reads it.
        FlowManager.register(adapter);
    }
}
