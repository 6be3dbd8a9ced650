/*
 * Form that creates a new user address, or edits an existing one passed in the arguments. onCreate
 * reads the activity id and the optional UserAddrViewModel; a present model sets addrMode to 1 and
 * copies its values into local strings. setupViews gets a presenter, starts it, loads office
 * buildings and fills the form. A chosen building comes back through EventBus to
 * showChosenBulding, while saveAddress re-reads the text fields and calls update or save on the
 * presenter. showAddrError packs the current values into a UserAddrViewModel, sets it as the
 * activity result and goes back.
 */
package com.cyrabex.near.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.OfficeBuilding;
import com.cyrabex.near.data.service.json.UserAddress;
import com.cyrabex.near.presenter.impl.AddressManagePresenterImpl;
import com.cyrabex.near.utils.DialogUtils;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.view.CreateOrUpdateAddrView;
import com.cyrabex.near.view.viewmodel.OfficeBuildingViewModel;
import com.cyrabex.near.view.viewmodel.UserAddrViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class CreateOrUpdateAddrFragment extends BaseFragment implements CreateOrUpdateAddrView{

    /**
     * The form views are set by the view injector, and its reset sets them back to null.
     */
    TextView            tvTitle;
    TextView            tvTitleRight;
    EditText            etContact;
    EditText            etMobile;
    TextView            tvAddrFloor;
    RelativeLayout      rlChooseBuilding;
    EditText            etDetailAddr;

    /**
     * Passed to every loadOfficeBuildings call. It is an empty string when the key is missing, and
     * null when there are no arguments at all.
     */
    private String      activityId;
    //activity请求模式：1 为修改地址，0 为新增地址
    private int         addrMode;

    private AddressManagePresenterImpl presenter;

    /**
     * Form state. In edit mode it starts out copied from the passed model. saveAddress re-reads
     * the three text values, and showChosenBulding sets the building id and name.
     */
    private String      addrId;
    private String      contact;
    private String      mobile;
    private String      buildingName;
    private String      buildingId;
    private String      detailAddr;

    /**
     * Null in add mode until showAddrError builds one.
     */
    private UserAddrViewModel addrViewModel;

    /**
     * Built on the first choose click that finds buildings, then reused. buildingNames keeps the
     * same order as presenter.getOfficeBuildings, so a wheel index maps straight to a building.
     */
    private Dialog      buildingDialog;
    ArrayList<String>   buildingNames;

    public static CreateOrUpdateAddrFragment newInstance(String activityId, UserAddrViewModel addrViewModel) {
        CreateOrUpdateAddrFragment fragment = new CreateOrUpdateAddrFragment();
        Bundle args = new Bundle();
        //获取楼号必须
        args.putString("activity_id", activityId);
        // A null model means add mode. It travels in the arguments as a Parcelable.
        args.putParcelable("user_addr_data", addrViewModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, addrMode keeps its default of 0 (add mode) and activityId stays null.
        Bundle args = getArguments();
        if(args != null) {
            activityId = args.getString("activity_id", "");
            addrViewModel = args.getParcelable("user_addr_data");
            if (addrViewModel != null) {
                // Mode 1 is edit mode, and every form value is taken from the passed model.
                addrMode = 1;

                addrId = addrViewModel.getId();
                contact = addrViewModel.getContact();
                mobile = addrViewModel.getMobile();
                buildingName = addrViewModel.getBuildingName();
                buildingId = addrViewModel.getBuildingId();
                detailAddr = addrViewModel.getDetailedAddr();
            } else {
                addrMode = 0;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_order_address, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // The view is handed over and the presenter started before the first building load. false
        // is passed here, while hideProgress passes true when the list is still empty.
        presenter = DaggerPresenterComponent.newBuilder().build().addressManagePresenterImpl();
        presenter.setView(this);
        presenter.start();

        presenter.loadOfficeBuildings(false, activityId);

        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(getResources().getString(R.string.address_title_right));

        // setSelection puts the cursor after the contact text, so contact must be non-null in edit
        // mode or length() throws.
        if(addrMode == 1) {
            tvTitle.setText(getResources().getString(R.string.address_update));

            etContact.setText(contact);
            etContact.setSelection(contact.length());
            etMobile.setText(mobile);
            tvAddrFloor.setText(buildingName);
            etDetailAddr.setText(detailAddr);
        } else {
            tvTitle.setText(getResources().getString(R.string.address_add));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is only assigned in setupViews, hence the null check.
        if(presenter != null) {
            presenter.stop();
        }
    }

    void goBack() {
        // Does nothing when the activity does not implement ChildFragmentManager.
        if(getActivity() instanceof SingleFragmentActivity.ChildFragmentManager) {
            ((SingleFragmentActivity.ChildFragmentManager) getActivity()).onFragmentBack();
        }
    }

    void saveAddress() {
        MobclickAgent.onEvent(getContext(), "takeout_order_address_save");
        // Only the three text fields are re-read. buildingId comes from the edited model or the
        // last wheel choice, and stays null in add mode until a building is chosen.
        contact = etContact.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        detailAddr = etDetailAddr.getText().toString().trim();

        // Mode 1 updates the existing address by addrId. Mode 0 creates a new one, which has no id
        // yet.
        if(addrMode == 1) {
            presenter.updateAddress(addrId, contact, mobile, buildingId, detailAddr);
        } else {
            presenter.saveNewAddress(contact, mobile, buildingId, detailAddr);
        }
    }

    /**
     * 选择写字楼
     */
    void onChooseBuildingClick() {
        // The building chooser logic lives in hideProgress, so this just delegates to it.
        hideProgress();
    }

    @Override
    public void hideProgress() {
        // On the first call, the dialog is either created from the loaded buildings or a reload is
        // requested. Later calls just show the kept dialog again.
        if(buildingDialog == null) {
            ArrayList<OfficeBuildingViewModel> buildings = presenter.getOfficeBuildings();
            // getOfficeBuildings must not return null. An empty list triggers a load with true
            // instead of opening an empty dialog.
            if(buildings.size() == 0) {
                presenter.loadOfficeBuildings(true, activityId);
            } else {
                buildingNames = new ArrayList<>();
                for(OfficeBuildingViewModel building : buildings) {
                    buildingNames.add(building.getName());
                }
                // The listener only posts the index. The building itself is looked up later in
                // showChosenBulding.
                buildingDialog = DialogUtils.getInstance().showWheelDialog(getContext(), buildingNames, new CreateOrUpdateAddrFragment$1(this));
            }
        } else {
            buildingDialog.show();
        }
    }

    @Override
    public void showAddrError(String addrId) {

        // In add mode a new model is built from the form values and the id passed in. In edit mode
        // the passed model is updated in place and keeps its own id.
        if(addrViewModel == null) {
            OfficeBuilding building = new OfficeBuilding();
            building.id = buildingId;
            building.name = buildingName;

            UserAddress addr = new UserAddress();
            // addrId here is the parameter, which hides the field of the same name.
            addr.id = addrId;
            addr.mobile = mobile;
            addr.contact = contact;
            addr.detailed_addr = detailAddr;
            addr.building = building;
            addrViewModel = new UserAddrViewModel(addr);
        } else {
            addrViewModel.setContact(contact);
            addrViewModel.setBuildingId(buildingId);
            addrViewModel.setBuildingName(buildingName);
            addrViewModel.setMobile(mobile);
            addrViewModel.setDetailedAddr(detailAddr);
        }

        // The model goes back under the same user_addr_data key used in the arguments. The context
        // must be a NearActivity, or the cast throws.
        Intent intent = new Intent();
        intent.putExtra("user_addr_data", addrViewModel);
        ((NearActivity)getContext()).setResult(Activity.RESULT_OK, intent);
        // The result is set before going back, so it is already in place when the activity's state
        // changes.
        goBack();
    }

    /**
     * Runs for each EventBus post tagged choose_building. For example, picking the third wheel
     * entry posts 2, which selects getOfficeBuildings().get(2). The index must be valid for the
     * presenter's current list.
     */
    @Subscriber(tag = "choose_building")
    void showChosenBulding(int index) {
        OfficeBuildingViewModel building = presenter.getOfficeBuildings().get(index);
        Timber.i("选择写字楼---->" + building.getName());
        buildingId = building.getId();
        buildingName = building.getName();
        tvAddrFloor.setText(buildingName);
    }
}
