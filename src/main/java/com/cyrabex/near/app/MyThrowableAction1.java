package com.cyrabex.near.app;

import android.content.Context;

import rx.functions.Action1;
import timber.log.Timber;

/**
 * The shared error callback of the presenters' subscriptions. Raw, so that subclasses may
 * override either call(Object) or call(Throwable); RxJava calls call(Object), which hands on to
 * call(Throwable). The base only logs: callers show a RequestException's message themselves.
 */
public class MyThrowableAction1 implements Action1 {

    protected Context context;

    /**
     * @param context may be null when no view is attached
     */
    public MyThrowableAction1(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object o) {
        call((Throwable) o);
    }

    public void call(Throwable throwable) {
        Timber.e(throwable, "request failed");
    }
}
