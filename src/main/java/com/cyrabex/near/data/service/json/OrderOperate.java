/*
 * One status step. The constructor takes status then time, so new OrderOperate(3, "t") sets
 * oper_status 3.
 */
package com.cyrabex.near.data.service.json;

public class OrderOperate {
    public String oper_time;
    public int oper_status;

    public OrderOperate(int status, String time) {
        this.oper_status = status;
        this.oper_time = time;
    }
}
