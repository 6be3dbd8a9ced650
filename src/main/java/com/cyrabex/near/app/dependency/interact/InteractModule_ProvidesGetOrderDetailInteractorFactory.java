/*
 * Provides a GetOrderDetailInteractor: get() pulls a PayRelatedRepository from its provider and
 * lets the module's provideGetOrderDetailInteractor build the interactor from it. The module and
 * provider are fixed at construction, and each get() calls both again, since no result is stored
 * here.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.domain.interactor.GetOrderDetailInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetOrderDetailInteractorFactory implements Factory<GetOrderDetailInteractor> {
  private final InteractModule module;

  private final Provider<PayRelatedRepository> repositoryProvider;

  /**
   * The asserts run only with assertions enabled. Without them, null arguments are accepted here
   * and the failure moves to the first get().
   */
  public InteractModule_ProvidesGetOrderDetailInteractorFactory(InteractModule module, Provider<PayRelatedRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderDetailInteractor get() {
    GetOrderDetailInteractor provided = module.provideGetOrderDetailInteractor(repositoryProvider.get());
    // This rejects a null result from the module, so consumers of get() can rely on receiving an
    // object.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetOrderDetailInteractor> create(InteractModule module, Provider<PayRelatedRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetOrderDetailInteractorFactory(module, repositoryProvider);
  }
}
