/*
 * Produces a TakeOutListPresenter whenever get is called, by feeding a GetTakeoutListInteractor
 * from its provider into PresenterModule.provideTakeOutListPresenter. The module and provider are
 * captured once in the constructor and reused for every call, and create is another entry point
 * that simply calls the constructor.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetTakeoutListInteractor;
import com.cyrabex.near.presenter.TakeOutListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesTakeoutPresenterFactory implements Factory<TakeOutListPresenter> {
  private final PresenterModule module;
  private final Provider<GetTakeoutListInteractor> takeoutListInteractorProvider;

  public PresenterModule_ProvidesTakeoutPresenterFactory(PresenterModule module, Provider<GetTakeoutListInteractor> takeoutListInteractorProvider) {  
    // Assert checks run only with assertions enabled, so otherwise a null is not caught here at
    // construction.
    assert module != null;
    this.module = module;
    assert takeoutListInteractorProvider != null;
    this.takeoutListInteractorProvider = takeoutListInteractorProvider;
  }

  @Override 
  public TakeOutListPresenter get() {  
    TakeOutListPresenter result = module.provideTakeOutListPresenter(takeoutListInteractorProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<TakeOutListPresenter> create(PresenterModule module, Provider<GetTakeoutListInteractor> takeoutListInteractorProvider) {  
    return new PresenterModule_ProvidesTakeoutPresenterFactory(module, takeoutListInteractorProvider);
  }
}
