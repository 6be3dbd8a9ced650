/*
 * Searches shops for bill payment and emits them one at a time. The setters fill in city, keyword,
 * region, category and page, while pageSize and source keep their field defaults. load() fetches
 * the whole list once per subscription on an io thread, and flatMap splits it into single
 * ShopSimple items that arrive on the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.SearchRelatedRepository;
import com.cyrabex.near.data.service.json.ShopSimple;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetMatchPayBillShopInfoInteractor extends NearInteractor<ShopSimple> implements ObservableInteractor<ShopSimple> {

	SearchRelatedRepository repository = null;
	String city = null, keyword = null, region = null, category = null;
	/**
	 * No setter changes pageSize, so every search asks for 20 results per page; page starts at 0.
	 */
	int page = 0, pageSize = 20;
	/**
	 * Sent with every search; no setter changes it.
	 */
	String source = "near";

	public GetMatchPayBillShopInfoInteractor(SearchRelatedRepository repository) {
		super();
		this.repository = repository;
	}

	public GetMatchPayBillShopInfoInteractor setKeyword(String keyword) {
		this.keyword = keyword;
		return this;
	}

	public GetMatchPayBillShopInfoInteractor setCity(String city) {
		this.city = city;
		return this;
	}

	public GetMatchPayBillShopInfoInteractor setRegion(String region) {
		this.region = region;
		return this;
	}

	public GetMatchPayBillShopInfoInteractor setCategory(String category) {
		this.category = category;
		return this;
	}

	public GetMatchPayBillShopInfoInteractor setPage(int page) {
		this.page = page;
		return this;
	}
	@Override
	public Observable<ShopSimple> load() {
		return Observable.create(new Observable.OnSubscribe<List<ShopSimple>>() {
			@Override public void call(Subscriber<? super List<ShopSimple>> observer) {
				emitShops(observer);
			}

			public void emitShops(Subscriber<? super List<ShopSimple>> observer) {
                List<ShopSimple> shops = repository.searchForPayBill(keyword, city, region, category, page, pageSize, source);
				observer.onNext(shops);
				observer.onCompleted();
			}
		}).flatMap(new Func1<List<ShopSimple>, Observable<ShopSimple>>() {
			public Observable<ShopSimple> call(List<ShopSimple> shops) { return flattenShops(shops); }

			// An empty list yields no items, only completion. observeOn comes before subscribeOn
			// in the chain, but subscribeOn still moves the fetch onto the io thread, while
			// observeOn moves delivery to the main thread.
			public Observable<ShopSimple> flattenShops(List<ShopSimple> shops) {
				return Observable.from(shops);
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

}
