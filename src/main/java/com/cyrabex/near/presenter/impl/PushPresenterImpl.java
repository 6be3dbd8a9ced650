/*
 * Registers the device for push messages with a user id. bindPush fills the interactor with the
 * app info from ApkUtil, the fixed value 302, the device id and the user id, then subscribes. Both
 * outcomes are only logged. setContext must be called first, because the context feeds the app
 * info, the device id and the error handler.
 */
package com.cyrabex.near.presenter.impl;

import android.content.Context;

import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.domain.interactor.PushBindInteractor;
import com.cyrabex.near.utils.ApkUtil;
import com.cyrabex.near.utils.DeviceUtil;

import rx.functions.Action1;
import timber.log.Timber;

public class PushPresenterImpl {

    private PushBindInteractor pushBindInteractor;
    private Context context;

    public PushPresenterImpl(PushBindInteractor bindInteractor) {
        this.pushBindInteractor = bindInteractor;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void bindPush(final String userid) {
        // ApkUtil and DeviceUtil read the context here, so it must already be set.
        pushBindInteractor.configure(ApkUtil.getApkInfo(context), 302, DeviceUtil.getDeviceId(context), userid);
        pushBindInteractor.load().subscribe(
                new Action1() {
                    @Override
                    public void call(Object o) {
                        onBindResult(((Boolean) o));
                    }

                    public void onBindResult(Boolean result) {
                        // A false or null result is handled the same way: nothing is logged.
                        if (Boolean.TRUE.equals(result)) {
                            Timber.i("上传用户id到服务器成功了:" + userid);
                        }
                    }
                },
                new MyThrowableAction1(context) {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) {
                        super.call(throwable);
                        // Guards the message lookup; after the shared handling, a null throwable
                        // leads to no log line.
                        if (throwable != null) {
                            Timber.i("上传用户id到服务器了失败了" + throwable.getMessage());
                        }
                    }
                }
        );
    }
}
