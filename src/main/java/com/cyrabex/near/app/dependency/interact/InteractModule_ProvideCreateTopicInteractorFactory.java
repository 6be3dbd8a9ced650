/*
 * Hands CreateTopicInteractor to Dagger. Every get() call fetches a TopicRepository from the
 * stored provider and passes it to InteractModule.provideCreateTopicInteractor, which builds a new
 * interactor.
 */
package com.cyrabex.near.app.dependency.interact;

import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.domain.interactor.CreateTopicInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractModule_ProvideCreateTopicInteractorFactory implements Factory<CreateTopicInteractor> {
  private final InteractModule module;

  private final Provider<TopicRepository> repositoryProvider;

  /**
   * These null checks take effect only when JVM assertions are enabled; otherwise a null argument
   * fails at get().
   */
  public InteractModule_ProvideCreateTopicInteractorFactory(InteractModule module, Provider<TopicRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTopicInteractor get() {  
    CreateTopicInteractor provided = module.provideCreateTopicInteractor(repositoryProvider.get());
    // A null return from the module method is rejected here, so consumers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CreateTopicInteractor> create(InteractModule module, Provider<TopicRepository> repositoryProvider) {  
    return new InteractModule_ProvideCreateTopicInteractorFactory(module, repositoryProvider);
  }
}
