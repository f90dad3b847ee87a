/* Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: how one model class maps to its table; the generated adapters fill it in. */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> {
    protected ModelAdapter(DatabaseDefinition databaseDefinition) {
        // Each adapter registers itself with its database here; in DBFlow, the generated database
        // definition adds its adapters.
        databaseDefinition.addModelAdapter(this);
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract T newInstance();

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);
}
