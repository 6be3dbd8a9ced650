/*
 * Supplies a PublishReplyInteractor by calling the module's providePublishReplyInteractor with a
 * ReplyRepository taken from the provider during each get(). No instance is stored here, so every
 * call repeats the work.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.ReplyRepository;
import com.cyrabex.near.domain.interactor.PublishReplyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesPublishReplyInteractorFactory implements Factory<PublishReplyInteractor> {
  private final InteractModule module;

  private final Provider<ReplyRepository> repositoryProvider;

  /**
   * The asserts run only with assertions enabled. Otherwise a null argument fails at get() rather
   * than here.
   */
  public InteractModule_ProvidesPublishReplyInteractorFactory(InteractModule module, Provider<ReplyRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PublishReplyInteractor get() {
    PublishReplyInteractor provided = module.providePublishReplyInteractor(repositoryProvider.get());
    // A null result from the module ends here as an exception instead of being handed out.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishReplyInteractor> create(InteractModule module, Provider<ReplyRepository> repositoryProvider) {
    return new InteractModule_ProvidesPublishReplyInteractorFactory(module, repositoryProvider);
  }
}
