/*
 * Base presenter for lists loaded either page by page or all at once. A subclass supplies an
 * interactor for a cursor, a JSON-to-view-model conversion and replace/append hooks, while this
 * class drives the view's loading, empty, error and content states. loadData is the entry point:
 * it checks the loading and hasMore flags, then fetchAll or fetchPage subscribes to the
 * interactor's observable. Results pass through onDataLoaded or onLoadError to finishLoading,
 * which clears the loading flag. A null, zero or empty-string cursor means refresh, and anything
 * else means next page; start must run before loading so that stop can cancel the subscriptions.
 */
package com.cyrabex.near.app;

import com.cyrabex.near.R;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.domain.interactor.NearInteractor;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public abstract class NearListPresenter<T extends NearListView, V extends NearJson> extends BasePresenter<T> implements NearPresenter<T> {

    private int pageIndex;//第几页
    private String cursor;//拉下页的cursor值
    private boolean loading = false;//是否正在加载
    private boolean hasMore = true;//是否还有更多数据
    /**
     * The cursor from the latest accepted loadData call; onDataLoaded re-checks it to choose
     * between replace and append, which stays consistent because loadData refuses overlapping
     * loads.
     */
    private Object requestParam;//请求参数
    /**
     * Holds the load subscriptions between start and stop, and is null before start and after
     * stop, when addSubscription drops subscriptions untracked.
     */
    private CompositeSubscription subscriptions2;

    @Override
    public void start() {
        // A load cancelled by stop never reaches finishLoading, so resetting here keeps an old
        // loading=true from blocking every later loadData.
        resetState();
        subscriptions2=new CompositeSubscription();
    }

    @Override
    public void stop() {
        if(subscriptions2!=null) {
            // Cancels pending loads so their callbacks no longer reach the view.
            subscriptions2.unsubscribe();
            subscriptions2=null;
        }
    }

    public void resetState() {
        loading = false;
        hasMore = true;
    }


    /**
     * 分页加载数据
     */
    protected void loadData(Object cursor, final NearListView view, boolean isAll) {
        // Refuses a call while a load is running; once hasMore is false, only refresh cursors get
        // through. For example, after an empty page, loadData(3, ...) returns here but loadData(0,
        // ...) still reloads.
        if (loading || (!hasMore && !isRefresh(cursor))) {
            return;
        }
        loading = true;
        this.requestParam = cursor;
        if (!isRefresh(cursor) && view != null && cursor != null) {
            // The dialog is shown only for next-page loads, because a refresh has its own
            // pull-to-refresh indicator, and finishLoading hides both.
            view.showLoadingDialog();
        }
        // isAll gathers every emitted item into one list, while the paged path treats each
        // emission as a complete group.
        if (isAll) {
            fetchAll(cursor, view);
        } else {
            fetchPage(cursor, view);
        }
    }

    /**
     * Also records the cursor as a side effect, into pageIndex for an Integer or into cursor for a
     * String. Traces: null gives true; 0 gives true; 3 gives false; "" gives true; "abc" gives
     * false; any other type, even a Long 0, gives false.
     */
    private boolean isRefresh(Object cursor) {
        boolean result = true;
        if (cursor == null) {
            return true;
        } else if (cursor instanceof Integer) {
            pageIndex = (int) cursor;
            result = pageIndex == 0;
        } else if (cursor instanceof String) {
            this.cursor = (String) cursor;
            result = "".equals(this.cursor);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 请求所有数据
     */
    private void fetchAll(Object cursor, final NearListView view) {
        NearInteractor interactor = createInteractor(cursor);
        if (interactor != null) {
            Subscription subscription =
                    interactor.load().map(new Func1<NearJson, NearViewModel>() {
                        @Override
                        public NearViewModel call(NearJson nearJson) {
                            return convertJson((V) nearJson);
                        }

                        public NearViewModel convertJson(V nearViewModel) {
                            return convertToViewModel(nearViewModel);
                        }
                    }).toList().subscribe(new Action1<List<NearViewModel>>() {
                        @Override
                        public void call(List<NearViewModel> list) {
                            onItemsLoaded(list);
                        }

                        public void onItemsLoaded(List<NearViewModel> list) {
                            onDataLoaded(null, list, view);
                        }
                    }, new MyThrowableAction1(view.getContext()){

                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                             onError(throwable);
                        }

                        public void onError(Throwable e) {
                            onLoadError(e, view);
                        }
                    });
            // Tracked so that stop can cancel the request.
            addSubscription(subscription);
        }
    }


    /**
     * 分页请求数据
     */
    private void fetchPage(Object cursor, final NearListView view) {
        // The interactor gets the same cursor that loadData received, so a subclass builds the
        // request for either the first page or a later one.
        NearInteractor interactor = createInteractor(cursor);
        if (interactor != null) {
            Subscription subscription =
                    interactor.load()

                            .map(new Func1<NearJson, NearGroupViewModel>() {
                                @Override
                                public NearGroupViewModel call(NearJson nearJson) {
                                    return convertToGroup(nearJson);
                                }

                                public NearGroupViewModel convertToGroup(NearJson nearJson) {
                                    NearViewModel nearViewModel = convertToViewModel((V) nearJson);
                                    if (nearViewModel instanceof NearGroupViewModel) {
                                        return (NearGroupViewModel) nearViewModel;
                                    } else {
                                        new RequestException("jsonConvert2ViewModel 返回的viewmodel应该继承nearlistviewmodel");
                                        return null;
                                    }
                                }

                            }).subscribe(new Action1<NearGroupViewModel>() {
                                @Override
                                public void call(NearGroupViewModel nearGroupViewModel) {
                                    onGroupLoaded(nearGroupViewModel);
                                }

                                public void onGroupLoaded(NearGroupViewModel nearGroupViewMo) {
                                    onDataLoaded(nearGroupViewMo, nearGroupViewMo.getItems(), view);
                                }
                            }, new MyThrowableAction1(view.getContext()){

                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
                                    onError(throwable);
                                }

                                public void onError(Throwable e) {
                                    onLoadError(e, view);
                                }
                            });
            addSubscription(subscription);
        }
    }

    private void onDataLoaded(NearGroupViewModel listViewModel, List<? extends NearViewModel> items, NearListView view) {
        // On a refresh the list is replaced and hasMore is reset, so paging restarts even after an
        // earlier end-of-list.
        if (isRefresh(requestParam)) {
            view.showContent();
            replaceItems(listViewModel, items);
            setHasMore(true);
            // Reads getViewModels(), so the empty state depends on the subclass override.
            if (isEmpty()) {
                view.showEmpty();
            } else {
                view.showContent();
            }
        } else {
            // On a next-page load, a non-empty page is appended; an empty or null page marks the
            // end, shows a toast and sets hasMore false, which blocks further page loads until a
            // refresh.
            if (items != null && items.size() != 0) {
                if (items != null) {
                    appendItems(listViewModel, items);
                    setHasMore(true);
                }

            } else {
                view.showToast(view.getContext().getString(R.string.public_toast_nomore));
                setHasMore(false);
            }
        }
        // Runs on both branches, so the next loadData is accepted.
        finishLoading(view);
    }


    /**
     * Called with the loaded group (null on the all-items path) and its items for a non-refresh
     * page.
     */
    protected abstract void appendItems(NearGroupViewModel listViewModel, List<? extends NearViewModel> items);


    private void onLoadError(Throwable e, NearListView view) {
        if (view != null) {
            // Only a RequestException carries a message to show, and other errors show no toast.
            if (e != null && e instanceof RequestException) {
                view.showToast(((RequestException) e).getErrorMsg());
            }
            // The full-screen error appears only when nothing is listed, so a failed next page
            // keeps the existing rows visible.
            if (isEmpty()) {
                view.showError();
            } else {
                view.showContent();
            }
            finishLoading(view);
        }
    }

    /**
     * Hides every indicator whichever one was shown, and clears the flag that loadData checks.
     */
    private void finishLoading(NearListView view) {
        if (view != null) {
            view.hideRefresh();
            view.hideLoading();
            view.hideLoadMore();
            loading = false;
        }
    }

    /**
     * Turns one emitted JSON object into a view model, typed by the presenter's V.
     */
    protected abstract NearViewModel convertToViewModel(V nearJson);

    /**
     * With the default getViewModels() this is always true.
     */
    protected boolean isEmpty() {
        return getViewModels() == null || getViewModels().size() == 0;
    }

    /**
     * Subclasses override this to expose the current rows, which isEmpty uses.
     */
    protected List<? extends NearViewModel> getViewModels() {
        return null;
    }

    /**
     * Receives the cursor passed to loadData, which is null, 0 or "" for a refresh; returning null
     * starts no request.
     */
    protected abstract NearInteractor createInteractor(Object lastId);

    /**
     * Called on refresh to swap in the new group and items.
     */
    protected abstract void replaceItems(NearGroupViewModel listViewModel, List<? extends NearViewModel> items);

    @Override
    public void addSubscription(Subscription subscription){
        if (subscriptions2!=null && subscription!=null){
            subscriptions2.add(subscription);
        }
    }

    private void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
