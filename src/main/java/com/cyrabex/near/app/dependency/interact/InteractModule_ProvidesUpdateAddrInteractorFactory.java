/*
 * Supplies an UpdateAddrInteractor by feeding a UserRepository from the provider into the module's
 * provideUpdateAddrInteractor on each get(). Nothing is cached here, so repeated calls repeat both
 * the provider lookup and the module call.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.domain.interactor.UpdateAddrInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesUpdateAddrInteractorFactory implements Factory<UpdateAddrInteractor> {
  private final InteractModule module;

  private final Provider<UserRepository> repositoryProvider;

  /**
   * The null checks are asserts and do nothing unless assertions are enabled. A null argument
   * would then fail in get().
   */
  public InteractModule_ProvidesUpdateAddrInteractorFactory(InteractModule module, Provider<UserRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateAddrInteractor get() {
    UpdateAddrInteractor provided = module.provideUpdateAddrInteractor(repositoryProvider.get());
    // A null from the module method raises a NullPointerException here, so it never reaches the
    // consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UpdateAddrInteractor> create(InteractModule module, Provider<UserRepository> repositoryProvider) {
    return new InteractModule_ProvidesUpdateAddrInteractorFactory(module, repositoryProvider);
  }
}
