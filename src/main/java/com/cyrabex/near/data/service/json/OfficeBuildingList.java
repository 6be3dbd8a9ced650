/*
 * Payload of UserService.getOfficeBuildingList, where buildings holds the entries for the
 * requested offset and pagesize.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class OfficeBuildingList {
    public List<OfficeBuilding> buildings;
}
