/*
 * Supplies a TopicRepository built by the module's provideTopicRepository from a TopicService that
 * its provider yields. get() repeats this on every call and rejects a null result.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.data.service.TopicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTopicRepositoryFactory implements Factory<TopicRepository> {
    private final RepositoryModule module;
    private final Provider<TopicService> topicServiceProvider;

    /**
     * The asserts take effect only when assertions are enabled, so a null argument is otherwise
     * caught later, at get().
     */
    public RepositoryModule_ProvideTopicRepositoryFactory(RepositoryModule module, Provider<TopicService> topicServiceProvider) {
        assert module != null;
        this.module = module;
        assert topicServiceProvider != null;
        this.topicServiceProvider = topicServiceProvider;
    }

    @Override
    public TopicRepository get() {
        return provideTopicRepository();
    }

    public TopicRepository provideTopicRepository() {
        // Any exception from the provider or the module passes straight out of get().
        TopicRepository provided = module.provideTopicRepository(topicServiceProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<TopicRepository> create(RepositoryModule module, Provider<TopicService> topicServiceProvider) {
        return new RepositoryModule_ProvideTopicRepositoryFactory(module, topicServiceProvider);
    }
}
