/*
 * Dagger module that tells the dependency graph how to build each screen's presenter from the
 * interactors it needs. Every @Provides method takes its interactors as parameters and passes them
 * straight to a presenter constructor. Dagger resolves those parameters from other bindings. The
 * module has no fields, so the methods share no state and may be called in any order. No method
 * carries a scope annotation, so each request builds a new presenter. The companion Factory
 * classes below show this: they call the matching method on every get() and refuse a null result.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.app.dependency.interact.InteractModule;
import com.cyrabex.near.domain.interactor.ApplyRefundInteractor;
import com.cyrabex.near.domain.interactor.CancelReplyInteractor;
import com.cyrabex.near.domain.interactor.ClosePayInteractor;
import com.cyrabex.near.domain.interactor.CompanyListInteractor;
import com.cyrabex.near.domain.interactor.CreateTopicInteractor;
import com.cyrabex.near.domain.interactor.CreateUserAddrInteractor;
import com.cyrabex.near.domain.interactor.DeleteCommentInteractor;
import com.cyrabex.near.domain.interactor.DeleteReplyInteractor;
import com.cyrabex.near.domain.interactor.FileCacheInteractor;
import com.cyrabex.near.domain.interactor.GetAppConfigInteractor;
import com.cyrabex.near.domain.interactor.GetAreaCirclesInteractor;
import com.cyrabex.near.domain.interactor.GetAuthCodeInteractor;
import com.cyrabex.near.domain.interactor.GetBizCircleInteractor;
import com.cyrabex.near.domain.interactor.GetCardPayStateInteractor;
import com.cyrabex.near.presenter.impl.GetCardPaySuccessPresenterImpl;
import com.cyrabex.near.presenter.impl.CompanyCardPayPresenterImpl;
import com.cyrabex.near.domain.interactor.CompanyCardPayInteractor;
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
import com.cyrabex.near.presenter.impl.CreateTopicPresenterImpl;
import com.cyrabex.near.presenter.impl.DetailAddCommentPresenterImpl;
import com.cyrabex.near.presenter.impl.GoodsOrderPresenterImpl;
import com.cyrabex.near.presenter.impl.HasCardPresenterImpl;
import com.cyrabex.near.presenter.impl.HomePresenterImpl;
import com.cyrabex.near.presenter.impl.LikeReplyPresenterImpl;
import com.cyrabex.near.presenter.impl.LocationPresenterImpl;
import com.cyrabex.near.presenter.impl.LoginByTelPresenterImpl;
import com.cyrabex.near.presenter.impl.LoginPresenterImpl;
import com.cyrabex.near.presenter.impl.MessageListPresenterImpl;
import com.cyrabex.near.presenter.impl.MyOrderListPresenterImpl;
import com.cyrabex.near.presenter.impl.ObtainCouponsPresenterImpl;
import com.cyrabex.near.presenter.impl.OpenCardPresenterImpl;
import com.cyrabex.near.presenter.impl.OpenCompanyPresenterImpl;
import com.cyrabex.near.presenter.impl.OpenDiscountCardPresenterImpl;
import com.cyrabex.near.presenter.impl.OrderDetailPresenterImpl;
import com.cyrabex.near.presenter.impl.PayBillListPresenterImpl;
import com.cyrabex.near.presenter.impl.PayBillOrderPresenterImpl;
import com.cyrabex.near.presenter.impl.PayBillSearchPresenterImpl;
import com.cyrabex.near.presenter.impl.PayBillSuccessPresenterImpl;
import com.cyrabex.near.presenter.impl.PaySuccessPresenterImpl;
import com.cyrabex.near.presenter.impl.PublishReplyPresenterImpl;
import com.cyrabex.near.presenter.impl.PushPresenterImpl;
import com.cyrabex.near.presenter.impl.QrcodeOperatePresenterImpl;
import com.cyrabex.near.presenter.impl.SelectCirclePresenterImpl;
import com.cyrabex.near.presenter.impl.SelectCityPresenterImpl;
import com.cyrabex.near.presenter.impl.ShopListPresenterImpl;
import com.cyrabex.near.presenter.impl.SpecialSaleDetailPresenterImpl;
import com.cyrabex.near.presenter.impl.SpecialSaleListPresenterImpl;
import com.cyrabex.near.presenter.impl.TakeoutDetailPresenterImpl;
import com.cyrabex.near.presenter.impl.TakeoutListPresenterImpl;
import com.cyrabex.near.presenter.impl.TakeoutPresenterImpl;
import com.cyrabex.near.presenter.impl.TopicDetailPresenterImpl;
import com.cyrabex.near.presenter.impl.TopicListPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module(includes = {
        InteractModule.class
})
public class PresenterModule {

    // This binds the HomePresenter interface, not HomePresenterImpl, so an injection site must
    // request the interface; a field typed as the implementation finds no binding here. Several
    // methods below bind the Impl class instead, and the same rule applies to them in reverse:
    // only the exact declared return type is injectable.
    @Provides
    HomePresenter provideHomePresenter(GetUserPayTokenInteractor getUserPayTokenInteractor) {
        return new HomePresenterImpl(getUserPayTokenInteractor);
    }

    // GetBizCircleInteractor is also a parameter of provideLocationPresenter. Whether the two
    // presenters share one interactor instance depends on how that interactor is bound; this
    // module does not decide it.
    @Provides
    TopicListPresenter provideTopicListPresenter(GetTopicListInteractor getTopicListInteractor,
                                                 GetBizCircleInteractor getBizCircleInteractor) {
        return new TopicListPresenterImpl(getTopicListInteractor, getBizCircleInteractor);
    }

    // This takes the same four trailing interactor types, in the same order, as
    // provideSpecialSaleDetailPresenter. Only the first parameter differs between the two.
    @Provides
    TopicDetailPresenterImpl provideTopicDetailPresenter(GetTopicDetailInteractor getTopicDetailInteractor,
                                                         GetReplyListInteractor getReplyListInteractor,
                                                         DeleteReplyInteractor deleteReplyInteractor,
                                                         DeleteCommentInteractor deleteCommentInteractor,
                                                         GetHasPurchasedInteractor getHasPurchasedInteractor) {
        // Arguments follow this constructor's order, which puts the reply deleter before the
        // comment deleter. provideCommentPresenter passes them the other way round. Every
        // parameter has a distinct type, so a swapped argument fails to compile instead of
        // silently wiring the wrong interactor.
        return new TopicDetailPresenterImpl(getTopicDetailInteractor, getReplyListInteractor,
                deleteReplyInteractor, deleteCommentInteractor, getHasPurchasedInteractor);
    }

    // GetAppConfigInteractor is shared with provideLoginByTelPresenter, so both login presenters
    // get the config interactor alongside their own sign-in interactors. A change to its binding
    // reaches both.
    @Provides
    LoginPresenter provideLoginPresenter(GetWxTokenInteractor getWxTokenInteractor,
                                         GetWxUserInfoInteractor getWxUserInfoInteractor,
                                         LoginInteractor loginInteractor,
                                         GetAppConfigInteractor configInteractor) {
        return new LoginPresenterImpl(getWxTokenInteractor, getWxUserInfoInteractor, loginInteractor, configInteractor);
    }

    @Provides
    LikeReplyPresenterImpl provideLikeReplyPresenter(UpReplyInteractor upReplyInteractor,
                                                     CancelReplyInteractor cancelReplyInteractor) {
        return new LikeReplyPresenterImpl(upReplyInteractor, cancelReplyInteractor);
    }

    @Provides
    PublishReplyPresenterImpl providePublishReplyPresenter(PublishReplyInteractor publishReplyInteractor,
                                                           GetUploadTokenInteractor getUploadTokenInteractor) {
        return new PublishReplyPresenterImpl(publishReplyInteractor, getUploadTokenInteractor);
    }

    @Provides
    ShopListPresenterImpl provideShopListPresenter(ShopListInteractor shopListInteractor) {
        return new ShopListPresenterImpl(shopListInteractor);
    }

    @Provides
    CreateTopicPresenter provideCreateTopicPresenter(CreateTopicInteractor createTopicInteractor) {
        return new CreateTopicPresenterImpl(createTopicInteractor);
    }

    @Provides
    PushPresenterImpl providePushPresenter(PushBindInteractor pushBindInteractor) {
        return new PushPresenterImpl(pushBindInteractor);
    }

    // FileCacheInteractor is injected here and into the company list, pay-bill list and pay-bill
    // search presenters. Any change to how it is bound, such as adding a scope, changes what all
    // four of them receive.
    @Provides
    MessageListPresenterImpl provideMessageListPresenter(GetMessageListInteractor messageListInteractor,
                                                         FileCacheInteractor fileCacheInteractor) {
        return new MessageListPresenterImpl(messageListInteractor, fileCacheInteractor);
    }

    // The comment deleter comes before the reply deleter here, matching CommentPresenterImpl's
    // constructor. The topic and special-sale detail constructors take them in the opposite order.
    @Provides
    CommentPresenterImpl provideCommentPresenter(GetCommentListInteractor getCommentListInteractor,
                                                 DeleteCommentInteractor deleteCommentInteractor,
                                                 DeleteReplyInteractor deleteReplyInteractor) {
        return new CommentPresenterImpl(getCommentListInteractor, deleteCommentInteractor, deleteReplyInteractor);
    }

    @Provides
    DetailAddCommentPresenterImpl provideDetailAddCommentPresenter(ReplyCommentInteractor replyCommentInteractor) {
        return new DetailAddCommentPresenterImpl(replyCommentInteractor);
    }

    // Dagger must be able to supply all three interactors before it can build this presenter. That
    // includes both the special-sale and the takeout order interactors, even on a screen that only
    // ever posts one kind of order.
    @Provides
    GoodsOrderPresenter provideGoodsOrderPresenter(PostSpecialSaleOrderInteractor postSpecialSaleOrderInteractor,
                                                   GetUserAddrsInteractor getUserAddrsInteractor,
                                                   PostTakeoutOrderInteractor postTakeoutOrderInteractor) {
        return new GoodsOrderPresenterImpl(postSpecialSaleOrderInteractor, getUserAddrsInteractor, postTakeoutOrderInteractor);
    }

    // This binds the LocationPresenter interface and reuses the GetBizCircleInteractor type that
    // provideTopicListPresenter also takes.
    @Provides
    LocationPresenter provideLocationPresenter(GetBizCircleInteractor getBizCircleInteractor) {
        return new LocationPresenterImpl(getBizCircleInteractor);

    }

    @Provides
    CompanyListPresenterImpl provideCompanyListPresenter(CompanyListInteractor companyListInteractor,
                                                         FileCacheInteractor fileCacheInteractor) {
        return new CompanyListPresenterImpl(companyListInteractor, fileCacheInteractor);
    }

    @Provides
    OpenDiscountCardPresenterImpl provideOpenDiscountCardPresenter(OpenDiscountCardInteractor openDiscountCardInteractor) {
        return new OpenDiscountCardPresenterImpl(openDiscountCardInteractor);
    }

    @Provides
    HasCardPresenterImpl provideHasCardPresenter(HasCardInteractor hasCardInteractor) {
        return new HasCardPresenterImpl(hasCardInteractor);
    }

    @Provides
    PayBillListPresenterImpl providePayBillListPresenter(GetPayBillListInteractor getPayBillListInteractor,
                                                         FileCacheInteractor fileCacheInteractor) {
        return new PayBillListPresenterImpl(getPayBillListInteractor, fileCacheInteractor);
    }


    @Provides
    OpenCompanyPresenterImpl provideOpenCompanyPresenter(OpenCompanyInteractor openCompanyInteractor) {
        return new OpenCompanyPresenterImpl(openCompanyInteractor);
    }

    // GetShopInfoInteractor is also a parameter of provideCompanyCardPayPresenterImpl, so both
    // payment presenters depend on the same interactor type for shop details.
    @Provides
    PayBillOrderPresenterImpl providePayBillOrderPresenter(PayBillOrderInteractor payBillOrderInteractor,
                                                           GetShopInfoInteractor getShopInfoInteractor) {
        return new PayBillOrderPresenterImpl(payBillOrderInteractor, getShopInfoInteractor);
    }

    // GetCardPayStateInteractor also backs provideGetCardPaySuccessPresenterImpl. The two success
    // presenters are distinct bindings built from the same interactor type.
    @Provides
    PayBillSuccessPresenterImpl providePayBillSuccessPresenter(GetCardPayStateInteractor getCardPayStateInteractor) {
        return new PayBillSuccessPresenterImpl(getCardPayStateInteractor);
    }

    // The older card-pay screens' presenters.
    @Provides
    CompanyCardPayPresenterImpl provideCompanyCardPayPresenterImpl(CompanyCardPayInteractor payInteractor, GetShopInfoInteractor shopInfoInteractor) {
        return new CompanyCardPayPresenterImpl(payInteractor, shopInfoInteractor);
    }

    @Provides
    GetCardPaySuccessPresenterImpl provideGetCardPaySuccessPresenterImpl(GetCardPayStateInteractor stateInteractor) {
        return new GetCardPaySuccessPresenterImpl(stateInteractor);
    }

    @Provides
    MyOrderListPresenterImpl provideMyOrderListPresenter(GetOrderListInteractor getOrderListInteractor) {
        return new MyOrderListPresenterImpl(getOrderListInteractor);
    }

    // GetOrderDetailInteractor is also the only parameter of provideOrderDetailPresenter. Changing
    // its binding affects both the pay-success presenter and the order detail presenter.
    @Provides
    PaySuccessPresenterImpl providePaySuccessPresenter(GetPaySuccessInfoInteractor getPaySuccessInfoInteractor,
                                                       GetOrderDetailInteractor getOrderDetailInteractor) {
        return new PaySuccessPresenterImpl(getPaySuccessInfoInteractor, getOrderDetailInteractor);
    }

    // Dagger must be able to supply all three interactors, so creating, updating and building
    // lookup have to be bindable together.
    @Provides
    AddressManagePresenterImpl provideAddressManagePresenter(CreateUserAddrInteractor createUserAddrInteractor,
                                                             UpdateAddrInteractor updateAddrInteractor,
                                                             GetOfficeBuildingsInteractor getOfficeBuildingsInteractor) {
        return new AddressManagePresenterImpl(createUserAddrInteractor, updateAddrInteractor, getOfficeBuildingsInteractor);
    }

    // This binds the TakeOutPresenter interface to TakeoutPresenterImpl. Requests must use the
    // interface type exactly as it is spelled in this method's return type.
    @Provides
    TakeOutPresenter provideTakeOutPresenter(GetTakeoutCategoryListInteractor getTakeoutCategoryListInteractor) {
        return new TakeoutPresenterImpl(getTakeoutCategoryListInteractor);
    }


    // Like the method above, this exposes only the TakeOutListPresenter interface, not
    // TakeoutListPresenterImpl.
    @Provides
    TakeOutListPresenter provideTakeOutListPresenter(GetTakeoutListInteractor getTakeoutListInteractor) {
        return new TakeoutListPresenterImpl(getTakeoutListInteractor);
    }

    @Provides
    OpenCardPresenterImpl provideOpenCardPresenter(OpenTempCardInteractor openTempCardInteractor) {
        return new OpenCardPresenterImpl(openTempCardInteractor);
    }

    @Provides
    SpecialSaleListPresenter provideSpecialSaleListPresenter(GetSpecialSaleListInteractor specialSaleListInteractor) {
        return new SpecialSaleListPresenterImpl(specialSaleListInteractor);
    }

    // The trailing interactors match provideTopicDetailPresenter. GetSaleDetailInteractor is also
    // the only parameter of provideTakeoutDetailPresenter.
    @Provides
    SpecialSaleDetailPresenter provideSpecialSaleDetailPresenter(GetSaleDetailInteractor getSaleDetailInteractor,
                                                                 GetReplyListInteractor getReplyListInteractor,
                                                                 DeleteReplyInteractor deleteReplyInteractor,
                                                                 DeleteCommentInteractor deleteCommentInteractor,
                                                                 GetHasPurchasedInteractor getHasPurchasedInteractor) {
        return new SpecialSaleDetailPresenterImpl(getSaleDetailInteractor, getReplyListInteractor,
                deleteReplyInteractor, deleteCommentInteractor, getHasPurchasedInteractor);
    }

    @Provides
    SelectCirclePresenterImpl provideSelectCirclePresenter(GetAreaCirclesInteractor getAreaCirclesInteractor) {
        return new SelectCirclePresenterImpl(getAreaCirclesInteractor);
    }

    @Provides
    SelectCityPresenterImpl provideSelectCityPresenter(GetCitysInteractor getCitysInteractor) {
        return new SelectCityPresenterImpl(getCitysInteractor);
    }

    @Provides
    QrcodeOperatePresenterImpl provideQrcodeOperatePresenter(GetQrcodeOperateInteractor getQrcodeOperateInteractor) {
        return new QrcodeOperatePresenterImpl(getQrcodeOperateInteractor);
    }

    // This method and provideCouponPresenter build two distinct presenter types from the same
    // GetCouponListInteractor type. Each type has its own binding, so a request for one never
    // yields the other.
    @Provides
    CouponListPresenterImpl provideCouponListPresenter(GetCouponListInteractor getCouponListInteractor) {
        return new CouponListPresenterImpl(getCouponListInteractor);
    }

    @Provides
    CouponPresenterImpl provideCouponPresenter(GetCouponListInteractor getCouponListInteractor) {
        return new CouponPresenterImpl(getCouponListInteractor);
    }

    @Provides
    ObtainCouponsPresenterImpl provideObtainCouponsPresenter(ObtainCouponListInteractor obtainCouponListInteractor) {
        return new ObtainCouponsPresenterImpl(obtainCouponListInteractor);
    }

    @Provides
    ClosePayPresenterImpl provideClosePayPresenter(ClosePayInteractor closePayInteractor) {
        return new ClosePayPresenterImpl(closePayInteractor);
    }

    // This exposes the OrderDetailPresenter interface. The interactor it takes is the same type
    // that provideApplyRefundPresenter's neighbour, providePaySuccessPresenter, also uses.
    @Provides
    OrderDetailPresenter provideOrderDetailPresenter(GetOrderDetailInteractor getOrderDetailInteractor) {
        return new OrderDetailPresenterImpl(getOrderDetailInteractor);
    }

    @Provides
    ApplyRefundPresenterImpl provideApplyRefundPresenter(ApplyRefundInteractor applyRefundInteractor) {
        return new ApplyRefundPresenterImpl(applyRefundInteractor);
    }
    // This reuses GetSaleDetailInteractor, which provideSpecialSaleDetailPresenter also takes.
    // Here it is the only dependency.
    @Provides
    TakeoutDetailPresenter provideTakeoutDetailPresenter(GetSaleDetailInteractor getSaleDetailInteractor) {
        return new TakeoutDetailPresenterImpl(getSaleDetailInteractor);
    }

    // PresenterModule_PayBillSearchPresenterFactory calls this method with the shop-match
    // interactor first and the file cache second, matching this parameter order.
    @Provides
    PayBillSearchPresenter providePayBillSearchPresenter(GetMatchPayBillShopInfoInteractor getMatchPayBillShopInfoInteractor,
                                                         FileCacheInteractor fileCacheInteractor) {
        return new PayBillSearchPresenterImpl(getMatchPayBillShopInfoInteractor, fileCacheInteractor);
    }

    // This takes the same GetAppConfigInteractor type as provideLoginPresenter, plus the phone
    // sign-in and auth-code interactors.
    @Provides
    LoginByTelPresenterImpl provideLoginByTelPresenter(LoginByTelInteractor loginByTelInteractor,
                                                       GetAuthCodeInteractor getAuthCodeInteractor,
                                                       GetAppConfigInteractor configInteractor) {
        return new LoginByTelPresenterImpl(loginByTelInteractor, getAuthCodeInteractor, configInteractor);
    }
}
