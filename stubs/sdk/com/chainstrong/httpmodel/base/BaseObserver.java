// Stand-in for the maker's HTTP library: an Observer that forwards to start/success/failure/finish.
package com.chainstrong.httpmodel.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * onFailure's flag is true when the server answered with a refusal ({@link ApiException}, message
 * = the server's text), false for network and parse errors.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException)
            onFailure(e, true, e.getMessage());
        else
            onFailure(e, false, e.getMessage() == null ? e.toString() : e.getMessage());
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    protected void onStart() {
    }

    protected void onSuccess(T t) {
    }

    protected void onFailure(Throwable e, boolean isServerError, String message) {
    }

    protected void onFinish() {
    }
}
