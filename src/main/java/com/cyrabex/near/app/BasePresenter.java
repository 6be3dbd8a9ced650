/*
 * Base for presenters that tracks their subscriptions. start creates a fresh
 * CompositeSubscription, and stop unsubscribes everything in it and drops it, so subscriptions
 * must be added between the two calls. finishRefresh and handleError update a view once a request
 * ends.
 */
package com.cyrabex.near.app;

import com.cyrabex.near.data.exception.RequestException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<T extends NearView> implements NearPresenter<T> {
    private CompositeSubscription subscriptions;

    @Override
    public void start() {
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void stop() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    /**
     * Does nothing before start, after stop or with a null subscription; a subscription ignored
     * this way is never unsubscribed by stop.
     */
    protected void addSubscription(Subscription subscription) {
        if (null != subscriptions && null != subscription) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Acts only on a NearRefreshView; a plain NearView or null is left unchanged.
     */
    public void finishRefresh(NearView view) {
        if (view != null && view instanceof NearRefreshView) {
            ((NearRefreshView) view).showContent();
            ((NearRefreshView) view).hideRefresh();
            view.hideLoading();
        }
    }

    /**
     * Only a RequestException shows its message and hides loading, while any non-null error
     * disables refresh on a NearRefreshView.
     */
    public void handleError(Throwable error, NearView view) {
        if (view != null && error != null) {
            if (error instanceof RequestException) {
                view.showToast(((RequestException) error).getErrorMsg());
                view.hideLoading();
            }
            if (view instanceof NearRefreshView) {
                ((NearRefreshView) view).setRefreshEnabled(false);
            }
        }
    }
}
