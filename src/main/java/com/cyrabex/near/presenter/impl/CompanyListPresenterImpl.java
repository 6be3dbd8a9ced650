/*
 * Shows a company list that is also cached in a file. start puts the view into load-more state,
 * reads companies.temp from the cache directory and requests a fresh list at the same time. Each
 * fresh result replaces companies, is written back to the same file and is rendered. The cached
 * list is applied only while companies is still null, so if the network result arrives first it is
 * not overwritten by the cached copy. There is no paging: createInteractor ignores the page and
 * appendItems does nothing.
 */
package com.cyrabex.near.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.CompanySimple;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.domain.interactor.CompanyListInteractor;
import com.cyrabex.near.domain.interactor.FileCacheInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.utils.FileUtil;
import com.cyrabex.near.view.viewmodel.CompanyViewModel;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

import timber.log.Timber;

public class CompanyListPresenterImpl extends NearListPresenter {
    private CompanyListInteractor companyListInteractor;
    NearListView listView;
    List<CompanyViewModel> companies;

    @Override
    protected NearViewModel convertToViewModel(NearJson json) {
        return createViewModel((CompanySimple) json);
    }

    @Override
    public void attachView(NearView nearView) {
        // The view must be attached this way before start, because start uses listView right away.
        finishLoading((NearListView) nearView);
    }

    private FileCacheInteractor fileCacheInteractor;

    public CompanyListPresenterImpl(CompanyListInteractor companyListInteractor, FileCacheInteractor fileCacheInteractor) {
        this.companyListInteractor = companyListInteractor;
        this.fileCacheInteractor = fileCacheInteractor;
    }

    private void cacheCompanies(List<CompanyViewModel> companies) {
        // Uses the same directory and file name as loadCachedCompanies, so what is saved here is
        // what the next start reads back.
        fileCacheInteractor.setCache(FileUtil.getCacheDirectory().toString(), "companies.temp")
                .setValue(companies);
        fileCacheInteractor.saveToFile().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onCached((Boolean) o);
            }

            public void onCached(Boolean success) {
                // Success or failure of the write is only logged or printed, and the displayed
                // list is not affected.
                Timber.i("缓存结果----->" + success);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                onError((Throwable) o);
            }

            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private void loadCachedCompanies() {
        fileCacheInteractor
                .setCache(FileUtil.getCacheDirectory().toString(), "companies.temp")
                .setValueType(new TypeToken<List<CompanyViewModel>>() {
                }.getType());
        Subscription subscription = fileCacheInteractor.loadFromFile().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The companies == null check lets a network result that has already arrived win
                // over the cached copy.
                if (o != null && o instanceof List && companies == null) {
                    companies = (List<CompanyViewModel>) o;
                    listView.renderItems((List) companies);
                    listView.hideLoading();
                }
            }
        }, new Action1 () {
            @Override
            public void call(Object o) {
                onError((Throwable) o);
            }

            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

        });

        addSubscription(subscription);
    }

    public void finishLoading(NearListView listView) {
        this.listView = listView;
    }

    @Override
    public void start() {
        super.start();
        listView.showLoadMore();
        loadCachedCompanies();
        refresh();
    }

    public void refresh() {
        // No page cursor is used; the true flag is passed on to loadData.
        loadData(null, listView, true);
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    protected NearInteractor createInteractor(Object page) {
        return companyListInteractor;
    }

    protected NearViewModel createViewModel(CompanySimple companySimple) {
        return new CompanyViewModel(companySimple);
    }

    @Override
    protected void appendItems(NearGroupViewModel groupViewModel, List items) {

    }

    @Override
    protected void replaceItems(NearGroupViewModel groupViewModel, List items) {
        // The received list is adopted as is, then cached and rendered.
        this.companies = items;
        cacheCompanies(companies);
        listView.renderItems((List) companies);
    }

    public String getCompanyName(int position) {
        // Returns the company id at position, or an empty string when nothing has loaded yet or
        // position is past the end.
        return companies != null && companies.size() > position ? companies.get(position).getCompanyId() : "";
    }

    @Override
    protected List<? extends NearViewModel> getViewModels() {
        // May be null before either the cache or the network has delivered data.
        return companies;
    }

}
