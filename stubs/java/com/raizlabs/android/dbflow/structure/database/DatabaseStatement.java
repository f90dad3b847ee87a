/* Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a compiled statement whose "?" placeholders are bound by index. */
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {
    void bindNumberOrNull(int index, Number number);

    void bindStringOrNull(int index, String value);
}
