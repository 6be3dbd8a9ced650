/*
 * Supplies a MessageListPresenterImpl to the Dagger object graph. It passes a message-list
 * interactor and a file-cache interactor, each freshly obtained from its provider, to
 * PresenterModule.provideMessageListPresenter. The module and providers are captured at
 * construction and reused by every get(). There is no caching, and a null presenter is rejected.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.FileCacheInteractor;
import com.cyrabex.near.domain.interactor.GetMessageListInteractor;
import com.cyrabex.near.presenter.impl.MessageListPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidesMessagePresenterFactory
  implements Factory<MessageListPresenterImpl>
{
  private final PresenterModule module;
  private final Provider<GetMessageListInteractor> messageListInteractor;
  private final Provider<FileCacheInteractor> fileCacheInteractor;

  public PresenterModule_ProvidesMessagePresenterFactory(PresenterModule paramPresenterModule, Provider<GetMessageListInteractor> paramProvider, Provider<FileCacheInteractor> paramProvider1)
  {
    // These asserts only run when assertions are enabled. In a normal run a null is stored and
    // breaks at the first get().
    assert (paramPresenterModule != null);
    this.module = paramPresenterModule;
    assert (paramProvider != null);
    this.messageListInteractor = paramProvider;
    assert (paramProvider1 != null);
    this.fileCacheInteractor = paramProvider1;
  }

  @Override
  public MessageListPresenterImpl get()
  {
    return createPresenter();
  }

  public MessageListPresenterImpl createPresenter()
  {
    // The message-list provider is queried first, then the file-cache provider. An exception from
    // either aborts before the module method is called.
    MessageListPresenterImpl localMessageListPresenterImpl = this.module.provideMessageListPresenter(this.messageListInteractor.get(), this.fileCacheInteractor.get());
    // Turns a null from the module into an immediate NullPointerException instead of an injected
    // null.
    if (localMessageListPresenterImpl == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return localMessageListPresenterImpl;
  }

  /**
   * Equivalent to the constructor; the caller sees only the Factory interface.
   */
  public static Factory<MessageListPresenterImpl> create(PresenterModule paramPresenterModule, Provider<GetMessageListInteractor> paramProvider, Provider<FileCacheInteractor> paramProvider1)
  {
    return new PresenterModule_ProvidesMessagePresenterFactory(paramPresenterModule, paramProvider, paramProvider1);
  }
}
