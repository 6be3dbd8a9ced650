/*
 * Presents a paged message list by first showing messages cached in a file under the cache
 * directory and then asking the message interactor, through the base list presenter, for pages of
 * ten. A first page replaces the list, posts 0 on the EventBus under "message_count" and is
 * written back to the same file once write-storage permission is granted; later pages are
 * appended. Every request and file operation is registered with addSubscription, so the base
 * presenter holds all of them. stop() drops the view reference.
 */
package com.cyrabex.near.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.cyrabex.near.R;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.MessageSimple;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.domain.interactor.FileCacheInteractor;
import com.cyrabex.near.domain.interactor.GetMessageListInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.utils.FileUtil;
import com.cyrabex.near.utils.Toaster;
import com.cyrabex.near.view.view.MessageListView;
import com.cyrabex.near.view.viewmodel.MessageViewModel;

import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;

import timber.log.Timber;

public class MessageListPresenterImpl extends NearListPresenter {
    MessageListView view;
    /**
     * The list the view currently renders and what getViewModels hands to the base presenter; null
     * until the cache read or the first page delivers items.
     */
    List<MessageViewModel> messages;

    private GetMessageListInteractor messageInteractor;
    FileCacheInteractor fileCacheInteractor;

    /**
     * The base list presenter calls this for each received item; the cast assumes the message
     * interactor emits MessageSimple, and any other NearJson subtype throws ClassCastException.
     */
    @Override
    protected NearViewModel convertToViewModel(NearJson nearJson) {
        return createViewModel((MessageSimple)nearJson);
    }

    @Override
    public void attachView(NearView view) {
        setView((MessageListView)view);
    }

    public MessageListPresenterImpl(GetMessageListInteractor messageInteractor, FileCacheInteractor fileCacheInteractor) {
        this.messageInteractor = messageInteractor;
        this.fileCacheInteractor = fileCacheInteractor;
    }

    /**
     * Does nothing unless the view's context is a NearActivity, so no prompt and no caching happen
     * elsewhere. On grant, the given list is written to msg.temp through the file cache
     * interactor; on denial, only a long toast is shown.
     */
    private void requestStorageAndCache(final List<MessageViewModel> messages) {
        if(view.getContext() != null && view.getContext() instanceof NearActivity) {
            ((NearActivity)view.getContext()).requestPermission(view.getContext().getString(R.string.permission_write_storage), new NearActivity.PermissionCallback() {
                @Override
                public void onGranted() {
                    Timber.i("----授予写文件权限-----");
                    // setCache must run before setValue and saveToFile because it picks the target
                    // file; the directory and name match loadCachedMessages, so the next start()
                    // reads back what is saved here.
                    fileCacheInteractor.setCache(FileUtil.getCacheDirectory().toString(), "msg.temp").setValue(messages);
                    Subscription subscription = fileCacheInteractor.saveToFile()
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    onCacheResult(aBoolean);
                                }

                                private void onCacheResult(Boolean result) {
                                    Timber.i("缓存结果----->" + result);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    onCacheError(throwable);
                                }

                                private void onCacheError(Throwable e) {
                                    e.printStackTrace();
                                }
                            });
                    addSubscription(subscription);
                }

                @Override
                public void onDenied() {
                    Timber.i("----禁止写文件权限-----");
                    Toaster.showLongToast(view.getContext(), view.getContext().getResources().getString(R.string.permission_deny));
                }
            }, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }



    /**
     * The TypeToken carries the full generic type List<MessageViewModel>, so the cache interactor
     * can rebuild typed items instead of a raw object. A null or non-list result is ignored, and a
     * read error only prints its stack trace, which leaves the network page to fill the list.
     */
    private void loadCachedMessages() {
        Timber.i("----授予读文件权限-----");
        fileCacheInteractor.setCache(FileUtil.getCacheDirectory().toString(), "msg.temp")
                .setValueType(new TypeToken<List<MessageViewModel>>(){}.getType());
        this.addSubscription(fileCacheInteractor.loadFromFile()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if(o != null && o instanceof List) {
                            // When cached data is found, load-more is enabled and the loading
                            // indicator is hidden without waiting for the network.
                            view.setLoadMoreEnabled(true);
                            messages = (List<MessageViewModel>)o;
                            view.renderItems(messages);
                            view.hideLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLoadError(throwable);
                    }

                    private void onLoadError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }



    public void setView(MessageListView view) {
        this.view = view;
    }

    /**
     * The cache read starts before the first-page request, so cached items can appear first. If
     * both complete, whichever result arrives later sets messages.
     */
    @Override
    public void start() {
        super.start();
        view.showLoadMore();
        loadCachedMessages();
        loadFirstPage();
    }

    public void loadFirstPage() {
        loadData(0, view, true);
    }

    /**
     * Reloads as many items as are shown, beginning at the current count: with 20 messages,
     * loadData(20, view, true) makes createInteractor call setRange(20, 10). Does nothing when
     * messages is null or empty.
     */
    public void refreshLoadedCount() {
        if(messages != null && messages.size() != 0) {
            loadData(messages.size(), view, true);
        }
    }

    @Override
    public void stop() {
        super.stop();
        view = null;
    }

    /**
     * loadData passes the offset as an Object that must be an Integer. The second setRange
     * argument fixes the page size at 10.
     */
    @Override
    protected NearInteractor createInteractor(Object offset) {
        messageInteractor.setRange((Integer) offset, 10);
        return messageInteractor;
    }

    protected NearViewModel createViewModel(MessageSimple src) {
        return new MessageViewModel(src);
    }

    /**
     * Adds the new items to the existing list in place, or adopts the items as the list when
     * nothing is loaded yet, then turns load-more off.
     */
    @Override
    protected void appendItems(NearGroupViewModel groupViewModel, List items) {
        if(messages != null) {
            messages.addAll(items);
        }
        else {
            messages = items;
        }
        view.setLoadMoreEnabled(false);
        view.renderItems(messages);
    }

    /**
     * A replaced list resets the "message_count" event to 0 and starts the permission-gated cache
     * write for this list. Rendering does not wait for that asynchronous save.
     */
    @Override
    protected void replaceItems(NearGroupViewModel groupViewModel, List items) {
        messages = items;
        EventBus.getDefault().post(0, "message_count");
        requestStorageAndCache(messages);
        view.setLoadMoreEnabled(true);
        view.renderItems(messages);
    }

    @Override
    protected List<? extends NearViewModel> getViewModels() {
        return messages;
    }
}
