/*
 * Holds the ShareRepository given to its constructor in a private field.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.ShareRepository;

public class ShareInteractor {
    private ShareRepository repository;

    public ShareInteractor(ShareRepository repository) {
        this.repository = repository;
    }

}
