/*
 * Describes company card state: the company, whether a card exists, its id, validity and valid
 * period, and whether an unverified email exists. Each value is exposed through a getter only.
 */
package com.cyrabex.near.data.service.json;

public class CompanyCard {
	private CompanySimple my_company;
	private int has_unverified_email;
	private int has_card;
	private String card_id;
	/**
	 * is_valid starts at -1, so a value the payload never sets reads -1 rather than 0, which keeps
	 * it apart from an explicit 0.
	 */
	private int is_valid = -1;
	private String valid_period;

	public CompanySimple getMy_company() {
		return this.my_company;
	}

	public int getHas_card() {
		return this.has_card;
	}

	public String getCard_id() {
		return this.card_id;
	}

	public int getIs_valid() {
		return this.is_valid;
	}

	public String getValid_period() {
		return valid_period;
	}

	public int getHas_unverified_email() {
		return this.has_unverified_email;
	}
}
