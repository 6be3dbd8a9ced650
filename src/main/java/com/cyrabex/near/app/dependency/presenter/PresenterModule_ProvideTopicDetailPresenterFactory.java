/*
 * Supplies the topic-detail presenter to the Dagger object graph. Each get() pulls one interactor
 * from each of five providers, hands them to PresenterModule.provideTopicDetailPresenter, and
 * rejects a null result. The module and providers are fixed at construction and shared by every
 * call. Nothing is cached here, so each get() asks the module again.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.DeleteCommentInteractor;
import com.cyrabex.near.domain.interactor.DeleteReplyInteractor;
import com.cyrabex.near.domain.interactor.GetHasPurchasedInteractor;
import com.cyrabex.near.domain.interactor.GetReplyListInteractor;
import com.cyrabex.near.domain.interactor.GetTopicDetailInteractor;
import com.cyrabex.near.presenter.impl.TopicDetailPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideTopicDetailPresenterFactory
  implements Factory<TopicDetailPresenterImpl>
{
  private final PresenterModule module;
  private final Provider<GetTopicDetailInteractor> topicDetailInteractor;
  private final Provider<GetReplyListInteractor> replyListInteractor;
  private final Provider<DeleteReplyInteractor> deleteReplyInteractor;
  private final Provider<DeleteCommentInteractor> deleteCommentInteractor;
  private final Provider<GetHasPurchasedInteractor> hasPurchasedInteractor;

  public PresenterModule_ProvideTopicDetailPresenterFactory(PresenterModule paramPresenterModule, Provider<GetTopicDetailInteractor> paramProvider, Provider<GetReplyListInteractor> paramProvider1, Provider<DeleteReplyInteractor> paramProvider2, Provider<DeleteCommentInteractor> paramProvider3, Provider<GetHasPurchasedInteractor> paramProvider4)
  {
    // Each assert runs only when the JVM has assertions enabled. Without them a null module or
    // provider is stored unchecked and only fails with a NullPointerException at the first get().
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.topicDetailInteractor = paramProvider;
    assert (paramProvider1 != null);
    this.replyListInteractor = paramProvider1;
    assert (paramProvider2 != null);
    this.deleteReplyInteractor = paramProvider2;
    assert (paramProvider3 != null);
    this.deleteCommentInteractor = paramProvider3;
    assert (paramProvider4 != null);
    this.hasPurchasedInteractor = paramProvider4;
  }

  /**
   * Delegates to createPresenter, which is also public, so either entry point builds through the
   * same path.
   */
  @Override
  public TopicDetailPresenterImpl get()
  {
    return createPresenter();
  }

  public TopicDetailPresenterImpl createPresenter()
  {
    // Java evaluates arguments left to right, so on every call the providers are queried from
    // topic detail through to purchase state. An exception thrown by any provider aborts before
    // the module method is reached.
    TopicDetailPresenterImpl localTopicDetailPresenterImpl = this.module.provideTopicDetailPresenter(this.topicDetailInteractor.get(), this.replyListInteractor.get(), this.deleteReplyInteractor.get(), this.deleteCommentInteractor.get(), this.hasPurchasedInteractor.get());
    // The module method is treated as non-nullable, so a null presenter surfaces here as an
    // exception instead of being injected into a caller.
    if (localTopicDetailPresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localTopicDetailPresenterImpl;
  }

  /**
   * Static shortcut for the constructor. It returns the instance typed as Factory, so holders of
   * the result only see get(). The same non-null preconditions apply.
   */
  public static Factory<TopicDetailPresenterImpl> create(PresenterModule paramPresenterModule, Provider<GetTopicDetailInteractor> paramProvider, Provider<GetReplyListInteractor> paramProvider1, Provider<DeleteReplyInteractor> paramProvider2, Provider<DeleteCommentInteractor> paramProvider3, Provider<GetHasPurchasedInteractor> paramProvider4)
  {
    return new PresenterModule_ProvideTopicDetailPresenterFactory(paramPresenterModule, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4);
  }
}
