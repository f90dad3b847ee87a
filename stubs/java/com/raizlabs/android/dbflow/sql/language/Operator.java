/* Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: one column compared with a value. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collections;
import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String column;
    private final T value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public String getQuery() {
        return value == null ? column + " IS NULL" : column + "=?";
    }

    @Override
    public List<String> getArgs() {
        return value == null ? Collections.emptyList() : Collections.singletonList(String.valueOf(value));
    }
}
