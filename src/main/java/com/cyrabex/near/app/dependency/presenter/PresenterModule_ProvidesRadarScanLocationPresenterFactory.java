/*
 * Supplies a LocationPresenter, typed as the interface rather than an implementation, on each get
 * call, by passing a GetBizCircleInteractor from its provider to
 * PresenterModule.provideLocationPresenter.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetBizCircleInteractor;
import com.cyrabex.near.presenter.LocationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesRadarScanLocationPresenterFactory implements Factory<LocationPresenter> {
  private final PresenterModule module;
  private final Provider<GetBizCircleInteractor> bizCircleInteractorProvider;

  public PresenterModule_ProvidesRadarScanLocationPresenterFactory(PresenterModule module, Provider<GetBizCircleInteractor> bizCircleInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert bizCircleInteractorProvider != null;
    this.bizCircleInteractorProvider = bizCircleInteractorProvider;
  }

  @Override 
  public LocationPresenter get() {  
    // The interactor provider is queried on every call, so whether the same interactor is reused
    // depends on how that provider is scoped, not on this factory.
    LocationPresenter result = module.provideLocationPresenter(bizCircleInteractorProvider.get());
    // A null module result throws here instead of being returned.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<LocationPresenter> create(PresenterModule module, Provider<GetBizCircleInteractor> bizCircleInteractorProvider) {  
    return new PresenterModule_ProvidesRadarScanLocationPresenterFactory(module, bizCircleInteractorProvider);
  }
}
