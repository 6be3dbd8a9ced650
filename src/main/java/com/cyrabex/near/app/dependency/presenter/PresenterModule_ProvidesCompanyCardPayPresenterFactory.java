/*
 * Supplies a PayBillOrderPresenterImpl by passing a pay-bill-order interactor and a shop-info
 * interactor to PresenterModule.providePayBillOrderPresenter. Both interactors are requested from
 * their providers on each get(), which the module and providers captured at construction serve for
 * the factory's whole life. A null presenter is converted into a NullPointerException.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetShopInfoInteractor;
import com.cyrabex.near.domain.interactor.PayBillOrderInteractor;
import com.cyrabex.near.presenter.impl.PayBillOrderPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesCompanyCardPayPresenterFactory
  implements Factory<PayBillOrderPresenterImpl>
{
  private final PresenterModule module;
  private final Provider<PayBillOrderInteractor> payBillOrderInteractor;
  private final Provider<GetShopInfoInteractor> shopInfoInteractor;

  public PresenterModule_ProvidesCompanyCardPayPresenterFactory(PresenterModule paramPresenterModule, Provider<PayBillOrderInteractor> paramProvider, Provider<GetShopInfoInteractor> paramProvider1)
  {
    // Each check runs only with assertions enabled. Without them a null is stored and the failure
    // moves to createPresenter.
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.payBillOrderInteractor = paramProvider;
    assert (paramProvider1 != null);
    this.shopInfoInteractor = paramProvider1;
  }

  @Override
  public PayBillOrderPresenterImpl get()
  {
    return createPresenter();
  }

  public PayBillOrderPresenterImpl createPresenter()
  {
    // The pay-bill-order provider is asked before the shop-info provider, on every call. This
    // factory holds no presenter between calls.
    PayBillOrderPresenterImpl localPayBillOrderPresenterImpl = this.module.providePayBillOrderPresenter(this.payBillOrderInteractor.get(), this.shopInfoInteractor.get());
    // This guard keeps a null presenter from being injected, failing fast with a fixed message
    // instead.
    if (localPayBillOrderPresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localPayBillOrderPresenterImpl;
  }

  /**
   * Returns a new instance typed only as Factory, so callers can reach get() but not
   * createPresenter.
   */
  public static Factory<PayBillOrderPresenterImpl> create(PresenterModule paramPresenterModule, Provider<PayBillOrderInteractor> paramProvider, Provider<GetShopInfoInteractor> paramProvider1)
  {
    return new PresenterModule_ProvidesCompanyCardPayPresenterFactory(paramPresenterModule, paramProvider, paramProvider1);
  }
}
