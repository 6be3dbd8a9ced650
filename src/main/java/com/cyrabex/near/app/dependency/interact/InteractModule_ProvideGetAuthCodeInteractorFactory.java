/*
 * Exposes GetAuthCodeInteractor to Dagger. Each get() call obtains a UserRepository from the held
 * provider and calls InteractModule.provideGetAuthCodeInteractor, which wraps it in a new
 * interactor.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.domain.interactor.GetAuthCodeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvideGetAuthCodeInteractorFactory implements Factory<GetAuthCodeInteractor> {
  private final InteractModule module;

  private final Provider<UserRepository> repositoryProvider;

  /**
   * The asserts are active only with JVM assertions enabled, so a null argument otherwise surfaces
   * at get().
   */
  public InteractModule_ProvideGetAuthCodeInteractorFactory(InteractModule module, Provider<UserRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAuthCodeInteractor get() {  
    GetAuthCodeInteractor provided = module.provideGetAuthCodeInteractor(repositoryProvider.get());
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetAuthCodeInteractor> create(InteractModule module, Provider<UserRepository> repositoryProvider) {  
    return new InteractModule_ProvideGetAuthCodeInteractorFactory(module, repositoryProvider);
  }
}
