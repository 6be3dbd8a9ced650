/*
 * Factory whose get() returns the CreateTopicPresenter interface, not its implementation class.
 * Each call takes an interactor from createTopicInteractorProvider and passes it to
 * PresenterModule.provideCreateTopicPresenter. A null from that method makes get() throw a
 * NullPointerException.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.CreateTopicInteractor;
import com.cyrabex.near.presenter.CreateTopicPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideCreateTopicPresenterFactory implements Factory<CreateTopicPresenter> {
  private final PresenterModule module;
  private final Provider<CreateTopicInteractor> createTopicInteractorProvider;

  public PresenterModule_ProvideCreateTopicPresenterFactory(PresenterModule module,
      Provider<CreateTopicInteractor> createTopicInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert createTopicInteractorProvider != null;
    this.createTopicInteractorProvider = createTopicInteractorProvider;
  }

  @Override
  public CreateTopicPresenter get() {  
    // Because the declared type is the interface, callers of this factory cannot reach
    // CreateTopicPresenterImpl-specific members without a cast.
    CreateTopicPresenter result = module.provideCreateTopicPresenter(createTopicInteractorProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<CreateTopicPresenter> create(PresenterModule module,
      Provider<CreateTopicInteractor> createTopicInteractorProvider) {  
    return new PresenterModule_ProvideCreateTopicPresenterFactory(module, createTopicInteractorProvider);
  }
}
