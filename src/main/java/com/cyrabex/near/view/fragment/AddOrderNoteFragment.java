/*
 * The note comes in through the "note" argument, is read in onCreate, and fills the injected field
 * once the view exists. saveNote and goBack, wired by the generated injector, both end in
 * closeActivity. closeActivity asks the host through the ChildFragmentManager interface, and a
 * host that doesn't implement it stays open.
 */
package com.cyrabex.near.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.view.activity.SingleFragmentActivity;

/**
 * Edits the note of a takeout order. Saving returns RESULT_OK with the trimmed note under
 * "order_note"; going back returns no data, so the order keeps its note.
 */
public class AddOrderNoteFragment extends BaseFragment {
    /**
     * Package-visible so the generated injector can assign them.
     */
    TextView tvTitle;
    TextView tvTitleRight;
    EditText etOrderNote;

    /**
     * Stays null when there are no arguments or no "note" key; the field then keeps the layout's
     * own text.
     */
    private String note;

    public static AddOrderNoteFragment newInstance(String note) {
        AddOrderNoteFragment fragment = new AddOrderNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("note", note);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            note = getArguments().getString("note");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_order_note, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (note != null) {
            // Putting the cursor at the note's length places it after the text: "no onions" puts
            // it at 9, ready to append.
            etOrderNote.setText(note);
            etOrderNote.setSelection(note.length());
        }
    }

    void saveNote() {
        Intent intent = new Intent();
        // Trimmed before returning: "  extra spicy " becomes "extra spicy", and a field of only
        // spaces returns "" still with RESULT_OK.
        intent.putExtra("order_note", etOrderNote.getText().toString().trim());
        // The result must be set before the activity finishes, or the caller receives none.
        getActivity().setResult(Activity.RESULT_OK, intent);
        closeActivity();
    }

    void goBack() {
        closeActivity();
    }

    private void closeActivity() {
        // The instanceof check lets a host without the interface ignore the request instead of
        // failing the cast.
        if (getActivity() instanceof SingleFragmentActivity.ChildFragmentManager) {
            ((SingleFragmentActivity.ChildFragmentManager) getActivity()).closeActivity();
        }
    }
}
