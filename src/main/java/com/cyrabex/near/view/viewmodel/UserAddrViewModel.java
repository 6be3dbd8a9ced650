/*
 * Makes a user address passable through a Parcel and editable from a form. The wrapped UserAddress
 * holds contact, mobile and detailed address, while building id and name go through an
 * OfficeBuildingViewModel over an OfficeBuilding. writeToParcel writes seven values: id, contact,
 * mobile, detailed address, building id, building name and status. The private Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package com.cyrabex.near.view.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrabex.near.data.service.json.OfficeBuilding;
import com.cyrabex.near.data.service.json.UserAddress;

public class UserAddrViewModel implements Parcelable {
    private UserAddress userAddress;

    private OfficeBuildingViewModel officeBuildingViewModel;

    /**
     * Rebuilds fresh UserAddress and OfficeBuilding objects from the parcel; a building is created
     * even when null id and name were written for an address without one.
     */
    private UserAddrViewModel(Parcel in) {
        userAddress = new UserAddress();
        userAddress.id = in.readString();
        userAddress.contact = in.readString();
        userAddress.mobile = in.readString();
        userAddress.detailed_addr = in.readString();

        OfficeBuilding officeBuilding = new OfficeBuilding();
        officeBuilding.id = in.readString();
        officeBuilding.name = in.readString();
        userAddress.building = officeBuilding;
        officeBuildingViewModel = new OfficeBuildingViewModel(officeBuilding);
        userAddress.status = in.readInt();
    }

    public UserAddrViewModel(UserAddress userAddress) {
        this.userAddress = userAddress;
        // Without a building, an empty OfficeBuilding gives the building setters a target; that
        // object is held only by the view model and is not set on userAddress.
        if (userAddress.building != null) {
            officeBuildingViewModel = new OfficeBuildingViewModel(userAddress.building);
        } else {
            officeBuildingViewModel = new OfficeBuildingViewModel(new OfficeBuilding());
        }
    }

    public String getId() {
        // Only a null userAddress gives ""; a null id inside it is returned as null, and the other
        // getters behave the same way.
        return userAddress != null ? userAddress.id : "";
    }

    public String getContact() {
        return userAddress != null ? userAddress.contact : "";
    }

    public void setContact(String contact) {
        userAddress.contact = contact;
    }

    public String getMobile() {
        return userAddress != null ? userAddress.mobile : "";
    }

    public void setMobile(String mobile) {
        userAddress.mobile = mobile;
    }

    public String getDetailedAddr() {
        return userAddress != null ? userAddress.detailed_addr : "";
    }

    public void setDetailedAddr(String detailedAddr) {
        userAddress.detailed_addr = detailedAddr;
    }

    public String getBuildingId() {
        return officeBuildingViewModel != null ? officeBuildingViewModel.getId() : "";
    }

    public void setBuildingId(String buildingId) {
        officeBuildingViewModel.setId(buildingId);
    }

    public String getBuildingName() {
        return officeBuildingViewModel != null ? officeBuildingViewModel.getName() : "";
    }

    public void setBuildingName(String buildingName) {
        officeBuildingViewModel.setName(buildingName);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userAddress.id);
        dest.writeString(userAddress.contact);
        dest.writeString(userAddress.mobile);
        dest.writeString(userAddress.detailed_addr);
        // A missing building is written as two null strings, so the reader's fixed order still
        // lines up.
        dest.writeString(userAddress.building != null ? userAddress.building.id : null);
        dest.writeString(userAddress.building != null ? userAddress.building.name : null);
        dest.writeInt(userAddress.status);
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparceling.
     */
    public static final Creator<UserAddrViewModel> CREATOR = new Creator<UserAddrViewModel>() {
        @Override
        public UserAddrViewModel createFromParcel(Parcel source) {
            return new UserAddrViewModel(source);
        }

        @Override
        public UserAddrViewModel[] newArray(int size) {
            return new UserAddrViewModel[size];
        }
    };
}
