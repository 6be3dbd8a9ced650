/*
 * Creates a CompanyRepository from two services. On each get() it takes a CompanyService and a
 * CompanyPayService from their providers and passes both to the module's provideCompanyRepository.
 * A null repository becomes a NullPointerException, and no result is kept between calls.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.CompanyPayService;
import com.cyrabex.near.data.service.CompanyService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCompanyRepositoryFactory implements Factory<CompanyRepository> {
    private final RepositoryModule module;
    private final Provider<CompanyService> companyServiceProvider;
    private final Provider<CompanyPayService> companyPayServiceProvider;

    /**
     * Both providers are required. The asserts check them only when assertions are enabled;
     * otherwise a null surfaces at the first get().
     */
    public RepositoryModule_ProvideCompanyRepositoryFactory(RepositoryModule module, Provider<CompanyService> companyServiceProvider, Provider<CompanyPayService> companyPayServiceProvider) {
        assert module != null;
        this.module = module;
        assert companyServiceProvider != null;
        this.companyServiceProvider = companyServiceProvider;
        assert companyPayServiceProvider != null;
        this.companyPayServiceProvider = companyPayServiceProvider;
    }

    @Override
    public CompanyRepository get() {
        return provideCompanyRepository();
    }

    public CompanyRepository provideCompanyRepository() {
        // Java evaluates arguments from left to right, so the CompanyService provider is asked
        // first. If it throws, the pay service provider and the module are never called.
        CompanyRepository provided = module.provideCompanyRepository(companyServiceProvider.get(), companyPayServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Does the same as the constructor, but the result is typed as Factory, so callers see only
     * get().
     */
    public static Factory<CompanyRepository> create(RepositoryModule module, Provider<CompanyService> companyServiceProvider, Provider<CompanyPayService> companyPayServiceProvider) {
        return new RepositoryModule_ProvideCompanyRepositoryFactory(module, companyServiceProvider, companyPayServiceProvider);
    }
}
