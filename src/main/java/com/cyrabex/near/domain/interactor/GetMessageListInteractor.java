/*
 * Loads a range of messages and emits them one at a time. setRange stores start and count and
 * returns this. load() calls fetchMessageList once per subscription on an io thread, and flatMap
 * turns the returned list into single MessageSimple items that subscribers receive on the main
 * thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.MessageRepository;
import com.cyrabex.near.data.service.json.MessageSimple;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetMessageListInteractor extends NearInteractor {

	MessageRepository repository = null;
	int start, count;

	public GetMessageListInteractor(MessageRepository repository) {
		super();
		this.repository = repository;
	}

	/**
	 * Both values are read at subscription time; without this call both stay 0.
	 */
	public GetMessageListInteractor setRange(int start, int count) {
		this.start = start;
		this.count = count;
		return this;
	}

	@Override
	public Observable<MessageSimple> load() {
		return Observable.create(new Observable.OnSubscribe<List<MessageSimple>>() {
			@Override public void call(Subscriber<? super List<MessageSimple>> observer) {
				emitMessages(observer);
			}

			public void emitMessages(Subscriber<? super List<MessageSimple>> observer) {
				// The first argument is the fixed value 302; only start and count come from the
				// caller.
				List<MessageSimple> messages = repository.fetchMessageList(302, start, count);
				observer.onNext(messages);
				observer.onCompleted();
			}
		}).flatMap(new Func1<List<MessageSimple>, Observable<MessageSimple>>() {
			public Observable<MessageSimple> call(List<MessageSimple> messages) { return flattenMessages(messages); }

			// Observable.from emits the messages in list order and then completes; an empty list
			// gives completion with no items.
			public Observable<MessageSimple> flattenMessages(List<MessageSimple> messages) {
				return Observable.from(messages);
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

}
