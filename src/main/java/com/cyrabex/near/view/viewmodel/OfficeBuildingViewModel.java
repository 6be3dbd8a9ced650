/*
 * Wraps an OfficeBuilding to read and write its id and name; unlike the other view models it
 * extends no base class.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.data.service.json.OfficeBuilding;

public class OfficeBuildingViewModel {

    private OfficeBuilding officeBuilding;

    public OfficeBuildingViewModel(OfficeBuilding officeBuilding) {
        this.officeBuilding = officeBuilding;
    }

    public String getId() {
        return officeBuilding != null ? officeBuilding.id : "";
    }

    public void setId(String id) {
        // Writes straight into the wrapped object, so the change is seen by anything holding that
        // OfficeBuilding; it needs a non-null building.
        officeBuilding.id = id;
    }

    public String getName() {
        return officeBuilding != null ? officeBuilding.name : "";
    }

    public void setName(String name) {
        officeBuilding.name = name;
    }
}
