/*
 * Builds a PostTakeoutOrderInteractor on demand. get() fetches a PayRelatedRepository from the
 * provider and passes it to the module's providePostTakeoutOrderInteractor. Nothing is kept
 * between calls, so the provider lookup and the module call happen on every get().
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.domain.interactor.PostTakeoutOrderInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesPostTakeoutOrderInteractorFactory implements Factory<PostTakeoutOrderInteractor> {
  private final InteractModule module;

  private final Provider<PayRelatedRepository> repositoryProvider;

  /**
   * These asserts check nothing unless assertions are enabled. A null argument would then fail
   * later, when get() dereferences it.
   */
  public InteractModule_ProvidesPostTakeoutOrderInteractorFactory(InteractModule module, Provider<PayRelatedRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostTakeoutOrderInteractor get() {
    PostTakeoutOrderInteractor provided = module.providePostTakeoutOrderInteractor(repositoryProvider.get());
    // A null from the module is reported as a NullPointerException, so consumers never receive
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PostTakeoutOrderInteractor> create(InteractModule module, Provider<PayRelatedRepository> repositoryProvider) {
    return new InteractModule_ProvidesPostTakeoutOrderInteractorFactory(module, repositoryProvider);
  }
}
