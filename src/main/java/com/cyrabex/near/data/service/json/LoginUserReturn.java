/*
 * Login result holding a numeric user id, an is_first flag and a cookie string. Its toString
 * labels itself LogonUserReturn, so search logs for that spelling.
 */
package com.cyrabex.near.data.service.json;

public class LoginUserReturn {
    public int user_id;
    public boolean is_first;
    public String cookie;

    @Override
    public String toString() {
        return "LogonUserReturn{" + "user_id=" + user_id + ", is_first="
                + is_first + ", cookie='" + cookie + '\'' + '}';
    }
}
