/*
 * Supplies the module's getUserAgent value as a Factory<String>. There is no null check, so get()
 * can return null.
 */
package com.cyrabex.near.app.dependency.repository;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

public final class ServerConfigModule_ProvideUserAgentFactory implements Factory<String> {
    private final ServerConfigModule module;

    public ServerConfigModule_ProvideUserAgentFactory(ServerConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        return provideUserAgent();
    }

    @Nullable
    public String provideUserAgent() {
        return module.getUserAgent();
    }

    public static Factory<String> create(ServerConfigModule module) {
        return new ServerConfigModule_ProvideUserAgentFactory(module);
    }
}
