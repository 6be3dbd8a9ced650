/*
 * Wires the app's presentation layer to its network stack through javax.inject Provider objects.
 * Server settings feed three HTTP interceptors and three Retrofit creators (pay, main and wx).
 * Each creator feeds API services, services feed repositories, repositories feed interactors, and
 * interactors feed presenters. The private constructor links each provider field once, in
 * dependency order, first in initialize and then in initialize2. After that, every accessor only
 * calls get on a stored provider, except getDiscountShopListPresenter, which builds its presenter
 * with new. Instances are obtained through newBuilder().build(), which supplies any module left
 * unset.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.app.dependency.interact.InteractModule;
import com.cyrabex.near.app.dependency.interact.InteractModule_GetMatchPayBillShopInfoInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideApplyRefundInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideClosePayInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideCommentListInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideCreateTopicInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideFileCacheInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetDiscountShopInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetAppConfigInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetAreaCirclesInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetAuthCodeInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetCitysInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetCouponListInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetMessageListInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetPaySuccessInfoInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetQrcodeOperateInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetSaleDetailInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetTakeoutCategoryInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetTopicNearShopInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetUploadTokenInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetUserPayTokenInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetWxTokenInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetWxUserInfoInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideLoginByTelInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideLoginInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideObtainCouponListInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideOpenTempCardInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidePostOrderInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideReplyCommentInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesCancelReplyInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesCreateUserAddrInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesDeleteCommentInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesDeleteReplyInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesDiscountCardInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetBizCircleInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetCardPayStateInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetCompaniesInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetHasPurchasedInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetOfficeBuildingsInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetOrderDetailInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetOrderListInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetPayBillShopInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetReplyListInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetSSTopicListInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesCompanyCardPayInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetShopDiscountInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetTakeoutListInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetTopicDetailInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetTopicListInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesGetUserAddrsInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesHasCardInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesOpenCompanyInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesPayBillInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesPostTakeoutOrderInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesPublishReplyInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesPushInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesUpReplyInteractorFactory;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvidesUpdateAddrInteractorFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideAppConfigServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideBizCircleServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideCommentServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideCompanyPayServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideCompanyServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideHttpErrorHandlerFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideMMWDHttpInterceptorFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideMessageServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideNEARHttpInterceptorFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvidePayServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvidePushServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideQrcodeServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideReplyServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideRetrofitCreatorFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideSearchRelatedServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideShopServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideTakeoutServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideTopicServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideUserServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideWXHttpInterceptorFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideWxLoginServiceFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvideWxRetrofitCreatorFactory;
import com.cyrabex.near.app.dependency.repository.ApiServiceModule_ProvidesPayRetrofitCreatorFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideAppConfigRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideBizCircleRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideCommenCacheRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideCommentRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideCompanyRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideMessageRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvidePayRelatecRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideQrcodeRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideReplyRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideSearchRelatedRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideShopRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideTakeoutRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideTopicRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideUserRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvideWxAuthLoginRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.RepositoryModule_ProvidesPushRepositoryFactory;
import com.cyrabex.near.app.dependency.repository.ServerConfigModule;
import com.cyrabex.near.app.dependency.repository.ServerConfigModule_ProvideApiDomainFactory;
import com.cyrabex.near.app.dependency.repository.ServerConfigModule_ProvideCookieFactory;
import com.cyrabex.near.app.dependency.repository.ServerConfigModule_ProvideHttpsClientFactory;
import com.cyrabex.near.app.dependency.repository.ServerConfigModule_ProvideMMWDCookieFactory;
import com.cyrabex.near.app.dependency.repository.ServerConfigModule_ProvideUserAgentFactory;
import com.cyrabex.near.app.dependency.repository.ServerConfigModule_ProvideWxLoginApiFactory;
import com.cyrabex.near.app.dependency.repository.ServerConfigModule_ProvidesIsDebuggingFactory;
import com.cyrabex.near.app.dependency.repository.ServerConfigModule_ProvidesPayApiDomainFactory;
import com.cyrabex.near.data.AppConfigRepository;
import com.cyrabex.near.data.BizCircleRepository;
import com.cyrabex.near.data.CommentRepository;
import com.cyrabex.near.data.CommonCacheRepository;
import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.MessageRepository;
import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.data.PushRepository;
import com.cyrabex.near.data.QrcodeRepository;
import com.cyrabex.near.data.ReplyRepository;
import com.cyrabex.near.data.SearchRelatedRepository;
import com.cyrabex.near.data.ShopRepository;
import com.cyrabex.near.data.TakeoutRepository;
import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.data.WxAuthLoginRepository;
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
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;
import com.cyrabex.near.domain.interactor.ApplyRefundInteractor;
import com.cyrabex.near.domain.interactor.CancelReplyInteractor;
import com.cyrabex.near.domain.interactor.ClosePayInteractor;
import com.cyrabex.near.domain.interactor.CompanyListInteractor;
import com.cyrabex.near.domain.interactor.CreateTopicInteractor;
import com.cyrabex.near.domain.interactor.CreateUserAddrInteractor;
import com.cyrabex.near.domain.interactor.DeleteCommentInteractor;
import com.cyrabex.near.domain.interactor.DeleteReplyInteractor;
import com.cyrabex.near.domain.interactor.FileCacheInteractor;
import com.cyrabex.near.domain.interactor.GetDiscountShopInteractor;
import com.cyrabex.near.domain.interactor.GetAppConfigInteractor;
import com.cyrabex.near.domain.interactor.GetAreaCirclesInteractor;
import com.cyrabex.near.domain.interactor.GetAuthCodeInteractor;
import com.cyrabex.near.domain.interactor.GetBizCircleInteractor;
import com.cyrabex.near.domain.interactor.GetCardPayStateInteractor;
import com.cyrabex.near.domain.interactor.GetCitysInteractor;
import com.cyrabex.near.domain.interactor.GetCommentListInteractor;
import com.cyrabex.near.domain.interactor.GetCouponListInteractor;
import com.cyrabex.near.domain.interactor.GetHasPurchasedInteractor;
import com.cyrabex.near.domain.interactor.GetMatchPayBillShopInfoInteractor;
import com.cyrabex.near.domain.interactor.GetMessageListInteractor;
import com.cyrabex.near.domain.interactor.GetOfficeBuildingsInteractor;
import com.cyrabex.near.domain.interactor.GetOrderDetailInteractor;
import com.cyrabex.near.domain.interactor.GetOrderListInteractor;
import com.cyrabex.near.domain.interactor.GetPayBillListInteractor;
import com.cyrabex.near.domain.interactor.GetPaySuccessInfoInteractor;
import com.cyrabex.near.domain.interactor.GetQrcodeOperateInteractor;
import com.cyrabex.near.domain.interactor.GetReplyListInteractor;
import com.cyrabex.near.domain.interactor.GetSaleDetailInteractor;
import com.cyrabex.near.domain.interactor.GetShopInfoInteractor;
import com.cyrabex.near.domain.interactor.GetSpecialSaleListInteractor;
import com.cyrabex.near.domain.interactor.GetTakeoutCategoryListInteractor;
import com.cyrabex.near.domain.interactor.GetTakeoutListInteractor;
import com.cyrabex.near.domain.interactor.GetTopicDetailInteractor;
import com.cyrabex.near.domain.interactor.GetTopicListInteractor;
import com.cyrabex.near.domain.interactor.GetUploadTokenInteractor;
import com.cyrabex.near.domain.interactor.GetUserAddrsInteractor;
import com.cyrabex.near.domain.interactor.GetUserPayTokenInteractor;
import com.cyrabex.near.domain.interactor.GetWxTokenInteractor;
import com.cyrabex.near.domain.interactor.GetWxUserInfoInteractor;
import com.cyrabex.near.domain.interactor.HasCardInteractor;
import com.cyrabex.near.domain.interactor.LoginByTelInteractor;
import com.cyrabex.near.domain.interactor.LoginInteractor;
import com.cyrabex.near.domain.interactor.ObtainCouponListInteractor;
import com.cyrabex.near.domain.interactor.OpenCompanyInteractor;
import com.cyrabex.near.domain.interactor.OpenDiscountCardInteractor;
import com.cyrabex.near.domain.interactor.OpenTempCardInteractor;
import com.cyrabex.near.domain.interactor.PayBillOrderInteractor;
import com.cyrabex.near.domain.interactor.PostSpecialSaleOrderInteractor;
import com.cyrabex.near.domain.interactor.PostTakeoutOrderInteractor;
import com.cyrabex.near.domain.interactor.PublishReplyInteractor;
import com.cyrabex.near.domain.interactor.PushBindInteractor;
import com.cyrabex.near.domain.interactor.ReplyCommentInteractor;
import com.cyrabex.near.domain.interactor.ShopListInteractor;
import com.cyrabex.near.domain.interactor.UpReplyInteractor;
import com.cyrabex.near.domain.interactor.UpdateAddrInteractor;
import com.cyrabex.near.presenter.CreateTopicPresenter;
import com.cyrabex.near.presenter.GoodsOrderPresenter;
import com.cyrabex.near.presenter.HomePresenter;
import com.cyrabex.near.presenter.LocationPresenter;
import com.cyrabex.near.presenter.LoginPresenter;
import com.cyrabex.near.presenter.OrderDetailPresenter;
import com.cyrabex.near.presenter.PayBillSearchPresenter;
import com.cyrabex.near.presenter.SpecialSaleDetailPresenter;
import com.cyrabex.near.presenter.SpecialSaleListPresenter;
import com.cyrabex.near.presenter.TakeOutListPresenter;
import com.cyrabex.near.presenter.TakeOutPresenter;
import com.cyrabex.near.presenter.TakeoutDetailPresenter;
import com.cyrabex.near.presenter.TopicListPresenter;
import com.cyrabex.near.presenter.impl.AddressManagePresenterImpl;
import com.cyrabex.near.presenter.impl.ApplyRefundPresenterImpl;
import com.cyrabex.near.presenter.impl.ClosePayPresenterImpl;
import com.cyrabex.near.presenter.impl.CommentPresenterImpl;
import com.cyrabex.near.presenter.impl.CompanyListPresenterImpl;
import com.cyrabex.near.presenter.impl.CouponListPresenterImpl;
import com.cyrabex.near.presenter.impl.CouponPresenterImpl;
import com.cyrabex.near.presenter.impl.DetailAddCommentPresenterImpl;
import com.cyrabex.near.presenter.impl.HasCardPresenterImpl;
import com.cyrabex.near.presenter.impl.LikeReplyPresenterImpl;
import com.cyrabex.near.presenter.impl.LoginByTelPresenterImpl;
import com.cyrabex.near.presenter.impl.MessageListPresenterImpl;
import com.cyrabex.near.presenter.impl.MyOrderListPresenterImpl;
import com.cyrabex.near.presenter.impl.ObtainCouponsPresenterImpl;
import com.cyrabex.near.presenter.impl.OpenCardPresenterImpl;
import com.cyrabex.near.presenter.impl.OpenCompanyPresenterImpl;
import com.cyrabex.near.presenter.impl.OpenDiscountCardPresenterImpl;
import com.cyrabex.near.presenter.impl.DiscountShopListPresenterImpl;
import com.cyrabex.near.presenter.impl.PayBillListPresenterImpl;
import com.cyrabex.near.presenter.impl.PayBillOrderPresenterImpl;
import com.cyrabex.near.presenter.impl.CompanyCardPayPresenterImpl;
import com.cyrabex.near.presenter.impl.GetCardPaySuccessPresenterImpl;
import com.cyrabex.near.presenter.impl.PayBillSuccessPresenterImpl;
import com.cyrabex.near.presenter.impl.PaySuccessPresenterImpl;
import com.cyrabex.near.presenter.impl.PublishReplyPresenterImpl;
import com.cyrabex.near.presenter.impl.PushPresenterImpl;
import com.cyrabex.near.presenter.impl.QrcodeOperatePresenterImpl;
import com.cyrabex.near.presenter.impl.SelectCirclePresenterImpl;
import com.cyrabex.near.presenter.impl.SelectCityPresenterImpl;
import com.cyrabex.near.presenter.impl.ShopListPresenterImpl;
import com.cyrabex.near.presenter.impl.TopicDetailPresenterImpl;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;

/**
 * Implements PresenterComponent with one Provider field per node of the dependency graph. The
 * fields are assigned only on the constructor path and never reassigned, so the graph is fixed for
 * the life of a component. Because every field belongs to the instance, each component built holds
 * its own set of providers and modules.
 */
public final class DaggerPresenterComponent implements PresenterComponent {
  /**
   * One HTTPS client provider is shared by all three Retrofit creators (pay, main and wx), so a
   * change to the client in ServerConfigModule reaches every backend at once.
   */
  private Provider<OkHttpClient> httpsClientProvider;

  /**
   * Base domain used only by the pay Retrofit creator. The main creator takes apiDomainProvider
   * and the wx creator takes wxLoginApiProvider instead.
   */
  private Provider<String> payApiDomainProvider;

  /**
   * Cookie value fed only into the MMWD interceptor, which in turn serves only the pay creator.
   */
  private Provider<String> mmwdCookieProvider;

  /**
   * User agent shared by the MMWD and NEAR interceptors. The wx interceptor is built without it.
   */
  private Provider<String> userAgentProvider;

  /**
   * Interceptor for pay-side requests, built from mmwdCookieProvider and userAgentProvider. Both
   * of those must be assigned before it in initialize, or its factory receives null.
   */
  private Provider<RequestInterceptor> mmwdHttpInterceptorProvider;

  /**
   * A single error handler shared by all three Retrofit creators. Its factory takes only the api
   * service module and no other provider, so it can be created at any point before the first
   * creator.
   */
  private Provider<ErrorHandler> httpErrorHandlerProvider;

  /**
   * Debugging flag passed to all three creators, so changing it in ServerConfigModule affects pay,
   * main and wx traffic together.
   */
  private Provider<Boolean> isDebuggingProvider;

  /**
   * Creator for the pay backend. It feeds payServiceProvider and also companyPayServiceProvider,
   * which is how CompanyRepository ends up spanning two backends.
   */
  private Provider<HRetrofitCreator> payRetrofitCreatorProvider;

  /**
   * The only service behind payRelatedRepositoryProvider.
   */
  private Provider<PayService> payServiceProvider;

  /**
   * Repository behind the pay and order interactors: user pay token, has-purchased, both order
   * posts, order list, pay success info, order detail, coupon list, obtain coupons and close pay.
   */
  private Provider<PayRelatedRepository> payRelatedRepositoryProvider;

  /**
   * Sole dependency of homePresenterProvider.
   */
  private Provider<GetUserPayTokenInteractor> getUserPayTokenInteractorProvider;

  /**
   * Domain for the main creator, which backs most services in this graph.
   */
  private Provider<String> apiDomainProvider;

  /**
   * Cookie for the NEAR interceptor only, kept apart from mmwdCookieProvider so the main and pay
   * backends can carry different cookies.
   */
  private Provider<String> cookieProvider;

  /**
   * Interceptor for the main backend, built from cookieProvider and the shared userAgentProvider.
   */
  private Provider<RequestInterceptor> nearHttpInterceptorProvider;

  /**
   * Creator for the main backend. It feeds the topic, biz circle, reply, comment, user, app
   * config, shop, push, message, company, takeout, qrcode and search related services.
   */
  private Provider<HRetrofitCreator> retrofitCreatorProvider;

  private Provider<TopicService> topicServiceProvider;

  /**
   * Shared by the topic list, topic detail, create topic, special sale list and sale detail
   * interactors, so a change to it touches both the topic and special sale screens.
   */
  private Provider<TopicRepository> topicRepositoryProvider;

  private Provider<GetTopicListInteractor> getTopicListInteractorProvider;

  private Provider<BizCircleService> bizCircleServiceProvider;

  /**
   * Shared by the biz circle, area circles and cities interactors.
   */
  private Provider<BizCircleRepository> bizCircleRepositoryProvider;

  /**
   * Read by two presenters, topicListPresenterProvider and locationPresenterProvider.
   */
  private Provider<GetBizCircleInteractor> getBizCircleInteractorProvider;

  private Provider<TopicListPresenter> topicListPresenterProvider;

  private Provider<GetTopicDetailInteractor> getTopicDetailInteractorProvider;

  private Provider<ReplyService> replyServiceProvider;

  /**
   * Feeds six interactors: reply list, delete reply, up reply, cancel reply, publish reply and
   * upload token. The upload token therefore also goes through the reply repository.
   */
  private Provider<ReplyRepository> replyRepositoryProvider;

  /**
   * Read by both the topic detail and the special sale detail presenters.
   */
  private Provider<GetReplyListInteractor> getReplyListInteractorProvider;

  /**
   * Read by three presenters: topic detail, comment and special sale detail.
   */
  private Provider<DeleteReplyInteractor> deleteReplyInteractorProvider;

  private Provider<CommentService> commentServiceProvider;

  /**
   * Feeds the delete comment, comment list and reply comment interactors.
   */
  private Provider<CommentRepository> commentRepositoryProvider;

  /**
   * Read by the same three presenters as deleteReplyInteractorProvider: topic detail, comment and
   * special sale detail.
   */
  private Provider<DeleteCommentInteractor> deleteCommentInteractorProvider;

  /**
   * Comes from payRelatedRepositoryProvider even though it serves topic and special sale detail
   * screens. That is why the pay chain must be linked before it.
   */
  private Provider<GetHasPurchasedInteractor> getHasPurchasedInteractorProvider;

  /**
   * Typed with the concrete TopicDetailPresenterImpl, so topicDetailPresenter exposes the
   * implementation class rather than an interface.
   */
  private Provider<TopicDetailPresenterImpl> topicDetailPresenterProvider;

  /**
   * Domain for the wx creator only.
   */
  private Provider<String> wxLoginApiProvider;

  /**
   * Built from the api service module alone, with no cookie or user agent, unlike the other two
   * interceptors.
   */
  private Provider<RequestInterceptor> wxHttpInterceptorProvider;

  /**
   * Creator for the wx backend. Its only consumer is wxLoginServiceProvider.
   */
  private Provider<HRetrofitCreator> wxRetrofitCreatorProvider;

  private Provider<WxLoginService> wxLoginServiceProvider;

  /**
   * Feeds both the wx token and the wx user info interactors.
   */
  private Provider<WxAuthLoginRepository> wxAuthLoginRepositoryProvider;

  private Provider<GetWxTokenInteractor> getWxTokenInteractorProvider;

  private Provider<GetWxUserInfoInteractor> getWxUserInfoInteractorProvider;

  private Provider<UserService> userServiceProvider;

  /**
   * Feeds seven interactors: login, user addresses, create address, update address, office
   * buildings, login by phone and auth code.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LoginInteractor> loginInteractorProvider;

  private Provider<AppConfigService> appConfigServiceProvider;

  private Provider<AppConfigRepository> appConfigRepositoryProvider;

  /**
   * Read by both loginPresenterProvider and loginByTelPresenterImplProvider.
   */
  private Provider<GetAppConfigInteractor> getAppConfigInteractorProvider;

  /**
   * Combines the wx backend (token, user info) with the main backend (login, app config), so this
   * presenter depends on two separate Retrofit creators.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<UpReplyInteractor> upReplyInteractorProvider;

  private Provider<CancelReplyInteractor> cancelReplyInteractorProvider;

  /**
   * Built from the up reply and cancel reply interactors, both from the reply repository.
   */
  private Provider<LikeReplyPresenterImpl> likeReplyPresenterImplProvider;

  private Provider<PublishReplyInteractor> publishReplyInteractorProvider;

  /**
   * Comes from the reply repository, not a separate upload service.
   */
  private Provider<GetUploadTokenInteractor> getUploadTokenInteractorProvider;

  private Provider<PublishReplyPresenterImpl> publishReplyPresenterImplProvider;

  private Provider<ShopService> shopServiceProvider;

  private Provider<ShopRepository> shopRepositoryProvider;

  /**
   * Holds a ShopListInteractor made by the GetTopicNearShop factory. Its only consumer is
   * shopListPresenterImplProvider.
   */
  private Provider<ShopListInteractor> topicNearShopInteractorProvider;

  private Provider<ShopListPresenterImpl> shopListPresenterImplProvider;

  private Provider<CreateTopicInteractor> createTopicInteractorProvider;

  private Provider<CreateTopicPresenter> createTopicPresenterProvider;

  private Provider<PushService> pushServiceProvider;

  private Provider<PushRepository> pushRepositoryProvider;

  /**
   * Only consumer of pushRepositoryProvider.
   */
  private Provider<PushBindInteractor> pushBindInteractorProvider;

  private Provider<PushPresenterImpl> pushPresenterImplProvider;

  private Provider<MessageService> messageServiceProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<GetMessageListInteractor> getMessageListInteractorProvider;

  /**
   * Built from the repository module alone, with no API service, so it sits outside every HTTP
   * chain.
   */
  private Provider<CommonCacheRepository> commonCacheRepositoryProvider;

  /**
   * Shared by the message list, company list, pay bill list and pay bill search presenters, and
   * also read directly by getDiscountShopListPresenter.
   */
  private Provider<FileCacheInteractor> fileCacheInteractorProvider;
  /**
   * Assigned from the company repository but passed to no factory. Its only reader is
   * getDiscountShopListPresenter, which calls get on it each time.
   */
  private Provider<GetDiscountShopInteractor> getDiscountShopInteractorProvider;

  private Provider<MessageListPresenterImpl> messageListPresenterImplProvider;

  private Provider<GetCommentListInteractor> getCommentListInteractorProvider;

  private Provider<CommentPresenterImpl> commentPresenterImplProvider;

  /**
   * Produced by the PostOrder factory from payRelatedRepositoryProvider.
   */
  private Provider<PostSpecialSaleOrderInteractor> postSpecialSaleOrderInteractorProvider;

  private Provider<GetUserAddrsInteractor> getUserAddrsInteractorProvider;

  /**
   * Also drawn from payRelatedRepositoryProvider. Together with the special sale order interactor
   * it feeds goodsOrderPresenterProvider.
   */
  private Provider<PostTakeoutOrderInteractor> postTakeoutOrderInteractorProvider;

  /**
   * Built from both order posting interactors plus the user address list, so one presenter covers
   * special sale and takeout orders.
   */
  private Provider<GoodsOrderPresenter> goodsOrderPresenterProvider;

  private Provider<ReplyCommentInteractor> replyCommentInteractorProvider;

  private Provider<DetailAddCommentPresenterImpl> detailAddCommentPresenterImplProvider;

  /**
   * Made by the RadarScanLocation presenter factory from getBizCircleInteractorProvider. It is
   * exposed as radarScanLocationPresenter.
   */
  private Provider<LocationPresenter> locationPresenterProvider;

  private Provider<CompanyService> companyServiceProvider;

  /**
   * Uses the pay creator, not the main one, even though it serves CompanyRepository.
   */
  private Provider<CompanyPayService> companyPayServiceProvider;

  /**
   * Takes both companyServiceProvider (main backend) and companyPayServiceProvider (pay backend),
   * so both must be assigned before it.
   */
  private Provider<CompanyRepository> companyRepositoryProvider;

  /**
   * Typed as CompanyListInteractor and made by the GetCompanies factory. It is read by
   * companyListPresenterImplProvider.
   */
  private Provider<CompanyListInteractor> getCompaniesInteractorProvider;

  private Provider<CompanyListPresenterImpl> companyListPresenterImplProvider;

  private Provider<OpenDiscountCardInteractor> openDiscountCardInteractorProvider;

  private Provider<OpenDiscountCardPresenterImpl> openDiscountCardPresenterImplProvider;

  private Provider<HasCardInteractor> hasCardInteractorProvider;

  private Provider<HasCardPresenterImpl> hasCardPresenterImplProvider;

  /**
   * Typed GetPayBillListInteractor and made by the GetPayBillShop factory from the company
   * repository.
   */
  private Provider<GetPayBillListInteractor> getPayBillShopListInteractorProvider;

  /**
   * Made by the DiscountShopList presenter factory, not a pay bill factory. It takes the pay bill
   * shop list interactor and the file cache interactor.
   */
  private Provider<PayBillListPresenterImpl> payBillListPresenterImplProvider;

  private Provider<OpenCompanyInteractor> openCompanyInteractorProvider;

  private Provider<OpenCompanyPresenterImpl> openCompanyPresenterImplProvider;

  private Provider<PayBillOrderInteractor> payBillOrderInteractorProvider;

  /**
   * Made by the GetShopDiscount factory. It is shared by payBillOrderPresenterImplProvider and
   * companyCardPayPresenterImplProvider.
   */
  private Provider<GetShopInfoInteractor> getShopInfoInteractorProvider;

  /**
   * Made by the CompanyCardPay presenter factory from the pay bill order and shop info
   * interactors.
   */
  private Provider<PayBillOrderPresenterImpl> payBillOrderPresenterImplProvider;

  /**
   * Shared by payBillSuccessPresenterImplProvider and getCardPaySuccessPresenterImplProvider.
   */
  private Provider<GetCardPayStateInteractor> getCardPayStateInteractorProvider;
  /**
   * Its card pay interactor provider is created inline where this field is assigned and kept in no
   * field.
   */
  private Provider<CompanyCardPayPresenterImpl> companyCardPayPresenterImplProvider;
  private Provider<GetCardPaySuccessPresenterImpl> getCardPaySuccessPresenterImplProvider;

  /**
   * Made by the CompanyCardPaySuccess presenter factory. It is exposed through
   * companyCardPaySuccessPresenterImpl.
   */
  private Provider<PayBillSuccessPresenterImpl> payBillSuccessPresenterImplProvider;

  private Provider<GetOrderListInteractor> getOrderListInteractorProvider;

  private Provider<MyOrderListPresenterImpl> myOrderListPresenterImplProvider;

  /**
   * Assigned near the end of initialize and read at the start of initialize2 by
   * paySuccessPresenterImplProvider.
   */
  private Provider<GetPaySuccessInfoInteractor> getPaySuccessInfoInteractorProvider;

  /**
   * Shared by paySuccessPresenterImplProvider and orderDetailPresenterProvider.
   */
  private Provider<GetOrderDetailInteractor> getOrderDetailInteractorProvider;

  private Provider<PaySuccessPresenterImpl> paySuccessPresenterImplProvider;

  private Provider<CreateUserAddrInteractor> createUserAddrInteractorProvider;

  private Provider<UpdateAddrInteractor> updateAddrInteractorProvider;

  private Provider<GetOfficeBuildingsInteractor> getOfficeBuildingsInteractorProvider;

  /**
   * Built from three user repository interactors: create address, update address and office
   * buildings.
   */
  private Provider<AddressManagePresenterImpl> addressManagePresenterImplProvider;

  private Provider<TakeoutService> takeoutServiceProvider;

  /**
   * Feeds the takeout list and takeout category interactors. Both are linked in initialize2 after
   * it.
   */
  private Provider<TakeoutRepository> takeoutRepositoryProvider;

  private Provider<GetTakeoutListInteractor> getTakeoutListInteractorProvider;

  private Provider<TakeOutListPresenter> takeOutListPresenterProvider;

  /**
   * Drawn from the company repository, like the other card interactors.
   */
  private Provider<OpenTempCardInteractor> openTempCardInteractorProvider;

  private Provider<OpenCardPresenterImpl> openCardPresenterImplProvider;

  /**
   * Made by the GetSSTopicList factory from the topic repository, not a dedicated sale repository.
   */
  private Provider<GetSpecialSaleListInteractor> getSpecialSaleListInteractorProvider;

  private Provider<SpecialSaleListPresenter> specialSaleListPresenterProvider;

  /**
   * Shared by the special sale detail and takeout detail presenters.
   */
  private Provider<GetSaleDetailInteractor> getSaleDetailInteractorProvider;

  private Provider<SpecialSaleDetailPresenter> specialSaleDetailPresenterProvider;

  private Provider<GetAreaCirclesInteractor> getAreaCirclesInteractorProvider;

  private Provider<SelectCirclePresenterImpl> selectCirclePresenterImplProvider;

  private Provider<GetCitysInteractor> getCitysInteractorProvider;

  private Provider<SelectCityPresenterImpl> selectCityPresenterImplProvider;

  private Provider<QrcodeService> qrcodeServiceProvider;

  /**
   * Only consumer is getQrcodeOperateInteractorProvider.
   */
  private Provider<QrcodeRepository> qrcodeRepositoryProvider;

  private Provider<GetQrcodeOperateInteractor> getQrcodeOperateInteractorProvider;

  private Provider<QrcodeOperatePresenterImpl> qrcodeOperatePresenterImplProvider;

  private Provider<GetTakeoutCategoryListInteractor> getTakeoutCategoryListInteractorProvider;

  private Provider<TakeOutPresenter> takeOutPresenterProvider;

  /**
   * One interactor provider shared by both couponListPresenterImplProvider and
   * couponPresenterImplProvider.
   */
  private Provider<GetCouponListInteractor> getCouponListInteractorProvider;

  private Provider<CouponListPresenterImpl> couponListPresenterImplProvider;

  private Provider<CouponPresenterImpl> couponPresenterImplProvider;

  private Provider<ObtainCouponListInteractor> obtainCouponListInteractorProvider;

  private Provider<ObtainCouponsPresenterImpl> obtainCouponsPresenterImplProvider;

  private Provider<ClosePayInteractor> closePayInteractorProvider;

  private Provider<ClosePayPresenterImpl> closePayPresenterImplProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  /**
   * Drawn from companyRepositoryProvider, not the pay related repository.
   */
  private Provider<ApplyRefundInteractor> applyRefundInteractorProvider;

  private Provider<ApplyRefundPresenterImpl> applyRefundPresenterImplProvider;

  /**
   * Fed by getSaleDetailInteractorProvider, which comes from the topic repository rather than the
   * takeout repository.
   */
  private Provider<TakeoutDetailPresenter> takeoutDetailPresenterProvider;

  private Provider<SearchRelatedService> searchRelatedServiceProvider;

  /**
   * Only consumer is getMatchPayBillShopInfoInteractorProvider.
   */
  private Provider<SearchRelatedRepository> searchRelatedRepositoryProvider;

  private Provider<GetMatchPayBillShopInfoInteractor> getMatchPayBillShopInfoInteractorProvider;

  private Provider<PayBillSearchPresenter> payBillSearchPresenterProvider;

  private Provider<LoginByTelInteractor> loginByTelInteractorProvider;

  /**
   * Comes from the user repository, the same one behind login by phone.
   */
  private Provider<GetAuthCodeInteractor> getAuthCodeInteractorProvider;

  private Provider<LoginByTelPresenterImpl> loginByTelPresenterImplProvider;

  /**
   * Declared last but assigned among the first providers in initialize. Only assignment order
   * matters for wiring; declaration order does not.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which ensures every module field is
   * non-null before initialize reads it.
   */
  private DaggerPresenterComponent(Builder builder) {
    // The assert runs only when the JVM has assertions enabled. Otherwise a null builder fails
    // with NullPointerException on the first module read inside initialize.
    assert builder != null;
    // Must run before initialize2. initialize2 reads providers assigned here, among them the user,
    // company, pay related, topic and biz circle repositories, the file cache and app config
    // interactors, and the main Retrofit creator.
    initialize(builder);
    // Reversing these two calls would pass null providers into the initialize2 factories for every
    // dependency that initialize sets up.
    initialize2(builder);
  }

  /**
   * The only way to obtain a component, since both this class's constructor and Builder's
   * constructor are private.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assigns providers bottom-up. Each create call captures the provider fields as they stand at
   * that moment, so a field must be assigned above every line that passes it. For example, moving
   * the payRelatedRepositoryProvider assignment below getUserPayTokenInteractorProvider would pass
   * null to that factory. The annotation silences unchecked warnings for this method only.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Server configuration values come first because the interceptors and creators below take them
    // as arguments.
    this.httpsClientProvider =
        ServerConfigModule_ProvideHttpsClientFactory.create(builder.serverConfigModule);
    this.payApiDomainProvider =
        ServerConfigModule_ProvidesPayApiDomainFactory.create(builder.serverConfigModule);
    this.mmwdCookieProvider =
        ServerConfigModule_ProvideMMWDCookieFactory.create(builder.serverConfigModule);
    this.userAgentProvider =
        ServerConfigModule_ProvideUserAgentFactory.create(builder.serverConfigModule);
    // The MMWD interceptor needs both the cookie and user agent assigned just above.
    this.mmwdHttpInterceptorProvider =
        ApiServiceModule_ProvideMMWDHttpInterceptorFactory.create(
            builder.apiServiceModule, mmwdCookieProvider, userAgentProvider);
    this.httpErrorHandlerProvider =
        ApiServiceModule_ProvideHttpErrorHandlerFactory.create(builder.apiServiceModule);
    // The debugging flag has to exist before the first creator, because all three creators take
    // it.
    this.isDebuggingProvider =
        ServerConfigModule_ProvidesIsDebuggingFactory.create(builder.serverConfigModule);
    // The pay creator uses the pay domain with the MMWD interceptor, and shares the client, error
    // handler and debug flag with the main and wx creators.
    this.payRetrofitCreatorProvider =
        ApiServiceModule_ProvidesPayRetrofitCreatorFactory.create(
            builder.apiServiceModule,
            httpsClientProvider,
            payApiDomainProvider,
            mmwdHttpInterceptorProvider,
            httpErrorHandlerProvider,
            isDebuggingProvider);
    // The pay chain is built as service, then repository, then interactor. Each step passes the
    // provider from the step before it.
    this.payServiceProvider =
        ApiServiceModule_ProvidePayServiceFactory.create(
            builder.apiServiceModule, payRetrofitCreatorProvider);
    this.payRelatedRepositoryProvider =
        RepositoryModule_ProvidePayRelatecRepositoryFactory.create(
            builder.repositoryModule, payServiceProvider);
    this.getUserPayTokenInteractorProvider =
        InteractModule_ProvideGetUserPayTokenInteractorFactory.create(
            builder.interactModule, payRelatedRepositoryProvider);
    // The home presenter needs only the pay token interactor. It can therefore be linked as soon
    // as the pay chain exists, before anything on the main backend.
    this.homePresenterProvider =
        PresenterModule_ProvideHomePresenterFactory.create(
            builder.presenterModule, getUserPayTokenInteractorProvider);
    // Main backend configuration starts here. userAgentProvider is reused rather than created
    // again.
    this.apiDomainProvider =
        ServerConfigModule_ProvideApiDomainFactory.create(builder.serverConfigModule);
    this.cookieProvider =
        ServerConfigModule_ProvideCookieFactory.create(builder.serverConfigModule);
    this.nearHttpInterceptorProvider =
        ApiServiceModule_ProvideNEARHttpInterceptorFactory.create(
            builder.apiServiceModule, cookieProvider, userAgentProvider);
    // The main creator uses the same client, error handler and debug flag as the pay creator, but
    // with apiDomainProvider and the NEAR interceptor.
    this.retrofitCreatorProvider =
        ApiServiceModule_ProvideRetrofitCreatorFactory.create(
            builder.apiServiceModule,
            httpsClientProvider,
            apiDomainProvider,
            nearHttpInterceptorProvider,
            httpErrorHandlerProvider,
            isDebuggingProvider);
    // Every main backend service takes retrofitCreatorProvider, so it must be assigned before each
    // of them.
    this.topicServiceProvider =
        ApiServiceModule_ProvideTopicServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.topicRepositoryProvider =
        RepositoryModule_ProvideTopicRepositoryFactory.create(
            builder.repositoryModule, topicServiceProvider);
    this.getTopicListInteractorProvider =
        InteractModule_ProvidesGetTopicListInteractorFactory.create(
            builder.interactModule, topicRepositoryProvider);
    this.bizCircleServiceProvider =
        ApiServiceModule_ProvideBizCircleServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.bizCircleRepositoryProvider =
        RepositoryModule_ProvideBizCircleRepositoryFactory.create(
            builder.repositoryModule, bizCircleServiceProvider);
    this.getBizCircleInteractorProvider =
        InteractModule_ProvidesGetBizCircleInteractorFactory.create(
            builder.interactModule, bizCircleRepositoryProvider);
    // Both interactors passed here are assigned directly above. getBizCircleInteractorProvider is
    // later reused by the location presenter.
    this.topicListPresenterProvider =
        PresenterModule_ProvideTopicListPresenterFactory.create(
            builder.presenterModule, getTopicListInteractorProvider, getBizCircleInteractorProvider);
    // Reuses topicRepositoryProvider instead of creating a second topic repository provider.
    this.getTopicDetailInteractorProvider =
        InteractModule_ProvidesGetTopicDetailInteractorFactory.create(
            builder.interactModule, topicRepositoryProvider);
    this.replyServiceProvider =
        ApiServiceModule_ProvideReplyServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.replyRepositoryProvider =
        RepositoryModule_ProvideReplyRepositoryFactory.create(
            builder.repositoryModule, replyServiceProvider);
    this.getReplyListInteractorProvider =
        InteractModule_ProvidesGetReplyListInteractorFactory.create(
            builder.interactModule, replyRepositoryProvider);
    // Delete reply shares replyRepositoryProvider with reply list, so both read through the same
    // repository provider.
    this.deleteReplyInteractorProvider =
        InteractModule_ProvidesDeleteReplyInteractorFactory.create(
            builder.interactModule, replyRepositoryProvider);
    this.commentServiceProvider =
        ApiServiceModule_ProvideCommentServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.commentRepositoryProvider =
        RepositoryModule_ProvideCommentRepositoryFactory.create(
            builder.repositoryModule, commentServiceProvider);
    // Delete comment is linked here so that the topic detail presenter below can take it.
    this.deleteCommentInteractorProvider =
        InteractModule_ProvidesDeleteCommentInteractorFactory.create(
            builder.interactModule, commentRepositoryProvider);
    // Taken from payRelatedRepositoryProvider, which was set up at the start of this method for
    // the home presenter.
    this.getHasPurchasedInteractorProvider =
        InteractModule_ProvidesGetHasPurchasedInteractorFactory.create(
            builder.interactModule, payRelatedRepositoryProvider);
    // Takes five interactors from three repositories (topic, reply and comment, plus pay related
    // for the purchase check). All five are assigned above it.
    this.topicDetailPresenterProvider =
        PresenterModule_ProvideTopicDetailPresenterFactory.create(
            builder.presenterModule,
            getTopicDetailInteractorProvider,
            getReplyListInteractorProvider,
            deleteReplyInteractorProvider,
            deleteCommentInteractorProvider,
            getHasPurchasedInteractorProvider);
    // The wx backend begins. It reuses the shared HTTPS client, error handler and debug flag.
    this.wxLoginApiProvider =
        ServerConfigModule_ProvideWxLoginApiFactory.create(builder.serverConfigModule);
    this.wxHttpInterceptorProvider =
        ApiServiceModule_ProvideWXHttpInterceptorFactory.create(builder.apiServiceModule);
    // The wx creator targets wxLoginApiProvider with the argument-free wx interceptor. Its only
    // consumer is wxLoginServiceProvider.
    this.wxRetrofitCreatorProvider =
        ApiServiceModule_ProvideWxRetrofitCreatorFactory.create(
            builder.apiServiceModule,
            httpsClientProvider,
            wxLoginApiProvider,
            wxHttpInterceptorProvider,
            httpErrorHandlerProvider,
            isDebuggingProvider);
    this.wxLoginServiceProvider =
        ApiServiceModule_ProvideWxLoginServiceFactory.create(
            builder.apiServiceModule, wxRetrofitCreatorProvider);
    // A single wx repository provider backs both the token and user info interactors below.
    this.wxAuthLoginRepositoryProvider =
        RepositoryModule_ProvideWxAuthLoginRepositoryFactory.create(
            builder.repositoryModule, wxLoginServiceProvider);
    this.getWxTokenInteractorProvider =
        InteractModule_ProvideGetWxTokenInteractorFactory.create(
            builder.interactModule, wxAuthLoginRepositoryProvider);
    this.getWxUserInfoInteractorProvider =
        InteractModule_ProvideGetWxUserInfoInteractorFactory.create(
            builder.interactModule, wxAuthLoginRepositoryProvider);
    // User service and repository sit on the main creator, unlike the wx login chain just above.
    this.userServiceProvider =
        ApiServiceModule_ProvideUserServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.userRepositoryProvider =
        RepositoryModule_ProvideUserRepositoryFactory.create(
            builder.repositoryModule, userServiceProvider);
    this.loginInteractorProvider =
        InteractModule_ProvideLoginInteractorFactory.create(
            builder.interactModule, userRepositoryProvider);
    // App config is linked here because the login presenter below needs it.
    // loginByTelPresenterImplProvider reuses it in initialize2.
    this.appConfigServiceProvider =
        ApiServiceModule_ProvideAppConfigServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.appConfigRepositoryProvider =
        RepositoryModule_ProvideAppConfigRepositoryFactory.create(
            builder.repositoryModule, appConfigServiceProvider);
    this.getAppConfigInteractorProvider =
        InteractModule_ProvideGetAppConfigInteractorFactory.create(
            builder.interactModule, appConfigRepositoryProvider);
    // Mixes the wx and main backends, so the wx interactors above and the login and app config
    // interactors must all be assigned first.
    this.loginPresenterProvider =
        PresenterModule_ProvideLoginPresenterFactory.create(
            builder.presenterModule,
            getWxTokenInteractorProvider,
            getWxUserInfoInteractorProvider,
            loginInteractorProvider,
            getAppConfigInteractorProvider);
    this.upReplyInteractorProvider =
        InteractModule_ProvidesUpReplyInteractorFactory.create(
            builder.interactModule, replyRepositoryProvider);
    this.cancelReplyInteractorProvider =
        InteractModule_ProvidesCancelReplyInteractorFactory.create(
            builder.interactModule, replyRepositoryProvider);
    // Both reply interactors come from replyRepositoryProvider, assigned earlier in this method.
    this.likeReplyPresenterImplProvider =
        PresenterModule_ProvideLikePresenterFactory.create(
            builder.presenterModule, upReplyInteractorProvider, cancelReplyInteractorProvider);
    this.publishReplyInteractorProvider =
        InteractModule_ProvidesPublishReplyInteractorFactory.create(
            builder.interactModule, replyRepositoryProvider);
    // The upload token is taken from the reply repository, so the publish reply presenter needs no
    // extra repository.
    this.getUploadTokenInteractorProvider =
        InteractModule_ProvideGetUploadTokenInteractorFactory.create(
            builder.interactModule, replyRepositoryProvider);
    this.publishReplyPresenterImplProvider =
        PresenterModule_ProvidePublishReplyPresenterFactory.create(
            builder.presenterModule, publishReplyInteractorProvider, getUploadTokenInteractorProvider);
    this.shopServiceProvider =
        ApiServiceModule_ProvideShopServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.shopRepositoryProvider =
        RepositoryModule_ProvideShopRepositoryFactory.create(
            builder.repositoryModule, shopServiceProvider);
    // The GetTopicNearShop factory yields the ShopListInteractor stored here. The shop repository
    // is created just above and used by nothing else.
    this.topicNearShopInteractorProvider =
        InteractModule_ProvideGetTopicNearShopInteractorFactory.create(
            builder.interactModule, shopRepositoryProvider);
    // Made by the GetTopicShop presenter factory from the near shop interactor.
    this.shopListPresenterImplProvider =
        PresenterModule_ProvideGetTopicShopPresenterFactory.create(
            builder.presenterModule, topicNearShopInteractorProvider);
    // Creating a topic goes through the topic repository, like the topic list and detail
    // interactors.
    this.createTopicInteractorProvider =
        InteractModule_ProvideCreateTopicInteractorFactory.create(
            builder.interactModule, topicRepositoryProvider);
    this.createTopicPresenterProvider =
        PresenterModule_ProvideCreateTopicPresenterFactory.create(
            builder.presenterModule, createTopicInteractorProvider);
    // The push chain runs service, then repository, then bind interactor, then presenter, each
    // using only the provider directly above.
    this.pushServiceProvider =
        ApiServiceModule_ProvidePushServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.pushRepositoryProvider =
        RepositoryModule_ProvidesPushRepositoryFactory.create(
            builder.repositoryModule, pushServiceProvider);
    this.pushBindInteractorProvider =
        InteractModule_ProvidesPushInteractorFactory.create(
            builder.interactModule, pushRepositoryProvider);
    this.pushPresenterImplProvider =
        PresenterModule_ProvidesPushPresenterFactory.create(
            builder.presenterModule, pushBindInteractorProvider);
    this.messageServiceProvider =
        ApiServiceModule_ProvideMessageServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.messageRepositoryProvider =
        RepositoryModule_ProvideMessageRepositoryFactory.create(
            builder.repositoryModule, messageServiceProvider);
    this.getMessageListInteractorProvider =
        InteractModule_ProvideGetMessageListInteractorFactory.create(
            builder.interactModule, messageRepositoryProvider);
    // The cache repository takes only the module, so it has no place in any HTTP chain.
    this.commonCacheRepositoryProvider =
        RepositoryModule_ProvideCommenCacheRepositoryFactory.create(builder.repositoryModule);
    // This provider is reused by several presenters later, and by getDiscountShopListPresenter.
    this.fileCacheInteractorProvider =
        InteractModule_ProvideFileCacheInteractorFactory.create(
            builder.interactModule, commonCacheRepositoryProvider);
    // Pairs the message list interactor with the file cache interactor, which must therefore be
    // assigned first.
    this.messageListPresenterImplProvider =
        PresenterModule_ProvidesMessagePresenterFactory.create(
            builder.presenterModule, getMessageListInteractorProvider, fileCacheInteractorProvider);
    this.getCommentListInteractorProvider =
        InteractModule_ProvideCommentListInteractorFactory.create(
            builder.interactModule, commentRepositoryProvider);
    // The comment presenter reuses the delete comment and delete reply interactors already built
    // for topic detail, rather than new ones.
    this.commentPresenterImplProvider =
        PresenterModule_ProvidesCommentPresenterFactory.create(
            builder.presenterModule, getCommentListInteractorProvider, deleteCommentInteractorProvider, deleteReplyInteractorProvider);
    // The PostOrder factory draws from payRelatedRepositoryProvider for special sale orders.
    this.postSpecialSaleOrderInteractorProvider =
        InteractModule_ProvidePostOrderInteractorFactory.create(
            builder.interactModule, payRelatedRepositoryProvider);
    // The address list comes from the user repository. The goods order presenter below needs it.
    this.getUserAddrsInteractorProvider =
        InteractModule_ProvidesGetUserAddrsInteractorFactory.create(
            builder.interactModule, userRepositoryProvider);
    this.postTakeoutOrderInteractorProvider =
        InteractModule_ProvidesPostTakeoutOrderInteractorFactory.create(
            builder.interactModule, payRelatedRepositoryProvider);
    // The goods order presenter needs the two order posting interactors from the pay repository
    // and the address interactor from the user repository.
    this.goodsOrderPresenterProvider =
        PresenterModule_ProvidesGoodsOrderPresenterFactory.create(
            builder.presenterModule, postSpecialSaleOrderInteractorProvider, getUserAddrsInteractorProvider, postTakeoutOrderInteractorProvider);
    this.replyCommentInteractorProvider =
        InteractModule_ProvideReplyCommentInteractorFactory.create(
            builder.interactModule, commentRepositoryProvider);
    this.detailAddCommentPresenterImplProvider =
        PresenterModule_ProvidesAddCommentPresenterFactory.create(
            builder.presenterModule, replyCommentInteractorProvider);
    // Reuses getBizCircleInteractorProvider, assigned early for the topic list presenter.
    this.locationPresenterProvider =
        PresenterModule_ProvidesRadarScanLocationPresenterFactory.create(
            builder.presenterModule, getBizCircleInteractorProvider);
    // Both company services must exist before the company repository. One sits on the main creator
    // and one on the pay creator.
    this.companyServiceProvider =
        ApiServiceModule_ProvideCompanyServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.companyPayServiceProvider =
        ApiServiceModule_ProvideCompanyPayServiceFactory.create(
            builder.apiServiceModule, payRetrofitCreatorProvider);
    // The company repository joins the main backend company service with the pay backend company
    // pay service.
    this.companyRepositoryProvider =
        RepositoryModule_ProvideCompanyRepositoryFactory.create(
            builder.repositoryModule, companyServiceProvider, companyPayServiceProvider);
    // This provider is not passed to any factory. getDiscountShopListPresenter reads it directly.
    this.getDiscountShopInteractorProvider =
        InteractModule_ProvidesGetDiscountShopInteractorFactory.create(
            builder.interactModule, companyRepositoryProvider);
    this.getCompaniesInteractorProvider =
        InteractModule_ProvidesGetCompaniesInteractorFactory.create(
            builder.interactModule, companyRepositoryProvider);
    // Reuses fileCacheInteractorProvider, assigned earlier for the message list presenter.
    this.companyListPresenterImplProvider =
        PresenterModule_ProvidesCompanyListPresenterFactory.create(
            builder.presenterModule, getCompaniesInteractorProvider, fileCacheInteractorProvider);
    this.openDiscountCardInteractorProvider =
        InteractModule_ProvidesDiscountCardInteractorFactory.create(
            builder.interactModule, companyRepositoryProvider);
    this.openDiscountCardPresenterImplProvider =
        PresenterModule_ProvidesOpenDiscountCardPresenterFactory.create(
            builder.presenterModule, openDiscountCardInteractorProvider);
    this.hasCardInteractorProvider =
        InteractModule_ProvidesHasCardInteractorFactory.create(
            builder.interactModule, companyRepositoryProvider);
    this.hasCardPresenterImplProvider =
        PresenterModule_ProvidesHasCardPresenterFactory.create(
            builder.presenterModule, hasCardInteractorProvider);
    this.getPayBillShopListInteractorProvider =
        InteractModule_ProvidesGetPayBillShopInteractorFactory.create(
            builder.interactModule, companyRepositoryProvider);
    // The DiscountShopList presenter factory is fed the pay bill shop list interactor here, and
    // the result is stored as the pay bill list presenter.
    this.payBillListPresenterImplProvider =
        PresenterModule_ProvidesDiscountShopListPresenterFactory.create(
            builder.presenterModule, getPayBillShopListInteractorProvider, fileCacheInteractorProvider);
    this.openCompanyInteractorProvider =
        InteractModule_ProvidesOpenCompanyInteractorFactory.create(
            builder.interactModule, companyRepositoryProvider);
    this.openCompanyPresenterImplProvider =
        PresenterModule_ProvidesOpenCompanyPresenterFactory.create(
            builder.presenterModule, openCompanyInteractorProvider);
    this.payBillOrderInteractorProvider =
        InteractModule_ProvidesPayBillInteractorFactory.create(
            builder.interactModule, companyRepositoryProvider);
    // The GetShopDiscount factory supplies the shop info interactor shared by both card pay
    // presenters below.
    this.getShopInfoInteractorProvider =
        InteractModule_ProvidesGetShopDiscountInteractorFactory.create(
            builder.interactModule, companyRepositoryProvider);
    // The CompanyCardPay presenter factory builds what is stored and exposed as the pay bill order
    // presenter.
    this.payBillOrderPresenterImplProvider =
        PresenterModule_ProvidesCompanyCardPayPresenterFactory.create(
            builder.presenterModule, payBillOrderInteractorProvider, getShopInfoInteractorProvider);
    this.getCardPayStateInteractorProvider =
        InteractModule_ProvidesGetCardPayStateInteractorFactory.create(
            builder.interactModule, companyRepositoryProvider);
    // The CompanyCardPaySuccess presenter factory takes the card pay state interactor assigned
    // just above.
    this.payBillSuccessPresenterImplProvider =
        PresenterModule_ProvidesCompanyCardPaySuccessPresenterFactory.create(
            builder.presenterModule, getCardPayStateInteractorProvider);
    // The card pay interactor provider is created inline and stored in no field, so no other
    // presenter can share it. It needs companyRepositoryProvider, which is already assigned.
    this.companyCardPayPresenterImplProvider =
        PresenterModule_ProvideCompanyCardPayPresenterImplFactory.create(builder.presenterModule,
            InteractModule_ProvidesCompanyCardPayInteractorFactory.create(builder.interactModule, companyRepositoryProvider),
            getShopInfoInteractorProvider);
    // Shares getCardPayStateInteractorProvider with payBillSuccessPresenterImplProvider.
    this.getCardPaySuccessPresenterImplProvider =
        PresenterModule_ProvideGetCardPaySuccessPresenterImplFactory.create(
            builder.presenterModule, getCardPayStateInteractorProvider);
    this.getOrderListInteractorProvider =
        InteractModule_ProvidesGetOrderListInteractorFactory.create(
            builder.interactModule, payRelatedRepositoryProvider);
    this.myOrderListPresenterImplProvider =
        PresenterModule_ProvidesMyOrderListPresenterFactory.create(
            builder.presenterModule, getOrderListInteractorProvider);
    // These last two pay repository interactors are assigned here, but their presenters are linked
    // in initialize2. initialize must therefore finish first.
    this.getPaySuccessInfoInteractorProvider =
        InteractModule_ProvideGetPaySuccessInfoInteractorFactory.create(
            builder.interactModule, payRelatedRepositoryProvider);
    this.getOrderDetailInteractorProvider =
        InteractModule_ProvidesGetOrderDetailInteractorFactory.create(
            builder.interactModule, payRelatedRepositoryProvider);
  }

  /**
   * Continues the wiring on the assumption that initialize has already run. Apart from the
   * takeout, qrcode and search chains created here, every repository this method reads was
   * assigned there. The same rule applies within the method: a field must be assigned above every
   * line that passes it.
   */
  private void initialize2(final Builder builder) {
    // Relies on the pay success info and order detail interactors assigned at the end of
    // initialize.
    this.paySuccessPresenterImplProvider =
        PresenterModule_ProvidesPaySuccessPresenterImplFactory.create(
            builder.presenterModule, getPaySuccessInfoInteractorProvider, getOrderDetailInteractorProvider);
    // The three address interactors reuse userRepositoryProvider from initialize.
    this.createUserAddrInteractorProvider =
        InteractModule_ProvidesCreateUserAddrInteractorFactory.create(
            builder.interactModule, userRepositoryProvider);
    this.updateAddrInteractorProvider =
        InteractModule_ProvidesUpdateAddrInteractorFactory.create(
            builder.interactModule, userRepositoryProvider);
    this.getOfficeBuildingsInteractorProvider =
        InteractModule_ProvidesGetOfficeBuildingsInteractorFactory.create(
            builder.interactModule, userRepositoryProvider);
    this.addressManagePresenterImplProvider =
        PresenterModule_ProvidesAddressManagePresenterImplFactory.create(
            builder.presenterModule, createUserAddrInteractorProvider, updateAddrInteractorProvider, getOfficeBuildingsInteractorProvider);
    // The takeout chain is created here and reused below by the category interactor.
    this.takeoutServiceProvider =
        ApiServiceModule_ProvideTakeoutServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.takeoutRepositoryProvider =
        RepositoryModule_ProvideTakeoutRepositoryFactory.create(
            builder.repositoryModule, takeoutServiceProvider);
    this.getTakeoutListInteractorProvider =
        InteractModule_ProvidesGetTakeoutListInteractorFactory.create(
            builder.interactModule, takeoutRepositoryProvider);
    this.takeOutListPresenterProvider =
        PresenterModule_ProvidesTakeoutPresenterFactory.create(
            builder.presenterModule, getTakeoutListInteractorProvider);
    // Temporary card opening goes through the company repository, like the other card interactors.
    this.openTempCardInteractorProvider =
        InteractModule_ProvideOpenTempCardInteractorFactory.create(
            builder.interactModule, companyRepositoryProvider);
    this.openCardPresenterImplProvider =
        PresenterModule_ProvidesOpenCardPresenterImplFactory.create(
            builder.presenterModule, openTempCardInteractorProvider);
    // The GetSSTopicList factory reads from the topic repository.
    this.getSpecialSaleListInteractorProvider =
        InteractModule_ProvidesGetSSTopicListInteractorFactory.create(
            builder.interactModule, topicRepositoryProvider);
    this.specialSaleListPresenterProvider =
        PresenterModule_ProvideSpecialSaleListPresenterFactory.create(
            builder.presenterModule, getSpecialSaleListInteractorProvider);
    this.getSaleDetailInteractorProvider =
        InteractModule_ProvideGetSaleDetailInteractorFactory.create(
            builder.interactModule, topicRepositoryProvider);
    // Takes the same reply, delete and purchase check interactors as the topic detail presenter,
    // with sale detail in place of topic detail.
    this.specialSaleDetailPresenterProvider =
        PresenterModule_ProvideSpeicalSaleDetailPresenterFactory.create(
            builder.presenterModule, getSaleDetailInteractorProvider, getReplyListInteractorProvider, deleteReplyInteractorProvider, deleteCommentInteractorProvider, getHasPurchasedInteractorProvider);
    // The area circles and cities interactors both reuse bizCircleRepositoryProvider from
    // initialize.
    this.getAreaCirclesInteractorProvider =
        InteractModule_ProvideGetAreaCirclesInteractorFactory.create(
            builder.interactModule, bizCircleRepositoryProvider);
    this.selectCirclePresenterImplProvider =
        PresenterModule_ProvideSelectCirclePresenterFactory.create(
            builder.presenterModule, getAreaCirclesInteractorProvider);
    this.getCitysInteractorProvider =
        InteractModule_ProvideGetCitysInteractorFactory.create(
            builder.interactModule, bizCircleRepositoryProvider);
    this.selectCityPresenterImplProvider =
        PresenterModule_ProvideSelectCityPresenterFactory.create(
            builder.presenterModule, getCitysInteractorProvider);
    // The qrcode chain follows the same service, repository, interactor, presenter order as the
    // others, on the main creator.
    this.qrcodeServiceProvider =
        ApiServiceModule_ProvideQrcodeServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.qrcodeRepositoryProvider =
        RepositoryModule_ProvideQrcodeRepositoryFactory.create(
            builder.repositoryModule, qrcodeServiceProvider);
    this.getQrcodeOperateInteractorProvider =
        InteractModule_ProvideGetQrcodeOperateInteractorFactory.create(
            builder.interactModule, qrcodeRepositoryProvider);
    this.qrcodeOperatePresenterImplProvider =
        PresenterModule_ProvideQrcodeOperatePresenterFactory.create(
            builder.presenterModule, getQrcodeOperateInteractorProvider);
    // Uses takeoutRepositoryProvider, assigned earlier in this method, so this line must stay
    // below it.
    this.getTakeoutCategoryListInteractorProvider =
        InteractModule_ProvideGetTakeoutCategoryInteractorFactory.create(
            builder.interactModule, takeoutRepositoryProvider);
    this.takeOutPresenterProvider =
        PresenterModule_ProvideTakeOutPresenterFactory.create(
            builder.presenterModule, getTakeoutCategoryListInteractorProvider);
    // A single coupon list interactor provider is passed to both coupon presenters below.
    this.getCouponListInteractorProvider =
        InteractModule_ProvideGetCouponListInteractorFactory.create(
            builder.interactModule, payRelatedRepositoryProvider);
    this.couponListPresenterImplProvider =
        PresenterModule_ProvideCouponListPresenterFactory.create(
            builder.presenterModule, getCouponListInteractorProvider);
    this.couponPresenterImplProvider =
        PresenterModule_ProvideCouponPresenterFactory.create(
            builder.presenterModule, getCouponListInteractorProvider);
    // Obtaining coupons goes through the pay related repository, as listing them does.
    this.obtainCouponListInteractorProvider =
        InteractModule_ProvideObtainCouponListInteractorFactory.create(
            builder.interactModule, payRelatedRepositoryProvider);
    this.obtainCouponsPresenterImplProvider =
        PresenterModule_ProvideObtainCouponsPresenterFactory.create(
            builder.presenterModule, obtainCouponListInteractorProvider);
    // Closing a payment also reads through payRelatedRepositoryProvider.
    this.closePayInteractorProvider =
        InteractModule_ProvideClosePayInteractorFactory.create(
            builder.interactModule, payRelatedRepositoryProvider);
    this.closePayPresenterImplProvider =
        PresenterModule_ProvideClosePayPresenterFactory.create(
            builder.presenterModule, closePayInteractorProvider);
    // Reuses getOrderDetailInteractorProvider, which the pay success presenter above also takes.
    this.orderDetailPresenterProvider =
        PresenterModule_ProvideOrderDetailPresenterFactory.create(
            builder.presenterModule, getOrderDetailInteractorProvider);
    // Refunds go through companyRepositoryProvider, not the pay related repository.
    this.applyRefundInteractorProvider =
        InteractModule_ProvideApplyRefundInteractorFactory.create(
            builder.interactModule, companyRepositoryProvider);
    this.applyRefundPresenterImplProvider =
        PresenterModule_ProvideApplyRefundPresenterFactory.create(
            builder.presenterModule, applyRefundInteractorProvider);
    // The takeout detail presenter takes the sale detail interactor from the topic repository, not
    // an interactor from the takeout repository.
    this.takeoutDetailPresenterProvider =
        PresenterModule_ProvideTakeoutDetailPresenterFactory.create(
            builder.presenterModule, getSaleDetailInteractorProvider);
    // The search related chain is used only by the pay bill search presenter.
    this.searchRelatedServiceProvider =
        ApiServiceModule_ProvideSearchRelatedServiceFactory.create(
            builder.apiServiceModule, retrofitCreatorProvider);
    this.searchRelatedRepositoryProvider =
        RepositoryModule_ProvideSearchRelatedRepositoryFactory.create(
            builder.repositoryModule, searchRelatedServiceProvider);
    this.getMatchPayBillShopInfoInteractorProvider =
        InteractModule_GetMatchPayBillShopInfoInteractorFactory.create(
            builder.interactModule, searchRelatedRepositoryProvider);
    // Pairs the shop match interactor with the shared file cache interactor.
    this.payBillSearchPresenterProvider =
        PresenterModule_PayBillSearchPresenterFactory.create(
            builder.presenterModule, getMatchPayBillShopInfoInteractorProvider, fileCacheInteractorProvider);
    // Login by phone and auth code both come from the user repository.
    this.loginByTelInteractorProvider =
        InteractModule_ProvideLoginByTelInteractorFactory.create(
            builder.interactModule, userRepositoryProvider);
    this.getAuthCodeInteractorProvider =
        InteractModule_ProvideGetAuthCodeInteractorFactory.create(
            builder.interactModule, userRepositoryProvider);
    // Reuses getAppConfigInteractorProvider from initialize, the same one the wx login presenter
    // takes.
    this.loginByTelPresenterImplProvider =
        PresenterModule_ProvideLoginByTelPresenterFactory.create(
            builder.presenterModule, loginByTelInteractorProvider, getAuthCodeInteractorProvider, getAppConfigInteractorProvider);
  }

  /**
   * Each accessor here delegates to its provider's get. No caching wrapper is applied in this
   * class, so whether repeated calls share a presenter depends on the factory behind each
   * provider.
   */
  @Override
  public HomePresenter homePresenter() {
    return homePresenterProvider.get();
  }

  @Override
  public TopicListPresenter topicListPresenter() {
    return topicListPresenterProvider.get();
  }

  /**
   * Returns the concrete implementation type, matching how topicDetailPresenterProvider is
   * declared.
   */
  @Override
  public TopicDetailPresenterImpl topicDetailPresenter() {
    return topicDetailPresenterProvider.get();
  }

  /**
   * The presenter returned here depends on both the wx and main backends.
   */
  @Override
  public LoginPresenter loginPresenter() {
    return loginPresenterProvider.get();
  }

  @Override
  public LikeReplyPresenterImpl likeReplyPresenterImpl() {
    return likeReplyPresenterImplProvider.get();
  }

  @Override
  public PublishReplyPresenterImpl publishReplyPresenterImpl() {
    return publishReplyPresenterImplProvider.get();
  }

  @Override
  public ShopListPresenterImpl shopListPresenterImpl() {
    return shopListPresenterImplProvider.get();
  }

  @Override
  public CreateTopicPresenter createTopicPresenter() {
    return createTopicPresenterProvider.get();
  }

  @Override
  public PushPresenterImpl pushPresenterImpl() {
    return pushPresenterImplProvider.get();
  }

  /**
   * Reads messageListPresenterImplProvider, although the accessor is named messagePresenterImpl.
   */
  @Override
  public MessageListPresenterImpl messagePresenterImpl() {
    return messageListPresenterImplProvider.get();
  }

  @Override
  public CommentPresenterImpl commentPresenterImpl() {
    return commentPresenterImplProvider.get();
  }

  @Override
  public GoodsOrderPresenter goodsOrderPresenter() {
    return goodsOrderPresenterProvider.get();
  }

  /**
   * Reads detailAddCommentPresenterImplProvider, built from the reply comment interactor alone.
   */
  @Override
  public DetailAddCommentPresenterImpl addCommentPresenterImpl() {
    return detailAddCommentPresenterImplProvider.get();
  }

  /**
   * Reads locationPresenterProvider, made by the RadarScanLocation presenter factory.
   */
  @Override
  public LocationPresenter radarScanLocationPresenter() {
    return locationPresenterProvider.get();
  }

  @Override
  public CompanyListPresenterImpl companyListPresenterImpl() {
    return companyListPresenterImplProvider.get();
  }

  @Override
  public OpenDiscountCardPresenterImpl openDiscountCardPresenterImpl() {
    return openDiscountCardPresenterImplProvider.get();
  }

  @Override
  public HasCardPresenterImpl hasCardPresenterImpl() {
    return hasCardPresenterImplProvider.get();
  }

  /**
   * Returns what the DiscountShopList presenter factory built from the pay bill shop list and file
   * cache interactors.
   */
  @Override
  public PayBillListPresenterImpl payBillListPresenterImpl() {
    return payBillListPresenterImplProvider.get();
  }

  /**
   * Builds a new presenter on every call instead of using a provider, so two calls return two
   * distinct presenters. Both interactors are fetched through get at call time, and the discount
   * shop one comes from the company repository.
   */
  @Override
  public DiscountShopListPresenterImpl getDiscountShopListPresenter() {
    return new DiscountShopListPresenterImpl(getDiscountShopInteractorProvider.get(), fileCacheInteractorProvider.get());
  }

  @Override
  public OpenCompanyPresenterImpl openCompanyPresenterImpl() {
    return openCompanyPresenterImplProvider.get();
  }

  /**
   * The presenter behind this accessor was made by the CompanyCardPay presenter factory.
   */
  @Override
  public PayBillOrderPresenterImpl payBillOrderPresenterImpl() {
    return payBillOrderPresenterImplProvider.get();
  }

  /**
   * Returns a PayBillSuccessPresenterImpl even though the accessor is named for company card pay
   * success. It shares the card pay state interactor with getCardPaySuccessPresenter.
   */
  @Override
  public PayBillSuccessPresenterImpl companyCardPaySuccessPresenterImpl() {
    return payBillSuccessPresenterImplProvider.get();
  }

  /**
   * Its card pay interactor is reachable only through this presenter, because that interactor's
   * provider was created inline.
   */
  @Override
  public CompanyCardPayPresenterImpl companyCardPayPresenter() {
    return companyCardPayPresenterImplProvider.get();
  }

  /**
   * Built from the same card pay state interactor provider as companyCardPaySuccessPresenterImpl.
   */
  @Override
  public GetCardPaySuccessPresenterImpl getCardPaySuccessPresenter() {
    return getCardPaySuccessPresenterImplProvider.get();
  }

  @Override
  public MyOrderListPresenterImpl myOrderListPresenterImpl() {
    return myOrderListPresenterImplProvider.get();
  }

  /**
   * Depends on two pay repository interactors linked in initialize.
   */
  @Override
  public PaySuccessPresenterImpl paySuccessPresenterImpl() {
    return paySuccessPresenterImplProvider.get();
  }

  @Override
  public AddressManagePresenterImpl addressManagePresenterImpl() {
    return addressManagePresenterImplProvider.get();
  }

  @Override
  public TakeOutListPresenter takeOutListPresenter() {
    return takeOutListPresenterProvider.get();
  }

  @Override
  public SpecialSaleListPresenter specialSaleListPresenter() {
    return specialSaleListPresenterProvider.get();
  }

  @Override
  public SpecialSaleDetailPresenter specialSaleDetailPresenter() {
    // Built from five interactors spanning the topic, reply, comment and pay related repositories.
    return specialSaleDetailPresenterProvider.get();
  }

  @Override
  public SelectCirclePresenterImpl selectCirclePresenterImpl() {
    return selectCirclePresenterImplProvider.get();
  }

  @Override
  public SelectCityPresenterImpl selectCityPresenterImpl() {
    return selectCityPresenterImplProvider.get();
  }

  @Override
  public QrcodeOperatePresenterImpl qrcodeOperatePresenterImpl() {
    return qrcodeOperatePresenterImplProvider.get();
  }

  @Override
  public TakeOutPresenter takeOutPresenter() {
    return takeOutPresenterProvider.get();
  }

  @Override
  public CouponListPresenterImpl couponListPresenterImpl() {
    // couponListPresenterImpl and couponPresenterImpl are backed by one shared interactor
    // provider.
    return couponListPresenterImplProvider.get();
  }

  @Override
  public CouponPresenterImpl couponPresenterImpl() {
    return couponPresenterImplProvider.get();
  }

  @Override
  public ObtainCouponsPresenterImpl obtainCouponsPresenterImpl() {
    return obtainCouponsPresenterImplProvider.get();
  }

  @Override
  public ClosePayPresenterImpl closePayPresenterImpl() {
    return closePayPresenterImplProvider.get();
  }

  @Override
  public OrderDetailPresenter orderDetailPresenter() {
    return orderDetailPresenterProvider.get();
  }

  @Override
  public ApplyRefundPresenterImpl applyRefundPresenterImpl() {
    return applyRefundPresenterImplProvider.get();
  }

  @Override
  public TakeoutDetailPresenter takeoutDetailPresenter() {
    // Built from the topic repository's sale detail interactor.
    return takeoutDetailPresenterProvider.get();
  }

  @Override
  public PayBillSearchPresenter payBillSearchPresenter() {
    return payBillSearchPresenterProvider.get();
  }

  @Override
  public LoginByTelPresenterImpl loginByTelPresenterImpl() {
    // Depends on the user repository interactors and the shared app config interactor.
    return loginByTelPresenterImplProvider.get();
  }

  /**
   * Collects the five modules the constructor reads. Every field starts null and is filled in only
   * by build.
   */
  public static final class Builder {
    private PresenterModule presenterModule;

    private InteractModule interactModule;

    private RepositoryModule repositoryModule;

    private ApiServiceModule apiServiceModule;

    private ServerConfigModule serverConfigModule;

    /**
     * Private, so a Builder comes only from newBuilder.
     */
    private Builder() {}

    /**
     * Fills each module still null with a new default instance, then hands itself to the
     * constructor. Nothing in Builder assigns these fields beforehand, so a first build uses five
     * fresh default modules. A second build on the same Builder reuses those modules, because the
     * fields stay set, yet it returns a separate component with its own providers.
     */
    public PresenterComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (interactModule == null) {
        this.interactModule = new InteractModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (serverConfigModule == null) {
        this.serverConfigModule = new ServerConfigModule();
      }
      // Returns the PresenterComponent interface, so callers see only its accessors, never the
      // provider fields.
      return new DaggerPresenterComponent(this);
    }
  }
}
