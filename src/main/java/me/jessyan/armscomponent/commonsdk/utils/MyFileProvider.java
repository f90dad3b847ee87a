/*
 * Subclasses FileProvider without changes, so it can be registered as its own provider class.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
