package com.cyrabex.sdk.entity;

import java.io.Serializable;

/**
 * One labelled line shown on the cashier screen under the goods, such as the contact's phone.
 */
public class ExtraInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String label;
	public String value;

	public ExtraInfo(String label, String value) {
		this.label = label;
		this.value = value;
	}
}
