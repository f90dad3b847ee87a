/* Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the start of a query; here only "is there a row where ...". */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SQLite {
    private SQLite() {
    }

    public static CountQuery selectCountOf() {
        return new CountQuery();
    }

    public static final class CountQuery {
        private Class<?> table;
        private SQLOperator condition = OperatorGroup.clause();

        public CountQuery from(Class<?> table) {
            this.table = table;
            return this;
        }

        public CountQuery where(SQLOperator condition) {
            this.condition = condition;
            return this;
        }

        public boolean hasData(DatabaseWrapper wrapper) {
            // Values go in as "?" arguments here, while DBFlow writes them into the SQL text
            // itself.
            String query = "SELECT COUNT(*) FROM " + FlowManager.getTableName(table) + " WHERE " + condition.getQuery();
            try (FlowCursor cursor = wrapper.rawQuery(query, condition.getArgs().toArray(new String[0]))) {
                return cursor.moveToFirst() && cursor.getLong(0) > 0;
            }
        }
    }
}
