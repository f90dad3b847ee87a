package me.jessyan.armscomponent.commonsdk.core;

import androidx.fragment.app.FragmentManager;

/**
 * The common layer's fragment lifecycle hook; it has nothing to do yet.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
}
