/*
 * Makes a GetReplyListInteractor on request. A ReplyRepository comes from the provider, goes into
 * the module's provideGetReplyListInteractor, and the returned interactor is passed back. Nothing
 * is cached here, so each get() calls the module again.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.ReplyRepository;
import com.cyrabex.near.domain.interactor.GetReplyListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetReplyListInteractorFactory implements Factory<GetReplyListInteractor> {
  private final InteractModule module;

  private final Provider<ReplyRepository> repositoryProvider;

  /**
   * The asserts take effect only with assertions enabled. Otherwise a null argument fails later,
   * in get().
   */
  public InteractModule_ProvidesGetReplyListInteractorFactory(InteractModule module, Provider<ReplyRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetReplyListInteractor get() {
    GetReplyListInteractor provided = module.provideGetReplyListInteractor(repositoryProvider.get());
    // A null from the module method is not returned; it raises a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetReplyListInteractor> create(InteractModule module, Provider<ReplyRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetReplyListInteractorFactory(module, repositoryProvider);
  }
}
