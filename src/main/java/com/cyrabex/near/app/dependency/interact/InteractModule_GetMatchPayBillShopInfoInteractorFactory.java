/*
 * Adapts InteractModule.provideGetMatchPayBillShopInfoInteractor to Dagger's Factory interface.
 * Each get() call asks the held provider for a SearchRelatedRepository and passes it to the module
 * method.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.SearchRelatedRepository;
import com.cyrabex.near.domain.interactor.GetMatchPayBillShopInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_GetMatchPayBillShopInfoInteractorFactory implements Factory<GetMatchPayBillShopInfoInteractor> {
  private final InteractModule module;

  private final Provider<SearchRelatedRepository> repositoryProvider;

  /**
   * The asserts check for null only when JVM assertions are enabled. With them disabled, a null
   * argument is stored and fails later, inside get().
   */
  public InteractModule_GetMatchPayBillShopInfoInteractorFactory(InteractModule module, Provider<SearchRelatedRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMatchPayBillShopInfoInteractor get() {  
    GetMatchPayBillShopInfoInteractor provided = module.provideGetMatchPayBillShopInfoInteractor(repositoryProvider.get());
    // A null result throws here rather than being injected into a consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetMatchPayBillShopInfoInteractor> create(InteractModule module, Provider<SearchRelatedRepository> repositoryProvider) {  
    return new InteractModule_GetMatchPayBillShopInfoInteractorFactory(module, repositoryProvider);
  }
}
