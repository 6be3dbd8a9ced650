/*
 * Exposes the module's getApiDomain value as a Factory<String>. It calls the getter on every get()
 * and throws a NullPointerException on null, so code that uses this string never receives null.
 */
package com.cyrabex.near.app.dependency.repository;

import dagger.internal.Factory;

public final class ServerConfigModule_ProvideApiDomainFactory implements Factory<String> {
    private final ServerConfigModule module;

    public ServerConfigModule_ProvideApiDomainFactory(ServerConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        return provideApiDomain();
    }

    public String provideApiDomain() {
        // This value is required; the cookie, user-agent and pay-domain factories, by contrast,
        // pass null through.
        String provided = module.getApiDomain();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<String> create(ServerConfigModule module) {
        return new ServerConfigModule_ProvideApiDomainFactory(module);
    }
}
