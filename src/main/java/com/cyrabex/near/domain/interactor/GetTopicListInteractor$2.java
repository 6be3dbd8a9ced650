/*
 * Produces the single topic list for each subscription. When subscribed, emit reads longitude,
 * latitude, page size, keyword and radius from the owning interactor at that moment, passes them
 * to fetchTopicList, emits the returned list once and then completes.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.TopicSimple;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class GetTopicListInteractor$2 implements Observable.OnSubscribe<List<TopicSimple>> {
	final GetTopicListInteractor interactor;

	GetTopicListInteractor$2(GetTopicListInteractor getTopicListInteractor) {
		this.interactor = getTopicListInteractor;
	}

	@Override
	public void call(Subscriber<? super List<TopicSimple>> paramSubscriber) {
		emit(paramSubscriber);
	}

	public void emit(Subscriber<? super List<TopicSimple>> paramSubscriber) {
		// If fetchTopicList throws, neither onNext nor onCompleted runs.
		paramSubscriber
				.onNext((this.interactor.topicRepository.fetchTopicList(this.interactor.longitude,
						this.interactor.latitude, this.interactor.pageSize, this.interactor.keyword,
						this.interactor.radius)));
		paramSubscriber.onCompleted();
	}
}
