/*
 * Exposes InteractModule.provideGetUserPayTokenInteractor as a Factory of
 * GetUserPayTokenInteractor: the constructor stores the module and a PayRelatedRepository
 * provider, and get() combines them on each call.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.domain.interactor.GetUserPayTokenInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvideGetUserPayTokenInteractorFactory
    implements Factory<GetUserPayTokenInteractor> {
  private final InteractModule interactModule;
  private final Provider<PayRelatedRepository> repositoryProvider;

  public InteractModule_ProvideGetUserPayTokenInteractorFactory(
      InteractModule interactModule, Provider<PayRelatedRepository> repositoryProvider) {
    // If assertions are disabled, null arguments pass through and only cause a
    // NullPointerException when get() runs.
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserPayTokenInteractor get() {
    // Delegation keeps one code path for both get() and direct createInteractor calls.
    return createInteractor();
  }

  public GetUserPayTokenInteractor createInteractor() {
    GetUserPayTokenInteractor interactor =
        interactModule.provideGetUserPayTokenInteractor(repositoryProvider.get());
    // The module result must be non-null, otherwise this throws.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<GetUserPayTokenInteractor> create(
      InteractModule interactModule, Provider<PayRelatedRepository> repositoryProvider) {
    return new InteractModule_ProvideGetUserPayTokenInteractorFactory(
        interactModule, repositoryProvider);
  }
}
