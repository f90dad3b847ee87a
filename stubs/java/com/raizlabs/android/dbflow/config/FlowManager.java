/* Stand-in for DBFlow, which no registry serves: keeps the context, the database holders and the table of each model. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlowManager {
    private static Context sContext;
    private static final List<DatabaseHolder> sHolders = new ArrayList<>();
    private static final Map<Class<?>, ModelAdapter<?>> sModelAdapters = new HashMap<>();

    private FlowManager() {
    }

    public static void init(Context context) {
        // Only keeps the application context, whereas DBFlow's init also loads the generated
        // database holder.
        sContext = context.getApplicationContext();
    }

    public static synchronized void initModule(Class<? extends DatabaseHolder> holderClass) {
        try {
            sHolders.add(holderClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + holderClass, e);
        }
    }

    static synchronized void register(ModelAdapter<?> adapter) {
        sModelAdapters.put(adapter.getModelClass(), adapter);
    }

    /** The quoted table name of a model class whose adapter is registered. */
    public static synchronized String getTableName(Class<?> modelClass) {
        ModelAdapter<?> adapter = sModelAdapters.get(modelClass);
        if (adapter == null) throw new IllegalArgumentException("No table for " + modelClass);
        return adapter.getTableName();
    }
}
