/*
 * Extends the base list injector: it binds the base list views first, then the discount list
 * container and the empty-state image and text; reset clears the base fields and then these three.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class DiscountShopListFragment$$ViewInjector<T extends DiscountShopListFragment> extends BaseListFragment$$ViewInjector<T> {

    public void inject(ButterKnife.Finder finder, T t, Object obj) {
        super.inject(finder, t, obj);
        // Kept as a plain View because only its visibility is switched, in setHeaderViewModel.
        t.discountListView = (View) finder.findRequiredView(obj, R.id.discount_shoplist, "field 'listView'");
        t.emptyImageView = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.discount_iv_empty, "field 'ivEmpty'"), R.id.discount_iv_empty, "field 'ivEmpty'");
        t.emptyTextView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.discount_tv_empty, "field 'tvEmpty'"), R.id.discount_tv_empty, "field 'tvEmpty'");
    }

    public void reset(T t) {
        super.reset(t);
        t.discountListView = null;
        t.emptyImageView = null;
        t.emptyTextView = null;
    }
}
