/*
 * Presenter for the phone-number login screen, driving three interactors: app config, auth code
 * and login. Each request method configures its interactor, subscribes a pair of
 * LoginByTelPresenterImpl$N callbacks and registers the subscription with addSubscription. The
 * callbacks reach back through the package-private loginByTelView field. The view must be attached
 * before any method here runs, since it is used without null checks, and this class's stop clears
 * neither the view nor the interactors.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.R;
import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.domain.interactor.GetAppConfigInteractor;
import com.cyrabex.near.domain.interactor.GetAuthCodeInteractor;
import com.cyrabex.near.domain.interactor.LoginByTelInteractor;
import com.cyrabex.near.view.view.LoginByTelView;

/**
 * 手机登陆页面的Presenter逻辑处理类
 *
 */
public class LoginByTelPresenterImpl extends BasePresenter {

	/**
	 * Read directly by the callback classes in this package.
	 */
	LoginByTelView loginByTelView; //手机登陆页面

	/**
	 * 手机登陆页面用到的Interactor
	 */
	private LoginByTelInteractor loginInteractor;
	private GetAuthCodeInteractor authCodeInteractor;
	private GetAppConfigInteractor appConfigInteractor;

	@Override
	public void attachView(NearView view) {
		setView((LoginByTelView) view);
	}

	/**
	 * 构造方法完成手机登陆页面Interactor注入
	 *
	 * @param telInteractor
	 *            手机登陆Interactor
	 * @param authCodeInteractor
	 *            获取验证码Interactor
	 */
	public LoginByTelPresenterImpl(LoginByTelInteractor telInteractor, GetAuthCodeInteractor authCodeInteractor,
								   GetAppConfigInteractor appConfigInteractor) {
		this.loginInteractor = telInteractor;
		this.authCodeInteractor = authCodeInteractor;
		this.appConfigInteractor = appConfigInteractor;
	}

	public void setView(LoginByTelView loginByTelView) {
		this.loginByTelView = loginByTelView;
	}

	@Override
	public void start() {
		super.start();
	}

	@Override
	public void stop() {
		super.stop();
	}

	/**
	 * 配置Interactor参数，并添加订阅；
	 * 处理Interactor返回的数据模型后给用户界面做出响应
	 */
	public void loadAppConfig() {
		addSubscription(appConfigInteractor.load().subscribe(new LoginByTelPresenterImpl$1(this),
				new LoginByTelPresenterImpl$2(this)));
	}

	/**
	 * 检测当前用户的登陆状态，若用户登陆则启动倒计时
	 */
	public void checkLoginState() {
		// Any stored cookie other than an empty string counts as logged in and starts the
		// countdown; getCookie must not return null.
		if (!NearApplication.getInstance().getAppConfigDataEngine().getCookie().equals("")) {
			loginByTelView.startCountdown();
		} else {
			loginByTelView.showLoginProgress();
		}
	}

	public void sendAuthCode(String telephone) {

		// A status message is shown through showTelError before the request starts.
		loginByTelView.showTelError(loginByTelView.getContext().getString(R.string.login_authcode_geting));

		// The phone is set on the interactor before load, so the request uses this call's number.
		authCodeInteractor.setPhone(telephone);
		addSubscription(authCodeInteractor.load().subscribe(new LoginByTelPresenterImpl$3(this),
				new LoginByTelPresenterImpl$4(this, loginByTelView.getContext())));
	}

	public void loginByTel(String telephone, String password,
			String companyId, String deviceType) {
		loginByTelView.showMessage(loginByTelView.getContext().getString(R.string.login_toast_landing), false);
		// Configured before load so the request carries these four values.
		loginInteractor.configure(telephone, password,
				companyId, deviceType);
		addSubscription(loginInteractor.load().subscribe(
				new LoginByTelPresenterImpl$5(this),
				new LoginByTelPresenterImpl$6(this, loginByTelView.getContext())));
	}
}
