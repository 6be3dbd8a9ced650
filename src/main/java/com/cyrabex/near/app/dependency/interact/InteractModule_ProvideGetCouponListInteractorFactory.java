/*
 * Supplies GetCouponListInteractor instances to the injection graph by fetching a
 * PayRelatedRepository from its provider and handing it to
 * InteractModule.provideGetCouponListInteractor on each request.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.domain.interactor.GetCouponListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideGetCouponListInteractorFactory
    implements Factory<GetCouponListInteractor> {
  private final InteractModule interactModule;
  private final Provider<PayRelatedRepository> repositoryProvider;

  public InteractModule_ProvideGetCouponListInteractorFactory(
      InteractModule interactModule, Provider<PayRelatedRepository> repositoryProvider) {
    // Assertions are checked only with -ea; without it a null argument goes unnoticed until
    // createInteractor dereferences it.
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCouponListInteractor get() {
    return createInteractor();
  }

  public GetCouponListInteractor createInteractor() {
    GetCouponListInteractor interactor =
        interactModule.provideGetCouponListInteractor(repositoryProvider.get());
    // A null from the module method becomes a NullPointerException here instead of being handed to
    // the injection site.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  /**
   * Static entry point that wraps the constructor and returns the instance typed as the Factory
   * interface.
   */
  public static Factory<GetCouponListInteractor> create(
      InteractModule interactModule, Provider<PayRelatedRepository> repositoryProvider) {
    return new InteractModule_ProvideGetCouponListInteractorFactory(
        interactModule, repositoryProvider);
  }
}
