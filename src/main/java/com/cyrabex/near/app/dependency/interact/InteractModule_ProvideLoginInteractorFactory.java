/*
 * Builds a LoginInteractor per request from a UserRepository supplied by the held provider, using
 * InteractModule.provideLoginInteractor and checking the result for null.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.domain.interactor.LoginInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideLoginInteractorFactory
    implements Factory<LoginInteractor> {
  private final InteractModule interactModule;
  private final Provider<UserRepository> repositoryProvider;

  public InteractModule_ProvideLoginInteractorFactory(
      InteractModule interactModule, Provider<UserRepository> repositoryProvider) {
    // The asserts reject null arguments only when assertions are enabled at run time.
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginInteractor get() {
    // Nothing is cached, so each get() produces whatever the provider and module return at that
    // moment.
    return createInteractor();
  }

  public LoginInteractor createInteractor() {
    LoginInteractor interactor =
        interactModule.provideLoginInteractor(repositoryProvider.get());
    // Null from the module method is turned into a NullPointerException here.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<LoginInteractor> create(
      InteractModule interactModule, Provider<UserRepository> repositoryProvider) {
    return new InteractModule_ProvideLoginInteractorFactory(interactModule, repositoryProvider);
  }
}
