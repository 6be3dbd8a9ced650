/*
 * Builds a GetCitysInteractor on demand for the injection graph: each get() call pulls a
 * BizCircleRepository from the held provider, passes it to
 * InteractModule.provideGetCitysInteractor and rejects a null result.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.BizCircleRepository;
import com.cyrabex.near.domain.interactor.GetCitysInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideGetCitysInteractorFactory
    implements Factory<GetCitysInteractor> {
  private final InteractModule interactModule;
  private final Provider<BizCircleRepository> repositoryProvider;

  public InteractModule_ProvideGetCitysInteractorFactory(
      InteractModule interactModule, Provider<BizCircleRepository> repositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and fails later, at the first get().
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCitysInteractor get() {
    // Nothing is cached here, so every call reaches the module again, and whether instances are
    // shared depends on the provider and the module method.
    return createInteractor();
  }

  public GetCitysInteractor createInteractor() {
    GetCitysInteractor interactor =
        interactModule.provideGetCitysInteractor(repositoryProvider.get());
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<GetCitysInteractor> create(
      InteractModule interactModule, Provider<BizCircleRepository> repositoryProvider) {
    return new InteractModule_ProvideGetCitysInteractorFactory(interactModule, repositoryProvider);
  }
}
