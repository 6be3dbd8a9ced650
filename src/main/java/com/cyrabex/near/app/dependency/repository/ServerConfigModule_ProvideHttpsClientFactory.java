/*
 * Supplies the OkHttpClient that the module's getHttpsClient returns. It re-reads the client on
 * each get() and turns a null into a NullPointerException.
 */
package com.cyrabex.near.app.dependency.repository;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

public final class ServerConfigModule_ProvideHttpsClientFactory implements Factory<OkHttpClient> {
    private final ServerConfigModule module;

    public ServerConfigModule_ProvideHttpsClientFactory(ServerConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideHttpsClient();
    }

    public OkHttpClient provideHttpsClient() {
        // Whether consumers share one client depends on getHttpsClient returning the same
        // instance; this class keeps no reference to it.
        OkHttpClient provided = module.getHttpsClient();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<OkHttpClient> create(ServerConfigModule module) {
        return new ServerConfigModule_ProvideHttpsClientFactory(module);
    }
}
