/*
 * Holds a payment repository passed in through the constructor but offers no operations yet.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.PayRelatedRepository;

public class PostOrderInteractor {
    private PayRelatedRepository payRelatedRepository;

    public PostOrderInteractor(PayRelatedRepository payRelatedRepository) {
        this.payRelatedRepository = payRelatedRepository;
    }

}
