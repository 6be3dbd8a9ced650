/*
 * Supplies a GetOrderListInteractor by passing a PayRelatedRepository from the provider to the
 * module's provideGetOrderListInteractor. Every get() repeats the provider lookup and the module
 * call, because this class keeps no result.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.domain.interactor.GetOrderListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetOrderListInteractorFactory implements Factory<GetOrderListInteractor> {
  private final InteractModule module;

  private final Provider<PayRelatedRepository> repositoryProvider;

  /**
   * With assertions disabled these checks do nothing, and a null module or provider only fails
   * when get() is first called.
   */
  public InteractModule_ProvidesGetOrderListInteractorFactory(InteractModule module, Provider<PayRelatedRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderListInteractor get() {
    GetOrderListInteractor provided = module.provideGetOrderListInteractor(repositoryProvider.get());
    // A null from the module method ends here as a NullPointerException rather than reaching the
    // object being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetOrderListInteractor> create(InteractModule module, Provider<PayRelatedRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetOrderListInteractorFactory(module, repositoryProvider);
  }
}
