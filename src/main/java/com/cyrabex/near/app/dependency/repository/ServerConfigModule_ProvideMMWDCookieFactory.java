/*
 * Supplies the module's getMMWDCookie value as a Factory<String>. There is no null check, so get()
 * can return null.
 */
package com.cyrabex.near.app.dependency.repository;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

public final class ServerConfigModule_ProvideMMWDCookieFactory implements Factory<String> {
    private final ServerConfigModule module;

    public ServerConfigModule_ProvideMMWDCookieFactory(ServerConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        return provideMMWDCookie();
    }

    @Nullable
    public String provideMMWDCookie() {
        return module.getMMWDCookie();
    }

    public static Factory<String> create(ServerConfigModule module) {
        return new ServerConfigModule_ProvideMMWDCookieFactory(module);
    }
}
