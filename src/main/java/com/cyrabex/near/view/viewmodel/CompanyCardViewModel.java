/*
 * Formats a CompanyCard for display. Validity text, card number and the unverified-email flag come
 * from the card, while the logo is delegated to a CompanyViewModel built from my_company.
 */
package com.cyrabex.near.view.viewmodel;

import android.net.Uri;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.CompanyCard;

public class CompanyCardViewModel extends NearViewModel {

    private CompanyCard companyCard;
    private CompanyViewModel companyViewModel;

    public CompanyCardViewModel(CompanyCard companyCard) {
        this.companyCard = companyCard;
        // The CompanyViewModel is built once from my_company; if that is null, CompanyViewModel
        // returns a null logo.
        companyViewModel = new CompanyViewModel(companyCard.getMy_company());
    }

    public String getValidPeriodText() {
        return companyCard != null && companyCard.getValid_period() != null ?
                formatString(R.string.company_card_tv_valid_period, companyCard.getValid_period()) : "";
    }

    public String getCardNumberText() {
        // Prefixes the id, so card id 1024 gives "NO.1024".
        return companyCard != null ? "NO." + companyCard.getCard_id() : "";
    }

    public Uri getLogoUri() {
        return companyViewModel != null ? companyViewModel.getLogoUri() : null;
    }

    public boolean hasUnverifiedEmail() {
        // Only the value 1 counts as true; 0 or any other number is false.
        return companyCard != null && companyCard.getHas_unverified_email() == 1;
    }


}
