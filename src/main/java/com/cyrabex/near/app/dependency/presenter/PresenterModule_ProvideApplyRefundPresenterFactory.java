/*
 * Supplies ApplyRefundPresenterImpl by calling PresenterModule.provideApplyRefundPresenter with an
 * interactor taken from its Provider. Every get() fetches the interactor again and asks the module
 * for a new presenter. Between calls the factory keeps only the module and the provider. A null
 * from the module becomes an immediate NullPointerException.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.ApplyRefundInteractor;
import com.cyrabex.near.presenter.impl.ApplyRefundPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideApplyRefundPresenterFactory implements Factory<ApplyRefundPresenterImpl> {
  private final PresenterModule module;
  private final Provider<ApplyRefundInteractor> applyRefundInteractorProvider;

  public PresenterModule_ProvideApplyRefundPresenterFactory(PresenterModule module,
      Provider<ApplyRefundInteractor> applyRefundInteractorProvider) {  
    // The null checks here are asserts, so they take effect only when assertions are enabled.
    // Otherwise a null module or provider surfaces as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert applyRefundInteractorProvider != null;
    this.applyRefundInteractorProvider = applyRefundInteractorProvider;
  }

  @Override
  public ApplyRefundPresenterImpl get() {  
    ApplyRefundPresenterImpl result = module.provideApplyRefundPresenter(applyRefundInteractorProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ApplyRefundPresenterImpl> create(PresenterModule module,
      Provider<ApplyRefundInteractor> applyRefundInteractorProvider) {  
    return new PresenterModule_ProvideApplyRefundPresenterFactory(module, applyRefundInteractorProvider);
  }
}
