/*
 * Supplies the dependency graph with an OpenDiscountCardPresenterImpl on every get call, by
 * pulling an OpenDiscountCardInteractor from its provider and passing it to
 * PresenterModule.provideOpenDiscountCardPresenter. Nothing is cached here, so each get repeats
 * both the provider lookup and the module call.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.OpenDiscountCardInteractor;
import com.cyrabex.near.presenter.impl.OpenDiscountCardPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesOpenDiscountCardPresenterFactory implements Factory<OpenDiscountCardPresenterImpl> {
  private final PresenterModule module;
  private final Provider<OpenDiscountCardInteractor> interactorProvider;

  public PresenterModule_ProvidesOpenDiscountCardPresenterFactory(PresenterModule module, Provider<OpenDiscountCardInteractor> interactorProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument
    // surfaces later, as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override 
  public OpenDiscountCardPresenterImpl get() {  
    OpenDiscountCardPresenterImpl result = module.provideOpenDiscountCardPresenter(interactorProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<OpenDiscountCardPresenterImpl> create(PresenterModule module, Provider<OpenDiscountCardInteractor> interactorProvider) {  
    return new PresenterModule_ProvidesOpenDiscountCardPresenterFactory(module, interactorProvider);
  }
}
