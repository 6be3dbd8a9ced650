/*
 * Turns InteractModule.provideGetPaySuccessInfoInteractor into a Factory: the module and a
 * PayRelatedRepository provider are captured at construction, and every get() combines them into a
 * GetPaySuccessInfoInteractor.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.domain.interactor.GetPaySuccessInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvideGetPaySuccessInfoInteractorFactory
    implements Factory<GetPaySuccessInfoInteractor> {
  private final InteractModule interactModule;
  private final Provider<PayRelatedRepository> repositoryProvider;

  public InteractModule_ProvideGetPaySuccessInfoInteractorFactory(
      InteractModule interactModule, Provider<PayRelatedRepository> repositoryProvider) {
    // With assertions disabled these checks are skipped, so passing null here surfaces only as a
    // NullPointerException on the first get().
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaySuccessInfoInteractor get() {
    return createInteractor();
  }

  public GetPaySuccessInfoInteractor createInteractor() {
    GetPaySuccessInfoInteractor interactor =
        interactModule.provideGetPaySuccessInfoInteractor(repositoryProvider.get());
    // Null is not allowed as a result; the exception message names the @Provides contract that was
    // not met.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  /**
   * Convenience creator equivalent to calling the constructor directly.
   */
  public static Factory<GetPaySuccessInfoInteractor> create(
      InteractModule interactModule, Provider<PayRelatedRepository> repositoryProvider) {
    return new InteractModule_ProvideGetPaySuccessInfoInteractorFactory(interactModule, repositoryProvider);
  }
}
