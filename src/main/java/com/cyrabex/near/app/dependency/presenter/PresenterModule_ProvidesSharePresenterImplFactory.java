/*
 * Supplies SharePresenterImpl objects: get() takes a ShareInteractor from its provider and passes
 * it to PresenterModule.provideSharePresenterImpl. It has the same shape as the interactor
 * factories one level up: an interactor goes in and a presenter comes out.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.ShareInteractor;
import com.cyrabex.near.presenter.impl.SharePresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesSharePresenterImplFactory implements Factory<SharePresenterImpl> {
  private final PresenterModule module;
  private final Provider<ShareInteractor> shareInteractorProvider;

  public PresenterModule_ProvidesSharePresenterImplFactory(PresenterModule module, Provider<ShareInteractor> shareInteractorProvider) {  
    // With assertions disabled these checks do nothing, so null arguments are accepted and only
    // break when get() runs.
    assert module != null;
    this.module = module;
    assert shareInteractorProvider != null;
    this.shareInteractorProvider = shareInteractorProvider;
  }

  @Override 
  public SharePresenterImpl get() {  
    // Each call asks the interactor provider again; whether presenters share one interactor
    // depends on that provider.
    SharePresenterImpl result = module.provideSharePresenterImpl(shareInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SharePresenterImpl> create(PresenterModule module, Provider<ShareInteractor> shareInteractorProvider) {  
    return new PresenterModule_ProvidesSharePresenterImplFactory(module, shareInteractorProvider);
  }
}
