/*
 * Provides an UpReplyInteractor: get() draws a ReplyRepository from the provider and returns what
 * the module's provideUpReplyInteractor builds from it. This class keeps no result, so every call
 * goes through the module again.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.ReplyRepository;
import com.cyrabex.near.domain.interactor.UpReplyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesUpReplyInteractorFactory implements Factory<UpReplyInteractor> {
  private final InteractModule module;

  private final Provider<ReplyRepository> repositoryProvider;

  /**
   * The asserts act only when assertions are enabled. Otherwise a null module or provider fails at
   * get().
   */
  public InteractModule_ProvidesUpReplyInteractorFactory(InteractModule module, Provider<ReplyRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpReplyInteractor get() {
    UpReplyInteractor provided = module.provideUpReplyInteractor(repositoryProvider.get());
    // A null returned by the module is rejected here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UpReplyInteractor> create(InteractModule module, Provider<ReplyRepository> repositoryProvider) {
    return new InteractModule_ProvidesUpReplyInteractorFactory(module, repositoryProvider);
  }
}
