/*
 * Describes a QR-code operation: an operate_type code, a web URL and a dialog message, read
 * through getters. The fields are package-private and have no setters.
 */
package com.cyrabex.near.data.service.json;

public class QrcodeOperate {
    String web_url;
    int operate_type;
    String dialog_msg;

    public int getOperate_type() {
        return operate_type;
    }

    public String getDialog_msg() {
        return dialog_msg;
    }

    public String getWeb_url() {
        return web_url;
    }
}
