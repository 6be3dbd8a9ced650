/*
 * Provides an OpenCompanyInteractor: every get() asks the provider for a CompanyRepository and
 * returns what the module's provideOpenCompanyInteractor builds from it. No instance is kept
 * between calls.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.domain.interactor.OpenCompanyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesOpenCompanyInteractorFactory implements Factory<OpenCompanyInteractor> {
  private final InteractModule module;

  private final Provider<CompanyRepository> repositoryProvider;

  /**
   * Without assertions enabled these checks are skipped, and a null argument surfaces only when
   * get() runs.
   */
  public InteractModule_ProvidesOpenCompanyInteractorFactory(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OpenCompanyInteractor get() {
    OpenCompanyInteractor provided = module.provideOpenCompanyInteractor(repositoryProvider.get());
    // The module must not return null; if it does, the caller gets a NullPointerException instead
    // of an interactor.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OpenCompanyInteractor> create(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    return new InteractModule_ProvidesOpenCompanyInteractorFactory(module, repositoryProvider);
  }
}
