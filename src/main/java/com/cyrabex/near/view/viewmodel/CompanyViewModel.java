/*
 * Turns a CompanySimple into a logo Uri and an id for display. Both fall back, to null and "",
 * when no company is wrapped.
 */
package com.cyrabex.near.view.viewmodel;

import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.CompanySimple;
import com.cyrabex.near.utils.ImageUtils;

public class CompanyViewModel extends NearViewModel {

    private CompanySimple companySimple;

    public CompanyViewModel(CompanySimple companySimple) {
        this.companySimple = companySimple;
    }

    public Uri getLogoUri() {
        // Null without a company or logo key. Otherwise ImageUtils builds the URL with "_320",
        // which is parsed into a Uri.
        return companySimple != null && !TextUtils.isEmpty(companySimple.getLogo()) ?
                Uri.parse(ImageUtils.getInstance().getImageUrl(companySimple.getLogo(), "_320")) : null;
    }

    public String getCompanyId() {
        return companySimple != null ? companySimple.getId() : "";
    }
}
