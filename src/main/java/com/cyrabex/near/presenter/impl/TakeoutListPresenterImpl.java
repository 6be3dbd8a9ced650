/*
 * Pages through takeout items for the current business circle and opens detail or payment for a
 * chosen item. The base list presenter asks createInteractor for a configured request and converts
 * each result into a TakeoutGroupViewModel. It then hands the rows to appendItems or replaceItems,
 * which keep them in items and render them. The row actions selectCategory and loadPage index into
 * that same items list, so they rely on it having been loaded.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.data.service.json.TakeoutListInfo;
import com.cyrabex.near.domain.interactor.GetTakeoutListInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.presenter.TakeOutListPresenter;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.activity.CommonPayActivity;
import com.cyrabex.near.view.view.TakeOutListView;
import com.cyrabex.near.view.viewmodel.TakeoutGroupViewModel;
import com.cyrabex.near.view.viewmodel.TakeoutItemViewModel;

import java.util.List;

public class TakeoutListPresenterImpl extends NearListPresenter implements TakeOutListPresenter{

	private TakeOutListView view;
    private String          circleId;
	private List<TakeoutItemViewModel>          items;
	private String           groupId;
	private int 			 pageSize = 10;
	
    private GetTakeoutListInteractor interactor;

	public TakeoutListPresenterImpl(GetTakeoutListInteractor interactor) {
		this.interactor = interactor;
	}
	
	public void setView(TakeOutListView view) {
		this.view = view;
	}

	@Override
	public void start() {
		super.start();
		// Unlike the special-sale list, start shows no loading state itself; it only begins the
		// first request at page 0.
		loadMore();
	}

	@Override
	public void stop() {
		super.stop();
		view = null;
	}

	@Override
	protected NearInteractor createInteractor(Object page) {
		circleId = NearApplication.getInstance().getCurrentBizCircle().id;
        // Without a circle id the request is abandoned: the indicators are hidden, base state is
        // reset, a toast is shown and null is returned.
        if(circleId == null || "".equals(circleId)) {
            view.hideLoading();
            view.hideRefresh();
            resetState();
            view.showToast(view.getContext().getString(R.string.public_toast_get_circle_failed_please_try));
            return null;
        }
        if (view == null) {
            return null;
        }
        // page is unboxed from an Integer, and the sort type sent is the view's current item
        // count.
        interactor.setShopId(circleId)
                .setPage((int) page).setPageSize(pageSize)
				.setSortType(view.getItemCount());
        return interactor;
	}

    @Override
    protected NearViewModel convertToViewModel(NearJson nearJson) {
        return createViewModel((TakeoutListInfo)nearJson);
    }

	protected NearViewModel createViewModel(TakeoutListInfo json) {
		return new TakeoutGroupViewModel(json);
	}

	@Override
	public void selectCategory(int position) {
		TakeoutItemViewModel item = items.get(position);
		IntentHelper.getInstance().openTakeoutDetail(view.getContext(), item.getActivityId());
	}

	@Override
	public void attachView(NearView nearView) {
		setView((TakeOutListView)nearView);
	}

	@Override
	protected void appendItems(NearGroupViewModel response, List nearViewModels) {
		// Both append and replace record the response's send time in groupId.
		groupId = ((TakeoutGroupViewModel)response).getSendTime();
		if(items != null) {
			items.addAll(nearViewModels);
		} else {
			// The first batch adopts the given list itself, and later batches are added onto it.
			items = nearViewModels;
		}
		view.renderItems(items);
	}

	@Override
	protected void replaceItems(NearGroupViewModel response, List nearViewModels) {
		groupId = ((TakeoutGroupViewModel)response).getSendTime();
		items = nearViewModels;
		view.renderItems(items);
	}

	@Override
	public void loadMore() {
		loadData(0, view, false);
	}

	@Override
	public void refresh() {
		// Nothing is requested until at least one item is loaded; after that the page sent is the
		// current item count, for example 10 after one full page.
		if(items == null || items.size() == 0) return;
		loadData(items.size(), view, false);
	}
	
	@Override
	public List<? extends NearViewModel> getViewModels(){
		return items;
	}

	@Override
	public void loadPage(int page) {
		TakeoutItemViewModel model = items.get(page);
		// Starts the payment screen directly from the row's fields, whereas selectCategory opens
		// the detail screen instead.
		view.getContext().startActivity(
				CommonPayActivity.createIntent(view.getContext(), true, model.getBusinessTitle(), model.getImageUrl(),
						model.getTitle(), 1, model.getOriginPrice(), model.getPrice(),
						model.getActivityId(), model.getQuantity(), model.getLimitCount(), model.getDeliverTime()));
		
	}

}
