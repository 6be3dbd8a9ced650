/*
 * Supplies GetDiscountShopInteractor objects: each get() fetches a CompanyRepository from its
 * provider and passes it to InteractModule.provideGetDiscountShopInteractor, returning the
 * module's result. create() just calls the constructor, so both ways of building the factory
 * behave the same.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.domain.interactor.GetDiscountShopInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetDiscountShopInteractorFactory implements Factory<GetDiscountShopInteractor> {
  private final InteractModule module;
  private final Provider<CompanyRepository> companyRepositoryProvider;

  /**
   * Both arguments are required; with assertions off, a null module only shows up as a
   * NullPointerException on the first get().
   */
  public InteractModule_ProvidesGetDiscountShopInteractorFactory(InteractModule module, Provider<CompanyRepository> companyRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert companyRepositoryProvider != null;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override 
  public GetDiscountShopInteractor get() {  
    GetDiscountShopInteractor result = module.provideGetDiscountShopInteractor(companyRepositoryProvider.get());
    // A null from the module method is rejected here instead of being injected into dependents.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GetDiscountShopInteractor> create(InteractModule module, Provider<CompanyRepository> companyRepositoryProvider) {  
    return new InteractModule_ProvidesGetDiscountShopInteractorFactory(module, companyRepositoryProvider);
  }
}
