/*
 * Wires the app's Retrofit service interfaces into the dependency graph. Three request
 * interceptors, keyed Near, MMWD and WX, are built from optional cookie and user-agent strings.
 * Each interceptor feeds a separately named HRetrofitCreator, which combines the shared HTTPS
 * OkHttpClient, a base address, that interceptor, a common ErrorHandler and a debugging flag. Each
 * service method then asks one of these creators to build its interface: PayService and
 * CompanyPayService use the pay creator, WxLoginService uses the WX creator, and all others use
 * the default creator, which is bound to the unqualified server domain string.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.ShareService;
import android.support.annotation.Nullable;

import com.cyrabex.near.data.service.AppConfigService;
import com.cyrabex.near.data.service.BizCircleService;
import com.cyrabex.near.data.service.CommentService;
import com.cyrabex.near.data.service.CompanyPayService;
import com.cyrabex.near.data.service.CompanyService;
import com.cyrabex.near.data.service.MessageService;
import com.cyrabex.near.data.service.PayService;
import com.cyrabex.near.data.service.PushService;
import com.cyrabex.near.data.service.QrcodeService;
import com.cyrabex.near.data.service.ReplyService;
import com.cyrabex.near.data.service.SearchRelatedService;
import com.cyrabex.near.data.service.ShopService;
import com.cyrabex.near.data.service.TakeoutService;
import com.cyrabex.near.data.service.TopicService;
import com.cyrabex.near.data.service.UserService;
import com.cyrabex.near.data.service.WxLoginService;
import com.cyrabex.near.data.service.retrofit.HErrorHandler;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;
import com.cyrabex.near.data.service.retrofit.HRetrofitInterceptor;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

/**
 * Any component that uses this module also gets the bindings of ServerConfigModule.
 */
@Module(includes = {ServerConfigModule.class})
public class ApiServiceModule {

    public ApiServiceModule() {
    }

    // Cookie and user agent are both Nullable, so this binding accepts missing values and passes
    // them straight to HRetrofitInterceptor; it differs from the MMWD variant only in its cookie
    // qualifier.
    @Provides @Named("Near") RequestInterceptor provideNEARHttpInterceptor(@Named("cookie") @Nullable String cookie, @Named("UserAgent") @Nullable String userAgent){
        return new HRetrofitInterceptor(cookie, userAgent);
    }

    // Shares the user-agent string with the Near interceptor but reads its cookie from the
    // separate mmwd_cookie binding; the pay creator uses this interceptor.
    @Provides @Named("MMWD") RequestInterceptor provideMMWDHttpInterceptor(@Named("mmwd_cookie") @Nullable String cookie, @Named("UserAgent") @Nullable String userAgent){
        return new HRetrofitInterceptor(cookie, userAgent);
    }

    // Uses the no-argument HRetrofitInterceptor, so the WX creator gets neither the cookie nor the
    // user-agent binding.
    @Provides @Named("WX") RequestInterceptor provideWxHttpInterceptor(){
        return new HRetrofitInterceptor();
    }

    // This binding has no scope annotation, so each injection calls the method again, and each of
    // the three creators may receive its own new HErrorHandler.
    @Provides
    ErrorHandler provideHttpErrorHandler() {
        return new HErrorHandler();
    }

    // Default creator: its base address is the unqualified String binding, so adding another
    // unnamed String binding to the graph would clash with it.
    @Provides @Named("HRetrofitCreator") HRetrofitCreator provideHRetrofitCreator(
            @Named("okhttpclient_https") OkHttpClient okHttpClient,
            String ServerDomain,
            @Named("Near") RequestInterceptor interceptor,
            ErrorHandler handler,
            @Named("IsDebugging") Boolean isDebuging) {
        return new HRetrofitCreator(okHttpClient, ServerDomain, interceptor, handler, isDebuging);
    }

    // Uses the same client, handler and debugging flag as the default creator, but points at the
    // WxLoginApi address and uses the WX interceptor.
    @Provides @Named("WxRetrofitCreator") HRetrofitCreator provideWxRetrofitCreator(
            @Named("okhttpclient_https") OkHttpClient okHttpClient,
            @Named("WxLoginApi") String wxLoginApi,
            @Named("WX") RequestInterceptor interceptor,
            ErrorHandler handler,
            @Named("IsDebugging") Boolean isDebuging) {
        return new HRetrofitCreator(okHttpClient, wxLoginApi, interceptor, handler, isDebuging);
    }

    // Pay creator: the PayApiDomain address is Nullable and is passed on without a check, so a
    // null reaches HRetrofitCreator; requests go through the MMWD interceptor.
    @Provides @Named("PayRetrofitCreator") HRetrofitCreator providePayRetrofitCreator(
            @Named("okhttpclient_https") OkHttpClient okHttpClient,
            @Named("PayApiDomain") @Nullable String payApiDomain,
            @Named("MMWD") RequestInterceptor interceptor,
            ErrorHandler handler,
            @Named("IsDebugging") Boolean isDebuging) {
        return new HRetrofitCreator(okHttpClient, payApiDomain, interceptor, handler, isDebuging);
    }

    // Every service binding from here on is unscoped and calls create on the injected creator, so
    // each injection point asks the creator again; the Named qualifier on the parameter alone
    // decides which creator is used.
    @Provides TopicService provideTopicService(@Named("HRetrofitCreator") HRetrofitCreator creator){
        return creator.create(TopicService.class);
    }

    @Provides ReplyService provideReplyService(@Named("HRetrofitCreator") HRetrofitCreator creator){
        return creator.create(ReplyService.class);
    }

    // The only binding that uses the WX creator.
    @Provides WxLoginService provideWxLoginService(@Named("WxRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(WxLoginService.class);
    }

    @Provides UserService provideUserService(@Named("HRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(UserService.class);
    }

    @Provides ShopService provideShopService(@Named("HRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(ShopService.class);
    }

    @Provides PushService providePushService(@Named("HRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(PushService.class);
    }

    @Provides MessageService provideMessageService(@Named("HRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(MessageService.class);
    }

    @Provides CommentService provideCommentService(@Named("HRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(CommentService.class);
    }

    // Binds to the pay domain; CompanyPayService below is the only other binding that uses this
    // creator.
    @Provides PayService providePayService(@Named("PayRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(PayService.class);
    }

    @Provides BizCircleService provideBizCircleService(@Named("HRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(BizCircleService.class);
    }

    @Provides TakeoutService provideTakeoutService(@Named("HRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(TakeoutService.class);
    }

    @Provides CompanyService provideCompanyService(@Named("HRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(CompanyService.class);
    }

    @Provides CompanyPayService provideCompanyPayService(@Named("PayRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(CompanyPayService.class);
    }

    @Provides AppConfigService provideAppConfigService(@Named("HRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(AppConfigService.class);
    }

    @Provides QrcodeService provideQrcodeService(@Named("HRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(QrcodeService.class);
    }

    @Provides SearchRelatedService provideSearchRelatedService(@Named("HRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(SearchRelatedService.class);
    }

    @Provides ShareService provideShareService(@Named("HRetrofitCreator") HRetrofitCreator retrofitCreator){
        return retrofitCreator.create(ShareService.class);
    }
}
