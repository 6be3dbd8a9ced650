/*
 * Assembles a SpecialSaleDetailPresenter from five interactors, each drawn from its own provider
 * and passed to PresenterModule.provideSpecialSaleDetailPresenter: GetSaleDetailInteractor,
 * GetReplyListInteractor, DeleteReplyInteractor, DeleteCommentInteractor and
 * GetHasPurchasedInteractor. The constructor or create binds the module and all five providers
 * once. Every get() delegates to provideSpecialSaleDetailPresenter, which asks every provider and
 * then the module again, and rejects a null result. Instance sharing therefore depends only on
 * those collaborators.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.DeleteCommentInteractor;
import com.cyrabex.near.domain.interactor.DeleteReplyInteractor;
import com.cyrabex.near.domain.interactor.GetHasPurchasedInteractor;
import com.cyrabex.near.domain.interactor.GetReplyListInteractor;
import com.cyrabex.near.domain.interactor.GetSaleDetailInteractor;
import com.cyrabex.near.presenter.SpecialSaleDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideSpeicalSaleDetailPresenterFactory
        implements Factory<SpecialSaleDetailPresenter> {
    /**
     * Held so its provider method can be invoked for every request; the factory itself stores no
     * presenter.
     */
    private final PresenterModule module;
    private final Provider<GetSaleDetailInteractor> getSaleDetailInteractorProvider;
    private final Provider<GetReplyListInteractor> getReplyListInteractorProvider;
    private final Provider<DeleteReplyInteractor> deleteReplyInteractorProvider;
    private final Provider<DeleteCommentInteractor> deleteCommentInteractorProvider;
    private final Provider<GetHasPurchasedInteractor> getHasPurchasedInteractorProvider;

    public PresenterModule_ProvideSpeicalSaleDetailPresenterFactory(PresenterModule module,
                                                                    Provider<GetSaleDetailInteractor> getSaleDetailInteractorProvider,
                                                                    Provider<GetReplyListInteractor> getReplyListInteractorProvider,
                                                                    Provider<DeleteReplyInteractor> deleteReplyInteractorProvider,
                                                                    Provider<DeleteCommentInteractor> deleteCommentInteractorProvider,
                                                                    Provider<GetHasPurchasedInteractor> getHasPurchasedInteractorProvider) {
        // Each assert-and-assign pair checks one argument and stores it, but the checks run only
        // with JVM assertions enabled. Otherwise any of the six references may be null and the
        // failure appears at the first get().
        assert module != null;
        this.module = module;
        assert getSaleDetailInteractorProvider != null;
        this.getSaleDetailInteractorProvider = getSaleDetailInteractorProvider;
        assert getReplyListInteractorProvider != null;
        this.getReplyListInteractorProvider = getReplyListInteractorProvider;
        assert deleteReplyInteractorProvider != null;
        this.deleteReplyInteractorProvider = deleteReplyInteractorProvider;
        assert deleteCommentInteractorProvider != null;
        this.deleteCommentInteractorProvider = deleteCommentInteractorProvider;
        assert getHasPurchasedInteractorProvider != null;
        this.getHasPurchasedInteractorProvider = getHasPurchasedInteractorProvider;
    }

    @Override
    public SpecialSaleDetailPresenter get() {
        return provideSpecialSaleDetailPresenter();
    }

    public SpecialSaleDetailPresenter provideSpecialSaleDetailPresenter() {
        // Java evaluates these provider calls left to right, the sale-detail provider first and
        // the has-purchased provider last. If any one throws, the remaining providers and the
        // module are not called.
        SpecialSaleDetailPresenter presenter = module.provideSpecialSaleDetailPresenter(
                getSaleDetailInteractorProvider.get(),
                getReplyListInteractorProvider.get(),
                deleteReplyInteractorProvider.get(),
                deleteCommentInteractorProvider.get(),
                getHasPurchasedInteractorProvider.get());
        // A null from the module would break the non-null contract of get(), so it is turned into
        // a NullPointerException here.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    /**
     * Static equivalent of the constructor that exposes the result only as a Factory. The
     * arguments must be given in the same order as the constructor's parameters.
     */
    public static Factory<SpecialSaleDetailPresenter> create(PresenterModule module,
                                                             Provider<GetSaleDetailInteractor> getSaleDetailInteractorProvider,
                                                             Provider<GetReplyListInteractor> getReplyListInteractorProvider,
                                                             Provider<DeleteReplyInteractor> deleteReplyInteractorProvider,
                                                             Provider<DeleteCommentInteractor> deleteCommentInteractorProvider,
                                                             Provider<GetHasPurchasedInteractor> getHasPurchasedInteractorProvider) {
        return new PresenterModule_ProvideSpeicalSaleDetailPresenterFactory(module,
                getSaleDetailInteractorProvider, getReplyListInteractorProvider,
                deleteReplyInteractorProvider, deleteCommentInteractorProvider,
                getHasPurchasedInteractorProvider);
    }
}
