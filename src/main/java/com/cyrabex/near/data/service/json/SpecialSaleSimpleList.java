/*
 * Wraps the sale_items list of SpecialSaleSimple entries in one public field.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class SpecialSaleSimpleList {
    public List<SpecialSaleSimple> sale_items;
}
