/*
 * Hands out a PushPresenterImpl each time get is called, by fetching a PushBindInteractor from its
 * provider and passing it to PresenterModule.providePushPresenter; the factory keeps no result
 * between calls.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.PushBindInteractor;
import com.cyrabex.near.presenter.impl.PushPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesPushPresenterFactory implements Factory<PushPresenterImpl> {
  private final PresenterModule module;
  private final Provider<PushBindInteractor> pushBindInteractorProvider;

  public PresenterModule_ProvidesPushPresenterFactory(PresenterModule module, Provider<PushBindInteractor> pushBindInteractorProvider) {  
    // The asserts only fire when assertions are enabled.
    assert module != null;
    this.module = module;
    assert pushBindInteractorProvider != null;
    this.pushBindInteractorProvider = pushBindInteractorProvider;
  }

  @Override 
  public PushPresenterImpl get() {  
    PushPresenterImpl result = module.providePushPresenter(pushBindInteractorProvider.get());
    // Rejects a null presenter at once with a NullPointerException, so consumers of this factory
    // never receive null.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<PushPresenterImpl> create(PresenterModule module, Provider<PushBindInteractor> pushBindInteractorProvider) {  
    return new PresenterModule_ProvidesPushPresenterFactory(module, pushBindInteractorProvider);
  }
}
