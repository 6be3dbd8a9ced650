/*
 * Supplies a HasCardInteractor by handing a CompanyRepository from the provider to the module's
 * provideHasCardInteractor. Because this class stores no result, every get() calls the module
 * method again.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.domain.interactor.HasCardInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesHasCardInteractorFactory implements Factory<HasCardInteractor> {
  private final InteractModule module;

  private final Provider<CompanyRepository> repositoryProvider;

  /**
   * These asserts are active only when assertions are enabled. Otherwise a null argument fails
   * later, at get().
   */
  public InteractModule_ProvidesHasCardInteractorFactory(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HasCardInteractor get() {
    HasCardInteractor provided = module.provideHasCardInteractor(repositoryProvider.get());
    // A null from the module becomes a NullPointerException here, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HasCardInteractor> create(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    return new InteractModule_ProvidesHasCardInteractorFactory(module, repositoryProvider);
  }
}
