/*
 * Provides a GetTopicDetailInteractor by calling the module's provideGetTopicDetailInteractor with
 * a TopicRepository drawn from the provider on each get(). No instance is kept here, so every call
 * runs the module method again.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.domain.interactor.GetTopicDetailInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetTopicDetailInteractorFactory implements Factory<GetTopicDetailInteractor> {
  private final InteractModule module;

  private final Provider<TopicRepository> repositoryProvider;

  /**
   * The asserts are active only with assertions enabled. Otherwise null arguments are accepted and
   * fail once get() dereferences them.
   */
  public InteractModule_ProvidesGetTopicDetailInteractorFactory(InteractModule module, Provider<TopicRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTopicDetailInteractor get() {
    GetTopicDetailInteractor provided = module.provideGetTopicDetailInteractor(repositoryProvider.get());
    // A null returned by the module is reported as a NullPointerException, not passed to the
    // consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetTopicDetailInteractor> create(InteractModule module, Provider<TopicRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetTopicDetailInteractorFactory(module, repositoryProvider);
  }
}
