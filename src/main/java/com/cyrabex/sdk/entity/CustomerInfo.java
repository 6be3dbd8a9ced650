/*
 * Groups a customer's point count, balance and coupon list. coupons starts as an empty list, so
 * getCoupons returns a non-null list unless setCoupons was given null.
 */
package com.cyrabex.sdk.entity;

import java.util.ArrayList;
import java.util.List;

public class CustomerInfo
{
  private int point;
  private List<Coupon> coupons = new ArrayList<Coupon>();
  private int balance;

  public void setBalance(int balance)
  {
    this.balance = balance;
  }
  public int getBalance() {
    return this.balance;
  }

  public int getPoint() {
    return this.point;
  }
  public void setPoint(int point) {
    this.point = point;
  }

  public void setCoupons(List<Coupon> coupons) {
    this.coupons = coupons;
  }

  /**
   * Returns the held list itself, so changes the caller makes to it show up here.
   */
  public List<com.cyrabex.sdk.entity.Coupon> getCoupons()
  {
    return this.coupons;
  }

  public String toString() {
    return "CustomerInfo [point=" + this.point + ", coupons=" + this.coupons.toString() + ", balance=" + this.balance + "]";
  }
}
