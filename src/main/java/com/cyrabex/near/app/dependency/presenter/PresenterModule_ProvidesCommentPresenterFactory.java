/*
 * Supplies a CommentPresenterImpl to the Dagger object graph. On each get() it requests a
 * comment-list interactor, a delete-comment interactor and a delete-reply interactor from their
 * providers, in that order. It passes them to PresenterModule.provideCommentPresenter and refuses
 * a null result. The module and providers are set once in the constructor; the factory keeps no
 * other state and builds through the module on every call.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.DeleteCommentInteractor;
import com.cyrabex.near.domain.interactor.DeleteReplyInteractor;
import com.cyrabex.near.domain.interactor.GetCommentListInteractor;
import com.cyrabex.near.presenter.impl.CommentPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesCommentPresenterFactory
  implements Factory<CommentPresenterImpl>
{
  private final PresenterModule module;
  private final Provider<GetCommentListInteractor> commentListInteractor;
  private final Provider<DeleteCommentInteractor> deleteCommentInteractor;
  private final Provider<DeleteReplyInteractor> deleteReplyInteractor;

  public PresenterModule_ProvidesCommentPresenterFactory(PresenterModule paramPresenterModule, Provider<GetCommentListInteractor> paramProvider, Provider<DeleteCommentInteractor> paramProvider1, Provider<DeleteReplyInteractor> paramProvider2)
  {
    // Asserts are active only when assertions are enabled. In normal runs a null here is accepted
    // and only fails on the first get().
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.commentListInteractor = paramProvider;
    assert (paramProvider1 != null);
    this.deleteCommentInteractor = paramProvider1;
    assert (paramProvider2 != null);
    this.deleteReplyInteractor = paramProvider2;
  }

  @Override
  public CommentPresenterImpl get()
  {
    return createPresenter();
  }

  public CommentPresenterImpl createPresenter()
  {
    // The comment-list provider is queried first and the delete-reply provider last. Whether the
    // same interactor instances come back each time is up to those providers.
    CommentPresenterImpl localCommentPresenterImpl = this.module.provideCommentPresenter(this.commentListInteractor.get(), this.deleteCommentInteractor.get(), this.deleteReplyInteractor.get());
    // The module method must not return null; if it does, this throws instead of handing null to
    // whatever requested the presenter.
    if (localCommentPresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localCommentPresenterImpl;
  }

  /**
   * Builds the factory through the constructor and returns it as a plain Factory.
   */
  public static Factory<CommentPresenterImpl> create(PresenterModule paramPresenterModule, Provider<GetCommentListInteractor> paramProvider, Provider<DeleteCommentInteractor> paramProvider1, Provider<DeleteReplyInteractor> paramProvider2)
  {
    return new PresenterModule_ProvidesCommentPresenterFactory(paramPresenterModule, paramProvider, paramProvider1, paramProvider2);
  }
}
