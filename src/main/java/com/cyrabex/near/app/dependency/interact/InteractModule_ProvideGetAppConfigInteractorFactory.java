/*
 * Gives Dagger its GetAppConfigInteractor. On every get() call an AppConfigRepository is taken
 * from the held provider and passed to InteractModule.provideGetAppConfigInteractor, which returns
 * a new interactor.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.AppConfigRepository;
import com.cyrabex.near.domain.interactor.GetAppConfigInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvideGetAppConfigInteractorFactory implements Factory<GetAppConfigInteractor> {
  private final InteractModule module;

  private final Provider<AppConfigRepository> repositoryProvider;

  /**
   * The checks on module and provider are asserts, so they are active only when JVM assertions are
   * switched on.
   */
  public InteractModule_ProvideGetAppConfigInteractorFactory(InteractModule module, Provider<AppConfigRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAppConfigInteractor get() {  
    GetAppConfigInteractor provided = module.provideGetAppConfigInteractor(repositoryProvider.get());
    // A null result is rejected with a NullPointerException because the module method is not
    // marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetAppConfigInteractor> create(InteractModule module, Provider<AppConfigRepository> repositoryProvider) {  
    return new InteractModule_ProvideGetAppConfigInteractorFactory(module, repositoryProvider);
  }
}
