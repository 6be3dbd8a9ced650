/*
 * Supplies a GetUserAddrsInteractor. get() fetches a UserRepository from the provider, passes it
 * to the module's provideGetUserAddrsInteractor, and returns the result. Nothing is cached here,
 * so each call repeats both steps.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.domain.interactor.GetUserAddrsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetUserAddrsInteractorFactory implements Factory<GetUserAddrsInteractor> {
  private final InteractModule module;

  private final Provider<UserRepository> repositoryProvider;

  /**
   * The asserts are skipped unless assertions are enabled. In that case a null module or provider
   * fails only inside get().
   */
  public InteractModule_ProvidesGetUserAddrsInteractorFactory(InteractModule module, Provider<UserRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserAddrsInteractor get() {
    GetUserAddrsInteractor provided = module.provideGetUserAddrsInteractor(repositoryProvider.get());
    // A null result from the module method is rejected with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetUserAddrsInteractor> create(InteractModule module, Provider<UserRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetUserAddrsInteractorFactory(module, repositoryProvider);
  }
}
