/*
 * Supplies PostSpecialSaleOrderInteractor objects under this factory's PostOrder name: each get()
 * takes a PayRelatedRepository from the provider and passes it to
 * InteractModule.providePostSpecialSaleOrderInteractor, throwing if the module returns null.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.domain.interactor.PostSpecialSaleOrderInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvidePostOrderInteractorFactory
    implements Factory<PostSpecialSaleOrderInteractor> {
  private final InteractModule interactModule;
  private final Provider<PayRelatedRepository> repositoryProvider;

  public InteractModule_ProvidePostOrderInteractorFactory(
      InteractModule interactModule, Provider<PayRelatedRepository> repositoryProvider) {
    // Assertions guard the two arguments only when enabled; otherwise a null stored here fails at
    // the first get().
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostSpecialSaleOrderInteractor get() {
    // No caching: the provider and module method are consulted on every call.
    return createInteractor();
  }

  public PostSpecialSaleOrderInteractor createInteractor() {
    PostSpecialSaleOrderInteractor interactor =
        interactModule.providePostSpecialSaleOrderInteractor(repositoryProvider.get());
    // Keeps the non-null contract of the module method by throwing NullPointerException.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<PostSpecialSaleOrderInteractor> create(
      InteractModule interactModule, Provider<PayRelatedRepository> repositoryProvider) {
    return new InteractModule_ProvidePostOrderInteractorFactory(
        interactModule, repositoryProvider);
  }
}
