/*
 * Serves GetCommentListInteractor to Dagger by calling
 * InteractModule.provideGetCommentListInteractor with a CommentRepository drawn from the provider
 * on each get() call. The class name says CommentList, not GetCommentList.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.CommentRepository;
import com.cyrabex.near.domain.interactor.GetCommentListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvideCommentListInteractorFactory implements Factory<GetCommentListInteractor> {
  private final InteractModule module;

  private final Provider<CommentRepository> repositoryProvider;

  /**
   * The asserts run only with JVM assertions enabled, so they do not stop a null argument in a
   * normal run.
   */
  public InteractModule_ProvideCommentListInteractorFactory(InteractModule module, Provider<CommentRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCommentListInteractor get() {  
    GetCommentListInteractor provided = module.provideGetCommentListInteractor(repositoryProvider.get());
    // A null interactor from the module becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetCommentListInteractor> create(InteractModule module, Provider<CommentRepository> repositoryProvider) {  
    return new InteractModule_ProvideCommentListInteractorFactory(module, repositoryProvider);
  }
}
