/*
 * Hands out a QrcodeOperatePresenterImpl made by PresenterModule.provideQrcodeOperatePresenter
 * from a GetQrcodeOperateInteractor taken from its provider. Construction, directly or via create,
 * only records these collaborators. Each get() goes through provideQrcodeOperatePresenter, which
 * repeats the lookup and the module call without caching.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetQrcodeOperateInteractor;
import com.cyrabex.near.presenter.impl.QrcodeOperatePresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideQrcodeOperatePresenterFactory
        implements Factory<QrcodeOperatePresenterImpl> {
    private final PresenterModule module;
    private final Provider<GetQrcodeOperateInteractor> getQrcodeOperateInteractorProvider;

    public PresenterModule_ProvideQrcodeOperatePresenterFactory(PresenterModule module,
                                                                Provider<GetQrcodeOperateInteractor> getQrcodeOperateInteractorProvider) {
        // Enforced only when JVM assertions are enabled. In other runs a null here is deferred to
        // the first get().
        assert module != null;
        this.module = module;
        assert getQrcodeOperateInteractorProvider != null;
        this.getQrcodeOperateInteractorProvider = getQrcodeOperateInteractorProvider;
    }

    @Override
    public QrcodeOperatePresenterImpl get() {
        return provideQrcodeOperatePresenter();
    }

    public QrcodeOperatePresenterImpl provideQrcodeOperatePresenter() {
        QrcodeOperatePresenterImpl presenter = module.provideQrcodeOperatePresenter(
                getQrcodeOperateInteractorProvider.get());
        // Guarantees callers never see null: a null module result is turned into a
        // NullPointerException.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    public static Factory<QrcodeOperatePresenterImpl> create(PresenterModule module,
                                                             Provider<GetQrcodeOperateInteractor> getQrcodeOperateInteractorProvider) {
        return new PresenterModule_ProvideQrcodeOperatePresenterFactory(module,
                getQrcodeOperateInteractorProvider);
    }
}
