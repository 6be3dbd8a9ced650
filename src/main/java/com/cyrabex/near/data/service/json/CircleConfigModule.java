/*
 * Module switches of a CircleConfig. company_card is a plain int that reads 0 when unset, and
 * toString prints it.
 */
package com.cyrabex.near.data.service.json;

import java.io.Serializable;

public class CircleConfigModule implements Serializable {
    public int company_card;

    @Override
    public String toString() {
        return "CircleConfigModule{" + "company_card=" + company_card + '}';
    }
}
