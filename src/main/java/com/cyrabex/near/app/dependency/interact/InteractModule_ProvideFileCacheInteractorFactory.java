/*
 * Feeds FileCacheInteractor into the Dagger graph. Each get() call pulls a CommonCacheRepository
 * from the provider and calls InteractModule.provideFileCacheInteractor with it, so no interactor
 * is cached here.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CommonCacheRepository;
import com.cyrabex.near.domain.interactor.FileCacheInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvideFileCacheInteractorFactory implements Factory<FileCacheInteractor> {
  private final InteractModule module;

  private final Provider<CommonCacheRepository> repositoryProvider;

  /**
   * The asserts only fire with JVM assertions enabled; otherwise a null argument is kept and fails
   * at get().
   */
  public InteractModule_ProvideFileCacheInteractorFactory(InteractModule module, Provider<CommonCacheRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FileCacheInteractor get() {  
    FileCacheInteractor provided = module.provideFileCacheInteractor(repositoryProvider.get());
    // A null from the module method throws NullPointerException here instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FileCacheInteractor> create(InteractModule module, Provider<CommonCacheRepository> repositoryProvider) {  
    return new InteractModule_ProvideFileCacheInteractorFactory(module, repositoryProvider);
  }
}
