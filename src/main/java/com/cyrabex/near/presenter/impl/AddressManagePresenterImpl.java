/*
 * Drives the address form through one pattern. Each action shows loading, configures and
 * subscribes an interactor and registers the subscription with BasePresenter. On success it hides
 * loading before calling the view; failures go through ErrorAction. The view must be attached
 * before any call, because every path and ErrorAction's constructor use it. Loaded buildings are
 * held in officeBuildings for getOfficeBuildings to read.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.CreateUserAddrSucc;
import com.cyrabex.near.data.service.json.OfficeBuilding;
import com.cyrabex.near.domain.interactor.CreateUserAddrInteractor;
import com.cyrabex.near.domain.interactor.GetOfficeBuildingsInteractor;
import com.cyrabex.near.domain.interactor.UpdateAddrInteractor;
import com.cyrabex.near.view.view.CreateOrUpdateAddrView;
import com.cyrabex.near.view.viewmodel.OfficeBuildingViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Adds or updates a delivery address and loads the office buildings it may be in. A saved
 * address is reported through showAddrError with its id; hideProgress shows the building
 * chooser once the buildings asked for it have loaded.
 */
public class AddressManagePresenterImpl extends BasePresenter {
    CreateOrUpdateAddrView view;

    private CreateUserAddrInteractor createUserAddrInteractor;
    private UpdateAddrInteractor updateAddrInteractor;
    private GetOfficeBuildingsInteractor getOfficeBuildingsInteractor;
    /**
     * Starts empty and is replaced, never cleared, by each load, so a list taken earlier from
     * getOfficeBuildings keeps its old buildings.
     */
    private ArrayList<OfficeBuildingViewModel> officeBuildings = new ArrayList<>();

    public AddressManagePresenterImpl(CreateUserAddrInteractor createUserAddrInteractor,
                                      UpdateAddrInteractor updateAddrInteractor,
                                      GetOfficeBuildingsInteractor getOfficeBuildingsInteractor) {
        this.createUserAddrInteractor = createUserAddrInteractor;
        this.updateAddrInteractor = updateAddrInteractor;
        this.getOfficeBuildingsInteractor = getOfficeBuildingsInteractor;
    }

    @Override
    public void attachView(NearView view) {
        // A view that isn't a CreateOrUpdateAddrView fails this cast with ClassCastException.
        setView((CreateOrUpdateAddrView) view);
    }

    public void setView(CreateOrUpdateAddrView view) {
        this.view = view;
    }

    public ArrayList<OfficeBuildingViewModel> getOfficeBuildings() {
        return officeBuildings;
    }

    /**
     * The buildings of the takeout activity's area. With showChooser the view is asked to show
     * them once they are in.
     */
    public void loadOfficeBuildings(final boolean showChooser, String activityId) {
        if (showChooser) {
            view.showLoading();
        }
        // Asks for page 0 with up to 100 buildings, using the activity id as the keyword. toList
        // gathers every emitted building into one list, so the call below runs once per load.
        addSubscription(getOfficeBuildingsInteractor.setKeyword(activityId).setPage(0).setPageSize(100)
                .load().toList().subscribe(new Action1<List<OfficeBuilding>>() {
                    @Override
                    public void call(List<OfficeBuilding> buildings) {
                        officeBuildings = new ArrayList<>();
                        for (OfficeBuilding building : buildings) {
                            officeBuildings.add(new OfficeBuildingViewModel(building));
                        }
                        view.hideLoading();
                        // An empty result never opens the chooser, and without showChooser
                        // hideProgress is skipped even though the list is filled.
                        if (showChooser && officeBuildings.size() > 0) {
                            view.hideProgress();
                        }
                    }
                }, new ErrorAction()));
    }

    public void saveNewAddress(String contact, String mobile, String buildingId, String detailAddr) {
        view.showLoading();
        addSubscription(createUserAddrInteractor.configure(contact, mobile, buildingId, detailAddr).load()
                .subscribe(new Action1<CreateUserAddrSucc>() {
                    @Override
                    public void call(CreateUserAddrSucc succ) {
                        view.hideLoading();
                        // A new address reports the id the server returned in addr_id.
                        view.showAddrError(succ.addr_id);
                    }
                }, new ErrorAction()));
    }

    public void updateAddress(final String addrId, String contact, String mobile, String buildingId, String detailAddr) {
        view.showLoading();
        addSubscription(updateAddrInteractor.configure(addrId, contact, mobile, buildingId, detailAddr).load()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean updated) {
                        view.hideLoading();
                        // The Boolean is not read: the id passed in is reported whatever the
                        // update returned.
                        view.showAddrError(addrId);
                    }
                }, new ErrorAction()));
    }

    /**
     * Hides loading and shows the server's message.
     */
    private class ErrorAction extends MyThrowableAction1 {
        /**
         * The view's context is read when an ErrorAction is built, which happens as each request
         * starts, so the view must already be set by then.
         */
        ErrorAction() {
            super(view.getContext());
        }

        @Override
        public void call(Throwable throwable) {
            // The base handling runs first. A RequestException also shows its message as a toast;
            // other errors only hide loading.
            super.call(throwable);
            view.hideLoading();
            if (throwable instanceof RequestException) {
                view.showToast(((RequestException) throwable).getErrorMsg());
            }
        }
    }
}
