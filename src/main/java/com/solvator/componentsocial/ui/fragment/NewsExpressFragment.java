/*
 * Shows a paged list of news items in an XListWithLoadingEx whose cache key comes from className.
 * onCreateView wires the list's page-request listener to loadNews and its adapter listener to
 * bindAdapter, fills the list from cache and fetches right away only when that cache is blank.
 * loadNews passes each result to the list's refresh handler as a message: what 0 with the items in
 * a bundle on success, what 1 on failure. Each time the fragment becomes visible, the list is
 * asked to request data unless it is already loading.
 */
package com.solvator.componentsocial.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModel;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.listview.XListWithLoadingEx;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.adapter.NewsExpressAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NewsExpressFragment extends BaseFragment {
    private XListWithLoadingEx expressList;
    MicroBlogBusiness microBlogBusiness = new MicroBlogBusinessImpl();
    /**
     * Page index reported by the list; loadNews requests currentPage + 1.
     */
    private int currentPage = 0;
    private String expressId = "";

    public static NewsExpressFragment newInstance() {
        return new NewsExpressFragment();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        expressList = new XListWithLoadingEx(getActivity());
        View emptyHeader = new View(getActivity());
        emptyHeader.setMinimumHeight((int) ResUtils.getDimension2(R.dimen.common_spacing));
        expressList.getXListView().addHeaderView(emptyHeader);
        expressList.generateCacheKey(className, "");
        // The list reports the page it wants; storing it before loadNews makes the request use it,
        // e.g. nextPage 0 asks for page 1.
        expressList.setRequestDataListener(nextPage -> {
            NewsExpressFragment.this.currentPage = nextPage;
            NewsExpressFragment.this.loadNews();
        });
        expressList.setAddAdapterListener((listView, data) -> NewsExpressFragment.this
                .bindAdapter(listView, data));

        expressList.fillDataWithCacheKey(new TypeToken<List<FirewireNewsModel>>() {
        }.getType());

        // Read with the same key the list uses, so a network request starts at once only when
        // nothing is cached.
        String firewireNewsTemp =
                CacheSharePreference.getString(mActivity, expressList.getCacheKey());
        if (StringUtils.isBlank(firewireNewsTemp)) {
            loadNews();
        }
        return expressList;
    }

    private void loadNews() {
        // Fifteen items per page.
        microBlogBusiness.getFirenews(this, currentPage + 1, 15, -1,
                new ResponseCallback<ArrayList<FirewireNewsModel>>() {
                    @Override
                    public void onSuccess(
                            ArrayList<FirewireNewsModel> firewireNews
                    ) {
                        Message message = new Message();
                        message.what = 0;

                        Bundle bundle = new Bundle();
                        // The bundle keys and the what codes are what the list's refresh handler
                        // reads; a total page count of -1 is sent with every page.
                        bundle.putInt("CONTENT_PARAMETER_TOTAL_PAGE", -1);
                        bundle.putParcelableArrayList("CONTENT_PARAMETER", firewireNews);
                        bundle.putString("CONTENT_PARAMETER_EXPRESS_ID", expressId);
                        message.setData(bundle);
                        expressList.getRefreshHandler().sendMessage(message);
                        // Cleared after sending, so a given expressId accompanies only one
                        // delivered page.
                        expressId = "";
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The failure message carries no data; what 1 alone signals the failure.
                        Message message = expressList.getRefreshHandler().obtainMessage();
                        message.what = 1;
                        expressList.getRefreshHandler().sendMessage(message);
                    }
                });
    }

    private void bindAdapter(
            ListView listView, List results
    ) {
        // A new adapter is built each time the list asks for one, over the results it passes in.
        NewsExpressAdapter expressAdapter = new NewsExpressAdapter(getActivity(), results);

        expressList.setAdapter(expressAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The visibility hint can arrive before onCreateView, while expressList is still null.
            if (expressList != null) {
                // Skipping while loading avoids starting a second request for the same data.
                if (!expressList.isLoading()) {
                    expressList.loadRequestData();
                }
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // No event bus subscription is needed here.
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; requests go straight through microBlogBusiness.
        return null;
    }
}
