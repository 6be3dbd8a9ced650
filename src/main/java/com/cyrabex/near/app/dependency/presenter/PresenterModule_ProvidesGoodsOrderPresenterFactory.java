/*
 * Supplies a GoodsOrderPresenter to the Dagger object graph. On each get() it requests a
 * special-sale-order interactor, a user-address interactor and a takeout-order interactor from
 * their providers, and passes them to PresenterModule.provideGoodsOrderPresenter. The module and
 * the three providers are set once in the constructor and shared by all calls. A null result is
 * rejected with a NullPointerException, and nothing is cached.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetUserAddrsInteractor;
import com.cyrabex.near.domain.interactor.PostSpecialSaleOrderInteractor;
import com.cyrabex.near.domain.interactor.PostTakeoutOrderInteractor;
import com.cyrabex.near.presenter.GoodsOrderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesGoodsOrderPresenterFactory
  implements Factory<GoodsOrderPresenter>
{
  private final PresenterModule module;
  private final Provider<PostSpecialSaleOrderInteractor> postSpecialSaleOrderInteractor;
  private final Provider<GetUserAddrsInteractor> userAddrsInteractor;
  private final Provider<PostTakeoutOrderInteractor> postTakeoutOrderInteractor;

  public PresenterModule_ProvidesGoodsOrderPresenterFactory(PresenterModule paramPresenterModule, Provider<PostSpecialSaleOrderInteractor> paramProvider, Provider<GetUserAddrsInteractor> paramProvider1, Provider<PostTakeoutOrderInteractor> paramProvider2)
  {
    // The asserts guard the constructor only when assertions are enabled. Without them a null
    // slips through until the first get().
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.postSpecialSaleOrderInteractor = paramProvider;
    assert (paramProvider1 != null);
    this.userAddrsInteractor = paramProvider1;
    assert (paramProvider2 != null);
    this.postTakeoutOrderInteractor = paramProvider2;
  }

  @Override
  public GoodsOrderPresenter get()
  {
    return createPresenter();
  }

  public GoodsOrderPresenter createPresenter()
  {
    // Java's left-to-right evaluation fixes the order: special sale, then user addresses, then
    // takeout. A throwing provider prevents the later providers and the module method from
    // running.
    GoodsOrderPresenter localGoodsOrderPresenter = this.module.provideGoodsOrderPresenter(this.postSpecialSaleOrderInteractor.get(), this.userAddrsInteractor.get(), this.postTakeoutOrderInteractor.get());
    // The module method is declared non-nullable in effect, so a null is reported here instead of
    // reaching the caller.
    if (localGoodsOrderPresenter == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localGoodsOrderPresenter;
  }

  /**
   * Static alternative to the constructor that returns only the Factory view of the new instance.
   */
  public static Factory<GoodsOrderPresenter> create(PresenterModule paramPresenterModule, Provider<PostSpecialSaleOrderInteractor> paramProvider, Provider<GetUserAddrsInteractor> paramProvider1, Provider<PostTakeoutOrderInteractor> paramProvider2)
  {
    return new PresenterModule_ProvidesGoodsOrderPresenterFactory(paramPresenterModule, paramProvider, paramProvider1, paramProvider2);
  }
}
