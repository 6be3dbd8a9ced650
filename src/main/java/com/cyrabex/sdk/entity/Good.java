/*
 * Describes one goods entry (name, count, amount, description) as public fields that the getters
 * and setters also expose. It is Serializable so an instance can be written out and passed as a
 * whole.
 */
package com.cyrabex.sdk.entity;

import java.io.Serializable;

public class Good implements Serializable {
	/**
	 * A fixed version id keeps serialized instances readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 8848757813267710978L;
	public String good_name;
	public int good_count;
	public int good_amount;
	public String good_des;

	public Good(String good_name, int good_count, int good_amount, String good_des) {
		this.good_name = good_name;
		this.good_count = good_count;
		this.good_amount = good_amount;
		this.good_des = good_des;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getGood_amount() {
		return this.good_amount;
	}

	public int getGood_count() {
		return this.good_count;
	}

	public String getGood_des() {
		return this.good_des;
	}

	public String getGood_name() {
		return this.good_name;
	}

	public void setGood_amount(int good_amount) {
		this.good_amount = good_amount;
	}

	public void setGood_count(int good_count) {
		this.good_count = good_count;
	}

	public void setGood_des(String good_des) {
		this.good_des = good_des;
	}

	public void setGood_name(String good_name) {
		this.good_name = good_name;
	}

	@Override
	public String toString() {
		// good_des is left out of the text.
		return "Goods [goods_name=" + this.good_name + ", goods_count=" + this.good_count + ", good_amount=" + this.good_amount + "]";
	}
}
