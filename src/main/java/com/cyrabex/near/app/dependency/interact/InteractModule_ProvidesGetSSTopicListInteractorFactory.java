/*
 * The class name says SSTopicList, but the type it supplies is GetSpecialSaleListInteractor, built
 * by the module's provideGetSpecialSaleListInteractor from a TopicRepository taken from the
 * provider. Every get() repeats the provider lookup and the module call.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.domain.interactor.GetSpecialSaleListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetSSTopicListInteractorFactory implements Factory<GetSpecialSaleListInteractor> {
  private final InteractModule module;

  private final Provider<TopicRepository> repositoryProvider;

  /**
   * The asserts are skipped when assertions are disabled. In that case a null module or provider
   * fails only when get() uses it.
   */
  public InteractModule_ProvidesGetSSTopicListInteractorFactory(InteractModule module, Provider<TopicRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSpecialSaleListInteractor get() {
    GetSpecialSaleListInteractor provided = module.provideGetSpecialSaleListInteractor(repositoryProvider.get());
    // A null result from the module is rejected here, so whatever receives this interactor never
    // gets null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetSpecialSaleListInteractor> create(InteractModule module, Provider<TopicRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetSSTopicListInteractorFactory(module, repositoryProvider);
  }
}
