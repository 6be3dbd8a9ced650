/*
 * Turns a Provider<CompanyRepository> and the InteractModule into a
 * Provider<OpenDiscountCardInteractor>, built by provideOpenDiscountCardInteractor. Each get first
 * asks for a repository and then passes it on.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.domain.interactor.OpenDiscountCardInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesDiscountCardInteractorFactory implements Factory<OpenDiscountCardInteractor> {
  private final InteractModule module;

  /**
   * Asked on every get, so whether interactors share a repository depends on this provider.
   */
  private final Provider<CompanyRepository> repositoryProvider;

  public InteractModule_ProvidesDiscountCardInteractorFactory(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OpenDiscountCardInteractor get() {
    // The repository is fetched first; a failure there propagates before the module is called.
    OpenDiscountCardInteractor provided = module.provideOpenDiscountCardInteractor(repositoryProvider.get());
    // Callers of get never receive null: a null from the module becomes this exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor; the asserts there check both arguments only when assertions are
   * enabled.
   */
  public static Factory<OpenDiscountCardInteractor> create(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    return new InteractModule_ProvidesDiscountCardInteractorFactory(module, repositoryProvider);
  }
}
