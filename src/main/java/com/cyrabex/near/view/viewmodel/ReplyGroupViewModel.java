/*
 * Wraps every Reply of a ReplyList in a ReplyViewModel, gives each one the same group position,
 * and exposes them as the group's items.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.data.service.json.Reply;
import com.cyrabex.near.data.service.json.ReplyList;

import java.util.ArrayList;
import java.util.List;

public class ReplyGroupViewModel extends NearGroupViewModel {

    private ReplyList replyList;
    private List<ReplyViewModel> replyViewModels;

    public ReplyGroupViewModel(ReplyList replyList, int position) {
        this.replyList = replyList;
        this.replyViewModels = new ArrayList<>();

        // getReplys must not return null; the replies keep their order.
        for (Reply reply : replyList.getReplys()) {
            ReplyViewModel replyViewModel = new ReplyViewModel(reply);
            replyViewModel.setPosition(position);
            this.replyViewModels.add(replyViewModel);
        }
    }

    /**
     * Returns the live list, so changes made by callers affect this group.
     */
    @Override
    public List getItems() {
        return replyViewModels;
    }
}
