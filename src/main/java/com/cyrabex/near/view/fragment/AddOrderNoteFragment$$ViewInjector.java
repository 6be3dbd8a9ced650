/*
 * Finds the title, the right-hand title view and the note field in the inflated source, and stores
 * them in the target's package-visible fields. The right-hand view also calls saveNote and the
 * close view calls goBack. The close view gets only a listener and no field. reset clears the
 * three stored fields.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

/**
 * Binds the note form: the title, the save button on its right, the note field and the close
 * button.
 */
public class AddOrderNoteFragment$$ViewInjector<T extends AddOrderNoteFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // One view serves both a field and a click method, hence the combined description;
        // findRequiredView throws when the id is missing from the layout.
        View view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'saveNote'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        // ButterKnife's debouncing listener drops a second tap that arrives before the first is
        // handled, so a double tap doesn't call saveNote twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveNote();
            }
        });
        target.etOrderNote = finder.castView(finder.findRequiredView(source, R.id.et_order_note, "field 'etOrderNote'"), R.id.et_order_note, "field 'etOrderNote'");
        ((View) finder.findRequiredView(source, R.id.tv_close, "method 'goBack'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the listeners stay on the views.
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.etOrderNote = null;
    }
}
