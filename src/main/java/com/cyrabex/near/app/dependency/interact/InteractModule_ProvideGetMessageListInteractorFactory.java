/*
 * Produces a GetMessageListInteractor per request: get() delegates to createInteractor, which asks
 * the MessageRepository provider for a repository and passes it to the module's
 * provideGetMessageListInteractor.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.MessageRepository;
import com.cyrabex.near.domain.interactor.GetMessageListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideGetMessageListInteractorFactory
  implements Factory<GetMessageListInteractor> {
  private final InteractModule module;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public InteractModule_ProvideGetMessageListInteractorFactory(
    InteractModule module, Provider<MessageRepository> messageRepositoryProvider) {
    // Both constructor arguments must be non-null; the asserts enforce this only when assertions
    // are enabled.
    assert module != null;
    this.module = module;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetMessageListInteractor get() {
    // Nothing is stored on this object between calls, so every get() reaches the provider and the
    // module again.
    return createInteractor();
  }

  public GetMessageListInteractor createInteractor() {
    GetMessageListInteractor interactor =
      module.provideGetMessageListInteractor(messageRepositoryProvider.get());
    // Guards the non-null contract of the module method by failing fast with a
    // NullPointerException.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<GetMessageListInteractor> create(
    InteractModule module, Provider<MessageRepository> messageRepositoryProvider) {
    return new InteractModule_ProvideGetMessageListInteractorFactory(
      module, messageRepositoryProvider);
  }
}
