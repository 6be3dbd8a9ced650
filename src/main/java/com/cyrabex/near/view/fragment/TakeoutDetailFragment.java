/*
 * Shows the detail page for one takeout deal, identified by the id passed to newInstance.
 * onCreateView binds the views. initView then hides the content and buy button, reads the id,
 * wires pull-to-refresh to presenter.loadDetail, and creates and starts the presenter. The
 * presenter fills the page through showTakeoutDetail, switches the buy button with showBuyEnabled
 * or showBuyDisabled, and reads the id back through getTakeoutId. onDestroyView unbinds the views
 * and stops the presenter.
 */
package com.cyrabex.near.view.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.TakeoutDetailPresenter;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.view.TakeoutDetailView;
import com.cyrabex.near.view.viewmodel.TakeoutDetailViewModel;
import com.cyrabex.near.view.widget.CommonSubmitButtonView;
import com.cyrabex.near.view.widget.MoneyTextView;

public class TakeoutDetailFragment extends BaseRefreshFragment implements TakeoutDetailView{

     /**
      * Filled from the arguments in initView; getTakeoutId and the refresh listener both read it
      * from here.
      */
     String activityId = null;

     /**
      * The view fields are package-private so the injector can assign and clear them directly.
      */
     LinearLayout llContent;
     ImageView ivBack;
     TextView tvTitle;
     SimpleDraweeView dvGoodsPic;
     TextView tvGoodsName;
     MoneyTextView tvSpecialPrice;
     TextView tvOriginPrice;
     TextView tvBuyTime;
     TextView tvDeliverTime;
     SimpleDraweeView dvShopPic;
     TextView tvShopName;
     TextView tvGoodsDesc;

     CommonSubmitButtonView commonVSubmit;

    /**
     * Set in initView; onDestroyView calls stop without a null check, so it relies on initView
     * having run.
     */
    TakeoutDetailPresenter presenter =null;
    /**
     * The "activity_id" key must match the one initView reads.
     */
    public static TakeoutDetailFragment newInstance(String activityId) {
        final TakeoutDetailFragment fragment = new TakeoutDetailFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("activity_id", activityId);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_takeout_detail, null);
        // Binding happens before onViewCreated, so initView can use the fields straight away.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The content and button stay hidden until showTakeoutDetail has a model to display.
        llContent.setVisibility(View.GONE);
        commonVSubmit.setPayPriceVisable(false);
        commonVSubmit.setVisibility(View.GONE);
        Bundle mBundle = getArguments();
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        activityId = mBundle.getString("activity_id");

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the detail for the same id.
                presenter.loadDetail(activityId);
            }
        });

        presenter = DaggerPresenterComponent.newBuilder().build().takeoutDetailPresenter();
        presenter.attachView(this);
        // start runs after attachView, so the presenter's first callbacks already have this view.
        presenter.start();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are null from here on, even though presenter.stop runs afterwards.
        ButterKnife.reset(this);
        presenter.stop();
    }

    void clickBackBtn() {
        // Back is handled only when the hosting context implements
        // SingleFragmentActivity.ChildFragmentManager; in any other host the tap does nothing.
        if (getContext() instanceof SingleFragmentActivity.ChildFragmentManager) {
            ((SingleFragmentActivity.ChildFragmentManager) getContext()).onFragmentBack();
        }
    }

    void clickBuyBtn(){
        // The buy tap calls presenter.refresh.
        presenter.refresh();
    }


    @Override
    public void showTakeoutDetail(TakeoutDetailViewModel model) {
        llContent.setVisibility(View.VISIBLE);
        commonVSubmit.setVisibility(View.VISIBLE);
        // The ratio is width over height, so a picture 400px wide gets a height of about 400 /
        // 1.33 ≈ 301px.
        dvGoodsPic.setAspectRatio(1.33f);
        dvGoodsPic.setImageURI(model.getImageUri());
        tvGoodsName.setText(model.getTitle());
        tvSpecialPrice.setNearText(model.getPriceText());
        //粗略中划线
        tvOriginPrice.setText(model.getOriginPriceText());
        // setFlags replaces every existing paint flag with just these two, so any other flag on
        // this paint is dropped.
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvDeliverTime.setText(model.getDeliverTime());
        tvShopName.setText(model.getShopName());
        tvGoodsDesc.setText(model.getDescribe());
        dvShopPic.setImageURI(model.getShopImageUri());
        tvBuyTime.setText(model.getTimeRange());
        tvTitle.setText(model.getSaleTagName());
    }

    @Override
    public String getTakeoutId() {

        return activityId;
    }

    @Override
    public void showBuyDisabled(String status) {
        // The status text is handed to the button along with the disabled state.
        commonVSubmit.disableSubmit(status);
    }

    @Override
    public void showBuyEnabled(String status) {
        commonVSubmit.enableSubmit(status);
    }
}
