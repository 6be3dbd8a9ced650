/*
 * Supplies a MessageRepository each time get() runs. It fetches a MessageService from its provider
 * and passes it to the module's provideMessageRepository. The result is checked for null and
 * returned without being stored.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.MessageRepository;
import com.cyrabex.near.data.service.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMessageRepositoryFactory implements Factory<MessageRepository> {
    private final RepositoryModule module;
    private final Provider<MessageService> messageServiceProvider;

    /**
     * Both arguments must be non-null. With assertions disabled, a null is kept and surfaces as a
     * NullPointerException on the first get().
     */
    public RepositoryModule_ProvideMessageRepositoryFactory(
            RepositoryModule module,
            Provider<MessageService> messageServiceProvider) {
        assert module != null;
        this.module = module;
        assert messageServiceProvider != null;
        this.messageServiceProvider = messageServiceProvider;
    }

    @Override
    public MessageRepository get() {
        return provideMessageRepository();
    }

    public MessageRepository provideMessageRepository() {
        // If the provider throws, the exception leaves get() before the module is called.
        MessageRepository provided = module.provideMessageRepository(messageServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<MessageRepository> create(RepositoryModule module, Provider<MessageService> messageServiceProvider) {
        return new RepositoryModule_ProvideMessageRepositoryFactory(module, messageServiceProvider);
    }
}
