/*
 * Supplies a GetTakeoutListInteractor: get() takes a TakeoutRepository from the provider and
 * returns what the module's provideGetTakeoutListInteractor builds from it. Because nothing is
 * held between calls, each get() repeats both steps.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.TakeoutRepository;
import com.cyrabex.near.domain.interactor.GetTakeoutListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetTakeoutListInteractorFactory implements Factory<GetTakeoutListInteractor> {
  private final InteractModule module;

  private final Provider<TakeoutRepository> repositoryProvider;

  /**
   * The null checks are asserts, so they do nothing unless assertions are enabled. A null argument
   * would then fail on the first get().
   */
  public InteractModule_ProvidesGetTakeoutListInteractorFactory(InteractModule module, Provider<TakeoutRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTakeoutListInteractor get() {
    GetTakeoutListInteractor provided = module.provideGetTakeoutListInteractor(repositoryProvider.get());
    // This guard means get() either returns an interactor or throws; it never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetTakeoutListInteractor> create(InteractModule module, Provider<TakeoutRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetTakeoutListInteractorFactory(module, repositoryProvider);
  }
}
