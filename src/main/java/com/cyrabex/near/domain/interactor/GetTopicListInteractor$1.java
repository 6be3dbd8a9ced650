/*
 * Flattens a fetched topic list into a stream. call hands each list to Observable.from, so every
 * TopicSimple becomes its own emission, and an empty list yields no items before completing.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.TopicSimple;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class GetTopicListInteractor$1 implements Func1<List<TopicSimple>, Observable<TopicSimple>> {
	final GetTopicListInteractor interactor;

	GetTopicListInteractor$1(GetTopicListInteractor getTopicListInteractor) {
		this.interactor = getTopicListInteractor;
	}

	@Override
	public Observable<TopicSimple> call(List<TopicSimple> paramList) {
		return toObservable(paramList);
	}

	public Observable<TopicSimple> toObservable(List<TopicSimple> paramList) {
		return Observable.from(paramList);
	}
}
