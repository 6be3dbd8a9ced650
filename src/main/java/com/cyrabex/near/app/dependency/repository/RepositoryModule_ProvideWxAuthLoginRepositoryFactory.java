/*
 * Builds a WxAuthLoginRepository from a WxLoginService. Each get() takes the service from its
 * provider, passes it to the module's provideWxAuthLoginRepository and returns the result. If the
 * result is null, it throws a NullPointerException.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.WxAuthLoginRepository;
import com.cyrabex.near.data.service.WxLoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWxAuthLoginRepositoryFactory implements Factory<WxAuthLoginRepository> {
    private final RepositoryModule module;
    private final Provider<WxLoginService> wxLoginServiceProvider;

    /**
     * The module and provider stay fixed for this factory's lifetime. A null slips past the
     * asserts when assertions are disabled and fails on the first get().
     */
    public RepositoryModule_ProvideWxAuthLoginRepositoryFactory(
            RepositoryModule module, Provider<WxLoginService> wxLoginServiceProvider) {
        assert module != null;
        this.module = module;
        assert wxLoginServiceProvider != null;
        this.wxLoginServiceProvider = wxLoginServiceProvider;
    }

    @Override
    public WxAuthLoginRepository get() {
        return provideWxAuthLoginRepository();
    }

    public WxAuthLoginRepository provideWxAuthLoginRepository() {
        // The service is obtained before the module runs, so if the provider throws, the module is
        // never called.
        WxAuthLoginRepository provided =
                module.provideWxAuthLoginRepository(wxLoginServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Does the same as the constructor and hides the concrete class behind Factory.
     */
    public static Factory<WxAuthLoginRepository> create(
            RepositoryModule module, Provider<WxLoginService> wxLoginServiceProvider) {
        return new RepositoryModule_ProvideWxAuthLoginRepositoryFactory(module, wxLoginServiceProvider);
    }
}
