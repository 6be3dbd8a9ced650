/*
 * Screen contract for a QR scanner: show the operation for a scanned code, and reset scanning.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.service.json.QrcodeOperate;

public interface CaptureView extends NearView {
    void showQrcode(QrcodeOperate qrcodeOperate);
    void resetScanner();
}
