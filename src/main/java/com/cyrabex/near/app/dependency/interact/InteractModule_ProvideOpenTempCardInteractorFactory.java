/*
 * Provides OpenTempCardInteractor instances by fetching a CompanyRepository from the held provider
 * and passing it to InteractModule.provideOpenTempCardInteractor each time get() is called, with a
 * null check on the result.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.domain.interactor.OpenTempCardInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideOpenTempCardInteractorFactory
    implements Factory<OpenTempCardInteractor> {
  private final InteractModule interactModule;
  private final Provider<CompanyRepository> repositoryProvider;

  public InteractModule_ProvideOpenTempCardInteractorFactory(
      InteractModule interactModule, Provider<CompanyRepository> repositoryProvider) {
    // These checks need assertions enabled; in other runs null constructor arguments fail later in
    // createInteractor.
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OpenTempCardInteractor get() {
    // Repeated calls do not reuse a stored instance; reuse, if any, comes from the provider or
    // module.
    return createInteractor();
  }

  public OpenTempCardInteractor createInteractor() {
    OpenTempCardInteractor interactor =
        interactModule.provideOpenTempCardInteractor(repositoryProvider.get());
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<OpenTempCardInteractor> create(
      InteractModule interactModule, Provider<CompanyRepository> repositoryProvider) {
    return new InteractModule_ProvideOpenTempCardInteractorFactory(
        interactModule, repositoryProvider);
  }
}
