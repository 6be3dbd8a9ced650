/*
 * Wraps a single SaleItem under sale_item, which is null when not set.
 */
package com.cyrabex.near.data.service.json;

public class SaleDetail {
    public SaleItem sale_item;
}
