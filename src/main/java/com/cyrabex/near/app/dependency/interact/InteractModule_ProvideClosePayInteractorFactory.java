/*
 * Supplies ClosePayInteractor to Dagger. The stored provider is asked for a PayRelatedRepository
 * on each get() call, and InteractModule.provideClosePayInteractor builds the interactor from it.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.domain.interactor.ClosePayInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvideClosePayInteractorFactory implements Factory<ClosePayInteractor> {
  private final InteractModule module;

  private final Provider<PayRelatedRepository> repositoryProvider;

  /**
   * The asserts guard the two arguments only when JVM assertions are enabled; otherwise a null one
   * surfaces on the first get().
   */
  public InteractModule_ProvideClosePayInteractorFactory(InteractModule module, Provider<PayRelatedRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClosePayInteractor get() {  
    ClosePayInteractor provided = module.provideClosePayInteractor(repositoryProvider.get());
    // A null from the module method stops here with a NullPointerException instead of reaching the
    // consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ClosePayInteractor> create(InteractModule module, Provider<PayRelatedRepository> repositoryProvider) {  
    return new InteractModule_ProvideClosePayInteractorFactory(module, repositoryProvider);
  }
}
