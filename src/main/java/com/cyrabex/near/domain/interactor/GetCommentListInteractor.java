/*
 * Loads comment details for a shop as a one-item Observable. setQuery stores coordinates, shop id,
 * sort key and page in fields and returns this, so it chains into load(). The single
 * fetchCommentList call runs on an io thread when the stream is subscribed, and its result reaches
 * the main thread before completion.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CommentRepository;
import com.cyrabex.near.data.service.json.CommentDetail;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCommentListInteractor extends NearInteractor {

	CommentRepository repository = null;
	String shopId;
	String sortBy;
	int page;
	float latitude;
	float longitude;

	public GetCommentListInteractor(CommentRepository repository) {
		super();
		this.repository = repository;
	}

	/**
	 * The coordinates are floats and default to 0 if unset. All values are read at subscription time.
	 */
	public GetCommentListInteractor setQuery(float latitude, float longitude, String shopId, String sortBy, int page) {
		this.shopId = shopId;
		this.sortBy = sortBy;
		this.page = page;
		this.latitude = latitude;
		this.longitude = longitude;
		return this;
	}

	@Override
	public Observable<CommentDetail> load() {
		// Observable.create makes the stream cold: nothing is fetched until subscribe, and every
		// new subscriber triggers a fresh repository call with the current field values.
		return Observable.create(new Observable.OnSubscribe<CommentDetail>() {
			@Override public void call(Subscriber<? super CommentDetail> observer) {
				emitCommentList(observer);
			}

			public void emitCommentList(Subscriber<? super CommentDetail> observer) {
				CommentDetail details = repository.fetchCommentList(longitude, latitude, shopId, sortBy, page);
				observer.onNext(details);
				observer.onCompleted();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

}
