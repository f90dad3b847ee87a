/* Plain stand-in for the MSA OAID SDK (device advertising ids): the ids, none of which this device offers. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
