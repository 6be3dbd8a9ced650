/*
 * Collects a new topic's title, description and contact, and builds its presenter from the Dagger
 * component once the view exists. The presenter is attached, then started, and it is stopped in
 * onDestroyView. submit checks the first two fields before handing all three to the presenter. The
 * success callback and the back button both end in finishActivity, which closes the hosting
 * activity.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyrabex.near.R;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.CreateTopicPresenter;
import com.cyrabex.near.view.view.CreateTopicView;

/**
 * Form for a new topic of the current business circle: title, description and contact. The
 * presenter reports a created topic through showTopicError with its title.
 */
public class CreateTopicFragment extends BaseFragment implements CreateTopicView {

    /**
     * Written by CreateTopicFragment$$ViewInjector, which is why these fields are package-private,
     * and nulled again by its reset.
     */
    EditText titleView;
    EditText contentView;
    EditText contactView;

    private CreateTopicPresenter presenter;

    public static CreateTopicFragment newInstance() {
        return new CreateTopicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_topic, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is built for each created view. The null check in onDestroyView covers a
        // view destroyed before this line ran.
        presenter = DaggerPresenterComponent.newBuilder().build().createTopicPresenter();
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.stop();
        }
    }

    void submit() {
        String title = titleView.getText().toString();
        String content = contentView.getText().toString();
        // getText().toString() never yields null here, so only an empty field fails this check. A
        // title of two spaces passes and is sent as it is.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            showToast(getString(R.string.topic_toast_empty_topic_content));
        } else {
            // The contact field is optional and is passed on unchecked, possibly as "".
            presenter.createTopic(title, content, contactView.getText().toString());
        }
    }

    void finishActivity() {
        getActivity().finish();
    }

    /**
     * Called once the topic is created, with its title.
     */
    @Override
    public void showTopicError(String title) {
        // The toast is shown before finishing, since the fragment's context goes with the
        // activity.
        showToast(getString(R.string.topic_toast_create_topic_success));
        finishActivity();
    }
}
