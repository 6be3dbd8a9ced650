/*
 * Produces a GetWxTokenInteractor on demand: get() obtains a WxAuthLoginRepository from the held
 * provider, passes it to InteractModule.provideGetWxTokenInteractor and returns the result unless
 * it is null.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.WxAuthLoginRepository;
import com.cyrabex.near.domain.interactor.GetWxTokenInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideGetWxTokenInteractorFactory
    implements Factory<GetWxTokenInteractor> {
  private final InteractModule interactModule;
  private final Provider<WxAuthLoginRepository> repositoryProvider;

  public InteractModule_ProvideGetWxTokenInteractorFactory(
      InteractModule interactModule, Provider<WxAuthLoginRepository> repositoryProvider) {
    // Null checks via assert take effect only with assertions enabled; without them a null
    // argument fails later in createInteractor.
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWxTokenInteractor get() {
    // No result is cached, so each call reaches the provider and module again.
    return createInteractor();
  }

  public GetWxTokenInteractor createInteractor() {
    GetWxTokenInteractor interactor =
        interactModule.provideGetWxTokenInteractor(repositoryProvider.get());
    // A null result is rejected with NullPointerException.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<GetWxTokenInteractor> create(
      InteractModule interactModule, Provider<WxAuthLoginRepository> repositoryProvider) {
    return new InteractModule_ProvideGetWxTokenInteractorFactory(interactModule, repositoryProvider);
  }
}
