/*
 * Yields an ObtainCouponsPresenterImpl by taking an ObtainCouponListInteractor from its provider
 * and passing it to PresenterModule.provideObtainCouponsPresenter. The module and provider are
 * bound once. Each get() delegates to provideObtainCouponsPresenter and repeats both calls,
 * keeping no instance between requests.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.ObtainCouponListInteractor;
import com.cyrabex.near.presenter.impl.ObtainCouponsPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideObtainCouponsPresenterFactory
        implements Factory<ObtainCouponsPresenterImpl> {
    private final PresenterModule module;
    private final Provider<ObtainCouponListInteractor> obtainCouponListInteractorProvider;

    public PresenterModule_ProvideObtainCouponsPresenterFactory(PresenterModule module,
                                                                Provider<ObtainCouponListInteractor> obtainCouponListInteractorProvider) {
        // Active only when JVM assertions are on. Otherwise a null reference is accepted and fails
        // at the first presenter request.
        assert module != null;
        this.module = module;
        assert obtainCouponListInteractorProvider != null;
        this.obtainCouponListInteractorProvider = obtainCouponListInteractorProvider;
    }

    @Override
    public ObtainCouponsPresenterImpl get() {
        return provideObtainCouponsPresenter();
    }

    public ObtainCouponsPresenterImpl provideObtainCouponsPresenter() {
        ObtainCouponsPresenterImpl presenter = module.provideObtainCouponsPresenter(
                obtainCouponListInteractorProvider.get());
        // Ensures get() never returns null: a null module result becomes a NullPointerException at
        // once.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    public static Factory<ObtainCouponsPresenterImpl> create(PresenterModule module,
                                                             Provider<ObtainCouponListInteractor> obtainCouponListInteractorProvider) {
        return new PresenterModule_ProvideObtainCouponsPresenterFactory(module,
                obtainCouponListInteractorProvider);
    }
}
