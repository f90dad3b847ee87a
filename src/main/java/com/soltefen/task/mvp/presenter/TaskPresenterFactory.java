/*
 * Builds TaskPresenter instances for Dagger from seven providers. Each request constructs the
 * presenter with the view, then sets the four framework fields and the two models through
 * TaskPresenterInjector. Nothing is cached, so every get calls get on all seven providers and
 * returns a new presenter.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.TaskModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonsdk.model.ToolModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Raw Factory type, so get returns Object; createPresenter gives the typed result.
 */
public final class TaskPresenterFactory implements Factory {
    private final Provider<TaskContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Compared with SelectLevelPresenterFactory, these two extra providers supply the TaskModel
     * and ToolModel that TaskPresenter holds as fields.
     */
    private final Provider<TaskModel> taskModelProvider;

    private final Provider<ToolModel> toolModelProvider;

    public TaskPresenterFactory(Provider<TaskContract.View2> viewProvider,
                                Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
                                Provider<com.jess.arms.integration.AppManager> appManagerProvider,
                                Provider<TaskModel> taskModelProvider, Provider<ToolModel> toolModelProvider) {
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.taskModelProvider = taskModelProvider;
        this.toolModelProvider = toolModelProvider;
    }

    /**
     * Each call builds a fresh presenter through createPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The order is the view through the constructor, then error handler, application, image
     * loader, app manager, taskModel and toolModel. If any provider throws, creation stops before
     * the presenter is returned, leaving it partly filled and unreachable. The models are also
     * null while the constructor runs.
     */
    public TaskPresenter createPresenter() {
        TaskPresenter instance = new TaskPresenter(viewProvider.get());
        TaskPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        TaskPresenterInjector.injectApplication(instance, applicationProvider.get());
        TaskPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        TaskPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        TaskPresenterInjector.injectTaskModel(instance, taskModelProvider.get());
        TaskPresenterInjector.injectToolModel(instance, toolModelProvider.get());
        return instance;
    }

    /**
     * Providers are passed positionally in the same order as the constructor; the view comes first
     * and the two models come last.
     */
    public static TaskPresenterFactory create(Provider<TaskContract.View2> viewProvider,
                                              Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                              Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
                                              Provider<com.jess.arms.integration.AppManager> appManagerProvider,
                                              Provider<TaskModel> taskModelProvider, Provider<ToolModel> toolModelProvider) {
        return new TaskPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskModelProvider, toolModelProvider);
    }
}
