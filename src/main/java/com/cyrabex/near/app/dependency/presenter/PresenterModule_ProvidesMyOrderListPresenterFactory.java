/*
 * Supplies a MyOrderListPresenterImpl by handing an order-list interactor to
 * PresenterModule.provideMyOrderListPresenter. The interactor comes from its provider on each
 * get(), and a null presenter triggers a NullPointerException.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetOrderListInteractor;
import com.cyrabex.near.presenter.impl.MyOrderListPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesMyOrderListPresenterFactory
  implements Factory<MyOrderListPresenterImpl>
{
  private final PresenterModule module;
  private final Provider<GetOrderListInteractor> orderListInteractor;

  public PresenterModule_ProvidesMyOrderListPresenterFactory(PresenterModule paramPresenterModule, Provider<GetOrderListInteractor> paramProvider)
  {
    // Active only with assertions enabled. Otherwise a null module or provider is accepted and
    // fails on first use.
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.orderListInteractor = paramProvider;
  }

  @Override
  public MyOrderListPresenterImpl get()
  {
    return createPresenter();
  }

  public MyOrderListPresenterImpl createPresenter()
  {
    // The provider is consulted per call, so any sharing of the interactor is decided by the
    // provider, not here.
    MyOrderListPresenterImpl localMyOrderListPresenterImpl = this.module.provideMyOrderListPresenter(this.orderListInteractor.get());
    // Enforces that the module method never yields null to the caller.
    if (localMyOrderListPresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localMyOrderListPresenterImpl;
  }

  /**
   * Constructs the factory and exposes it only as a Factory.
   */
  public static Factory<MyOrderListPresenterImpl> create(PresenterModule paramPresenterModule, Provider<GetOrderListInteractor> paramProvider)
  {
    return new PresenterModule_ProvidesMyOrderListPresenterFactory(paramPresenterModule, paramProvider);
  }
}
