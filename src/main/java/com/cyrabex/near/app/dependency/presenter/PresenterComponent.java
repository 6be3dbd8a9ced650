/*
 * Lists the presenters that screens can request, one no-argument accessor per presenter. To add a
 * presenter, declare an accessor here, and make sure whatever implements this interface can
 * satisfy that presenter's own dependencies. The interface holds no state and requires no call
 * order. Whether two calls return the same instance is decided by the implementation, not here.
 * Return types mix presenter interfaces with concrete Impl classes, and several method names do
 * not match the type they return, so callers should go by the return type.
 */
package com.cyrabex.near.app.dependency.presenter;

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
import com.cyrabex.near.presenter.impl.CompanyCardPayPresenterImpl;
import com.cyrabex.near.presenter.impl.CompanyListPresenterImpl;
import com.cyrabex.near.presenter.impl.CouponListPresenterImpl;
import com.cyrabex.near.presenter.impl.CouponPresenterImpl;
import com.cyrabex.near.presenter.impl.DetailAddCommentPresenterImpl;
import com.cyrabex.near.presenter.impl.GetCardPaySuccessPresenterImpl;
import com.cyrabex.near.presenter.impl.HasCardPresenterImpl;
import com.cyrabex.near.presenter.impl.LikeReplyPresenterImpl;
import com.cyrabex.near.presenter.impl.LoginByTelPresenterImpl;
import com.cyrabex.near.presenter.impl.MessageListPresenterImpl;
import com.cyrabex.near.presenter.impl.MyOrderListPresenterImpl;
import com.cyrabex.near.presenter.impl.ObtainCouponsPresenterImpl;
import com.cyrabex.near.presenter.impl.OpenCompanyPresenterImpl;
import com.cyrabex.near.presenter.impl.OpenDiscountCardPresenterImpl;
import com.cyrabex.near.presenter.impl.DiscountShopListPresenterImpl;
import com.cyrabex.near.presenter.impl.PayBillListPresenterImpl;
import com.cyrabex.near.presenter.impl.PayBillOrderPresenterImpl;
import com.cyrabex.near.presenter.impl.PayBillSuccessPresenterImpl;
import com.cyrabex.near.presenter.impl.PaySuccessPresenterImpl;
import com.cyrabex.near.presenter.impl.PublishReplyPresenterImpl;
import com.cyrabex.near.presenter.impl.PushPresenterImpl;
import com.cyrabex.near.presenter.impl.QrcodeOperatePresenterImpl;
import com.cyrabex.near.presenter.impl.SelectCirclePresenterImpl;
import com.cyrabex.near.presenter.impl.SelectCityPresenterImpl;
import com.cyrabex.near.presenter.impl.ShopListPresenterImpl;
import com.cyrabex.near.presenter.impl.TopicDetailPresenterImpl;

/**
 * The presenters a screen asks for; DaggerPresenterComponent builds each one with its
 * interactors, repositories and services.
 */
public interface PresenterComponent {
    /**
     * Like TopicListPresenter and LoginPresenter below, this returns the presenter interface
     * rather than an Impl class, so callers see only that interface's methods.
     */
    HomePresenter homePresenter();

    TopicListPresenter topicListPresenter();

    /**
     * The method name omits Impl, but the return type is the concrete TopicDetailPresenterImpl.
     */
    TopicDetailPresenterImpl topicDetailPresenter();

    LoginPresenter loginPresenter();

    LikeReplyPresenterImpl likeReplyPresenterImpl();

    PublishReplyPresenterImpl publishReplyPresenterImpl();

    ShopListPresenterImpl shopListPresenterImpl();

    CreateTopicPresenter createTopicPresenter();

    PushPresenterImpl pushPresenterImpl();

    /**
     * The name says message, but the type returned is MessageListPresenterImpl.
     */
    MessageListPresenterImpl messagePresenterImpl();

    CommentPresenterImpl commentPresenterImpl();

    GoodsOrderPresenter goodsOrderPresenter();

    /**
     * The method is named addComment, but it returns DetailAddCommentPresenterImpl.
     */
    DetailAddCommentPresenterImpl addCommentPresenterImpl();

    /**
     * The name does not match the type: this accessor returns the general LocationPresenter
     * interface.
     */
    LocationPresenter radarScanLocationPresenter();

    CompanyListPresenterImpl companyListPresenterImpl();

    OpenDiscountCardPresenterImpl openDiscountCardPresenterImpl();

    HasCardPresenterImpl hasCardPresenterImpl();

    PayBillListPresenterImpl payBillListPresenterImpl();

    /**
     * Unlike its neighbours, this accessor carries a get prefix; it returns
     * DiscountShopListPresenterImpl.
     */
    DiscountShopListPresenterImpl getDiscountShopListPresenter();

    OpenCompanyPresenterImpl openCompanyPresenterImpl();

    PayBillOrderPresenterImpl payBillOrderPresenterImpl();

    /**
     * This returns PayBillSuccessPresenterImpl, not a company-card type as its name suggests. It
     * is separate from getCardPaySuccessPresenter below, which returns
     * GetCardPaySuccessPresenterImpl.
     */
    PayBillSuccessPresenterImpl companyCardPaySuccessPresenterImpl();

    /**
     * The name omits Impl, but the type returned is the concrete CompanyCardPayPresenterImpl.
     */
    CompanyCardPayPresenterImpl companyCardPayPresenter();

    GetCardPaySuccessPresenterImpl getCardPaySuccessPresenter();

    MyOrderListPresenterImpl myOrderListPresenterImpl();

    PaySuccessPresenterImpl paySuccessPresenterImpl();

    AddressManagePresenterImpl addressManagePresenterImpl();

    TakeOutListPresenter takeOutListPresenter();

    SpecialSaleListPresenter specialSaleListPresenter();

    SpecialSaleDetailPresenter specialSaleDetailPresenter();

    SelectCirclePresenterImpl selectCirclePresenterImpl();

    SelectCityPresenterImpl selectCityPresenterImpl();

    QrcodeOperatePresenterImpl qrcodeOperatePresenterImpl();

    TakeOutPresenter takeOutPresenter();

    CouponListPresenterImpl couponListPresenterImpl();

    CouponPresenterImpl couponPresenterImpl();

    ObtainCouponsPresenterImpl obtainCouponsPresenterImpl();

    ClosePayPresenterImpl closePayPresenterImpl();

    /**
     * OrderDetailPresenter, TakeoutDetailPresenter and PayBillSearchPresenter in this stretch are
     * returned as named types without the Impl suffix, while their neighbours return Impl classes.
     */
    OrderDetailPresenter orderDetailPresenter();

    ApplyRefundPresenterImpl applyRefundPresenterImpl();

    TakeoutDetailPresenter takeoutDetailPresenter();

    PayBillSearchPresenter payBillSearchPresenter();

    /**
     * Any accessor added after this one must also be provided by the implementing class, or code
     * that builds the component will fail.
     */
    LoginByTelPresenterImpl loginByTelPresenterImpl();
}
