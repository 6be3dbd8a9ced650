/*
 * Returns a MessageService on each get by passing an HRetrofitCreator from the creator provider to
 * ApiServiceModule.provideMessageService; this factory keeps no instance.
 */
package com.cyrabex.near.app.dependency.repository;

import com.cyrabex.near.data.service.MessageService;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideMessageServiceFactory implements Factory<MessageService> {
  private final ApiServiceModule module;
  private final Provider<HRetrofitCreator> creatorProvider;

  public ApiServiceModule_ProvideMessageServiceFactory(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    assert module != null;
    this.module = module;
    assert creatorProvider != null;
    this.creatorProvider = creatorProvider;
  }

  @Override 
  public MessageService get() {  
    // The module method only forwards to the creator's create call, so the service's base address
    // and interceptor come from whichever creator the provider yields.
    MessageService result = module.provideMessageService(creatorProvider.get());
    // A null service throws.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<MessageService> create(ApiServiceModule module, Provider<HRetrofitCreator> creatorProvider) {  
    return new ApiServiceModule_ProvideMessageServiceFactory(module, creatorProvider);
  }
}
