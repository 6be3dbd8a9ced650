/*
 * Searches office buildings by keyword and emits them one by one. The three setters return this,
 * so they chain before load(). Each subscription runs getOfficeBuildings on an io thread with the
 * current keyword, page and page size. flatMap turns the returned list into single OfficeBuilding
 * items, which are delivered on the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.data.service.json.OfficeBuilding;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetOfficeBuildingsInteractor implements ObservableInteractor<OfficeBuilding> {

	UserRepository repository = null;
	String keyword;
	/**
	 * Both stay 0 until setPage and setPageSize are called. Unlike the shop search, there is no
	 * built-in page size.
	 */
	int page, pageSize;

	public GetOfficeBuildingsInteractor(UserRepository repository) {
		this.repository = repository;
	}

	public GetOfficeBuildingsInteractor setKeyword(String keyword) {
		this.keyword = keyword;
		return this;
	}

	public GetOfficeBuildingsInteractor setPage(int page) {
		this.page = page;
		return this;
	}

	public GetOfficeBuildingsInteractor setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}

	@Override
	public Observable<OfficeBuilding> load() {
		return Observable.create(new Observable.OnSubscribe<List<OfficeBuilding>>() {
			@Override public void call(Subscriber<? super List<OfficeBuilding>> observer) {
				emitBuildings(observer);
			}

			public void emitBuildings(Subscriber<? super List<OfficeBuilding>> observer) {
				// Values set after load() but before subscribing still apply, because the fields
				// are read only here.
				List<OfficeBuilding> officeBuildings = repository.getOfficeBuildings(keyword, page, pageSize);
				observer.onNext(officeBuildings);
				observer.onCompleted();
			}
		}).flatMap(new Func1<List<OfficeBuilding>, Observable<OfficeBuilding>>() {
			public Observable<OfficeBuilding> call(List<OfficeBuilding> officeBuildings) { return flattenBuildings(officeBuildings); }

			// Emits the buildings in list order and then completes; an empty list gives only
			// completion.
			private Observable<OfficeBuilding> flattenBuildings(List<OfficeBuilding> officeBuildings) { return Observable.from(officeBuildings); }
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

}
