/*
 * Creates a PublishReplyPresenterImpl by calling PresenterModule.providePublishReplyPresenter with
 * a PublishReplyInteractor and a GetUploadTokenInteractor, each obtained from its provider. The
 * constructor and create both capture the module and the two providers. get() forwards to
 * providePublishReplyPresenter, which queries both providers and the module on every call and
 * checks the result for null.
 */
package com.cyrabex.near.app.dependency.presenter;

import com.cyrabex.near.domain.interactor.GetUploadTokenInteractor;
import com.cyrabex.near.domain.interactor.PublishReplyInteractor;
import com.cyrabex.near.presenter.impl.PublishReplyPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvidePublishReplyPresenterFactory
        implements Factory<PublishReplyPresenterImpl> {
    private final PresenterModule module;
    private final Provider<PublishReplyInteractor> publishReplyInteractorProvider;
    private final Provider<GetUploadTokenInteractor> getUploadTokenInteractorProvider;

    public PresenterModule_ProvidePublishReplyPresenterFactory(PresenterModule module,
                                                               Provider<PublishReplyInteractor> publishReplyInteractorProvider,
                                                               Provider<GetUploadTokenInteractor> getUploadTokenInteractorProvider) {
        // The asserts run only with assertions enabled. Without them a null reference goes
        // unnoticed until get().
        assert module != null;
        this.module = module;
        assert publishReplyInteractorProvider != null;
        this.publishReplyInteractorProvider = publishReplyInteractorProvider;
        assert getUploadTokenInteractorProvider != null;
        this.getUploadTokenInteractorProvider = getUploadTokenInteractorProvider;
    }

    @Override
    public PublishReplyPresenterImpl get() {
        return providePublishReplyPresenter();
    }

    public PublishReplyPresenterImpl providePublishReplyPresenter() {
        // The publish-reply provider is asked first, then the upload-token provider, matching the
        // parameter order of the module method.
        PublishReplyPresenterImpl presenter = module.providePublishReplyPresenter(
                publishReplyInteractorProvider.get(), getUploadTokenInteractorProvider.get());
        // A null from the module breaks the non-null contract of get(), so it is reported here as
        // a NullPointerException.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides " +
                    "method");
        }
        return presenter;
    }

    public static Factory<PublishReplyPresenterImpl> create(PresenterModule module,
                                                            Provider<PublishReplyInteractor> publishReplyInteractorProvider,
                                                            Provider<GetUploadTokenInteractor> getUploadTokenInteractorProvider) {
        return new PresenterModule_ProvidePublishReplyPresenterFactory(module,
                publishReplyInteractorProvider, getUploadTokenInteractorProvider);
    }
}
