/*
 * Shows the message list ten at a time, first from the cache file "msg.temp" and then from the
 * network. start() shows progress, restores the cached list, then calls the base loadPage for
 * offset 0. loadData fetches messages, maps each one to a MessageViewModel, collects them into a
 * single list and hands it to the base onPageLoaded. showData replaces the whole list, posts a
 * zero message count and rewrites the cache. appendData extends the messages the view already
 * holds.
 */
package com.cyrabex.near.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.MessageSimple;
import com.cyrabex.near.domain.interactor.FileCacheInteractor;
import com.cyrabex.near.domain.interactor.GetMessageListInteractor;
import com.cyrabex.near.utils.FileUtil;
import com.cyrabex.near.view.view.MessageListView;
import com.cyrabex.near.view.viewmodel.MessageViewModel;

import java.lang.reflect.Type;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.functions.Action1;
import rx.functions.Func1;
import timber.log.Timber;

public class GetMessageListPresenterImpl extends NearListPresenter<MessageListView> {
    private GetMessageListInteractor messageInteractor;
    private FileCacheInteractor fileCacheInteractor;
    MessageListView view;

    public GetMessageListPresenterImpl(GetMessageListInteractor messageInteractor,
            FileCacheInteractor fileCacheInteractor) {
        this.messageInteractor = messageInteractor;
        this.fileCacheInteractor = fileCacheInteractor;
    }

    @Override
    public void attachView(MessageListView view) {
        this.view = view;
    }

    @Override
    public void start() {
        super.start();
        view.showProgress();
        loadCache();
        loadPage(0, view);
    }

    @Override
    protected void loadData(Object offset) {
        // The offset must be an Integer; the page size is fixed at 10.
        messageInteractor.withParams(((Integer) offset).intValue(), 10);
        // Mapping each item and then calling toList delivers one list per page. If no messages
        // arrive, toList emits an empty list, so showData still runs and posts its notice.
        messageInteractor.fetchMessages().map(new Func1<MessageSimple, MessageViewModel>() {
            @Override
            public MessageViewModel call(MessageSimple s) {
                return toViewModel(s);
            }
        }).toList().subscribe(new Action1() {
            @Override
            public void call(Object t) {
                onMessagesLoaded((List<MessageViewModel>) t);
            }
        }, new MyThrowableAction1(view.getContext()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // The base MyThrowableAction1 handling runs before onLoadError receives the
                // throwable and the view.
                onLoadError(throwable, view);
            }
        });
    }

    @Override
    public void detachView() {
    }

    @Override
    protected void appendData(Object header, List<? extends NearViewModel> data) {
        // The header is ignored. The view's own list is extended in place and passed back with
        // false, whereas showData and the cache restore pass true.
        List models = view.getMessages();
        models.addAll(data);
        view.setMessages(models, false);
    }

    @Override
    protected void showData(Object header, List<? extends NearViewModel> data) {
        // A first page always posts 0 under the "message_count" tag on the default EventBus, even
        // when that page is empty.
        EventBus.getDefault().post(Integer.valueOf(0), "message_count");
        // The page is cached before it is shown, so an empty first page also overwrites the cached
        // list.
        cacheMessages((List<MessageViewModel>) data);
        view.setMessages((List<MessageViewModel>) data, true);
        // The notice appears when the new page is empty.
        if (data == null || data.size() == 0) {
            view.showMessage("没有消息可以展示");
        }
    }

    protected MessageViewModel toViewModel(MessageSimple messageSimple) {
        MessageViewModel model = new MessageViewModel(messageSimple);
        return model;
    }

    public void onMessagesLoaded(List<MessageViewModel> messages) {
        onPageLoaded(null, messages, view);
    }

    private void cacheMessages(List<MessageViewModel> messages) {
        // Uses the same directory and file name as loadCache, so the next start() restores this
        // list. The save result is only logged.
        fileCacheInteractor.withFile(FileUtil.getCacheDir().toString(), "msg.temp").withData(messages);
        fileCacheInteractor.save().subscribe(new Action1() {
            @Override
            public void call(Object t) {
                logCacheResult((Boolean) t);
            }
        }, new Action1() {
            @Override
            public void call(Object t) {
                printError((Throwable) t);
            }
        });
    }

    private void loadCache() {
        // The TypeToken keeps the element type, so Gson can rebuild MessageViewModel items rather
        // than generic maps.
        Type type = new TypeToken<List<MessageViewModel>>() {
        }.getType();
        fileCacheInteractor.withFile(FileUtil.getCacheDir().toString(), "msg.temp").withType(type);
        fileCacheInteractor.load().subscribe(new Action1<Object>() {
            @Override
            public void call(Object t) {
                // Only a List result is shown and hides progress; otherwise progress stays up
                // until the network page arrives.
                if (t != null && t instanceof List) {
                    List<MessageViewModel> models = (List<MessageViewModel>) t;
                    view.setMessages(models, true);
                    view.hideProgress();
                }
            }
        }, new Action1() {
            @Override
            public void call(Object t) {
                printError((Throwable) t);
            }
        });
    }

    private void logCacheResult(Boolean result) {
        Timber.i("缓存结果----->" + result);
    }

    private void printError(Throwable e) {
        e.printStackTrace();
    }
}
