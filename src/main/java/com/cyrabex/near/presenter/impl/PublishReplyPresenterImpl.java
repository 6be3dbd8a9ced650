/*
 * Publishes a reply, with or without an image. publish stores the view model. If it is selected, a
 * token is requested, the image at the model's summary path is uploaded, and the reply is then
 * published with a tag built from the returned key; otherwise the reply is published at once with
 * the model's own tag. Outcomes reach the caller only through the optional PublishReplyProcess:
 * success from the publish request, errors from the token, upload or publish steps. The dialog
 * supplies only the context for the upload failure text.
 */
package com.cyrabex.near.presenter.impl;

import android.text.TextUtils;

import com.cyrabex.near.R;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.UploadToken;
import com.cyrabex.near.domain.interactor.GetUploadTokenInteractor;
import com.cyrabex.near.domain.interactor.PublishReplyInteractor;
import com.cyrabex.near.view.viewmodel.PublishReplyViewModel;
import com.cyrabex.near.view.widget.PublishReplyDialog;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import rx.functions.Action1;
import timber.log.Timber;

/**
 * 发表回复
 */

public class PublishReplyPresenterImpl {

    PublishReplyDialog dialog;
    /**
     * Set by publish and read later by the token and upload callbacks, so it must be set before
     * those run.
     */
    PublishReplyViewModel viewModel;
    /**
     * Optional. Every callback checks it for null before reporting.
     */
    PublishReplyProcess process;

    private PublishReplyInteractor publishInteractor;
    private GetUploadTokenInteractor uploadTokenInteractor;

    public PublishReplyPresenterImpl(PublishReplyInteractor publishInteractor, GetUploadTokenInteractor uploadTokenInteractor) {
        this.publishInteractor = publishInteractor;
        this.uploadTokenInteractor = uploadTokenInteractor;
    }

    public void setDialog(PublishReplyDialog dialog){
        this.dialog = dialog;
    }
    public void setProcess(PublishReplyProcess process){
        this.process = process;
    }

    public void publishReply(String replyId,
                             String title,
                             String content,
                             String tag){
        // The interactor is configured before load, so each call to publishReply overwrites the
        // previous settings.
        publishInteractor.configure(replyId,title,content,tag);
        publishInteractor.load().subscribe(
                new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        onResponse((ResponseContainer)o);

                    }
                    public void onResponse(ResponseContainer response) {

                        // Any emitted item counts as success; the response content is not
                        // inspected.
                        if (process != null) process.onPublishSuccess();
                    }
                },
                new MyThrowableAction1(NearApplication.getInstance().getApplicationContext()) {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) {
                        super.call(throwable);
                        // Only RequestException errors reach the process. Other errors get only
                        // the shared handling.
                        if(throwable != null && throwable instanceof RequestException && process != null ){
                            RequestException exception = (RequestException)throwable;
                            process.onPublishError(exception.getErrorMsg());
                        }
                    }
                }
        );
    }

    public void requestUploadToken(String replyId){
        // Asks for a token with the literal "post" and the reply id.
        uploadTokenInteractor.configure("post",replyId);
        uploadTokenInteractor.load().subscribe(
                new Action1() {
                    @Override
                    public void call(Object o) {
                        onUploadToken((UploadToken)o);
                    }

                    public void onUploadToken(UploadToken token) {

                        // The model's summary is passed on as the local path of the image to
                        // upload.
                        uploadImage(token,viewModel.getSummary());
                    }
                },
                new MyThrowableAction1(NearApplication.getInstance().getApplicationContext()) {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) {
                        super.call(throwable);
                        if (process != null && throwable instanceof RequestException) process.onPublishError(((RequestException) throwable).getErrorMsg());
                    }
                }
        );
    }

    final void uploadImage(UploadToken uploadToken,String imagePath){
        // With a null token nothing is uploaded or published, and no callback reaches the process.
        if (uploadToken != null) {
            // The upload is retried at most once.
            Configuration.Builder builder = new Configuration.Builder().retryMax(1);
            // The upload host comes from the settings; without one the SDK's own host is used.
            String uploadDomain = NearApplication.getInstance().getAppConfigDataEngine().getUploadDomain();
            if (!TextUtils.isEmpty(uploadDomain)) {
                ServiceAddress address = new ServiceAddress(uploadDomain);
                // The same address is used for both zone arguments.
                builder.zone(new Zone(address, address));
            }
            Configuration config = builder.build();
            UploadManager uploadManager = new UploadManager(config);
            // The file is stored under the key the token carries, with no extra upload options.
            uploadManager.put(imagePath, uploadToken.getKey(), uploadToken.getUploadToken(),
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                            Timber.i("s---->" + key);
                            Timber.i("responseInfo----》" + responseInfo.toString());
                            // The upload counts as done only when isOK() is true and key is neither
                            // empty nor the literal "(null)". Any other outcome goes to the
                            // failure branch.
                            if (responseInfo.isOK() && !TextUtils.isEmpty(key) && !"(null)".equals(key)) {
                                Timber.i("jsonObject----->" + jsonObject.toString());
                                // The tag is a fixed address prefix followed by the returned key,
                                // e.g. key "a.jpg" gives the prefix plus "a.jpg".
                                String tag = "http://cdn.example/"+key;

                                // The tag is stored on the model before the reply is published
                                // with it.
                                viewModel.setTag(tag);
                                publishReply(viewModel.getReplyId(),viewModel.getTitle(),viewModel.getContent(),tag);
                            } else {
                                Timber.i("图片上传失败!---------");
                                // The failure text needs the dialog's context, so without a dialog
                                // the process is not told.
                                if (process != null && dialog != null){
                                    process.onPublishError(dialog.getContext().getString(R.string.public_toast_upload_picture_fail));
                                }
                            }
                        }
                    }
                    ,null
            );

        }
    }

    public void publish(PublishReplyViewModel replyViewModel){
        viewModel = replyViewModel;
        // The selected state alone decides whether an image upload comes before publishing.
        if (viewModel.isSelected()){
            requestUploadToken(viewModel.getReplyId());
        }else {
            publishReply(viewModel.getReplyId(),viewModel.getTitle(),viewModel.getContent(),viewModel.getTag());
        }
    }

    /**
     * Callbacks for the outcome of publishing. The error text comes from the server message or
     * from a string resource.
     */
    public interface PublishReplyProcess {
        void onPublishSuccess();
        void onPublishError(String tip);
    }

}
