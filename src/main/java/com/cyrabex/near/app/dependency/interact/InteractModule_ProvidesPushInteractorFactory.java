/*
 * Despite the class name, the type supplied is PushBindInteractor. The module's
 * providePushBindInteractor builds it from a PushRepository that the provider yields on each
 * get(). No result is cached, so every call reruns the module method.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.PushRepository;
import com.cyrabex.near.domain.interactor.PushBindInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesPushInteractorFactory implements Factory<PushBindInteractor> {
  private final InteractModule module;

  private final Provider<PushRepository> repositoryProvider;

  /**
   * These are asserts, active only with assertions enabled. A null argument otherwise fails at
   * get().
   */
  public InteractModule_ProvidesPushInteractorFactory(InteractModule module, Provider<PushRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PushBindInteractor get() {
    PushBindInteractor provided = module.providePushBindInteractor(repositoryProvider.get());
    // A null from the module becomes a NullPointerException here, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PushBindInteractor> create(InteractModule module, Provider<PushRepository> repositoryProvider) {
    return new InteractModule_ProvidesPushInteractorFactory(module, repositoryProvider);
  }
}
