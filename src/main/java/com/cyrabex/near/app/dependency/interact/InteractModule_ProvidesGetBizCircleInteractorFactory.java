/*
 * Turns a Provider<BizCircleRepository> and the InteractModule into a
 * Provider<GetBizCircleInteractor>. Each get first asks for a repository and then passes it to the
 * module's provide method.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.BizCircleRepository;
import com.cyrabex.near.domain.interactor.GetBizCircleInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetBizCircleInteractorFactory implements Factory<GetBizCircleInteractor> {
  private final InteractModule module;

  /**
   * Asked on every get, so whether interactors share a repository depends on this provider.
   */
  private final Provider<BizCircleRepository> repositoryProvider;

  public InteractModule_ProvidesGetBizCircleInteractorFactory(InteractModule module, Provider<BizCircleRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBizCircleInteractor get() {
    // The repository is fetched first; a failure there propagates before the module is called.
    GetBizCircleInteractor provided = module.provideGetBizCircleInteractor(repositoryProvider.get());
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
  public static Factory<GetBizCircleInteractor> create(InteractModule module, Provider<BizCircleRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetBizCircleInteractorFactory(module, repositoryProvider);
  }
}
