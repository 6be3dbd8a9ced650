/*
 * Dagger factory that builds a CompanyCardPayPresenterImpl by passing one CompanyCardPayInteractor
 * and one GetShopInfoInteractor to the module's provider method, fetching both from their
 * providers at the moment of each get(), and refusing a null result.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.CompanyCardPayInteractor;
import com.cyrabex.near.domain.interactor.GetShopInfoInteractor;
import com.cyrabex.near.presenter.impl.CompanyCardPayPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the older card-pay screen's CompanyCardPayPresenterImpl through
 * PresenterModule.provideCompanyCardPayPresenterImpl; a new presenter on every get().
 */
public final class PresenterModule_ProvideCompanyCardPayPresenterImplFactory implements Factory<CompanyCardPayPresenterImpl> {
  private final PresenterModule module;
  private final Provider<CompanyCardPayInteractor> payInteractorProvider;
  private final Provider<GetShopInfoInteractor> shopInfoInteractorProvider;

  public PresenterModule_ProvideCompanyCardPayPresenterImplFactory(PresenterModule module, Provider<CompanyCardPayInteractor> payInteractorProvider, Provider<GetShopInfoInteractor> shopInfoInteractorProvider) {
    // These assert checks run only when assertions are enabled; otherwise a null argument is
    // stored as is and fails later, inside get().
    assert module != null;
    this.module = module;
    assert payInteractorProvider != null;
    this.payInteractorProvider = payInteractorProvider;
    assert shopInfoInteractorProvider != null;
    this.shopInfoInteractorProvider = shopInfoInteractorProvider;
  }

  @Override
  public CompanyCardPayPresenterImpl get() {
    // Both providers are asked again on every call, so the presenter receives whatever instances
    // their own bindings hand out at that time.
    CompanyCardPayPresenterImpl result = module.provideCompanyCardPayPresenterImpl(payInteractorProvider.get(), shopInfoInteractorProvider.get());
    // The provider method is not marked nullable, so a null from it is stopped here as an
    // exception instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Gives the same object as the constructor, typed only as the Factory interface.
   */
  public static Factory<CompanyCardPayPresenterImpl> create(PresenterModule module, Provider<CompanyCardPayInteractor> payInteractorProvider, Provider<GetShopInfoInteractor> shopInfoInteractorProvider) {
    return new PresenterModule_ProvideCompanyCardPayPresenterImplFactory(module, payInteractorProvider, shopInfoInteractorProvider);
  }
}
