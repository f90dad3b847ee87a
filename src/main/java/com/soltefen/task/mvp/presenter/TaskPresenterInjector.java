/*
 * Assigns each dependency onto a TaskPresenter field, one static method per field.
 * TaskPresenterFactory calls all six right after construction, covering the four framework objects
 * and the two models. The methods do no checks, so a null argument is stored as is.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.soltefen.task.mvp.model.TaskModel;

import me.jessyan.armscomponent.commonsdk.model.ToolModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskPresenterInjector {
    public static void injectErrorHandler(TaskPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void injectApplication(TaskPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(TaskPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(TaskPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Sets the model the presenter uses for task data. It is the fifth assignment in
     * TaskPresenterFactory.createPresenter.
     */
    public static void injectTaskModel(TaskPresenter instance, TaskModel taskModel) {
        instance.taskModel = taskModel;
    }

    public static void injectToolModel(TaskPresenter instance, ToolModel toolModel) {
        instance.toolModel = toolModel;
    }
}
