/*
 * Holds two int settings, lowest_version_code and is_can_ignore, as public fields.
 */
package com.cyrabex.near.data.service.json;

/**
 * 更新配置
 */
public class UpdateConfig {

    public int lowest_version_code;

    public int is_can_ignore;


}
