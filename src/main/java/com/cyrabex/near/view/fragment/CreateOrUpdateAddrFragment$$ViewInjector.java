/*
 * Binds the address form's views from their resource ids with ButterKnife's finder and attaches
 * three debouncing click listeners: save on the right title view, building choice on the building
 * row, and back on the close view. It has no superclass bindings to run first. The close view is
 * only looked up to attach its listener and is stored in no field. reset therefore clears just the
 * seven stored fields.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class CreateOrUpdateAddrFragment$$ViewInjector<T extends CreateOrUpdateAddrFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails when an id is missing from the layout, and castView fails when the
    // view has another type. The quoted strings name the field or method in that error.
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    // view is reused for each view that needs both a field and a listener, so the listener goes on
    // the same view that was stored.
    Object view = (View)finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'saveAddress'");
    target.tvTitleRight = ((TextView)finder.castView((View)view, R.id.tv_title_right, "field 'tvTitleRight'"));
    ((View)view).setOnClickListener(new CreateOrUpdateAddrFragment$$ViewInjector$1(this, target));
    target.etContact = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_order_contact, "field 'etContact'"), R.id.et_order_contact, "field 'etContact'"));
    target.etMobile = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_order_contact_phone_num, "field 'etMobile'"), R.id.et_order_contact_phone_num, "field 'etMobile'"));
    target.tvAddrFloor = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_addr_floor, "field 'tvAddrFloor'"), R.id.tv_order_addr_floor, "field 'tvAddrFloor'"));
    // The building row is kept as a field and also gets the listener that opens the building
    // chooser.
    view = (View)finder.findRequiredView(source, R.id.rl_choose_building, "field 'rlChooseBuilding' and method 'clickChooseBuilding'");
    target.rlChooseBuilding = ((RelativeLayout)finder.castView((View)view, R.id.rl_choose_building, "field 'rlChooseBuilding'"));
    ((View)view).setOnClickListener(new CreateOrUpdateAddrFragment$$ViewInjector$2(this, target));
    target.etDetailAddr = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_order_addr_detail, "field 'etDetailAddr'"), R.id.et_order_addr_detail, "field 'etDetailAddr'"));
    ((View)finder.findRequiredView(source, R.id.tv_close, "method 'clickBack'")).setOnClickListener(new CreateOrUpdateAddrFragment$$ViewInjector$3(this, target));
  }
  
  @Override
  public void reset(T target)
  {
    // Clears the seven fields set in inject. The click listeners stay attached to their views.
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.etContact = null;
    target.etMobile = null;
    target.tvAddrFloor = null;
    target.rlChooseBuilding = null;
    target.etDetailAddr = null;
  }
}
