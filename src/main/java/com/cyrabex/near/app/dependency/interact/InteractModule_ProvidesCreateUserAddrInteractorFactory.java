/*
 * Turns a Provider<UserRepository> and the InteractModule into a
 * Provider<CreateUserAddrInteractor>. Each get first asks for a repository and then passes it to
 * the module's provide method.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.domain.interactor.CreateUserAddrInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesCreateUserAddrInteractorFactory implements Factory<CreateUserAddrInteractor> {
  private final InteractModule module;

  /**
   * Asked on every get, so whether interactors share a repository depends on this provider.
   */
  private final Provider<UserRepository> repositoryProvider;

  public InteractModule_ProvidesCreateUserAddrInteractorFactory(InteractModule module, Provider<UserRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateUserAddrInteractor get() {
    // The repository is fetched first; a failure there propagates before the module is called.
    CreateUserAddrInteractor provided = module.provideCreateUserAddrInteractor(repositoryProvider.get());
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
  public static Factory<CreateUserAddrInteractor> create(InteractModule module, Provider<UserRepository> repositoryProvider) {
    return new InteractModule_ProvidesCreateUserAddrInteractorFactory(module, repositoryProvider);
  }
}
