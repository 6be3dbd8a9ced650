/*
 * Wheel-dialog listener that posts the selected index on the default EventBus under the tag
 * choose_building. A subscriber with that tag, such as the fragment's showChosenBulding, receives
 * the index and resolves the building.
 */
package com.cyrabex.near.view.fragment;

import com.cyrabex.near.utils.DialogUtils;

import org.simple.eventbus.EventBus;

class CreateOrUpdateAddrFragment$1
  implements DialogUtils.WheelChooseListener
{
  final CreateOrUpdateAddrFragment fragment;
  
  CreateOrUpdateAddrFragment$1(CreateOrUpdateAddrFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onWheelSelected(int index)
  {
    EventBus.getDefault().post(Integer.valueOf(index), "choose_building");
  }
}
