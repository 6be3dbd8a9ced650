package com.cyrabex.near.app.dependency.repository;

import android.support.annotation.Nullable;

import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.utils.Constants;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * The servers and the session, read from the app's own settings (AppConfigDataEngine) on every
 * call, so a domain or cookie saved later reaches the next component built.
 */
@Module
public class ServerConfigModule {

    private static OkHttpClient httpsClient;

    public ServerConfigModule() {
    }

    private AppConfigDataEngine dataEngine() {
        return NearApplication.getInstance().getAppConfigDataEngine();
    }

    @Provides @Named("okhttpclient_https") public synchronized OkHttpClient getHttpsClient() {
        if (httpsClient == null) {
            httpsClient = new OkHttpClient();
            httpsClient.setConnectTimeout(15, TimeUnit.SECONDS);
            httpsClient.setReadTimeout(20, TimeUnit.SECONDS);
        }
        return httpsClient;
    }

    @Provides public String getApiDomain() {
        return dataEngine().getApiDomain();
    }

    @Provides @Named("PayApiDomain") @Nullable public String getPayApiDomain() {
        return dataEngine().getPayApiDomain();
    }

    @Provides @Named("WxLoginApi") public String getWxLoginApi() {
        return dataEngine().getWxApiDomain();
    }

    @Provides @Named("cookie") @Nullable public String getCookie() {
        return dataEngine().getCookie();
    }

    // The pay API has no session of its own here: it is the login session.
    @Provides @Named("mmwd_cookie") @Nullable public String getMMWDCookie() {
        return dataEngine().getCookie();
    }

    @Provides @Named("UserAgent") @Nullable public String getUserAgent() {
        return dataEngine().getUserAgent();
    }

    @Provides @Named("IsDebugging") public Boolean isDebugging() {
        return Constants.debugEnabled;
    }
}
