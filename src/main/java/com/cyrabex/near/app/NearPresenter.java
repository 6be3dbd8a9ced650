/*
 * Lifecycle contract for presenters: start, stop and binding a typed view.
 */
package com.cyrabex.near.app;

public interface NearPresenter<T extends NearView> {
    void start();
    void stop();
    void attachView(T view);
}
