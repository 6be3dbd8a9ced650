/*
 * A company reference with id, name and logo. Only id and logo have getters, so name is stored but
 * cannot be read from outside this class.
 */
package com.cyrabex.near.data.service.json;

public class CompanySimple extends NearJson {
	private String id;
	private String name;
	private String logo;

	public String getLogo() {
		return this.logo;
	}

	public String getId() {
		return this.id;
	}
}
