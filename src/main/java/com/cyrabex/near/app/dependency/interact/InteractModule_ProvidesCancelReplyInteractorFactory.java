/*
 * Produces CancelReplyInteractor instances: each get() fetches a ReplyRepository from the held
 * provider and passes it to InteractModule.provideCancelReplyInteractor, which must return a
 * non-null object.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.ReplyRepository;
import com.cyrabex.near.domain.interactor.CancelReplyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvidesCancelReplyInteractorFactory
    implements Factory<CancelReplyInteractor> {
  private final InteractModule interactModule;
  private final Provider<ReplyRepository> repositoryProvider;

  public InteractModule_ProvidesCancelReplyInteractorFactory(
      InteractModule interactModule, Provider<ReplyRepository> repositoryProvider) {
    // Asserts run only with assertions enabled, so null arguments may otherwise reach
    // createInteractor and fail there.
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelReplyInteractor get() {
    // No instance is kept between calls; each one goes through the provider and module again.
    return createInteractor();
  }

  public CancelReplyInteractor createInteractor() {
    CancelReplyInteractor interactor =
        interactModule.provideCancelReplyInteractor(repositoryProvider.get());
    // Turns a null module result into a NullPointerException so callers never see null.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<CancelReplyInteractor> create(
      InteractModule interactModule, Provider<ReplyRepository> repositoryProvider) {
    return new InteractModule_ProvidesCancelReplyInteractorFactory(
        interactModule, repositoryProvider);
  }
}
