/*
 * Supplies LoginByTelInteractor instances: on each get() a UserRepository is taken from the held
 * provider and given to InteractModule.provideLoginByTelInteractor, and a null result ends in
 * NullPointerException.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.domain.interactor.LoginByTelInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideLoginByTelInteractorFactory
    implements Factory<LoginByTelInteractor> {
  private final InteractModule interactModule;
  private final Provider<UserRepository> repositoryProvider;

  public InteractModule_ProvideLoginByTelInteractorFactory(
      InteractModule interactModule, Provider<UserRepository> repositoryProvider) {
    // Argument checks depend on assertions being enabled; otherwise nulls are accepted and fail at
    // the first get().
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginByTelInteractor get() {
    // Every call reruns the provider lookup and module method, because this class keeps no
    // instance.
    return createInteractor();
  }

  public LoginByTelInteractor createInteractor() {
    LoginByTelInteractor interactor =
        interactModule.provideLoginByTelInteractor(repositoryProvider.get());
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  /**
   * Shortcut for the constructor.
   */
  public static Factory<LoginByTelInteractor> create(
      InteractModule interactModule, Provider<UserRepository> repositoryProvider) {
    return new InteractModule_ProvideLoginByTelInteractorFactory(interactModule, repositoryProvider);
  }
}
