/*
 * Supplies a DetailAddCommentPresenterImpl built by
 * PresenterModule.provideDetailAddCommentPresenter from a reply-comment interactor. The interactor
 * is taken from its provider on each get(), and a null presenter is rejected with an exception.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.ReplyCommentInteractor;
import com.cyrabex.near.presenter.impl.DetailAddCommentPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesAddCommentPresenterFactory
  implements Factory<DetailAddCommentPresenterImpl>
{
  private final PresenterModule module;
  private final Provider<ReplyCommentInteractor> replyCommentInteractor;

  public PresenterModule_ProvidesAddCommentPresenterFactory(PresenterModule paramPresenterModule, Provider<ReplyCommentInteractor> paramProvider)
  {
    // The null checks are asserts and run only with assertions enabled. A null passed in otherwise
    // breaks at the first get().
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.replyCommentInteractor = paramProvider;
  }

  @Override
  public DetailAddCommentPresenterImpl get()
  {
    return createPresenter();
  }

  public DetailAddCommentPresenterImpl createPresenter()
  {
    // The interactor provider is consulted every time, so no presenter or interactor is held
    // between calls by this factory.
    DetailAddCommentPresenterImpl localDetailAddCommentPresenterImpl = this.module.provideDetailAddCommentPresenter(this.replyCommentInteractor.get());
    // This guard enforces the module method's non-null contract at the point of use.
    if (localDetailAddCommentPresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localDetailAddCommentPresenterImpl;
  }

  /**
   * Wraps the constructor and exposes only the Factory interface to the caller.
   */
  public static Factory<DetailAddCommentPresenterImpl> create(PresenterModule paramPresenterModule, Provider<ReplyCommentInteractor> paramProvider)
  {
    return new PresenterModule_ProvidesAddCommentPresenterFactory(paramPresenterModule, paramProvider);
  }
}
