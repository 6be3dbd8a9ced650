/*
 * Supplies an OpenCompanyPresenterImpl built by PresenterModule.provideOpenCompanyPresenter from
 * an open-company interactor. The interactor is fetched from its provider on each get(), and a
 * null result is turned into a NullPointerException.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.OpenCompanyInteractor;
import com.cyrabex.near.presenter.impl.OpenCompanyPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesOpenCompanyPresenterFactory
  implements Factory<OpenCompanyPresenterImpl>
{
  private final PresenterModule module;
  private final Provider<OpenCompanyInteractor> openCompanyInteractor;

  public PresenterModule_ProvidesOpenCompanyPresenterFactory(PresenterModule paramPresenterModule, Provider<OpenCompanyInteractor> paramProvider)
  {
    // Only checked when assertions are enabled. Without them a null is stored and surfaces at the
    // first get().
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.openCompanyInteractor = paramProvider;
  }

  @Override
  public OpenCompanyPresenterImpl get()
  {
    return createPresenter();
  }

  public OpenCompanyPresenterImpl createPresenter()
  {
    // The provider is queried on every call, so this class keeps neither the interactor nor the
    // presenter.
    OpenCompanyPresenterImpl localOpenCompanyPresenterImpl = this.module.provideOpenCompanyPresenter(this.openCompanyInteractor.get());
    // Guards the module method's non-null contract at the point the presenter is handed out.
    if (localOpenCompanyPresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localOpenCompanyPresenterImpl;
  }

  /**
   * Wraps the constructor and exposes only the Factory interface to callers.
   */
  public static Factory<OpenCompanyPresenterImpl> create(PresenterModule paramPresenterModule, Provider<OpenCompanyInteractor> paramProvider)
  {
    return new PresenterModule_ProvidesOpenCompanyPresenterFactory(paramPresenterModule, paramProvider);
  }
}
