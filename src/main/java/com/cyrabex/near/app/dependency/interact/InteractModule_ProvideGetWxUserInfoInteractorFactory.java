/*
 * Creates GetWxUserInfoInteractor objects by passing a WxAuthLoginRepository, taken from the
 * provider on every get(), into InteractModule.provideGetWxUserInfoInteractor and refusing a null
 * return.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.WxAuthLoginRepository;
import com.cyrabex.near.domain.interactor.GetWxUserInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideGetWxUserInfoInteractorFactory
    implements Factory<GetWxUserInfoInteractor> {
  private final InteractModule interactModule;
  private final Provider<WxAuthLoginRepository> repositoryProvider;

  public InteractModule_ProvideGetWxUserInfoInteractorFactory(
      InteractModule interactModule, Provider<WxAuthLoginRepository> repositoryProvider) {
    // These asserts only run under -ea, so in normal runs a null module or provider is stored
    // without complaint and breaks the first get().
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWxUserInfoInteractor get() {
    return createInteractor();
  }

  public GetWxUserInfoInteractor createInteractor() {
    GetWxUserInfoInteractor interactor =
        interactModule.provideGetWxUserInfoInteractor(repositoryProvider.get());
    // Enforces that the module method never yields null to callers of this factory.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  /**
   * Static creator returning the factory under its interface type.
   */
  public static Factory<GetWxUserInfoInteractor> create(
      InteractModule interactModule, Provider<WxAuthLoginRepository> repositoryProvider) {
    return new InteractModule_ProvideGetWxUserInfoInteractorFactory(interactModule, repositoryProvider);
  }
}
