/* Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: conditions joined with AND. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder();
        for (SQLOperator condition : conditions) {
            if (query.length() > 0) query.append(" AND ");
            query.append(condition.getQuery());
        }
        // An empty group gives "1" here, so WHERE stays valid; DBFlow's empty group gives empty
        // text.
        return query.length() == 0 ? "1" : query.toString();
    }

    @Override
    public List<String> getArgs() {
        List<String> args = new ArrayList<>();
        for (SQLOperator condition : conditions) args.addAll(condition.getArgs());
        return args;
    }
}
