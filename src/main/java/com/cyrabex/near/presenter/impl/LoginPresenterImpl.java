/*
 * Presenter for the login screen, covering app config and a WeChat login that runs as a chain of
 * callbacks. openWxLogin opens the WeChat entry. requestWxToken, given the authorization code,
 * loads a token; LoginPresenterImpl$3 passes it to fetchWxUserInfo, LoginPresenterImpl$5 passes
 * the user info to loginWithWxUser, and LoginPresenterImpl$7 stores the session and calls
 * initPush. Each step subscribes through addSubscription, and every callback reaches the screen
 * through the package-private loginView field, which must be attached first. The error callbacks
 * hide loading and toast RequestException messages.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.R;
import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearInit;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.WxUserInfo;
import com.cyrabex.near.domain.interactor.GetAppConfigInteractor;
import com.cyrabex.near.domain.interactor.GetWxTokenInteractor;
import com.cyrabex.near.domain.interactor.GetWxUserInfoInteractor;
import com.cyrabex.near.domain.interactor.LoginInteractor;
import com.cyrabex.near.presenter.LoginPresenter;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.view.LoginView;

/**
 * 用户登陆页面Presenter逻辑处理类
 *
 */
public class LoginPresenterImpl extends BasePresenter implements
        LoginPresenter {

    /**
     * 登陆页面的UI操作接口类
     */
    LoginView loginView;

    /**
     * 登陆页面用到的Interactor
     */
    private GetWxTokenInteractor wxTokenInteractor;
    private GetWxUserInfoInteractor wxUserInfoInteractor;
    private LoginInteractor loginInteractor;
    /**
     * The only interactor that stop leaves in place.
     */
    private GetAppConfigInteractor appConfigInteractor;

    @Override
    public void attachView(NearView view) {
        setView((LoginView) view);
    }

    /**
     * 登陆页面Presenter通过构造方法完成Interactor的依赖注入
     *
     * @param wxTokenInteractor
     *            微信登陆TokenInteractor
     * @param wxUserInfoInteractor
     *            微信用户信息Interactor
     * @param loginInteractor
     *            半正式登陆Interactor
     */
    public LoginPresenterImpl(GetWxTokenInteractor wxTokenInteractor,
                              GetWxUserInfoInteractor wxUserInfoInteractor,
                              LoginInteractor loginInteractor,
                              GetAppConfigInteractor appConfigInteractor) {
        this.wxTokenInteractor = wxTokenInteractor;
        this.wxUserInfoInteractor = wxUserInfoInteractor;
        this.loginInteractor = loginInteractor;
        this.appConfigInteractor = appConfigInteractor;
    }

    public void setView(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void start() {
        super.start();
        // Push is initialised on every start, separately from the client-id binding that initPush
        // does after a login.
        new NearInit().initPush();
    }

    @Override
    public void stop() {
        super.stop();
        // Clearing these means requestWxToken, fetchWxUserInfo and loginWithWxUser must not run
        // after stop, while loadAppConfig still can.
        if (wxUserInfoInteractor != null) {
            wxUserInfoInteractor = null;
        }
        if (wxTokenInteractor != null) {
            wxTokenInteractor = null;
        }
        if (loginInteractor != null) {
            loginInteractor = null;
        }
    }

    /**
     * 发送请求加载App在后台配置的相关参数，成功之后调用LoginView接口的applyConfig方法，将配置参数设置到页面上，失败则提示用户错误信息
     */
    @Override
    public void loadAppConfig() {
        addSubscription(appConfigInteractor.load().subscribe(new LoginPresenterImpl$1(this),
                new LoginPresenterImpl$2(this)));
    }

    /**
     * 检查当前用户的登陆状态，若用户登陆过后就显示登陆响应页面，若没有登陆过，显示用户协议
     */
    @Override
    public void checkLoginState() {
        // Any cookie other than an empty string, such as one saved by LoginPresenterImpl$7, counts
        // as logged in.
        if (!NearApplication.getInstance().getAppConfigDataEngine().getCookie().equals("")) {
            loginView.showLoginLoading();
        } else {
            loginView.showAgreement();
        }
    }

    /**
     * 检查当前手机是否安装微信客户端，如果未安装便提示用户，如果安装便调用微信登陆页面让用户授权登录
     */
    @Override
    public void openWxLogin() {
        // wxApi is a static field of NearApplication and must be set before this runs.
        if (!NearApplication.wxApi.isWXAppInstalled()) {
            loginView.showToast(loginView.getContext().getString(
                    R.string.public_toast_not_install_wx));
        } else {

            loginView.showMessage(loginView.getContext().getString(R.string.public_toast_calling_wx), false);
            // Reached only when WeChat is installed; the call carries the "wx_login" tag and the
            // view's context.
            IntentHelper.getInstance().openWxEntry(loginView.getContext(), "wx_login");
        }
    }

    @Override
    public void requestWxToken(String appId, String secret, String code, String grantType) {
        loginView.showMessage(loginView
                .getContext()
                .getString(R.string.login_toast_wx_login_authorize_sucess), false);
        // The setter calls are chained and all run before load, so the request carries this call's
        // four values.
        wxTokenInteractor
                .setAppId(appId)
                .setSecret(secret)
                .setCode(code)
                .setGrantType(grantType);
        // The success callback continues the chain into fetchWxUserInfo; the error callback ends
        // it.
        addSubscription(wxTokenInteractor.load().subscribe(
                new LoginPresenterImpl$3(this),
                new LoginPresenterImpl$4(this, loginView.getContext())));
    }

    /**
     * 配置微信用户信息参数，并添加订阅；
     * 处理Interactor返回的数据模型后给用户界面做出响应
     * @param accessToken
     * @param openId
     */
    void fetchWxUserInfo(String accessToken, String openId) {
        // Called from LoginPresenterImpl$3 with the token response; LoginPresenterImpl$5 then
        // continues with loginWithWxUser.
        addSubscription(wxUserInfoInteractor
                        .setAccessToken(accessToken)
                        .setOpenId(openId)
                        .load()
                        .subscribe(new LoginPresenterImpl$5(this),
                                new LoginPresenterImpl$6(this, loginView.getContext()))
        );
    }

    /**
     * 配置登陆参数的Interactor，并添加订阅；
     * 处理Interactor返回的数据模型后给用户界面做出响应
     * @param wxUserInfo
     */
    void loginWithWxUser(WxUserInfo wxUserInfo) {
        loginView.showMessage(loginView
                .getContext()
                .getString(R.string.login_toast_landing), false);

        // The stored longitude and latitude are strings parsed with Double.parseDouble, so
        // "116.40" becomes 116.40. A null or non-numeric value throws before load is reached, so
        // no login request starts.
        loginInteractor
                .setOpenId(wxUserInfo.openid)
                .setHeadImgUrl(wxUserInfo.headimgurl)
                .setCity(wxUserInfo.city).setCountry(wxUserInfo.country)
                .setNickname(wxUserInfo.nickname)
                .setProvince(wxUserInfo.province)
                .setLongitude(
                        Double.parseDouble(NearApplication
                                .getInstance()
                                .getAppConfigDataEngine()
                                .getLongitude()))
                .setLatitude(
                        Double.parseDouble(NearApplication
                                .getInstance()
                                .getAppConfigDataEngine()
                                .getLatitude()))
                .setUnionId(wxUserInfo.unionid)
                .setSex(wxUserInfo.sex);
        // On success, LoginPresenterImpl$7 stores the session and calls initPush.
        addSubscription(loginInteractor.load().subscribe(
                new LoginPresenterImpl$7(this),
                new LoginPresenterImpl$8(this, loginView.getContext())));
    }

    /**
     * 初始化推送，绑定设备CID
     */
    final void initPush() {
        // Builds a new presenter component on each call.
        PushPresenterImpl pushPresenter = DaggerPresenterComponent.newBuilder().build().pushPresenterImpl();
        // getApplicationContext passes the application-wide context instead of the screen's own
        // context.
        pushPresenter.setContext(loginView.getContext().getApplicationContext());
        if (pushPresenter != null) {
            // Binds the client id stored in AppConfigDataEngine.
            pushPresenter.bindPush(NearApplication
                    .getInstance()
                    .getAppConfigDataEngine()
                    .getClientId());
        }
    }
}
