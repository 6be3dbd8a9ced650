/*
 * Supplies an AddressManagePresenterImpl to the Dagger object graph.
 * PresenterModule.provideAddressManagePresenter receives three interactors: create-address,
 * update-address and office-buildings, each fetched from its provider at call time. The module and
 * providers are stored once and shared by all later calls. Nothing is cached, and a null presenter
 * from the module is turned into a NullPointerException.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.CreateUserAddrInteractor;
import com.cyrabex.near.domain.interactor.GetOfficeBuildingsInteractor;
import com.cyrabex.near.domain.interactor.UpdateAddrInteractor;
import com.cyrabex.near.presenter.impl.AddressManagePresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesAddressManagePresenterImplFactory
  implements Factory<AddressManagePresenterImpl>
{
  private final PresenterModule module;
  private final Provider<CreateUserAddrInteractor> createUserAddrInteractor;
  private final Provider<UpdateAddrInteractor> updateAddrInteractor;
  private final Provider<GetOfficeBuildingsInteractor> officeBuildingsInteractor;

  public PresenterModule_ProvidesAddressManagePresenterImplFactory(PresenterModule paramPresenterModule, Provider<CreateUserAddrInteractor> paramProvider, Provider<UpdateAddrInteractor> paramProvider1, Provider<GetOfficeBuildingsInteractor> paramProvider2)
  {
    // With assertions disabled these lines only assign. A null module or provider then goes
    // unnoticed until createPresenter dereferences it.
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.createUserAddrInteractor = paramProvider;
    assert (paramProvider1 != null);
    this.updateAddrInteractor = paramProvider1;
    assert (paramProvider2 != null);
    this.officeBuildingsInteractor = paramProvider2;
  }

  @Override
  public AddressManagePresenterImpl get()
  {
    return createPresenter();
  }

  public AddressManagePresenterImpl createPresenter()
  {
    // Arguments are evaluated left to right, so creation runs first, then update, then office
    // buildings. If a provider throws, the later providers and the module method are not called.
    AddressManagePresenterImpl localAddressManagePresenterImpl = this.module.provideAddressManagePresenter(this.createUserAddrInteractor.get(), this.updateAddrInteractor.get(), this.officeBuildingsInteractor.get());
    // Rejecting null here keeps the failure close to the module method that produced it, instead
    // of at the first use of the presenter.
    if (localAddressManagePresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localAddressManagePresenterImpl;
  }

  /**
   * Convenience constructor call. The Factory return type hides createPresenter from callers that
   * use the result.
   */
  public static Factory<AddressManagePresenterImpl> create(PresenterModule paramPresenterModule, Provider<CreateUserAddrInteractor> paramProvider, Provider<UpdateAddrInteractor> paramProvider1, Provider<GetOfficeBuildingsInteractor> paramProvider2)
  {
    return new PresenterModule_ProvidesAddressManagePresenterImplFactory(paramPresenterModule, paramProvider, paramProvider1, paramProvider2);
  }
}
