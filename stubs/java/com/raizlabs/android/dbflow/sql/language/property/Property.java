/* Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a typed column of a model's table, for building conditions. */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String name;

    public Property(Class<?> table, String name) {
        this.name = name;
    }

    @Override
    public String getQuery() {
        return "`" + name + "`";
    }

    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), value);
    }
}
