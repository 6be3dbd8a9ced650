/*
 * Declares how each data repository is built: every @Provides method takes the matching service or
 * services and passes them to the repository's constructor, while CommonCacheRepository is built
 * with no arguments. Including ApiServiceModule brings its bindings into any component that uses
 * this module, and through its factories it supplies several of the service parameters here, such
 * as PushService, TopicService and UserService. None of these methods has a scope annotation, so
 * each request for a repository calls the method again and gets a new instance. The
 * RepositoryModule_ factories call these methods one by one.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.ShareService;
import com.cyrabex.near.data.ShareRepository;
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

import dagger.Module;
import dagger.Provides;

/**
 * Listing ApiServiceModule in includes means a component that installs this module also gets that
 * module's bindings, so the service parameters below can resolve without naming it separately.
 */
@Module(
        includes = {
                ApiServiceModule.class,
        }
)
public class RepositoryModule {

  // The public no-argument constructor lets the module be created with new RepositoryModule().
  public RepositoryModule() {
  }

  @Provides
  TopicRepository provideTopicRepository(TopicService topicService) {
    return new TopicRepository(topicService);
  }

  @Provides
  ReplyRepository provideReplyRepository(ReplyService replyService) {
    return new ReplyRepository(replyService);
  }

  @Provides
  WxAuthLoginRepository provideWxAuthLoginRepository(WxLoginService wxLoginService) {
    return new WxAuthLoginRepository(wxLoginService);
  }

  @Provides
  UserRepository provideUserRepository(UserService userService) {
    return new UserRepository(userService);
  }

  @Provides
  ShopRepository provideShopRepository(ShopService shopService) {
    return new ShopRepository(shopService);
  }

  // The injected PushService is handed unchanged to PushRepository, whatever its parameter is
  // called.
  @Provides
  PushRepository providePushRepository(PushService orderService) {
    return new PushRepository(orderService);
  }

  @Provides
  MessageRepository provideMessageRepository(MessageService messageService) {
    return new MessageRepository(messageService);
  }

  // This is the only method here with no parameters, so this repository needs no service binding
  // from the graph.
  @Provides
  CommonCacheRepository provideCommonCacheRepository() {
    return new CommonCacheRepository();
  }

  @Provides
  CommentRepository provideCommentRepository(CommentService commentService) {
    return new CommentRepository(commentService);
  }

  @Provides
  PayRelatedRepository providePayRelatedRepository(PayService payService) {
    return new PayRelatedRepository(payService);
  }

  @Provides
  BizCircleRepository provideBizCircleRepository(BizCircleService bizCircleService) {
    return new BizCircleRepository(bizCircleService);
  }

  @Provides
  TakeoutRepository provideTakeoutRepository(TakeoutService takeoutService) {
    return new TakeoutRepository(takeoutService);
  }

  // This is the one repository built from two services. Like every parameter in this module, both
  // need a binding somewhere in the component, or the graph cannot be built.
  @Provides
  CompanyRepository provideCompanyRepository(CompanyService companyService, CompanyPayService CompanyPayService) {
    return new CompanyRepository(companyService, CompanyPayService);
  }

  @Provides
  AppConfigRepository provideAppConfigRepository(AppConfigService appConfigService) {
    return new AppConfigRepository(appConfigService);
  }

  @Provides
  QrcodeRepository provideQrcodeRepository(QrcodeService qrcodeService) {
    return new QrcodeRepository(qrcodeService);
  }

  @Provides
  SearchRelatedRepository provideSearchRelatedRepository(SearchRelatedService searchRelatedService) {
    return new SearchRelatedRepository(searchRelatedService);
  }

  @Provides
  ShareRepository provideShareRepository(ShareService shareService) {
    return new ShareRepository(shareService);
  }
}
