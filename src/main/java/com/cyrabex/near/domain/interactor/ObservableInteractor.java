/*
 * Common contract: load returns an Observable producing the interactor's results.
 */
package com.cyrabex.near.domain.interactor;

import rx.Observable;

public interface ObservableInteractor<T> {
    Observable<T> load();
}
