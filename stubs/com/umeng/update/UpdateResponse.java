package com.umeng.update;

import java.io.Serializable;

/**
 * Stand-in for the Umeng update SDK (not served; its update service is not rebuilt): an update on offer.
 */
public class UpdateResponse implements Serializable {
    public boolean hasUpdate;
    public String version;
    public String updateLog;
    public String path;
}
