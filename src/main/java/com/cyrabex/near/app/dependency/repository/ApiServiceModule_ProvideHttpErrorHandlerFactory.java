/*
 * Supplies the ErrorHandler binding by calling ApiServiceModule.provideHttpErrorHandler on each
 * get; it needs no other dependencies.
 */
package com.cyrabex.near.app.dependency.repository;

import dagger.internal.Factory;

import retrofit.ErrorHandler;

public final class ApiServiceModule_ProvideHttpErrorHandlerFactory implements Factory<ErrorHandler> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideHttpErrorHandlerFactory(ApiServiceModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public ErrorHandler get() {  
    // The module builds a new HErrorHandler on every call, so each get returns a distinct handler.
    ErrorHandler result = module.provideHttpErrorHandler();
    // Null is rejected rather than returned.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ErrorHandler> create(ApiServiceModule module) {  
    return new ApiServiceModule_ProvideHttpErrorHandlerFactory(module);
  }
}
