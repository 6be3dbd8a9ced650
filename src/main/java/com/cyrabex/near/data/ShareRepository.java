/*
 * Stores the ShareService given to its constructor in a private field.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.service.ShareService;

public class ShareRepository {

    private ShareService service;

    public ShareRepository(ShareService shareService) {
        this.service = shareService;
    }
}
