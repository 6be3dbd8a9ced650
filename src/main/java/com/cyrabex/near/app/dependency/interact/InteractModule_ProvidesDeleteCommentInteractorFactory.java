/*
 * Turns a Provider<CommentRepository> and the InteractModule into a
 * Provider<DeleteCommentInteractor>. Each get first asks for a repository and then passes it to
 * the module's provide method.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CommentRepository;
import com.cyrabex.near.domain.interactor.DeleteCommentInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesDeleteCommentInteractorFactory implements Factory<DeleteCommentInteractor> {
  private final InteractModule module;

  /**
   * Asked on every get, so whether interactors share a repository depends on this provider.
   */
  private final Provider<CommentRepository> repositoryProvider;

  public InteractModule_ProvidesDeleteCommentInteractorFactory(InteractModule module, Provider<CommentRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteCommentInteractor get() {
    // The repository is fetched first; a failure there propagates before the module is called.
    DeleteCommentInteractor provided = module.provideDeleteCommentInteractor(repositoryProvider.get());
    // Callers of get never receive null: a null from the module becomes this exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor; the asserts there check both arguments only when assertions are
   * enabled.
   */
  public static Factory<DeleteCommentInteractor> create(InteractModule module, Provider<CommentRepository> repositoryProvider) {
    return new InteractModule_ProvidesDeleteCommentInteractorFactory(module, repositoryProvider);
  }
}
