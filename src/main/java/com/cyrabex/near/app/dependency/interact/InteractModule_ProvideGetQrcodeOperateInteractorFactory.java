/*
 * Creates a GetQrcodeOperateInteractor whenever the graph asks for one, by obtaining a
 * QrcodeRepository from the held provider and passing it to
 * InteractModule.provideGetQrcodeOperateInteractor.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.QrcodeRepository;
import com.cyrabex.near.domain.interactor.GetQrcodeOperateInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideGetQrcodeOperateInteractorFactory
    implements Factory<GetQrcodeOperateInteractor> {
  private final InteractModule interactModule;
  private final Provider<QrcodeRepository> repositoryProvider;

  public InteractModule_ProvideGetQrcodeOperateInteractorFactory(
      InteractModule interactModule, Provider<QrcodeRepository> repositoryProvider) {
    // Asserts are active only when the JVM enables them, so in other runs null arguments are
    // accepted and fail later inside createInteractor.
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQrcodeOperateInteractor get() {
    // Delegates to createInteractor, which can also be called directly with the same effect.
    return createInteractor();
  }

  public GetQrcodeOperateInteractor createInteractor() {
    GetQrcodeOperateInteractor interactor =
        interactModule.provideGetQrcodeOperateInteractor(repositoryProvider.get());
    // Rejects a null module result so callers of get() never receive null.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<GetQrcodeOperateInteractor> create(
      InteractModule interactModule, Provider<QrcodeRepository> repositoryProvider) {
    return new InteractModule_ProvideGetQrcodeOperateInteractorFactory(
        interactModule, repositoryProvider);
  }
}
