/*
 * Turns a Provider<ReplyRepository> and the InteractModule into a Provider<DeleteReplyInteractor>.
 * Each get first asks for a repository and then passes it to the module's provide method.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.ReplyRepository;
import com.cyrabex.near.domain.interactor.DeleteReplyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesDeleteReplyInteractorFactory implements Factory<DeleteReplyInteractor> {
  private final InteractModule module;

  /**
   * Asked on every get, so whether interactors share a repository depends on this provider.
   */
  private final Provider<ReplyRepository> repositoryProvider;

  public InteractModule_ProvidesDeleteReplyInteractorFactory(InteractModule module, Provider<ReplyRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteReplyInteractor get() {
    // The repository is fetched first; a failure there propagates before the module is called.
    DeleteReplyInteractor provided = module.provideDeleteReplyInteractor(repositoryProvider.get());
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
  public static Factory<DeleteReplyInteractor> create(InteractModule module, Provider<ReplyRepository> repositoryProvider) {
    return new InteractModule_ProvidesDeleteReplyInteractorFactory(module, repositoryProvider);
  }
}
