/*
 * A Dagger module that declares no bindings or provider methods.
 */
package com.soltefen.task.di.module;

import dagger.Module;

@Module
public class SpareModule {
}
