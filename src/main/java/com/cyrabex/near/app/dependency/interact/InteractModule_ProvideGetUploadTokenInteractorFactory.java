/*
 * Builds a GetUploadTokenInteractor for each request by asking the ReplyRepository provider for a
 * repository and passing it to InteractModule.provideGetUploadTokenInteractor, with a null check
 * on the result.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.ReplyRepository;
import com.cyrabex.near.domain.interactor.GetUploadTokenInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InteractModule_ProvideGetUploadTokenInteractorFactory
    implements Factory<GetUploadTokenInteractor> {
  private final InteractModule interactModule;
  private final Provider<ReplyRepository> repositoryProvider;

  public InteractModule_ProvideGetUploadTokenInteractorFactory(
      InteractModule interactModule, Provider<ReplyRepository> repositoryProvider) {
    // Asserts here guard against null constructor arguments only when the JVM runs with assertions
    // on.
    assert interactModule != null;
    this.interactModule = interactModule;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUploadTokenInteractor get() {
    // Each invocation repeats the provider lookup and module call, since nothing is memoized in
    // this class.
    return createInteractor();
  }

  public GetUploadTokenInteractor createInteractor() {
    GetUploadTokenInteractor interactor =
        interactModule.provideGetUploadTokenInteractor(repositoryProvider.get());
    // Stops a null from reaching the injection site by throwing NullPointerException.
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<GetUploadTokenInteractor> create(
      InteractModule interactModule, Provider<ReplyRepository> repositoryProvider) {
    return new InteractModule_ProvideGetUploadTokenInteractorFactory(
        interactModule, repositoryProvider);
  }
}
