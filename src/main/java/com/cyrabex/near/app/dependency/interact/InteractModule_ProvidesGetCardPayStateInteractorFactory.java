/*
 * Turns a Provider<CompanyRepository> and the InteractModule into a
 * Provider<GetCardPayStateInteractor>. Each get first asks for a repository and then passes it to
 * the module's provide method.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.domain.interactor.GetCardPayStateInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetCardPayStateInteractorFactory implements Factory<GetCardPayStateInteractor> {
  private final InteractModule module;

  /**
   * Asked on every get, so whether interactors share a repository depends on this provider.
   */
  private final Provider<CompanyRepository> repositoryProvider;

  public InteractModule_ProvidesGetCardPayStateInteractorFactory(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCardPayStateInteractor get() {
    // The repository is fetched first; a failure there propagates before the module is called.
    GetCardPayStateInteractor provided = module.provideGetCardPayStateInteractor(repositoryProvider.get());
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
  public static Factory<GetCardPayStateInteractor> create(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetCardPayStateInteractorFactory(module, repositoryProvider);
  }
}
