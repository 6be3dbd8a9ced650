/*
 * Lets Dagger obtain ApplyRefundInteractor. Each get() call resolves a CompanyRepository through
 * the stored provider and delegates to InteractModule.provideApplyRefundInteractor, so every call
 * can return a new interactor.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.domain.interactor.ApplyRefundInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvideApplyRefundInteractorFactory implements Factory<ApplyRefundInteractor> {
  private final InteractModule module;

  private final Provider<CompanyRepository> repositoryProvider;

  /**
   * The null checks are assert statements, so they take effect only when the JVM runs with
   * assertions enabled.
   */
  public InteractModule_ProvideApplyRefundInteractorFactory(InteractModule module, Provider<CompanyRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApplyRefundInteractor get() {  
    ApplyRefundInteractor provided = module.provideApplyRefundInteractor(repositoryProvider.get());
    // The module method is not marked @Nullable, so a null return is turned into a
    // NullPointerException at this point.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApplyRefundInteractor> create(InteractModule module, Provider<CompanyRepository> repositoryProvider) {  
    return new InteractModule_ProvideApplyRefundInteractorFactory(module, repositoryProvider);
  }
}
