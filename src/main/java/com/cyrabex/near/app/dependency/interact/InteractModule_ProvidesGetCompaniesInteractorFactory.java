/*
 * Supplies a CompanyListInteractor to Dagger: each get() asks the provider for a CompanyRepository
 * and passes it to the module's provideCompanyListInteractor. Nothing is cached here, so every
 * call runs that module method again.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.domain.interactor.CompanyListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetCompaniesInteractorFactory implements Factory<CompanyListInteractor> {
  private final InteractModule module;

  private final Provider<CompanyRepository> repositoryProvider;

  /**
   * The asserts act only when the JVM runs with assertions enabled. Otherwise a null module or
   * provider is stored as is and fails later, inside get().
   */
  public InteractModule_ProvidesGetCompaniesInteractorFactory(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompanyListInteractor get() {
    CompanyListInteractor provided = module.provideCompanyListInteractor(repositoryProvider.get());
    // A null from the module method is turned into an exception here, so get() never hands null to
    // a consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CompanyListInteractor> create(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetCompaniesInteractorFactory(module, repositoryProvider);
  }
}
