/*
 * Declares an empty public interface with no methods or constants.
 */
package me.jessyan.armscomponent.commonsdk.api;

public interface ApiService {
}
