/*
 * Supplies a HasCardPresenterImpl built by PresenterModule.provideHasCardPresenter from a has-card
 * interactor. The interactor is fetched from its provider on each get(), and a null result is
 * turned into an exception.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.HasCardInteractor;
import com.cyrabex.near.presenter.impl.HasCardPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesHasCardPresenterFactory
  implements Factory<HasCardPresenterImpl>
{
  private final PresenterModule module;
  private final Provider<HasCardInteractor> hasCardInteractor;

  public PresenterModule_ProvidesHasCardPresenterFactory(PresenterModule paramPresenterModule, Provider<HasCardInteractor> paramProvider)
  {
    // Checked only under enabled assertions. Otherwise a null is stored and fails in
    // createPresenter.
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.hasCardInteractor = paramProvider;
  }

  @Override
  public HasCardPresenterImpl get()
  {
    return createPresenter();
  }

  public HasCardPresenterImpl createPresenter()
  {
    // The provider is queried on every call; this factory stores nothing between calls.
    HasCardPresenterImpl localHasCardPresenterImpl = this.module.provideHasCardPresenter(this.hasCardInteractor.get());
    // Prevents a null presenter from being handed out by converting it into a
    // NullPointerException.
    if (localHasCardPresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localHasCardPresenterImpl;
  }

  /**
   * Returns a new factory through the constructor, typed as Factory.
   */
  public static Factory<HasCardPresenterImpl> create(PresenterModule paramPresenterModule, Provider<HasCardInteractor> paramProvider)
  {
    return new PresenterModule_ProvidesHasCardPresenterFactory(paramPresenterModule, paramProvider);
  }
}
