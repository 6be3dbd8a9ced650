/*
 * Wraps the atags list of TakeoutCategory entries in one public field.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

/**
 * 外卖目录列表
 */
public class TakeoutCategoryList {
    public List<TakeoutCategory> atags;
}
