/*
 * Supplies the module's getCookie value as a Factory<String> with no null check, so get() may
 * return null.
 */
package com.cyrabex.near.app.dependency.repository;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

public final class ServerConfigModule_ProvideCookieFactory implements Factory<String> {
    private final ServerConfigModule module;

    public ServerConfigModule_ProvideCookieFactory(ServerConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        return provideCookie();
    }

    @Nullable
    public String provideCookie() {
        return module.getCookie();
    }

    public static Factory<String> create(ServerConfigModule module) {
        return new ServerConfigModule_ProvideCookieFactory(module);
    }
}
