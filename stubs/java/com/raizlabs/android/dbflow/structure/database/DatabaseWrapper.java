/* Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the database that queries run on. */
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseWrapper {
    FlowCursor rawQuery(String query, String[] selectionArgs);
}
