/*
 * Asks the server whether the user has a company card, stores the card type and temporary-card
 * validity in AppConfigDataEngine, then tells HasCardView to render the card or show the no-card
 * state. The loading flag lets only one request run at a time, and both the success and error
 * handlers reset it. stop() detaches the view, so the error handler checks for null before
 * touching it.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.CompanyCard;
import com.cyrabex.near.domain.interactor.HasCardInteractor;
import com.cyrabex.near.utils.Utils;
import com.cyrabex.near.view.view.HasCardView;
import com.cyrabex.near.view.viewmodel.CompanyCardViewModel;

import rx.functions.Action1;

public class HasCardPresenterImpl extends BasePresenter {

	HasCardView view;
	/**
	 * Guards checkHasCard against overlapping requests; a call while this is true does nothing.
	 */
	boolean loading = false;
	private HasCardInteractor hasCardInteractor;

	@Override
	public void attachView(NearView view) {
		setView((HasCardView) view);
	}

	public HasCardPresenterImpl(HasCardInteractor hasCardInteractor) {
		this.hasCardInteractor = hasCardInteractor;
	}

	@Override
	public void start() {
		super.start();
	}

	@Override
	public void stop() {
		super.stop();
		view = null;
	}

	public void checkHasCard() {
		if (!loading) {
			loading = true;

			addSubscription(hasCardInteractor.load().subscribe(new Action1() {
				@Override
				public void call(Object o) {
					onHasCardLoaded((CompanyCard) o);
				}

				public void onHasCardLoaded(CompanyCard card) {
					AppConfigDataEngine appConfig = NearApplication.getInstance().getAppConfigDataEngine();
					// 保存是否有卡和卡类型
					if (card != null && card.getHas_card() == 1) {
						appConfig.setCardType(1);
					} else if (card != null && card.getHas_card() == 2) {
						// 保存临时卡类型和是否可用
						if (Utils.isAuthenticated()) {
							appConfig.setCardType(2);
						}
						if (card.getIs_valid() == 1) {
							appConfig.setTempCardType(1);
						} else if (card.getIs_valid() == 0) {
							appConfig.setTempCardType(0);
						}
					} else if(card != null && card.getHas_card() == 0){
						appConfig.setCardType(2);
						appConfig.setTempCardType(-1);
					}

					// 显示列表或没卡
					if (Utils.hasActiveSession() && card != null) {
						view.renderCard(new CompanyCardViewModel(card));
					} else {
						view.showNoCard();
					}

					// Reset so the next checkHasCard call can send a new request.
					loading = false;
				}

			}, new Action1() {

				@Override
				public void call(Object o) {
					onHasCardError((Throwable) o);
				}

				public void onHasCardError(Throwable e) {
					if (e != null) {
						if (e instanceof RequestException && view!=null) {
							RequestException exc = (RequestException) e;
							view.showToast(exc.getErrorMsg());
						}
					}

					if (view != null) {
						view.hideCardLoading();
					}

					loading = false;
				}

			}));
		}
	}

	public void setView(HasCardView view) {
		this.view = view;
	}

}
