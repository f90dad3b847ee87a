/* Stand-in for DBFlow, which no registry serves: keeps the context and the database holders it is given. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlowManager {
    private static Context sContext;
    private static final List<DatabaseHolder> sHolders = new ArrayList<>();

    private FlowManager() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static synchronized void initModule(Class<? extends DatabaseHolder> holderClass) {
        try {
            sHolders.add(holderClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + holderClass, e);
        }
    }
}
