/*
 * Wires every domain interactor to the data repository it is built on, so a Dagger component that
 * installs this module can inject interactors directly. Each @Provides method takes one
 * repository, resolved by Dagger from the graph, and returns a new interactor wrapping it. None of
 * the methods carries a scope annotation, so Dagger calls the method again on every injection and
 * each consumer gets its own interactor. The factory classes alongside show how that happens: each
 * holds this module and a repository provider, and throws NullPointerException if the method
 * returns null.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.domain.interactor.ShareInteractor;
import com.cyrabex.near.data.ShareRepository;
import com.cyrabex.near.app.dependency.repository.RepositoryModule;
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
import com.cyrabex.near.domain.interactor.GetDiscountShopInteractor;
import com.cyrabex.near.domain.interactor.CompanyCardPayInteractor;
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

import dagger.Module;
import dagger.Provides;

/**
 * The include pulls RepositoryModule's bindings into any component that installs this module.
 * Every repository type named in the parameters below must be bound somewhere in that graph, or
 * the component fails to compile.
 */
@Module(
        includes = {RepositoryModule.class}
)
public class InteractModule {

    // The topic list, topic detail, topic creation, special-sale list and sale-detail interactors
    // all resolve the TopicRepository binding, so a change to how that repository is bound affects
    // all five.
    @Provides GetTopicListInteractor provideGetTopicListInteractor(TopicRepository repository) {
        return new GetTopicListInteractor(repository);
    }

    @Provides GetTopicDetailInteractor provideGetTopicDetailInteractor(TopicRepository repository) {
        return new GetTopicDetailInteractor(repository);
    }

    // The reply list, publish, up, cancel and delete interactors, plus the upload-token interactor
    // further down, share the ReplyRepository binding.
    @Provides GetReplyListInteractor provideGetReplyListInteractor(ReplyRepository repository) {
        return new GetReplyListInteractor(repository);
    }

    @Provides PublishReplyInteractor providePublishReplyInteractor(ReplyRepository repository) {
        return new PublishReplyInteractor(repository);
    }

    @Provides UpReplyInteractor provideUpReplyInteractor(ReplyRepository repository) {
        return new UpReplyInteractor(repository);
    }

    @Provides CancelReplyInteractor provideCancelReplyInteractor(ReplyRepository repository) {
        return new CancelReplyInteractor(repository);
    }

    // The token and user-info interactors are both built on WxAuthLoginRepository and are created
    // independently, so neither holds a reference to the other.
    @Provides GetWxTokenInteractor provideGetWxTokenInteractor(WxAuthLoginRepository repository) {
        return new GetWxTokenInteractor(repository);
    }

    @Provides GetWxUserInfoInteractor provideGetWxUserInfoInteractor(WxAuthLoginRepository repository) {
        return new GetWxUserInfoInteractor(repository);
    }

    // Password login, phone login, auth-code requests and the address and office-building
    // interactors all take UserRepository, so replacing that binding changes the login flow and
    // the address flow together.
    @Provides LoginInteractor provideLoginInteractor(UserRepository repository) {
        return new LoginInteractor(repository);
    }

    // The upload-token interactor takes ReplyRepository, not a separate upload repository, so it
    // can only reach what that repository offers.
    @Provides GetUploadTokenInteractor provideGetUploadTokenInteractor(ReplyRepository repository) {
        return new GetUploadTokenInteractor(repository);
    }

    // The parameter here is named shopRepository while the others are named repository. Dagger
    // matches parameters by type only, so the name has no effect on which binding is used.
    @Provides ShopListInteractor provideShopListInteractor(ShopRepository shopRepository) {
        return new ShopListInteractor(shopRepository);
    }

    @Provides CreateTopicInteractor provideCreateTopicInteractor(TopicRepository repository) {
        return new CreateTopicInteractor(repository);
    }

    @Provides DeleteReplyInteractor provideDeleteReplyInteractor(ReplyRepository repository) {
        return new DeleteReplyInteractor(repository);
    }

    @Provides PushBindInteractor providePushBindInteractor(PushRepository repository) {
        return new PushBindInteractor(repository);
    }

    @Provides GetMessageListInteractor provideGetMessageListInteractor(MessageRepository repository) {
        return new GetMessageListInteractor(repository);
    }

    // The file-cache interactor is the only consumer here of CommonCacheRepository.
    @Provides FileCacheInteractor provideFileCacheInteractor(CommonCacheRepository repository) {
        return new FileCacheInteractor(repository);
    }

    // The comment list, reply-to-comment and delete-comment interactors share CommentRepository.
    @Provides GetCommentListInteractor provideGetCommentListInteractor(CommentRepository repository) {
        return new GetCommentListInteractor(repository);
    }

    @Provides ReplyCommentInteractor provideReplyCommentInteractor(CommentRepository repository) {
        return new ReplyCommentInteractor(repository);
    }

    // PayRelatedRepository backs the order-posting, pay-success, pay-token, order-list,
    // has-purchased, order-detail, coupon and close-pay interactors, making it the second most
    // widely shared binding in this module after CompanyRepository.
    @Provides PostSpecialSaleOrderInteractor providePostSpecialSaleOrderInteractor(PayRelatedRepository repository) {
        return new PostSpecialSaleOrderInteractor(repository);
    }

    @Provides GetPaySuccessInfoInteractor provideGetPaySuccessInfoInteractor(PayRelatedRepository repository) {
        return new GetPaySuccessInfoInteractor(repository);
    }

    @Provides GetUserPayTokenInteractor provideGetUserPayTokenInteractor(PayRelatedRepository repository) {
        return new GetUserPayTokenInteractor(repository);
    }

    @Provides DeleteCommentInteractor provideDeleteCommentInteractor(CommentRepository repository) {
        return new DeleteCommentInteractor(repository);
    }

    // The biz-circle, city and area-circle interactors all read from BizCircleRepository.
    @Provides GetBizCircleInteractor provideGetBizCircleInteractor(BizCircleRepository repository) {
        return new GetBizCircleInteractor(repository);
    }


    // The special-sale list is served through TopicRepository, not PayRelatedRepository. Posting a
    // special-sale order, by contrast, goes through PayRelatedRepository.
    @Provides GetSpecialSaleListInteractor provideGetSpecialSaleListInteractor(TopicRepository repository) {
        return new GetSpecialSaleListInteractor(repository);
    }

    // CompanyRepository is the most widely used binding here. It backs card checks, the company
    // list, pay bills, company and discount-card opening, bill payment, card pay state, shop info,
    // discount shops, company card pay, temp cards and refunds.
    @Provides HasCardInteractor provideHasCardInteractor(CompanyRepository repository) {
        return new HasCardInteractor(repository);
    }

    @Provides CompanyListInteractor provideCompanyListInteractor(CompanyRepository repository) {
        return new CompanyListInteractor(repository);
    }

    @Provides GetPayBillListInteractor provideGetPayBillListInteractor(CompanyRepository repository) {
        return new GetPayBillListInteractor(repository);
    }

    @Provides OpenCompanyInteractor provideOpenCompanyInteractor(CompanyRepository repository) {
        return new OpenCompanyInteractor(repository);
    }

    @Provides OpenDiscountCardInteractor provideOpenDiscountCardInteractor(CompanyRepository repository) {
        return new OpenDiscountCardInteractor(repository);
    }

    @Provides PayBillOrderInteractor providePayBillOrderInteractor(CompanyRepository repository) {
        return new PayBillOrderInteractor(repository);
    }

    @Provides GetCardPayStateInteractor provideGetCardPayStateInteractor(CompanyRepository repository) {
        return new GetCardPayStateInteractor(repository);
    }
    @Provides GetOrderListInteractor provideGetOrderListInteractor(PayRelatedRepository repository) {
        return new GetOrderListInteractor(repository);
    }

    @Provides GetHasPurchasedInteractor provideGetHasPurchasedInteractor(PayRelatedRepository repository) {
        return new GetHasPurchasedInteractor(repository);
    }

    @Provides CreateUserAddrInteractor provideCreateUserAddrInteractor(UserRepository repository) {
        return new CreateUserAddrInteractor(repository);
    }

    @Provides GetOfficeBuildingsInteractor provideGetOfficeBuildingsInteractor(UserRepository repository) {
        return new GetOfficeBuildingsInteractor(repository);
    }

    @Provides GetUserAddrsInteractor provideGetUserAddrsInteractor(UserRepository repository) {
        return new GetUserAddrsInteractor(repository);
    }

    @Provides UpdateAddrInteractor provideUpdateAddrInteractor(UserRepository repository) {
        return new UpdateAddrInteractor(repository);
    }

    // Takeout browsing, meaning the list and category list, uses TakeoutRepository. Placing a
    // takeout order uses PayRelatedRepository, so the two halves of the takeout flow depend on
    // different bindings.
    @Provides GetTakeoutListInteractor provideGetTakeoutListInteractor(TakeoutRepository repository) {
        return new GetTakeoutListInteractor(repository);
    }

    @Provides PostTakeoutOrderInteractor providePostTakeoutOrderInteractor(PayRelatedRepository repository) {
        return new PostTakeoutOrderInteractor(repository);
    }

    @Provides GetShopInfoInteractor provideGetShopInfoInteractor(CompanyRepository repository) {
        return new GetShopInfoInteractor(repository);
    }

    @Provides GetDiscountShopInteractor provideGetDiscountShopInteractor(CompanyRepository repository) {
        return new GetDiscountShopInteractor(repository);
    }

    @Provides CompanyCardPayInteractor provideCompanyCardPayInteractor(CompanyRepository repository) {
        return new CompanyCardPayInteractor(repository);
    }

    @Provides GetOrderDetailInteractor provideGetOrderDetailInteractor(PayRelatedRepository repository) {
        return new GetOrderDetailInteractor(repository);
    }

    // The app-config interactor is the only consumer here of AppConfigRepository.
    @Provides GetAppConfigInteractor provideGetAppConfigInteractor(AppConfigRepository repository) {
        return new GetAppConfigInteractor(repository);
    }

    @Provides OpenTempCardInteractor provideOpenTempCardInteractor(CompanyRepository repository) {
        return new OpenTempCardInteractor(repository);
    }

    @Provides GetSaleDetailInteractor provideGetSaleDetailInteractor(TopicRepository repository) {
        return new GetSaleDetailInteractor(repository);
    }
    @Provides GetCitysInteractor provideGetCitysInteractor(BizCircleRepository repository){
        return new GetCitysInteractor(repository);
    }
    @Provides GetAreaCirclesInteractor provideGetAreaCirclesInteractor(BizCircleRepository repository){
        return new GetAreaCirclesInteractor(repository);
    }

    // The QR-code interactor is the only consumer here of QrcodeRepository.
    @Provides GetQrcodeOperateInteractor provideGetQrcodeOperateInteractor(QrcodeRepository repository) {
        return new GetQrcodeOperateInteractor(repository);
    }

    @Provides GetTakeoutCategoryListInteractor provideGetTakeoutCategoryListInteractor(TakeoutRepository repository) {
        return new GetTakeoutCategoryListInteractor(repository);
    }

    @Provides GetCouponListInteractor provideGetCouponListInteractor(PayRelatedRepository repository) {
        return new GetCouponListInteractor(repository);
    }

    @Provides ObtainCouponListInteractor provideObtainCouponListInteractor(PayRelatedRepository repository) {
        return new ObtainCouponListInteractor(repository);
    }

    @Provides ClosePayInteractor provideClosePayInteractor(PayRelatedRepository repository) {
        return new ClosePayInteractor(repository);
    }

    // Applying for a refund goes through CompanyRepository, while closing a payment just above
    // goes through PayRelatedRepository.
    @Provides ApplyRefundInteractor provideApplyRefundInteractor(CompanyRepository repository) {
        return new ApplyRefundInteractor(repository);
    }

    @Provides LoginByTelInteractor provideLoginByTelInteractor(UserRepository repository) {
        return new LoginByTelInteractor(repository);
    }

    @Provides GetAuthCodeInteractor provideGetAuthCodeInteractor(UserRepository repository) {
        return new GetAuthCodeInteractor(repository);
    }
    // The factory that calls this method is
    // InteractModule_GetMatchPayBillShopInfoInteractorFactory, whose name lacks the Provide prefix
    // the other factories carry, so search by that exact name when tracing it.
    @Provides GetMatchPayBillShopInfoInteractor provideGetMatchPayBillShopInfoInteractor(SearchRelatedRepository repository) {
        return new GetMatchPayBillShopInfoInteractor(repository);
    }

    // The share interactor is the only consumer here of ShareRepository.
    @Provides ShareInteractor provideShareInteractor(ShareRepository repository) {
        return new ShareInteractor(repository);
    }
}
