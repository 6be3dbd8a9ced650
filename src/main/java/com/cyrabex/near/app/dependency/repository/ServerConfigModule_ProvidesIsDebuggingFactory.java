/*
 * Exposes the module's isDebugging flag as a Factory<Boolean>. It reads the flag on every get()
 * and rejects a null value.
 */
package com.cyrabex.near.app.dependency.repository;

import dagger.internal.Factory;

public final class ServerConfigModule_ProvidesIsDebuggingFactory implements Factory<Boolean> {
    private final ServerConfigModule module;

    public ServerConfigModule_ProvidesIsDebuggingFactory(ServerConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Boolean get() {
        return provideIsDebugging();
    }

    public Boolean provideIsDebugging() {
        // After this check, get() yields only TRUE or FALSE, never null, so unboxing the result
        // cannot throw.
        Boolean provided = module.isDebugging();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Boolean> create(ServerConfigModule module) {
        return new ServerConfigModule_ProvidesIsDebuggingFactory(module);
    }
}
