/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: asks an activity for runtime permissions. */
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }
}
