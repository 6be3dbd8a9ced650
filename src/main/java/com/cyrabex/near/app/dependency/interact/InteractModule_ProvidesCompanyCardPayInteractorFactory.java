/*
 * Supplies CompanyCardPayInteractor objects for Dagger injection: get() pulls a CompanyRepository
 * from the stored provider and hands it to InteractModule.provideCompanyCardPayInteractor. The
 * module and provider are set once, through the constructor or create(), and are only read
 * afterwards.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.domain.interactor.CompanyCardPayInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesCompanyCardPayInteractorFactory implements Factory<CompanyCardPayInteractor> {
  private final InteractModule module;
  private final Provider<CompanyRepository> companyRepositoryProvider;

  public InteractModule_ProvidesCompanyCardPayInteractorFactory(InteractModule module, Provider<CompanyRepository> companyRepositoryProvider) {  
    // assert only runs when the JVM has assertions enabled; otherwise a null is stored here and
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert companyRepositoryProvider != null;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override 
  public CompanyCardPayInteractor get() {  
    // The repository provider is asked again on every call, so whether repositories are shared
    // depends on that provider's scoping.
    CompanyCardPayInteractor result = module.provideCompanyCardPayInteractor(companyRepositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<CompanyCardPayInteractor> create(InteractModule module, Provider<CompanyRepository> companyRepositoryProvider) {  
    return new InteractModule_ProvidesCompanyCardPayInteractorFactory(module, companyRepositoryProvider);
  }
}
