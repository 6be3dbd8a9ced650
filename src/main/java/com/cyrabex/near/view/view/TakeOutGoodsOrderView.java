/*
 * Takeout order contract identical to GoodsOrderView, adding no members.
 */
package com.cyrabex.near.view.view;

public interface TakeOutGoodsOrderView extends GoodsOrderView {
}
