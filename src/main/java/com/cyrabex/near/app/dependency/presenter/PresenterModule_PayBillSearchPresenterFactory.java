/*
 * Factory that hands out a PayBillSearchPresenter by calling
 * PresenterModule.providePayBillSearchPresenter. It keeps the module and one Provider per
 * parameter of that method. Each get() pulls a value from both providers and builds a new
 * presenter, so nothing is cached between calls. A null result raises a NullPointerException
 * rather than being passed on.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.FileCacheInteractor;
import com.cyrabex.near.domain.interactor.GetMatchPayBillShopInfoInteractor;
import com.cyrabex.near.presenter.PayBillSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_PayBillSearchPresenterFactory implements Factory<PayBillSearchPresenter> {
  private final PresenterModule module;
  private final Provider<GetMatchPayBillShopInfoInteractor> matchPayBillShopInfoProvider;
  private final Provider<FileCacheInteractor> fileCacheProvider;

  public PresenterModule_PayBillSearchPresenterFactory(PresenterModule module,
      Provider<GetMatchPayBillShopInfoInteractor> matchPayBillShopInfoProvider,
      Provider<FileCacheInteractor> fileCacheProvider) {  
    // These asserts run only when the JVM has assertions enabled. With assertions off, a null
    // argument is stored and only fails later, inside get().
    assert module != null;
    this.module = module;
    assert matchPayBillShopInfoProvider != null;
    this.matchPayBillShopInfoProvider = matchPayBillShopInfoProvider;
    assert fileCacheProvider != null;
    this.fileCacheProvider = fileCacheProvider;
  }

  @Override
  public PayBillSearchPresenter get() {  
    // Java evaluates the arguments left to right, so the shop-match provider is read before the
    // file-cache provider. Their order must follow the module method's parameter list.
    PayBillSearchPresenter result = module.providePayBillSearchPresenter(matchPayBillShopInfoProvider.get(), fileCacheProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * This static method is equivalent to the constructor but returns the result as the Factory
   * interface type.
   */
  public static Factory<PayBillSearchPresenter> create(PresenterModule module,
      Provider<GetMatchPayBillShopInfoInteractor> matchPayBillShopInfoProvider,
      Provider<FileCacheInteractor> fileCacheProvider) {  
    return new PresenterModule_PayBillSearchPresenterFactory(module, matchPayBillShopInfoProvider, fileCacheProvider);
  }
}
