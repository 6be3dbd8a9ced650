/*
 * Provides CouponPresenterImpl through PresenterModule.provideCouponPresenter, passing in an
 * interactor fetched from its provider on each call. The factory keeps no presenter of its own, so
 * every get() yields a new one. A null from the module is turned into a NullPointerException.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetCouponListInteractor;
import com.cyrabex.near.presenter.impl.CouponPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideCouponPresenterFactory implements Factory<CouponPresenterImpl> {
  private final PresenterModule module;
  private final Provider<GetCouponListInteractor> couponListInteractorProvider;

  public PresenterModule_ProvideCouponPresenterFactory(PresenterModule module,
      Provider<GetCouponListInteractor> couponListInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert couponListInteractorProvider != null;
    this.couponListInteractorProvider = couponListInteractorProvider;
  }

  @Override
  public CouponPresenterImpl get() {  
    // This uses the same GetCouponListInteractor type as the coupon list factory but calls
    // provideCouponPresenter, so the two factories produce different presenter types.
    CouponPresenterImpl result = module.provideCouponPresenter(couponListInteractorProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<CouponPresenterImpl> create(PresenterModule module,
      Provider<GetCouponListInteractor> couponListInteractorProvider) {  
    return new PresenterModule_ProvideCouponPresenterFactory(module, couponListInteractorProvider);
  }
}
