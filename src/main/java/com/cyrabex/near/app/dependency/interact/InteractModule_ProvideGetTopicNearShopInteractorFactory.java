/*
 * Supplies ShopListInteractor instances through InteractModule.provideShopListInteractor, feeding
 * it a ShopRepository taken from the held provider on every get() call and refusing a null result.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.ShopRepository;
import com.cyrabex.near.domain.interactor.ShopListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideGetTopicNearShopInteractorFactory
    implements Factory<ShopListInteractor> {
  private final InteractModule interactModule;
  private final Provider<ShopRepository> repositoryProvider;

  public InteractModule_ProvideGetTopicNearShopInteractorFactory(
      InteractModule interactModule, Provider<ShopRepository> repositoryProvider) {
    // Null arguments are caught here only when assertions are enabled; otherwise they fail at the
    // first get().
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopListInteractor get() {
    // Same result as calling createInteractor directly; no instance is cached.
    return createInteractor();
  }

  public ShopListInteractor createInteractor() {
    ShopListInteractor interactor =
        interactModule.provideShopListInteractor(repositoryProvider.get());
    // Converts a null module result into an immediate NullPointerException.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<ShopListInteractor> create(
      InteractModule interactModule, Provider<ShopRepository> repositoryProvider) {
    return new InteractModule_ProvideGetTopicNearShopInteractorFactory(
        interactModule, repositoryProvider);
  }
}
