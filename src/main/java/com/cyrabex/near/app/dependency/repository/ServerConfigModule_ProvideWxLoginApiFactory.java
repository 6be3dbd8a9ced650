/*
 * Exposes the module's getWxLoginApi string as a Factory<String>. It reads the value on each get()
 * and throws a NullPointerException when it is null.
 */
package com.cyrabex.near.app.dependency.repository;

import dagger.internal.Factory;

public final class ServerConfigModule_ProvideWxLoginApiFactory implements Factory<String> {
    private final ServerConfigModule module;

    public ServerConfigModule_ProvideWxLoginApiFactory(ServerConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        return provideWxLoginApi();
    }

    public String provideWxLoginApi() {
        // This value is required, unlike the nullable cookie and user-agent strings, so an absent
        // value stops injection here instead of failing later.
        String provided = module.getWxLoginApi();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<String> create(ServerConfigModule module) {
        return new ServerConfigModule_ProvideWxLoginApiFactory(module);
    }
}
