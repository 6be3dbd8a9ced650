/*
 * Loads the takeout category tabs for the current business circle and serves the banner strip
 * above them. Unlike the list presenters, start only shows the loading state. The tabs are
 * requested by refresh, which passes no page because createInteractor ignores it. Every result
 * goes through replaceItems, since appendItems does nothing. replaceItems stores the tabs and
 * switches load-more on or off.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.Banner;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.data.service.json.TabShow;
import com.cyrabex.near.data.service.json.TakeoutCategory;
import com.cyrabex.near.domain.interactor.GetTakeoutCategoryListInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.presenter.TakeOutPresenter;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.view.TakeOutView;
import com.cyrabex.near.view.viewmodel.TakeOutTabViewModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TakeoutPresenterImpl extends NearListPresenter implements TakeOutPresenter {

	private GetTakeoutCategoryListInteractor interactor;
	private TakeOutView view;
	private List<TakeOutTabViewModel> tabs ;
    private String              circleId;
	private List<Banner>        banners;
	private int                 bannerInterval = 5 * 1000;
	
	public TakeoutPresenterImpl(GetTakeoutCategoryListInteractor interactor) {
		this.interactor = interactor;
		// banners stays null until getItems finds a takeout tab config, and selectItem does
		// nothing while it is null.
		banners = null;
	}
	
	public void setView(TakeOutView view) {
		this.view = view;
	}

	@Override
	public void attachView(NearView nearView) {
		setView((TakeOutView)nearView);
	}

	@Override
	public void start() {
		super.start();
		view.showLoading();
	}

	@Override
	public void stop() {
		super.stop();
		view = null;
	}

	@Override
	public void refresh() {
		loadData(null, view, true);
	}

	@Override
	protected void appendItems(NearGroupViewModel response, List nearViewModels) {}

	@Override
	protected void replaceItems(NearGroupViewModel response, List nearViewModels) {
		// New tabs fully replace the old ones; for example, three categories enable load-more on
		// the view, while two or fewer disable it.
		view.showContent();
		tabs = nearViewModels;
		// more than two categories: show the category tabs
        if(tabs.size() > 2) {
        	Timber.i("-----显示外卖类别-------");
			view.setLoadMoreEnabled(true);
		} else {
			view.setLoadMoreEnabled(false);
		}
		view.renderItems(nearViewModels); 
	}

	@Override
	protected NearInteractor createInteractor(Object page) {
	    // The circle id is passed to the interactor as is and kept for getTitle; the page argument
	    // is not used.
	    circleId = NearApplication.getInstance().getCurrentBizCircle().id;
		interactor.setShopId(circleId);
		return interactor;
	}

    @Override
    protected NearViewModel convertToViewModel(NearJson nearJson) {
        return createViewModel((TakeoutCategory)nearJson);
    }

    protected NearViewModel createViewModel(TakeoutCategory json) {
        return new TakeOutTabViewModel(json);
    }

	@Override
	public String getTitle() {
		return circleId;
	}
	@Override
	public List<? extends NearViewModel> getViewModels() {
		return tabs;
	}

	@Override
	public List<String> getItems() {
		List<String> bannerItems = new ArrayList<>();
		// Same banner logic as the special-sale list but reading the "takeout" tab config; the
		// interval only changes when the config has banners.
		TabShow tabShow = NearApplication.getInstance().findTabShow(
				"takeout");
		if (tabShow != null) {
			banners = tabShow.banners;
			if (banners != null) {
				for(Banner item : banners) {
					bannerItems.add(item.img_url);
				}
				bannerInterval = tabShow.banner_interval;
			}
		}
		return bannerItems;
	}

	@Override
	public void selectItem(int position) {
		if (banners != null && position < banners.size()) {
			Banner banner = banners.get(position);
			IntentHelper.getInstance().handleHopLink(view.getContext(),
					banner.hoplink);
		}
	}

	@Override
	public int getCount() {
		// Returns 5000 unless getItems has read banner_interval from the config.
		return bannerInterval;
	}
}
