/*
 * Supplies a CompanyListPresenterImpl to the Dagger object graph. It combines a company-list
 * interactor and a file-cache interactor, both obtained from providers at call time, through
 * PresenterModule.provideCompanyListPresenter. The module and providers are fixed when the factory
 * is built and used by every get(). Nothing is cached, and a null result becomes an exception.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.CompanyListInteractor;
import com.cyrabex.near.domain.interactor.FileCacheInteractor;
import com.cyrabex.near.presenter.impl.CompanyListPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesCompanyListPresenterFactory
  implements Factory<CompanyListPresenterImpl>
{
  private final PresenterModule module;
  private final Provider<CompanyListInteractor> companyListInteractor;
  private final Provider<FileCacheInteractor> fileCacheInteractor;

  public PresenterModule_ProvidesCompanyListPresenterFactory(PresenterModule paramPresenterModule, Provider<CompanyListInteractor> paramProvider, Provider<FileCacheInteractor> paramProvider1)
  {
    // Active only with assertions enabled. Otherwise a null module or provider is kept and breaks
    // at the first get().
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.companyListInteractor = paramProvider;
    assert (paramProvider1 != null);
    this.fileCacheInteractor = paramProvider1;
  }

  @Override
  public CompanyListPresenterImpl get()
  {
    return createPresenter();
  }

  public CompanyListPresenterImpl createPresenter()
  {
    // The company-list provider is queried before the file-cache provider. An exception from
    // either stops the call before the module method runs.
    CompanyListPresenterImpl localCompanyListPresenterImpl = this.module.provideCompanyListPresenter(this.companyListInteractor.get(), this.fileCacheInteractor.get());
    // A null presenter would violate the module method's contract, so it is rejected here with a
    // NullPointerException.
    if (localCompanyListPresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localCompanyListPresenterImpl;
  }

  /**
   * Shortcut for the constructor that hands back the instance as a Factory.
   */
  public static Factory<CompanyListPresenterImpl> create(PresenterModule paramPresenterModule, Provider<CompanyListInteractor> paramProvider, Provider<FileCacheInteractor> paramProvider1)
  {
    return new PresenterModule_ProvidesCompanyListPresenterFactory(paramPresenterModule, paramProvider, paramProvider1);
  }
}
