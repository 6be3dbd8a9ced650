/*
 * Although the class name says PayBillShop, it supplies a GetPayBillListInteractor. get() passes a
 * CompanyRepository from the provider to the module's provideGetPayBillListInteractor. Each call
 * repeats that work, since no instance is stored here.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.domain.interactor.GetPayBillListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetPayBillShopInteractorFactory implements Factory<GetPayBillListInteractor> {
  private final InteractModule module;

  private final Provider<CompanyRepository> repositoryProvider;

  /**
   * These are Java asserts and are skipped unless assertions are enabled. A null argument then
   * surfaces only at get().
   */
  public InteractModule_ProvidesGetPayBillShopInteractorFactory(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPayBillListInteractor get() {
    GetPayBillListInteractor provided = module.provideGetPayBillListInteractor(repositoryProvider.get());
    // A null from the module becomes an exception at this point, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetPayBillListInteractor> create(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetPayBillShopInteractorFactory(module, repositoryProvider);
  }
}
