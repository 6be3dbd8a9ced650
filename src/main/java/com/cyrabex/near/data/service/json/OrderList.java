/*
 * Wraps orders, a list of Order, which is null when not set.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class OrderList {
    public List<Order> orders;
}
