/*
 * Builds a CommentRepository on demand. get() takes a CommentService from the injected provider,
 * passes it to the module's provideCommentRepository and rejects a null result. Nothing is cached
 * in this class, so each get() repeats both calls.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.CommentRepository;
import com.cyrabex.near.data.service.CommentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCommentRepositoryFactory implements Factory<CommentRepository> {
    private final RepositoryModule module;
    private final Provider<CommentService> commentServiceProvider;

    /**
     * The asserts run only when assertions are enabled. Without them a null argument is stored,
     * and the first get() then fails with a NullPointerException.
     */
    public RepositoryModule_ProvideCommentRepositoryFactory(RepositoryModule module, Provider<CommentService> commentServiceProvider) {
        assert module != null;
        this.module = module;
        assert commentServiceProvider != null;
        this.commentServiceProvider = commentServiceProvider;
    }

    @Override
    public CommentRepository get() {
        return provideCommentRepository();
    }

    public CommentRepository provideCommentRepository() {
        // The service is fetched on every call rather than once at construction. Whether it is the
        // same instance each time is up to that provider.
        CommentRepository provided = module.provideCommentRepository(commentServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CommentRepository> create(RepositoryModule module, Provider<CommentService> commentServiceProvider) {
        return new RepositoryModule_ProvideCommentRepositoryFactory(module, commentServiceProvider);
    }
}
