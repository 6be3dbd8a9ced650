/*
 * One building entry of OfficeBuildingList, with a string id and name.
 */
package com.cyrabex.near.data.service.json;

public class OfficeBuilding {
    public String id;
    public String name;
}
