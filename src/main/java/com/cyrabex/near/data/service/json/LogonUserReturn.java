package com.cyrabex.near.data.service.json;

/**
 * Public fields holding a login result: a user id, a cookie string and the is_first flag.
 */
public class LogonUserReturn {
    public int user_id;
    public String cookie;
    public boolean is_first;
}
