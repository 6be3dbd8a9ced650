/*
 * Builds a ReplyCommentInteractor whenever requested, taking a CommentRepository from the held
 * provider and passing it to InteractModule.provideReplyCommentInteractor, then rejecting a null
 * result.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CommentRepository;
import com.cyrabex.near.domain.interactor.ReplyCommentInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideReplyCommentInteractorFactory
    implements Factory<ReplyCommentInteractor> {
  private final InteractModule interactModule;
  private final Provider<CommentRepository> repositoryProvider;

  public InteractModule_ProvideReplyCommentInteractorFactory(
      InteractModule interactModule, Provider<CommentRepository> repositoryProvider) {
    // With assertions disabled, null arguments are accepted here and only fail once get() calls
    // through them.
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReplyCommentInteractor get() {
    // Each call reaches the provider and module anew, as this factory stores no instance.
    return createInteractor();
  }

  public ReplyCommentInteractor createInteractor() {
    ReplyCommentInteractor interactor =
        interactModule.provideReplyCommentInteractor(repositoryProvider.get());
    // A null result throws instead of being returned.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  /**
   * Static creator typed as the Factory interface.
   */
  public static Factory<ReplyCommentInteractor> create(
      InteractModule interactModule, Provider<CommentRepository> repositoryProvider) {
    return new InteractModule_ProvideReplyCommentInteractorFactory(interactModule, repositoryProvider);
  }
}
