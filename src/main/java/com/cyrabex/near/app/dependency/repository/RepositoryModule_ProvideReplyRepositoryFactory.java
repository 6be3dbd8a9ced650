/*
 * Supplies a ReplyRepository that the module's provideReplyRepository builds from a ReplyService
 * taken from its provider. Each get() repeats that call and the null check, and nothing is cached.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.ReplyRepository;
import com.cyrabex.near.data.service.ReplyService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideReplyRepositoryFactory implements Factory<ReplyRepository> {
    private final RepositoryModule module;
    private final Provider<ReplyService> replyServiceProvider;

    /**
     * The null checks apply only when assertions are enabled. A null stored here fails later,
     * inside get().
     */
    public RepositoryModule_ProvideReplyRepositoryFactory(RepositoryModule module, Provider<ReplyService> replyServiceProvider) {
        assert module != null;
        this.module = module;
        assert replyServiceProvider != null;
        this.replyServiceProvider = replyServiceProvider;
    }

    @Override
    public ReplyRepository get() {
        return provideReplyRepository();
    }

    public ReplyRepository provideReplyRepository() {
        // If the module returns null, the check below throws instead of handing null to code that
        // expects a ReplyRepository.
        ReplyRepository provided = module.provideReplyRepository(replyServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ReplyRepository> create(RepositoryModule module, Provider<ReplyService> replyServiceProvider) {
        return new RepositoryModule_ProvideReplyRepositoryFactory(module, replyServiceProvider);
    }
}
