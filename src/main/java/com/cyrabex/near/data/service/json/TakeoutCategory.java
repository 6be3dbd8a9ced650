/*
 * One takeout category: its integer atag_id and display name.
 */
package com.cyrabex.near.data.service.json;

/**
 * 外卖分类列表项目
 */
public class TakeoutCategory extends NearJson{
    public int atag_id;
    public String name;
}
