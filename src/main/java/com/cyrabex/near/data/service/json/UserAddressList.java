/*
 * Wraps the addrs list of UserAddress entries in one public field.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class UserAddressList {
	public List<UserAddress> addrs;
}
