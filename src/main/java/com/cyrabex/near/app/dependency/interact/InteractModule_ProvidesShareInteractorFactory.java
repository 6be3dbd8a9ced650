/*
 * Builds ShareInteractor instances by taking a ShareRepository from the injected provider and
 * passing it to InteractModule.provideShareInteractor on every get(). The repository type it needs
 * is the one RepositoryModule_ProvideShareRepositoryFactory produces, and the ShareInteractor it
 * yields is the input of PresenterModule_ProvidesSharePresenterImplFactory.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.ShareRepository;
import com.cyrabex.near.domain.interactor.ShareInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesShareInteractorFactory implements Factory<ShareInteractor> {
  private final InteractModule module;
  private final Provider<ShareRepository> shareRepositoryProvider;

  public InteractModule_ProvidesShareInteractorFactory(InteractModule module, Provider<ShareRepository> shareRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert shareRepositoryProvider != null;
    this.shareRepositoryProvider = shareRepositoryProvider;
  }

  @Override 
  public ShareInteractor get() {  
    ShareInteractor result = module.provideShareInteractor(shareRepositoryProvider.get());
    // Any null returned by the module method ends here as a NullPointerException, so dependents
    // never receive null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ShareInteractor> create(InteractModule module, Provider<ShareRepository> shareRepositoryProvider) {  
    return new InteractModule_ProvidesShareInteractorFactory(module, shareRepositoryProvider);
  }
}
