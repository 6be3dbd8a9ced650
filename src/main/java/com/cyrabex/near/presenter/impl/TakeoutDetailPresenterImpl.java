/*
 * Loads one takeout sale's detail by id, shows it, and lets the user go on to payment. start reads
 * the id from the view and calls loadDetail. The loadDetail subscription maps the SaleDetail into
 * a view model, stores it in model, and updates the buy button and detail view. Errors go to the
 * shared throwable handler and then to handleError. refresh reads the stored model, so it needs a
 * successful load first.
 */
package com.cyrabex.near.presenter.impl;

import android.text.TextUtils;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.service.json.SaleDetail;
import com.cyrabex.near.domain.interactor.GetSaleDetailInteractor;
import com.cyrabex.near.presenter.TakeoutDetailPresenter;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.view.TakeoutDetailView;
import com.cyrabex.near.view.viewmodel.TakeoutDetailViewModel;

import rx.functions.Action1;
import rx.functions.Func1;

public class TakeoutDetailPresenterImpl extends BasePresenter implements TakeoutDetailPresenter {
	TakeoutDetailView view;
	TakeoutDetailViewModel model;
	private GetSaleDetailInteractor interactor;
	
	public TakeoutDetailPresenterImpl(GetSaleDetailInteractor interactor) {
		this.interactor = interactor;
	}

	@Override
	public void start() {
		super.start();
		view.showLoading();
		loadDetail(view.getTakeoutId());
	}

	@Override
	public void loadDetail(String saleId) {
        // A null or empty id stops here with a toast and no request.
        if (TextUtils.isEmpty(saleId)) {
            view.showToast("param error");
            return;
        }

        addSubscription(interactor.setSaleId(saleId)
				.load()
				.map(new Func1<SaleDetail, TakeoutDetailViewModel>() {
					@Override
					public TakeoutDetailViewModel call(SaleDetail saleDetail) {
						return new TakeoutDetailViewModel(saleDetail);
					}
				})
				.subscribe(new Action1<TakeoutDetailViewModel>() {
					@Override
					public void call(TakeoutDetailViewModel takeoutModel) {
						// Kept for refresh, which builds the payment screen from these fields.
						model = takeoutModel;
						// An item that can't be bought yet, or any more, shows its status on a
						// disabled button; a buyable one enables it with the buy label.
						if (!takeoutModel.isBuyable()) {
							view.showBuyDisabled(takeoutModel.getStatusText());
						} else {
							view.showBuyEnabled(takeoutModel.getStatusText());
						}

						view.showTakeoutDetail(takeoutModel);
						finishRefresh(view);
					}
				}, new MyThrowableAction1(view.getContext()) {
					@Override
					public void call(Throwable throwable) {
						// The base handler runs first, then the presenter's own error handling
						// against the view.
						super.call(throwable);
						handleError(throwable, view);
					}
				}));
	}

	@Override
	public void refresh() {
		IntentHelper.getInstance().openCommonPayWithExtra(
				view.getContext(), 
				true,
				model.getShopName(), 
				model.getHeadImage(),
				model.getTitle(),
				1, 
				model.getOriginPrice(),
				model.getPrice(), 
				model.getActivityId(),
				model.getQuantity(), 
				model.getLimitCount(),
				model.getDeliverTime());
	}

	@Override
	public void attachView(NearView nearView) {
		setView((TakeoutDetailView)nearView);
	}
	
	public void setView(TakeoutDetailView view) {
		this.view = view;
	}

	@Override
	public void stop() {
		super.stop();
		// Both the view and the interactor are dropped, so a stopped instance cannot load again.
		view = null;
		interactor = null;
	}
}
