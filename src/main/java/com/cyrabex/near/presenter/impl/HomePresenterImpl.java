/*
 * Sets up the home screen: start() creates a UmengComponent on the application context and checks
 * for updates, and refreshHome() fetches the user's pay token. A loaded token is written both to
 * the app config and to the application's payCommon holder. The view must be attached before
 * start(), which reads its context; stop() drops both the view and the component.
 */
package com.cyrabex.near.presenter.impl;

import android.content.Context;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.UmengComponent;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.UserPayToken;
import com.cyrabex.near.domain.interactor.GetUserPayTokenInteractor;
import com.cyrabex.near.presenter.HomePresenter;
import com.cyrabex.near.view.view.HomeView;

import rx.functions.Action1;

import timber.log.Timber;

public class HomePresenterImpl extends BasePresenter implements HomePresenter {

	HomeView view;
	private UmengComponent umengComponent;
	private GetUserPayTokenInteractor payTokenInteractor;

	@Override
	public void attachView(NearView view) {
		setView((HomeView) view);
	}

	public HomePresenterImpl(GetUserPayTokenInteractor payTokenInteractor) {
		this.payTokenInteractor = payTokenInteractor;
	}

	public void setView(HomeView view) {
		this.view = view;
	}

	@Override
	public void start() {
		super.start();

		umengComponent = new UmengComponent(view.getContext()
				.getApplicationContext());

		umengComponent.checkUpdate();
	}

	@Override
	public void stop() {
		super.stop();
		view = null;
		umengComponent = null;
	}

	@Override
	public void refreshHome() { //首页获取支付token

		addSubscription(payTokenInteractor.load().subscribe(new Action1() {
			@Override
			public void call(Object o) {
				onTokenLoaded((UserPayToken) o);
			}

			public void onTokenLoaded(UserPayToken token) {
				NearApplication.getInstance().getAppConfigDataEngine()
						.setUserPayToken(token.token);
				NearApplication.getInstance().payCommon.setToken(token.token);

				Timber.i("获取userToken成功");
			}

		}, new MyThrowableAction1(getViewContext()) {

			@Override
			public void call(Object o) {
				onTokenError((Throwable) o);
			}

			public void onTokenError(Throwable e) {
				super.call(e);
				// view is null after stop(), so late errors only run the base handling.
				if (view != null && e != null) {
					if (e instanceof RequestException) {
						RequestException exc = (RequestException) e;
						view.showToast(exc.getErrorMsg());
					}
				}

			}

		}));
	}

	/**
	 * Returns null instead of failing when the view has been detached.
	 */
	private Context getViewContext() {
		return view != null ? view.getContext() : null;
	}

}
