/*
 * Header block of a special-sale detail screen: a RelativeLayout that inflates its layout, has its
 * child views bound by the injector, and fills them from a SpecialSaleDetailViewModel in setData.
 * setData also registers a one-shot global-layout listener that stores the header height and the
 * picture-plus-buyer-row height; the two getters read these. The time text, the tip and the buy
 * button can be changed afterwards through the public setters. The two bound click handlers
 * forward to a HeaderClickListener when one is set.
 */
package com.cyrabex.near.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.data.service.json.Buyer;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.view.viewmodel.SpecialSaleDetailViewModel;

import java.util.List;

public class SpecialSaleDetailHeaderView extends RelativeLayout {
    /**
     * Both sizes stay 0 until the layout listener from setData runs. They are package-visible so
     * that listener can write them.
     */
    int headerHeight = 0;
    int buyLayoutMarginTop = 0;

    // Views below are bound by SpecialSaleDetailHeaderView$$ViewInjector.
    SimpleDraweeView dvGoodsPic;

    TextView tvGoodsName;

    TextView tvTimeType;

    TextView tvTime;

    TextView tvBuy;

    MoneyTextView tvSpecialPrice;

    TextView tvOriginPrice;

    TextView tvSurplusCount;

    TextView tvPostCount;

    TextView tvGoodsDesc;

    ShopInfoView shopInfoView;

    RelativeLayout rlBuyer;

    TextView tvBuyerNum;

    TextView tvRedeemTime;

    TextView tvRedeemDate;

    RelativeLayout parent;

    SimpleDraweeView buyerAvatar1;

    SimpleDraweeView buyerAvatar2;

    SimpleDraweeView buyerAvatar3;

    SimpleDraweeView buyerAvatar4;

    SimpleDraweeView buyerAvatar5;

    /**
     * Receives buy and add-reply clicks; while it is null, clicks are ignored.
     */
    private HeaderClickListener clickListener;


    /**
     * Inflating with this as root attaches the layout's children to this view. Injection must
     * follow at once, since every bound field is null until then.
     */
    public SpecialSaleDetailHeaderView(Context context) {
        super(context);
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.viewholder_special_sale_header, this));
    }

    public void setHeaderClickListener(HeaderClickListener listener) {
        this.clickListener = listener;
    }

    public void setData(SpecialSaleDetailViewModel viewModel) {
        dvGoodsPic.setImageURI(viewModel.toSpecialSaleViewModel().getImageUri());
        // The ratio is width over height, so a 400 px wide picture gets about 301 px of height.
        dvGoodsPic.setAspectRatio(1.33f);
        tvGoodsName.setText(viewModel.toSpecialSaleViewModel().getTitle());
        tvGoodsDesc.setText(viewModel.getDescribe());
        tvRedeemTime.setText(viewModel.getRedeemTimeRange());
        tvRedeemDate.setText(viewModel.getRedeemDate());
        shopInfoView.setShopImage(viewModel.getShopHeadImage());
        shopInfoView.setTvShopName(viewModel.getShopTitle());
        shopInfoView.setTvShopAdress(viewModel.getShopAddress());
        shopInfoView.setTvDis(viewModel.getShopDistance());
        shopInfoView.setShopPhone(viewModel.getContactShop());
        tvSpecialPrice.setNearText(viewModel.toSpecialSaleViewModel().getPriceText());
        tvOriginPrice.setText(viewModel.toSpecialSaleViewModel().getOriginPriceText());
        // setFlags replaces every paint flag with these two, so the original price is drawn
        // antialiased and struck through.
        tvOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        tvSurplusCount.setText(viewModel.getSurplusCountText());

        // A non-null but empty buyer list still shows the buyer row, while null hides it.
        if(viewModel.getBuyers() != null) {
            rlBuyer.setVisibility(View.VISIBLE);
            tvBuyerNum.setText(viewModel.getBuyerCountText());
        }else {
            rlBuyer.setVisibility(View.GONE);
        }

        // With stock left, refreshState picks the tip. 0 gives the deleted-goods string and 3 the
        // buy-over string, and both hide the countdown. 2 and 1 give the start and end countdown
        // captions and leave tvTime as it was. Other values change nothing.
        if(viewModel.getQuantity() > 0) {
            if(viewModel.refreshState()==0) {
                hideTvTime();
                setTimeTip(getResources().getString(R.string.special_sale_tv_goods_has_deleted));
            }

            if(viewModel.refreshState()==3) {
                hideTvTime();
                setTimeTip(getResources().getString(R.string.special_sale_tv_buy_over));
            }

            if(viewModel.refreshState()==2) {
                setTimeTip(getResources().getString(R.string.special_sale_tv_start_buying_time_surplus));
            }

            if(viewModel.refreshState()==1) {
                setTimeTip(getResources().getString(R.string.special_sale_tv_end_buying_time_surplus));
            }

        } else {
            // A zero or negative quantity overrides every state with the sold-out tip.
            hideTvTime();
            setTimeTip(getResources().getString(R.string.special_sale_tv_goods_sold_out));
        }

        // Buying is enabled only when the item is available and not yet bought. An unavailable,
        // unbought item disables the button but keeps its current text.
        if(viewModel.isAvailable() && !viewModel.isBought()) {
            setBuyBtnStatus(true);
            setBuyBtnText(getResources().getString(R.string.special_sale_tv_buy));
        }else {
            setBuyBtnStatus(false);
            if(viewModel.isBought()) {
                setBuyBtnText(getResources().getString(R.string.special_sale_tv_has_buy));
            }
        }

        List<Buyer> buyerList = viewModel.getBuyers();

        // Up to five buyers fill the avatar slots in order; for example, three buyers fill slots 1
        // to 3. Further buyers are not shown, and a buyer whose avatar is null leaves that slot's
        // visibility unchanged.
        int count = buyerList != null ? buyerList.size() : 0;

        if(count > 0) {
            Buyer buyer1 = buyerList.get(0);
            if (buyer1.avatar !=null) {
                buyerAvatar1.setImageURI(Uri.parse(ImageUtils.getInstance().getImageUrl(buyer1.avatar, "_avatar")));
                buyerAvatar1.setVisibility(View.VISIBLE);
            }

            if(count > 1) {
                Buyer buyer2 = buyerList.get(1);
                if (buyer2.avatar !=null) {
                    buyerAvatar2.setImageURI(Uri.parse(ImageUtils.getInstance().getImageUrl(buyer2.avatar, "_avatar")));
                    buyerAvatar2.setVisibility(View.VISIBLE);
                }

                if(count > 2) {
                    Buyer buyer3 = buyerList.get(2);
                    if (buyer3.avatar !=null) {
                        buyerAvatar3.setImageURI(Uri.parse(ImageUtils.getInstance().getImageUrl(buyer3.avatar, "_avatar")));
                        buyerAvatar3.setVisibility(View.VISIBLE);
                    }

                    if(count > 3) {
                        Buyer buyer4 = buyerList.get(3);
                        if (buyer4.avatar !=null) {
                            buyerAvatar4.setImageURI(Uri.parse(ImageUtils.getInstance().getImageUrl(buyer4.avatar, "_avatar")));
                            buyerAvatar4.setVisibility(View.VISIBLE);
                        }

                        if(count > 4) {
                            Buyer buyer5 = buyerList.get(4);
                            if (buyer5.avatar !=null) {
                                buyerAvatar5.setImageURI(Uri.parse(ImageUtils.getInstance().getImageUrl(buyer5.avatar, "_avatar")));
                                buyerAvatar5.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }

        // Each setData call adds a new listener, and each removes itself after its first layout,
        // so the stored sizes reflect the content just set.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new SpecialSaleDetailHeaderView$1(this));

    }

    /**
     * Shows tvTime and fades it in over 300 ms only when its alpha is exactly 0. Repeated calls on
     * a visible countdown just replace the text.
     */
    public void setTvTime(String timeText) {
        showTvTime();
        if(tvTime.getAlpha() == 0f) {
            ObjectAnimator.ofFloat(tvTime, "alpha", 0f, 1f).setDuration(300).start();
        }
        tvTime.setText(timeText);
    }

    /**
     * GONE takes the time view out of the layout; setTvTime brings it back.
     */
    public void hideTvTime() {
        tvTime.setVisibility(View.GONE);
    }

    private void showTvTime() {
        tvTime.setVisibility(View.VISIBLE);
    }

    public void setTimeTip(String tipText) {
        tvTimeType.setText(tipText);
    }

    public void setBuyBtnText(String text) {
        tvBuy.setText(text);
    }

    public void setBuyBtnStatus(boolean canBuy) {
        tvBuy.setEnabled(canBuy);
    }

    /**
     * Returns 0 before the first layout that follows setData.
     */
    public int getHeaderHeight() {
        return headerHeight;
    }

    /**
     * Returns the picture height plus the buyer-row height, as measured by that layout listener.
     */
    public int getBuyLayoutMarginTop() {
        return buyLayoutMarginTop;
    }

    public void setPostCount(String count) {
        tvPostCount.setText(count);
    }

    /**
     * Called by the debounced tvBuy listener; does nothing when no HeaderClickListener is set.
     */
    void clickBuyBtn() {
        if (clickListener !=null) {
            clickListener.onBuyClick();
        }
    }

    /**
     * Called by the debounced ll_publish_note listener; does nothing without a listener.
     */
    void clickAddReplyBtn() {
        if (clickListener != null) {
            clickListener.onAddReplyClick();
        }

    }

    static public interface HeaderClickListener {
        public void onBuyClick();
        public void onAddReplyClick();
    }


}
