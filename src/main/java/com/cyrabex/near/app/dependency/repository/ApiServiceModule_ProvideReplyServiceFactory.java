/*
 * Supplies a ReplyService to the dependency graph by passing the HRetrofitCreator its provider
 * yields to ApiServiceModule.provideReplyService, throwing if that returns null.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.ReplyService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideReplyServiceFactory implements Factory<ReplyService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> provider;

  public ApiServiceModule_ProvideReplyServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> provider) {  
    // These checks only fire with assertions enabled; without them, a null argument is accepted
    // here and breaks later in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ReplyService get() {  
    // Each call asks the provider for a creator and the module for a service anew; nothing is
    // stored between calls.
    ReplyService result = module.provideReplyService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ReplyService> create(ApiServiceModule module, Provider<HRetrofitCreator> provider) {
    return new ApiServiceModule_ProvideReplyServiceFactory(module, provider);
  }
}
