/*
 * Despite the ShopDiscount in its name, this class supplies a GetShopInfoInteractor. The module's
 * provideGetShopInfoInteractor builds it from a CompanyRepository that get() fetches from the
 * provider. There is no caching, so each get() runs the module method again.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.domain.interactor.GetShopInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetShopDiscountInteractorFactory implements Factory<GetShopInfoInteractor> {
  private final InteractModule module;

  private final Provider<CompanyRepository> repositoryProvider;

  /**
   * These asserts work only when assertions are enabled. Without them a null argument is stored
   * and fails at get().
   */
  public InteractModule_ProvidesGetShopDiscountInteractorFactory(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetShopInfoInteractor get() {
    GetShopInfoInteractor provided = module.provideGetShopInfoInteractor(repositoryProvider.get());
    // A null from the module method turns into a NullPointerException here instead of being
    // returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetShopInfoInteractor> create(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetShopDiscountInteractorFactory(module, repositoryProvider);
  }
}
