/*
 * Payload of UserService.getAuthCode. result is package-private, is read through getResult, and is
 * false when unset.
 */
package com.cyrabex.near.data.service.json;

public class LoginAuthCode {
    boolean result;
    public boolean getResult() {
        return result;
    }

}
