/*
 * Supplies a PayBillOrderInteractor, despite the shorter PayBill in the class name. get() passes a
 * CompanyRepository from the provider into the module's providePayBillOrderInteractor and returns
 * the result. No result is cached, so each get() runs the module method again.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.domain.interactor.PayBillOrderInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesPayBillInteractorFactory implements Factory<PayBillOrderInteractor> {
  private final InteractModule module;

  private final Provider<CompanyRepository> repositoryProvider;

  /**
   * The asserts act only with assertions enabled. A null module or provider otherwise fails on the
   * first get().
   */
  public InteractModule_ProvidesPayBillInteractorFactory(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PayBillOrderInteractor get() {
    PayBillOrderInteractor provided = module.providePayBillOrderInteractor(repositoryProvider.get());
    // A null from the module method is turned into an exception here, not returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PayBillOrderInteractor> create(InteractModule module, Provider<CompanyRepository> repositoryProvider) {
    return new InteractModule_ProvidesPayBillInteractorFactory(module, repositoryProvider);
  }
}
