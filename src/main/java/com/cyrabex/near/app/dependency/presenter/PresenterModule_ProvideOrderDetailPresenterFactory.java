/*
 * Returns an OrderDetailPresenter built by PresenterModule.provideOrderDetailPresenter from a
 * GetOrderDetailInteractor supplied by its provider. The fields are set once at construction.
 * Every get() call reruns the provider lookup and the module method through
 * provideOrderDetailPresenter.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetOrderDetailInteractor;
import com.cyrabex.near.presenter.OrderDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideOrderDetailPresenterFactory
        implements Factory<OrderDetailPresenter> {
    private final PresenterModule module;
    private final Provider<GetOrderDetailInteractor> getOrderDetailInteractorProvider;

    public PresenterModule_ProvideOrderDetailPresenterFactory(PresenterModule module,
                                                              Provider<GetOrderDetailInteractor> getOrderDetailInteractorProvider) {
        // When assertions are disabled these lines have no effect, so a null module or provider
        // would surface later as an exception inside get().
        assert module != null;
        this.module = module;
        assert getOrderDetailInteractorProvider != null;
        this.getOrderDetailInteractorProvider = getOrderDetailInteractorProvider;
    }

    @Override
    public OrderDetailPresenter get() {
        return provideOrderDetailPresenter();
    }

    public OrderDetailPresenter provideOrderDetailPresenter() {
        OrderDetailPresenter presenter = module.provideOrderDetailPresenter(
                getOrderDetailInteractorProvider.get());
        // A null module result is stopped here so no injection site receives a null presenter.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    public static Factory<OrderDetailPresenter> create(PresenterModule module,
                                                       Provider<GetOrderDetailInteractor> getOrderDetailInteractorProvider) {
        return new PresenterModule_ProvideOrderDetailPresenterFactory(module,
                getOrderDetailInteractorProvider);
    }
}
