/*
 * Hands out a GetHasPurchasedInteractor on request. get() first fetches a PayRelatedRepository
 * from the provider, then calls provideGetHasPurchasedInteractor on the module with it, and
 * returns the result. No instance is kept between calls.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.domain.interactor.GetHasPurchasedInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetHasPurchasedInteractorFactory implements Factory<GetHasPurchasedInteractor> {
  private final InteractModule module;

  private final Provider<PayRelatedRepository> repositoryProvider;

  /**
   * Both checks are plain Java asserts, so they are skipped unless assertions are enabled. A null
   * argument would then only show up at the first get().
   */
  public InteractModule_ProvidesGetHasPurchasedInteractorFactory(InteractModule module, Provider<PayRelatedRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHasPurchasedInteractor get() {
    GetHasPurchasedInteractor provided = module.provideGetHasPurchasedInteractor(repositoryProvider.get());
    // The module method must not return null; if it does, the caller of get() gets a
    // NullPointerException instead of a null interactor.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetHasPurchasedInteractor> create(InteractModule module, Provider<PayRelatedRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetHasPurchasedInteractorFactory(module, repositoryProvider);
  }
}
