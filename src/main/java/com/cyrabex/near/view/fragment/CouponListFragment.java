/*
 * Shows a paged coupon list in one of two modes: the user's own coupons with a header showing the
 * usable count, or a chooser that hands one coupon to a payment screen. onViewCreated reads the
 * newInstance arguments. setupViews then builds the RecyclerView, adapter and refresh layout, gets
 * a presenter from the Dagger component, hands this view to it, starts it, sets the query and
 * requests the first refresh. Loaded data comes in through renderItems and renderGroup.
 * Pull-to-refresh, reaching the end of the list and item clicks go back to the presenter, and
 * onDestroyView stops it.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.CouponListPresenterImpl;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.activity.CommonPayActivity;
import com.cyrabex.near.view.activity.MyOrdersActivity;
import com.cyrabex.near.view.activity.PayBillOrderActivity;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.adapter.CouponListAdapter;
import com.cyrabex.near.view.viewhelper.CommonListItemDecoration;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.viewmodel.CouponGroupViewModel;
import com.cyrabex.near.view.viewmodel.CouponViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CouponListFragment extends BaseListFragment implements NearListView, CouponListAdapter.CouponListClickListener{

    /**
     * The three title views are set by the view injector, and its reset sets them back to null.
     */
    TextView            tvTitle;
    TextView            tvTitleRight;
    TextView            tvClose;

    /**
     * Null until setupViews runs. The pull-to-refresh listener class reads it directly.
     */
    CouponListPresenterImpl     presenter;

    private String              userId;
    private String              storeId;
    /**
     * true shows the user's coupons with a count header. false turns the list into a chooser whose
     * clicks hand a coupon back to the hosting activity.
     */
    private boolean             isMyCoupon;

    private CouponListAdapter   adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Created only when isMyCoupon is true and null otherwise, so every use of it, and of
     * countText, is guarded by that flag.
     */
    private View                headerView;

    //剩余代金券数量
    private TextView            countText;

    /**
     * The values are put into an arguments Bundle, so they survive the fragment being recreated.
     */
    public static CouponListFragment newInstance(String userId, String storeId, boolean isMyCoupon) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("storeId", storeId);
        args.putBoolean("isMyCoupon", isMyCoupon);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no container layout params are applied to the layout's
        // root.
        return inflater.inflate(R.layout.fragment_coupon_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments the fields keep their defaults: null ids and isMyCoupon false, which
        // makes the fragment a chooser.
        if(getArguments() != null) {
            userId = getArguments().getString("userId");
            storeId = getArguments().getString("storeId");
            isMyCoupon = getArguments().getBoolean("isMyCoupon");
        }
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is only assigned in setupViews, hence the null check.
        if(presenter != null) {
            presenter.stop();
        }
    }

    private void setupViews() {
        // The right title view shows only a question-mark icon. The injector's listener opens the
        // rules page when it is clicked.
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_question, 0);

        // In chooser mode the close view loses its text and shows a back arrow instead, padded on
        // the left by spacing_s15.
        if(isMyCoupon) {
            tvTitle.setText(getResources().getString(R.string.my_coupon));
        } else {
            tvTitle.setText(getResources().getString(R.string.choose_coupon));
            tvClose.setText("");
            tvClose.setPadding((int) getResources().getDimension(R.dimen.spacing_s15), 0, 0, 0);
            tvClose.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_back, 0, 0, 0);
        }

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The adapter receives storeId, userId and the mode, and reports item clicks back through
        // onCouponClick.
        adapter = new CouponListAdapter(getContext(), storeId, userId ,isMyCoupon);
        adapter.setClickListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Both spacing arguments of the decoration are 15dp converted to pixels by
        // ScreenUtil.dip2px.
        recyclerView.addItemDecoration(new CommonListItemDecoration(layoutManager, ScreenUtil.dip2px(getContext(), 15f), ScreenUtil.dip2px(getContext(), 15f)));
        // This listener loads the next page at the end of the list and decides whether
        // pull-to-refresh is allowed.
        recyclerView.addOnScrollListener(new CouponListScrollListener(layoutManager, adapter));
        refreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
        // presenter is still null at this point. The listener only reads it when a refresh is
        // triggered, by which time it has been assigned.
        refreshLayout.setOnRefreshListener(new CouponListFragment$1(this));
        // The view is handed to the presenter and the presenter is started before the query is set
        // and the first refresh is requested.
        presenter = DaggerPresenterComponent.newBuilder().build().couponListPresenterImpl();
        presenter.finishLoading(this);
        presenter.start();
        // Both modes query with an empty string and page 1. The third argument is 0 for the user's
        // coupons and 1 for the chooser.
        if(isMyCoupon) {
            presenter.setQuery("", 1, 0);
        } else {
            presenter.setQuery("", 1, 1);
        }
        presenter.refresh();

        // 我的代金券添加 header ： 剩余代金券数量
        if(isMyCoupon) {
            // Inflated with a null parent, so its width is set explicitly: screen width minus two
            // spacing_s15 margins. For example, 1080 px minus 2 × 45 px gives 990 px.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_coupon_list_header, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int)(ScreenUtil.getScreenWidth(getContext()) - 2 * getResources().getDimension(R.dimen.spacing_s15)), ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            // Hidden until renderItems first delivers data.
            headerView.setVisibility(View.GONE);
            countText = (TextView) headerView.findViewById(R.id.coupon_tv_count);

            // The header goes into the adapter, so it scrolls with the coupons.
            adapter.addHeader(headerView);
        }
    }

    @Override
    public void renderItems(List<? extends NearViewModel> items) {
        // The header is only revealed once items arrive, and only in my-coupon mode, where it
        // exists.
        if(isMyCoupon) {
            headerView.setVisibility(View.VISIBLE);
        }
        // The list is passed on as List<CouponViewModel>. The adapter relies on the items having
        // that type.
        adapter.setCoupons((List<CouponViewModel>)items);
    }

    @Override
    public void renderGroup(NearGroupViewModel group) {
        // The cast throws ClassCastException if group is not a CouponGroupViewModel, even in
        // chooser mode, where the value is not used.
        CouponGroupViewModel couponGroup = (CouponGroupViewModel)group;

        if(isMyCoupon) {
            // The amount text is formatted into the coupon_tv_coupon_usable_num string. countText
            // exists only in this mode.
            countText.setText(getString(R.string.coupon_tv_coupon_usable_num, couponGroup.getAmountText()));
        }
    }

    @Override
    public String getEmptyMessage() {
        // Message for an empty coupon list, supplied to the base list fragment.
        return getString(R.string.no_coupon_tips);
    }

    /**
     * 关闭当前页面
     */
    void closeFragment() {
        // Going back works only if the hosting context implements ChildFragmentManager. Otherwise
        // a toast appears and the fragment stays open.
        if(getContext() instanceof SingleFragmentActivity.ChildFragmentManager) {
            ((SingleFragmentActivity.ChildFragmentManager) getContext()).onFragmentBack();
        } else {
            showToast("activity需要实现 SingleFragmentActivity.ChildFragmentManager");
        }
    }

    void showRules() {
        // The analytics event is recorded before the rules page opens, with the web-view flag set
        // to true.
        MobclickAgent.onEvent(getContext(), "coupon_rules");
        IntentHelper.getInstance().openCommonWebViewWithFlag(getContext(), "http://m.vendor.example/coupon-rules.html", true);
    }

    /**
     * 选择代金券
     */
    @Override
    public void onCouponClick(int position) {
        // In my-coupon mode clicks do nothing. In chooser mode the coupon goes to whichever of
        // three payment activities hosts the fragment, and that activity then goes back.
        if(!isMyCoupon) {
            // The adapter position is passed to the presenter unchanged to look up the coupon.
            CouponViewModel coupon = presenter.getCoupon(position);
            // A null coupon for this position shows an error toast. A host that is none of the
            // three activities gets nothing.
            if(coupon == null) {
                showToast(getString(R.string.coupon_toast_choose_coupon_error));
            } else if(getContext() instanceof PayBillOrderActivity) {
                ((PayBillOrderActivity)getContext()).setCouponViewModel(coupon);
                ((PayBillOrderActivity)getContext()).onFragmentBack();
            } else if(getContext() instanceof CommonPayActivity) {
                ((CommonPayActivity)getContext()).setCoupon(coupon);
                ((CommonPayActivity)getContext()).onFragmentBack();
            } else if(getContext() instanceof MyOrdersActivity) {
                ((MyOrdersActivity)getContext()).setCouponViewModel(coupon);
                ((MyOrdersActivity)getContext()).onFragmentBack();
            }
        }
    }

    /**
     * An inner class, so it can reach the fragment's presenter, layoutManager and
     * setRefreshEnabled.
     */
    private class CouponListScrollListener extends RVScrollListener {

        public CouponListScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
            super(layoutManager, adapter);
        }

        @Override
        protected void onReachEnd() {
            // Asks the presenter for the next page when RVScrollListener reports that the end has
            // been reached.
            presenter.loadNextPage();
        }

        @Override
        protected void onTopStateChanged(boolean isTop) {
            // Pull-to-refresh is enabled only while the list is at its top.
            setRefreshEnabled(isTop);
        }


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Runs after the superclass, so this decision is the last one made on each scroll:
            // refresh is enabled only while item 0 is completely visible. layoutManager here is
            // the fragment's field, the same object passed to the constructor.
            if(layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                setRefreshEnabled(true);
            } else {
                setRefreshEnabled(false);
            }
        }
    }
}
