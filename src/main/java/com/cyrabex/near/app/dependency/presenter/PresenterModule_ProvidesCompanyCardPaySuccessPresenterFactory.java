/*
 * Supplies a PayBillSuccessPresenterImpl built by PresenterModule.providePayBillSuccessPresenter
 * from a card-pay-state interactor. The interactor is pulled from its provider on each get(), and
 * a null presenter causes a NullPointerException.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetCardPayStateInteractor;
import com.cyrabex.near.presenter.impl.PayBillSuccessPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesCompanyCardPaySuccessPresenterFactory
  implements Factory<PayBillSuccessPresenterImpl>
{
  private final PresenterModule module;
  private final Provider<GetCardPayStateInteractor> cardPayStateInteractor;

  public PresenterModule_ProvidesCompanyCardPaySuccessPresenterFactory(PresenterModule paramPresenterModule, Provider<GetCardPayStateInteractor> paramProvider)
  {
    // These preconditions are checked only when assertions are enabled. A null otherwise fails
    // later, inside createPresenter.
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.cardPayStateInteractor = paramProvider;
  }

  @Override
  public PayBillSuccessPresenterImpl get()
  {
    return createPresenter();
  }

  public PayBillSuccessPresenterImpl createPresenter()
  {
    // The provider is consulted per call, so this factory itself caches neither the interactor nor
    // the presenter.
    PayBillSuccessPresenterImpl localPayBillSuccessPresenterImpl = this.module.providePayBillSuccessPresenter(this.cardPayStateInteractor.get());
    // Enforces the non-null contract of the module method, so callers never see a null presenter.
    if (localPayBillSuccessPresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localPayBillSuccessPresenterImpl;
  }

  /**
   * Same as the constructor, with the result exposed only through the Factory interface.
   */
  public static Factory<PayBillSuccessPresenterImpl> create(PresenterModule paramPresenterModule, Provider<GetCardPayStateInteractor> paramProvider)
  {
    return new PresenterModule_ProvidesCompanyCardPaySuccessPresenterFactory(paramPresenterModule, paramProvider);
  }
}
