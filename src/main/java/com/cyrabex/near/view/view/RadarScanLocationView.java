/*
 * View callbacks that signal when locating starts and stops, and whether it failed.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;

public interface RadarScanLocationView extends NearView {
    // 开始定位
    void startLocating();
    // 结束定位
    void stopLocating();
    // 定位结果
    void locationResult(boolean isFailed);
}
