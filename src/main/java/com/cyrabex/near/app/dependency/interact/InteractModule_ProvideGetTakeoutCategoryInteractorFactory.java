/*
 * Provides GetTakeoutCategoryListInteractor objects: the held TakeoutRepository provider is
 * queried on every get(), and its repository is handed to
 * InteractModule.provideGetTakeoutCategoryListInteractor, whose result is checked for null before
 * return.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.TakeoutRepository;
import com.cyrabex.near.domain.interactor.GetTakeoutCategoryListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideGetTakeoutCategoryInteractorFactory
    implements Factory<GetTakeoutCategoryListInteractor> {
  private final InteractModule interactModule;
  private final Provider<TakeoutRepository> repositoryProvider;

  public InteractModule_ProvideGetTakeoutCategoryInteractorFactory(
      InteractModule interactModule, Provider<TakeoutRepository> repositoryProvider) {
    // Asserting rather than throwing means a null module or provider is caught only under -ea;
    // otherwise the failure moves to the first createInteractor call.
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTakeoutCategoryListInteractor get() {
    return createInteractor();
  }

  public GetTakeoutCategoryListInteractor createInteractor() {
    GetTakeoutCategoryListInteractor interactor =
        interactModule.provideGetTakeoutCategoryListInteractor(repositoryProvider.get());
    // The module method may not return null here; a NullPointerException is thrown instead.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  /**
   * Returns the new factory typed as Factory, so callers depend only on get().
   */
  public static Factory<GetTakeoutCategoryListInteractor> create(
      InteractModule interactModule, Provider<TakeoutRepository> repositoryProvider) {
    return new InteractModule_ProvideGetTakeoutCategoryInteractorFactory(
        interactModule, repositoryProvider);
  }
}
