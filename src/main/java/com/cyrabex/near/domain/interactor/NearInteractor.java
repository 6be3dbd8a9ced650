/*
 * Narrows ObservableInteractor to NearJson result types without adding members.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.NearJson;

public abstract class NearInteractor<T extends NearJson> implements ObservableInteractor<T> {
}
