package com.cyrabex.near.app;

import com.cyrabex.sdk.common.QTEnviroment;
import com.cyrabex.sdk.common.QTPayCommon;
import com.cyrabex.sdk.utils.SharedPreferencesAccess;
import com.igexin.sdk.PushManager;

/**
 * Sets up the services the app talks to from the stored settings: the pay SDK's server and the
 * push client. init() runs again after DomainSwitchActivity changes them.
 */
public class NearInit {

    private QTPayCommon payCommon;

    /**
     * The pay SDK on the server the settings name: the work server unless qt_environment is off,
     * then the sandbox. The work server is the SDK's own default, so it is written only to leave
     * the sandbox, and a pay server set otherwise stays.
     */
    public void init() {
        NearApplication application = NearApplication.getInstance();
        payCommon = QTPayCommon.getInstance(application);
        if (!application.getAppConfigDataEngine().isQtEnvironment()) {
            payCommon.setEnvironment(QTEnviroment.SANDBOX);
        } else if (QTEnviroment.SANDBOX.getEnvUrl().equals(SharedPreferencesAccess.getString("API_URL", ""))) {
            payCommon.setEnvironment(QTEnviroment.WORK);
        }
    }

    public QTPayCommon getPayCommon() {
        return payCommon;
    }

    /**
     * Starts the push client, which hands the device's client id to the app's push receiver.
     */
    public void initPush() {
        PushManager.getInstance().initialize(NearApplication.getInstance().getApplicationContext());
    }
}
