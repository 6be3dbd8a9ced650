/*
 * Supplies a TopicListPresenter to the Dagger object graph. It feeds a topic-list interactor and a
 * biz-circle interactor, each freshly requested from its provider, into
 * PresenterModule.provideTopicListPresenter and turns a null result into an exception. The module
 * and both providers are captured once in the constructor and reused by every get().
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetBizCircleInteractor;
import com.cyrabex.near.domain.interactor.GetTopicListInteractor;
import com.cyrabex.near.presenter.TopicListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideTopicListPresenterFactory
  implements Factory<TopicListPresenter>
{
  private final PresenterModule module;
  private final Provider<GetTopicListInteractor> topicListInteractor;
  private final Provider<GetBizCircleInteractor> bizCircleInteractor;

  public PresenterModule_ProvideTopicListPresenterFactory(PresenterModule paramPresenterModule, Provider<GetTopicListInteractor> paramProvider, Provider<GetBizCircleInteractor> paramProvider1)
  {
    // These checks fire only under enabled assertions. Otherwise a null argument is kept and fails
    // later, inside createPresenter.
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.topicListInteractor = paramProvider;
    assert (paramProvider1 != null);
    this.bizCircleInteractor = paramProvider1;
  }

  @Override
  public TopicListPresenter get()
  {
    return createPresenter();
  }

  public TopicListPresenter createPresenter()
  {
    // Both providers are asked on every call, topic list first and then biz circle. Any reuse of
    // interactors depends on those providers, not on this class.
    TopicListPresenter localTopicListPresenter = this.module.provideTopicListPresenter(this.topicListInteractor.get(), this.bizCircleInteractor.get());
    // A null from the module is converted into a NullPointerException with a fixed message, so
    // callers never receive null.
    if (localTopicListPresenter == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localTopicListPresenter;
  }

  /**
   * Equivalent to calling the constructor, but the result is typed as Factory.
   */
  public static Factory<TopicListPresenter> create(PresenterModule paramPresenterModule, Provider<GetTopicListInteractor> paramProvider, Provider<GetBizCircleInteractor> paramProvider1)
  {
    return new PresenterModule_ProvideTopicListPresenterFactory(paramPresenterModule, paramProvider, paramProvider1);
  }
}
