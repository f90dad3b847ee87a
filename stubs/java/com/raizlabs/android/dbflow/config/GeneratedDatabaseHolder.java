/* Stand-in for DBFlow: the holder DBFlow's processor generates; the app declares no database of its own. */
package com.raizlabs.android.dbflow.config;

public final class GeneratedDatabaseHolder extends DatabaseHolder {
}
