/*
 * Shows the result of a company card payment. When the arguments carry an OrderViewModel,
 * onViewCreated fills the texts from it at once; otherwise it builds a presenter, reads the order
 * id from the host activity's intent and asks for the pay state while the loading overlay shows.
 * renderModel fills the same texts from a CompanyCardOrderViewModel, and showLoading, showNetError
 * and hideLoading switch the overlay between spinner, reload text and hidden. reloadOrder retries
 * only from the error state, and showBack turns the close button into a back arrow that returns to
 * the previous fragment instead of finishing the activity.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.GetCardPaySuccessPresenterImpl;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.view.BaseNetView;
import com.cyrabex.near.view.viewmodel.CompanyCardOrderViewModel;
import com.cyrabex.near.view.viewmodel.OrderViewModel;

public class CompanyCardPaySuccessFragment extends BaseFragment implements BaseNetView {

    View contentView;
    TextView discountView;
    TextView orderNumView;
    TextView merchantNameView;
    TextView consumeView;
    TextView payView;
    TextView closeView;
    TextView payTimeView;
    View loadingView;
    TextView reloadView;
    TextView titleView;
    View pbLoadingView;
    /**
     * Read from the arguments; false when none were given.
     */
    private boolean showBack = false;
    /**
     * Non-null selects the immediate-display path; null selects the presenter path in
     * onViewCreated.
     */
    private OrderViewModel orderViewModel = null;
    /**
     * Created only on the presenter path, so it stays null when an order model was passed;
     * reloadOrder checks for that.
     */
    private GetCardPaySuccessPresenterImpl presenter;
    /**
     * Taken from the intent extra "orderid" and reused for every retry.
     */
    String orderId;


    public static CompanyCardPaySuccessFragment newInstance() {
        return new CompanyCardPaySuccessFragment();
    }

    /**
     * The bundle keys must match those read in onCreate.
     */
    public static CompanyCardPaySuccessFragment newInstance(boolean showBack, OrderViewModel orderViewModel) {
        CompanyCardPaySuccessFragment fragment = new CompanyCardPaySuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_show_back", showBack);
        bundle.putParcelable("order_view_model", orderViewModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-argument newInstance sets no arguments, which leaves showBack false and
        // orderViewModel null and forces the network path.
        Bundle data = getArguments();
        if (data != null) {
            showBack = data.getBoolean("is_show_back");
            orderViewModel = data.getParcelable("order_view_model");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against a
        // container.
        return inflater.inflate(R.layout.fragment_company_card_pay_success, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setText(getResources().getString(R.string.card_pay_title));
        if (orderViewModel != null) {
            hideLoading();
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
            discountView.setText(orderViewModel.getDiscountPriceText());
            orderNumView.setText(orderViewModel.getOrderId());
            merchantNameView.setText(orderViewModel.getShopName());
            consumeView.setText(orderViewModel.getOriginPriceText());
            payView.setText(orderViewModel.getFormattedPrice());
            payTimeView.setText(orderViewModel.getPayTime());

            // Clearing the text and adding left padding leaves only the back drawable on the close
            // view, offset by the spacing dimension.
            if (showBack) {
                closeView.setText("");
                closeView.setPadding((int) getResources().getDimension(R.dimen.spacing_s15),
                        0, 0, 0);
                closeView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.btn_back, 0, 0, 0);

            }
        } else {
            presenter = DaggerPresenterComponent.newBuilder().build().getCardPaySuccessPresenter();
            presenter.attachView(this);
            // If the extra is absent, orderId is null and is passed on as is.
            orderId = getActivity().getIntent().getStringExtra("orderid");
            showLoading();
            presenter.checkPayState(orderId);
        }

    }

    void onTitleClick() {

    }

    void closePage() {
        if (showBack) {
            // A host that does not implement ChildFragmentManager leaves the click without effect.
            if (getActivity() instanceof SingleFragmentActivity.ChildFragmentManager) {
                ((SingleFragmentActivity.ChildFragmentManager) getActivity()).onFragmentBack();
            }

        } else {
            getActivity().finish();

        }
    }

    void reloadOrder() {
        // showLoading hides the reload text and showNetError shows it, so taps on the overlay
        // while a request runs are ignored.
        if (reloadView.getVisibility() == View.VISIBLE) {
            if (presenter != null) {
                showLoading();
                presenter.checkPayState(orderId);
            }
        }
    }

    @Override
    public void renderModel(NearViewModel viewModel) {
        hideLoading();
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        // Any other NearViewModel type fails this cast with a ClassCastException.
        CompanyCardOrderViewModel companyCardOrderViewModel = (CompanyCardOrderViewModel) viewModel;
        discountView.setText(companyCardOrderViewModel.getDiscountPayText());
        // Order id and shop name come from the nested order info, unlike the other texts.
        orderNumView.setText(companyCardOrderViewModel.getOrderInfo().getOrder_id());
        merchantNameView.setText(companyCardOrderViewModel.getOrderInfo().getShop_name());
        consumeView.setText(companyCardOrderViewModel.getOriginalPayText());
        payView.setText(companyCardOrderViewModel.getRealPayText());
        payTimeView.setText(companyCardOrderViewModel.getPayTime());

    }

    @Override
    public void showLoading() {
        // Each attempt resets the overlay to spinner shown and reload text hidden.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            pbLoadingView.setVisibility(View.VISIBLE);
            reloadView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetError() {
        // The overlay stays visible with the spinner swapped for the reload text, which enables
        // reloadOrder.
        pbLoadingView.setVisibility(View.GONE);
        reloadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Hiding the overlay also hides its spinner and reload text; callers show the content
        // themselves.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
