/*
 * Creates a LikeReplyPresenterImpl by passing two interactors, one from the UpReplyInteractor
 * provider and one from the CancelReplyInteractor provider, to
 * PresenterModule.provideLikeReplyPresenter. The static create method and the constructor are
 * equivalent ways to bind the module and providers. get() simply delegates to
 * provideLikePresenter, which does the lookup afresh on every call.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.CancelReplyInteractor;
import com.cyrabex.near.domain.interactor.UpReplyInteractor;
import com.cyrabex.near.presenter.impl.LikeReplyPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideLikePresenterFactory
        implements Factory<LikeReplyPresenterImpl> {
    private final PresenterModule module;
    private final Provider<UpReplyInteractor> upReplyInteractorProvider;
    private final Provider<CancelReplyInteractor> cancelReplyInteractorProvider;

    public PresenterModule_ProvideLikePresenterFactory(PresenterModule module,
                                                       Provider<UpReplyInteractor> upReplyInteractorProvider,
                                                       Provider<CancelReplyInteractor> cancelReplyInteractorProvider) {
        // Each assert guards one stored reference, but only when assertions are enabled at run
        // time. Otherwise a null is kept and fails inside get().
        assert module != null;
        this.module = module;
        assert upReplyInteractorProvider != null;
        this.upReplyInteractorProvider = upReplyInteractorProvider;
        assert cancelReplyInteractorProvider != null;
        this.cancelReplyInteractorProvider = cancelReplyInteractorProvider;
    }

    @Override
    public LikeReplyPresenterImpl get() {
        return provideLikePresenter();
    }

    public LikeReplyPresenterImpl provideLikePresenter() {
        // Java evaluates arguments left to right, so the up-reply provider is asked before the
        // cancel-reply provider, and both are asked before the module method runs.
        LikeReplyPresenterImpl presenter = module.provideLikeReplyPresenter(
                upReplyInteractorProvider.get(), cancelReplyInteractorProvider.get());
        // Rejecting null here keeps the non-null contract of get().
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    public static Factory<LikeReplyPresenterImpl> create(PresenterModule module,
                                                         Provider<UpReplyInteractor> upReplyInteractorProvider,
                                                         Provider<CancelReplyInteractor> cancelReplyInteractorProvider) {
        return new PresenterModule_ProvideLikePresenterFactory(module, upReplyInteractorProvider,
                cancelReplyInteractorProvider);
    }
}
