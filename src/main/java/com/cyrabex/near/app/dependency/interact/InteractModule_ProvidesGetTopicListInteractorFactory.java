/*
 * Builds a GetTopicListInteractor on request from a TopicRepository that the provider yields
 * during each get(), using the module's provideGetTopicListInteractor. Since no result is stored,
 * repeated get() calls call the module again.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.domain.interactor.GetTopicListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvidesGetTopicListInteractorFactory implements Factory<GetTopicListInteractor> {
  private final InteractModule module;

  private final Provider<TopicRepository> repositoryProvider;

  /**
   * When assertions are disabled these lines check nothing, and a null argument shows up later as
   * a failure in get().
   */
  public InteractModule_ProvidesGetTopicListInteractorFactory(InteractModule module, Provider<TopicRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTopicListInteractor get() {
    GetTopicListInteractor provided = module.provideGetTopicListInteractor(repositoryProvider.get());
    // A null from the module stops here with an exception, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetTopicListInteractor> create(InteractModule module, Provider<TopicRepository> repositoryProvider) {
    return new InteractModule_ProvidesGetTopicListInteractorFactory(module, repositoryProvider);
  }
}
