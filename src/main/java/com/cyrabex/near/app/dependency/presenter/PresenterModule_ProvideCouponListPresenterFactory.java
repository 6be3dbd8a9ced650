/*
 * Creates a CouponListPresenterImpl on each get() by calling
 * PresenterModule.provideCouponListPresenter with an interactor from its provider. The module
 * method must not return null; if it does, get() throws a NullPointerException. The coupon
 * presenter factory takes a provider of the same interactor type but calls a different module
 * method.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetCouponListInteractor;
import com.cyrabex.near.presenter.impl.CouponListPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideCouponListPresenterFactory implements Factory<CouponListPresenterImpl> {
  private final PresenterModule module;
  private final Provider<GetCouponListInteractor> couponListInteractorProvider;

  public PresenterModule_ProvideCouponListPresenterFactory(PresenterModule module,
      Provider<GetCouponListInteractor> couponListInteractorProvider) {  
    // These asserts guard the constructor only when assertions are enabled at run time. With them
    // disabled, a null value passes through and fails on the first get().
    assert module != null;
    this.module = module;
    assert couponListInteractorProvider != null;
    this.couponListInteractorProvider = couponListInteractorProvider;
  }

  @Override
  public CouponListPresenterImpl get() {  
    CouponListPresenterImpl result = module.provideCouponListPresenter(couponListInteractorProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<CouponListPresenterImpl> create(PresenterModule module,
      Provider<GetCouponListInteractor> couponListInteractorProvider) {  
    return new PresenterModule_ProvideCouponListPresenterFactory(module, couponListInteractorProvider);
  }
}
