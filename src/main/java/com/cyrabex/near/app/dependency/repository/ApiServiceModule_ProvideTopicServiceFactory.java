/*
 * Supplies a TopicService to the dependency graph by handing the HRetrofitCreator from its
 * provider to ApiServiceModule.provideTopicService and rejecting a null result.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.TopicService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideTopicServiceFactory implements Factory<TopicService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> provider;

  public ApiServiceModule_ProvideTopicServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> provider) {  
    // These checks fire only with assertions enabled; without them, a null module or provider is
    // accepted and fails inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TopicService get() {  
    // No TopicService is cached here, so the provider and the module are consulted on each get().
    TopicService result = module.provideTopicService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<TopicService> create(ApiServiceModule module, Provider<HRetrofitCreator> provider) {
    return new ApiServiceModule_ProvideTopicServiceFactory(module, provider);
  }
}
