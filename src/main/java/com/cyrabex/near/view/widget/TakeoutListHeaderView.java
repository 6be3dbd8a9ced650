/*
 * Header for the take-out list: shows a banner image and forwards banner clicks to an optional
 * ItemClickListener.
 */
package com.cyrabex.near.view.widget;

import android.net.Uri;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.utils.ImageUtils;

public class TakeoutListHeaderView extends RelativeLayout {

    SimpleDraweeView bannerImage;

    private ItemClickListener itemClickListener;

    public void setBannerUrl(String url) {
        // A null url is ignored and the banner keeps its earlier image; otherwise the url goes
        // through ImageUtils with "_900" before it is parsed.
        if (url != null) {
            bannerImage.setImageURI(Uri.parse(ImageUtils.getInstance().getImageUrl(url, "_900")));
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    void clickBanner() {
        if (itemClickListener != null) {
            itemClickListener.onBannerClick();
        }
    }

    protected TakeoutListHeaderView() {
        super(null);
    }

    public interface ItemClickListener {
        void onBannerClick();
    }
}
