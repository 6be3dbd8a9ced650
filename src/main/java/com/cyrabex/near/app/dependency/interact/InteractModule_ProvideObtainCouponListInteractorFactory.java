/*
 * Makes ObtainCouponListInteractor objects for the injection graph: each get() pulls a
 * PayRelatedRepository from the provider and hands it to
 * InteractModule.provideObtainCouponListInteractor, rejecting a null result.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.domain.interactor.ObtainCouponListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideObtainCouponListInteractorFactory
    implements Factory<ObtainCouponListInteractor> {
  private final InteractModule interactModule;
  private final Provider<PayRelatedRepository> repositoryProvider;

  public InteractModule_ProvideObtainCouponListInteractorFactory(
      InteractModule interactModule, Provider<PayRelatedRepository> repositoryProvider) {
    // Without -ea these asserts are skipped, and a null argument only shows up when
    // createInteractor first dereferences it.
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObtainCouponListInteractor get() {
    // Delegates to createInteractor; both run the provider and module on every call.
    return createInteractor();
  }

  public ObtainCouponListInteractor createInteractor() {
    ObtainCouponListInteractor interactor =
        interactModule.provideObtainCouponListInteractor(repositoryProvider.get());
    // A null module result is never returned to callers; it raises NullPointerException.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<ObtainCouponListInteractor> create(
      InteractModule interactModule, Provider<PayRelatedRepository> repositoryProvider) {
    return new InteractModule_ProvideObtainCouponListInteractorFactory(interactModule, repositoryProvider);
  }
}
