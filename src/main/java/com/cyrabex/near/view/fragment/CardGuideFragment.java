/*
 * Shows a static card guide page. Its only behavior is the try button, which the generated
 * injector wires to clickTry. That method asks IntentHelper to open the card-opening screen from
 * the host activity. newInstance takes no arguments, and onViewCreated adds nothing beyond the
 * superclass.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearFragment;
import com.cyrabex.near.utils.IntentHelper;

public class CardGuideFragment extends NearFragment {

    public static CardGuideFragment newInstance() {
        CardGuideFragment fragment = new CardGuideFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's layout params come from the
        // default rather than the container's.
        View view = inflater.inflate(R.layout.fragment_card_guide, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Package-private so the generated injector listener in the same package can call it.
     */
    void clickTry() {
        IntentHelper.getInstance().openOpenCard(getActivity());
    }
}
