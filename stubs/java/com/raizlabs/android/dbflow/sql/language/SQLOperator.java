/* Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a condition of a WHERE clause, as SQL with "?" placeholders and their values. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    String getQuery();

    List<String> getArgs();
}
