/*
 * Wires a TopicRepository into InteractModule.provideGetSaleDetailInteractor: each get() fetches a
 * repository from the provider, lets the module build a GetSaleDetailInteractor, and throws if the
 * module returns null.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.domain.interactor.GetSaleDetailInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideGetSaleDetailInteractorFactory
    implements Factory<GetSaleDetailInteractor> {
  private final InteractModule interactModule;
  private final Provider<TopicRepository> repositoryProvider;

  public InteractModule_ProvideGetSaleDetailInteractorFactory(
      InteractModule interactModule, Provider<TopicRepository> repositoryProvider) {
    // These null checks depend on assertions being enabled at run time; they do nothing otherwise.
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSaleDetailInteractor get() {
    // Because no result is kept, repeated calls each go through the provider and module, and any
    // reuse of objects is decided there.
    return createInteractor();
  }

  public GetSaleDetailInteractor createInteractor() {
    GetSaleDetailInteractor interactor =
        interactModule.provideGetSaleDetailInteractor(repositoryProvider.get());
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  /**
   * Static alternative to the constructor.
   */
  public static Factory<GetSaleDetailInteractor> create(
      InteractModule interactModule, Provider<TopicRepository> repositoryProvider) {
    return new InteractModule_ProvideGetSaleDetailInteractorFactory(interactModule, repositoryProvider);
  }
}
