/* Stand-in for DBFlow, which no registry serves: the set of databases an app module declares. */
package com.raizlabs.android.dbflow.config;

/**
 * Empty here, whereas DBFlow's holder maps tables to their database definitions.
 */
public abstract class DatabaseHolder {
}
