/*
 * Supplies an OpenCardPresenterImpl built by PresenterModule.provideOpenCardPresenter from an
 * open-temp-card interactor. The interactor is requested from its provider on every get(), and a
 * null presenter is rejected with an exception.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.OpenTempCardInteractor;
import com.cyrabex.near.presenter.impl.OpenCardPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesOpenCardPresenterImplFactory
  implements Factory<OpenCardPresenterImpl>
{
  private final PresenterModule module;
  private final Provider<OpenTempCardInteractor> openTempCardInteractor;

  public PresenterModule_ProvidesOpenCardPresenterImplFactory(PresenterModule paramPresenterModule, Provider<OpenTempCardInteractor> paramProvider)
  {
    // These checks apply only when assertions are enabled. Otherwise a null passes and fails later
    // in createPresenter.
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.openTempCardInteractor = paramProvider;
  }

  @Override
  public OpenCardPresenterImpl get()
  {
    return createPresenter();
  }

  public OpenCardPresenterImpl createPresenter()
  {
    // Each call goes through the provider and the module again; this factory holds no instance
    // between calls.
    OpenCardPresenterImpl localOpenCardPresenterImpl = this.module.provideOpenCardPresenter(this.openTempCardInteractor.get());
    // Rejects a null presenter so it is never injected, with a fixed message naming the broken
    // contract.
    if (localOpenCardPresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localOpenCardPresenterImpl;
  }

  /**
   * Static shortcut for the constructor, returning the Factory view.
   */
  public static Factory<OpenCardPresenterImpl> create(PresenterModule paramPresenterModule, Provider<OpenTempCardInteractor> paramProvider)
  {
    return new PresenterModule_ProvidesOpenCardPresenterImplFactory(paramPresenterModule, paramProvider);
  }
}
