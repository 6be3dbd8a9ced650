/*
 * Produces GetAreaCirclesInteractor for Dagger. Each get() call resolves a BizCircleRepository
 * through the stored provider and passes it to InteractModule.provideGetAreaCirclesInteractor, so
 * every call yields whatever new interactor the module builds.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.BizCircleRepository;
import com.cyrabex.near.domain.interactor.GetAreaCirclesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvideGetAreaCirclesInteractorFactory implements Factory<GetAreaCirclesInteractor> {
  private final InteractModule module;

  private final Provider<BizCircleRepository> repositoryProvider;

  /**
   * The asserts catch null arguments only when the JVM runs with assertions enabled; otherwise the
   * failure appears in get().
   */
  public InteractModule_ProvideGetAreaCirclesInteractorFactory(InteractModule module, Provider<BizCircleRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAreaCirclesInteractor get() {  
    GetAreaCirclesInteractor provided = module.provideGetAreaCirclesInteractor(repositoryProvider.get());
    // Guards consumers from a null interactor by throwing NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetAreaCirclesInteractor> create(InteractModule module, Provider<BizCircleRepository> repositoryProvider) {  
    return new InteractModule_ProvideGetAreaCirclesInteractorFactory(module, repositoryProvider);
  }
}
