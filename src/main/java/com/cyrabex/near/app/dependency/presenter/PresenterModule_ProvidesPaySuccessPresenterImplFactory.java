/*
 * Builds a PaySuccessPresenterImpl from two interactors. On each get it asks the pay-success-info
 * provider and then the order-detail provider for an instance, and hands both, in that order, to
 * PresenterModule.providePaySuccessPresenter. The module and both providers are fixed at
 * construction and shared by every get call, and the static create method simply calls the
 * constructor.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetOrderDetailInteractor;
import com.cyrabex.near.domain.interactor.GetPaySuccessInfoInteractor;
import com.cyrabex.near.presenter.impl.PaySuccessPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesPaySuccessPresenterImplFactory implements Factory<PaySuccessPresenterImpl> {
  private final PresenterModule module;
  private final Provider<GetPaySuccessInfoInteractor> paySuccessInfoInteractorProvider;
  private final Provider<GetOrderDetailInteractor> orderDetailInteractorProvider;

  public PresenterModule_ProvidesPaySuccessPresenterImplFactory(PresenterModule module, Provider<GetPaySuccessInfoInteractor> paySuccessInfoInteractorProvider, Provider<GetOrderDetailInteractor> orderDetailInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert paySuccessInfoInteractorProvider != null;
    this.paySuccessInfoInteractorProvider = paySuccessInfoInteractorProvider;
    assert orderDetailInteractorProvider != null;
    this.orderDetailInteractorProvider = orderDetailInteractorProvider;
  }

  @Override 
  public PaySuccessPresenterImpl get() {  
    // Argument order matters: the module method takes the pay-success-info interactor first and
    // the order-detail interactor second.
    PaySuccessPresenterImpl result = module.providePaySuccessPresenter(paySuccessInfoInteractorProvider.get(), orderDetailInteractorProvider.get());
    // A null from the module becomes an immediate NullPointerException instead of being handed on
    // to the caller.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<PaySuccessPresenterImpl> create(PresenterModule module, Provider<GetPaySuccessInfoInteractor> paySuccessInfoInteractorProvider, Provider<GetOrderDetailInteractor> orderDetailInteractorProvider) {  
    return new PresenterModule_ProvidesPaySuccessPresenterImplFactory(module, paySuccessInfoInteractorProvider, orderDetailInteractorProvider);
  }
}
