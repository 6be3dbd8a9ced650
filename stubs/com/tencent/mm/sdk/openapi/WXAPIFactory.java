package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Stand-in for the old WeChat SDK's factory (not served; the WeChat app and its services are not
 * rebuilt). The WeChat it stands for agrees to everything at once: a sign-in comes back to the
 * app's wxapi.WXEntryActivity with a code for a stand-in user, a share comes back done. It pays
 * nothing: a pay request is not sent.
 */
public class WXAPIFactory {
    /**
     * The code of the stand-in user that a sign-in answers with.
     */
    public static final String STAND_IN_CODE = "stand-in-user";

    private static final String EXTRA_TYPE = "_wxapi_resp_type";
    private static final String EXTRA_TRANSACTION = "_wxapi_transaction";
    private static final String EXTRA_STATE = "_wxapi_state";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendAuth.Req) && !(req instanceof SendMessageToWX.Req)) {
                    return false;
                }
                Intent answer = new Intent().setClassName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXEntryActivity");
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                answer.putExtra(EXTRA_TYPE, req.getType());
                answer.putExtra(EXTRA_TRANSACTION, req.transaction);
                if (req instanceof SendAuth.Req) {
                    answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                }
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                    return false;
                }
                BaseResp resp;
                if (intent.getIntExtra(EXTRA_TYPE, 0) == SendAuth.TYPE) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = STAND_IN_CODE;
                    auth.state = intent.getStringExtra(EXTRA_STATE);
                    resp = auth;
                } else {
                    resp = new SendMessageToWX.Resp();
                }
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
