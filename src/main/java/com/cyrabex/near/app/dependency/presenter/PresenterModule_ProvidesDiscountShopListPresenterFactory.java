/*
 * Supplies a PayBillListPresenterImpl by feeding a pay-bill-list interactor and a file-cache
 * interactor into PresenterModule.providePayBillListPresenter. Each get() fetches both interactors
 * from the providers stored at construction, in that order. Nothing is kept between calls, and a
 * null presenter is turned into a NullPointerException.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.FileCacheInteractor;
import com.cyrabex.near.domain.interactor.GetPayBillListInteractor;
import com.cyrabex.near.presenter.impl.PayBillListPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesDiscountShopListPresenterFactory
  implements Factory<PayBillListPresenterImpl>
{
  private final PresenterModule module;
  private final Provider<GetPayBillListInteractor> payBillListInteractor;
  private final Provider<FileCacheInteractor> fileCacheInteractor;

  public PresenterModule_ProvidesDiscountShopListPresenterFactory(PresenterModule paramPresenterModule, Provider<GetPayBillListInteractor> paramProvider, Provider<FileCacheInteractor> paramProvider1)
  {
    // When assertions are disabled these checks are skipped. A null argument is stored and the
    // error appears only when createPresenter dereferences it.
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.payBillListInteractor = paramProvider;
    assert (paramProvider1 != null);
    this.fileCacheInteractor = paramProvider1;
  }

  @Override
  public PayBillListPresenterImpl get()
  {
    return createPresenter();
  }

  public PayBillListPresenterImpl createPresenter()
  {
    // Both providers are asked anew on every call. Whether interactor instances repeat depends on
    // how those providers are bound, not on this class.
    PayBillListPresenterImpl localPayBillListPresenterImpl = this.module.providePayBillListPresenter(this.payBillListInteractor.get(), this.fileCacheInteractor.get());
    // Failing here keeps a null presenter out of the object graph and points the error at the
    // module method.
    if (localPayBillListPresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localPayBillListPresenterImpl;
  }

  /**
   * Wraps the constructor and returns the result as a Factory only.
   */
  public static Factory<PayBillListPresenterImpl> create(PresenterModule paramPresenterModule, Provider<GetPayBillListInteractor> paramProvider, Provider<FileCacheInteractor> paramProvider1)
  {
    return new PresenterModule_ProvidesDiscountShopListPresenterFactory(paramPresenterModule, paramProvider, paramProvider1);
  }
}
