/*
 * Supplies the module's getPayApiDomain value as a Factory<String>. There is no null check, so
 * get() can return null.
 */
package com.cyrabex.near.app.dependency.repository;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

public final class ServerConfigModule_ProvidesPayApiDomainFactory implements Factory<String> {
    private final ServerConfigModule module;

    public ServerConfigModule_ProvidesPayApiDomainFactory(ServerConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        return providePayApiDomain();
    }

    @Nullable
    public String providePayApiDomain() {
        return module.getPayApiDomain();
    }

    public static Factory<String> create(ServerConfigModule module) {
        return new ServerConfigModule_ProvidesPayApiDomainFactory(module);
    }
}
