/*
 * Builds a GetOfficeBuildingsInteractor for injection by feeding a UserRepository, taken from the
 * provider on every get(), into the module's provideGetOfficeBuildingsInteractor. Because this
 * class holds no result, repeated get() calls repeat both the provider lookup and the module call.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.domain.interactor.GetOfficeBuildingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetOfficeBuildingsInteractorFactory implements Factory<GetOfficeBuildingsInteractor> {
  private final InteractModule module;

  private final Provider<UserRepository> repositoryProvider;

  /**
   * These null checks depend on assertions being enabled at run time. Without them a missing
   * module or provider fails only when get() first dereferences it.
   */
  public InteractModule_ProvidesGetOfficeBuildingsInteractorFactory(InteractModule module, Provider<UserRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOfficeBuildingsInteractor get() {
    GetOfficeBuildingsInteractor provided = module.provideGetOfficeBuildingsInteractor(repositoryProvider.get());
    // A null from the module is never passed on; it is reported here as a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetOfficeBuildingsInteractor> create(InteractModule module, Provider<UserRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetOfficeBuildingsInteractorFactory(module, repositoryProvider);
  }
}
