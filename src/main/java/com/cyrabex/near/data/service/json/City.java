/*
 * A city with an area id, and a name that starts as "" rather than null.
 */
package com.cyrabex.near.data.service.json;

import java.io.Serializable;

public class City implements Serializable {
    public String area_id;
    public String name = "";
}
