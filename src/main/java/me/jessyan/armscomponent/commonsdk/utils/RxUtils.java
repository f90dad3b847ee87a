/*
 * Builds the RxJava transformers that the presenters apply with compose. Upstream work subscribes
 * on the IO scheduler, results are observed on the Android main thread, and the stream is tied to
 * the IView's lifecycle. The applySchedulers pair only delegates to the ioMain pair.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread and lifecycle rules of the presenters' requests: work on IO, results on the main thread,
 * stopped when the view is destroyed.
 */
public final class RxUtils {

    private RxUtils() {
    }

    public static <T> ObservableTransformer<T, T> ioMainWithLifecycle(IView view) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    /**
     * As ioMainWithLifecycle, with the view's loading shown from subscription until the end.
     */
    public static <T> ObservableTransformer<T, T> ioMainWithLoading(IView view) {
        // The later subscribeOn(mainThread) takes effect first, so subscription starts on the main
        // thread and showLoading runs there; the earlier subscribeOn(io) then moves the source to
        // IO. doFinally hides the loading on completion, error or disposal, including when the
        // lifecycle binding ends the stream.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(IView view) {
        return ioMainWithLifecycle(view);
    }

    public static <T> ObservableTransformer<T, T> applySchedulersWithLoading(IView view) {
        return ioMainWithLoading(view);
    }

    public static <T> ObservableTransformer<T, T> ioToIo() {
        // There is no lifecycle binding here, so the stream runs until it ends or its subscriber
        // disposes it.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }
}
