/*
 * Wraps a list of CompanySimple, and getCompanies returns that same list, or null when it was
 * never set.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class CompanyList {
	private List<CompanySimple> companies;

	public List<CompanySimple> getCompanies() {
		return companies;
	}

}
