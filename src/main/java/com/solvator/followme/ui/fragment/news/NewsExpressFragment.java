/*
 * Shows a paged list of express news items inside an XListWithLoadingEx widget that drives the
 * loading. The widget calls requestData with a page index. This fragment then sends a paged
 * request through FollowMeService and passes the parsed response to the widget's handler, and the
 * widget asks for an adapter through addAdapter. A fetch starts each time the fragment becomes
 * visible while no load is running.
 */
package com.solvator.followme.ui.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.httpprotocol.request.CommonPagingDataType;
import com.solvator.followme.httpprotocol.request.CommonPagingDataType.CommonPagingData;
import com.solvator.followme.httpprotocol.response.CommonListResponse;
import com.solvator.followme.model.news.FirewireNewsModel;
import com.solvator.followme.ui.adapter.news.NewsExpressAdapter;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 快讯
 */

public class NewsExpressFragment extends BaseFragment {
    XListWithLoadingEx xListWithLoading;
    RequestQueue     requestQueue;
    FollowMeService  followMeService;

    public static NewsExpressFragment newInstance() {
        return new NewsExpressFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        followMeService = new FollowMeService();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        xListWithLoading = new XListWithLoadingEx(getActivity());
        View listHeaderView = new View(getActivity());
        listHeaderView.setMinimumHeight((int) getResources().getDimension(R.dimen.common_spacing));
        xListWithLoading.getXListView().addHeaderView(listHeaderView);

        xListWithLoading.setRequestDataListener(new XListWithLoadingEx.RequestDataListener() {
            // The request's page index is one more than the widget's, so widget index 0 asks for
            // page 1. Each page holds 15 items.
            @Override public void requestData(int pageIndex) {
                CommonPagingDataType requestDataType = new CommonPagingDataType();
                requestDataType.setRequestType(110);
                CommonPagingData requestData = new CommonPagingData();
                requestData.setPageIndex(pageIndex + 1);
                requestData.setPageSize(15);
                requestDataType.setRequestData(requestData);

                // The response is parsed as CommonListResponse<FirewireNewsModel> and delivered to
                // the widget's handler. The request carries TAG.
                Type responseType = new TypeToken<CommonListResponse<FirewireNewsModel>>() {
                }.getType();
                followMeService.requestWithType(getActivity(), requestQueue, xListWithLoading
                        .getHandler(), requestDataType, TAG, responseType);
            }
        });

        xListWithLoading.setAddAdapterListener(new XListWithLoadingEx.AddAdapterListener() {
            @Override public void addAdapter(ListView listView, List data) {
                NewsExpressAdapter adapter = new NewsExpressAdapter(getActivity(), data);
                xListWithLoading.setAdapter(adapter);
            }
        });
        // The widget is given the type List<FirewireNewsModel> for the data it fills by cache key.
        xListWithLoading.fillDataWithCacheKey(new TypeToken<List<FirewireNewsModel>>() {
        }.getType());
        return xListWithLoading;
    }


    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers calls that arrive before onCreateView builds the widget. isLoading
        // keeps a second load from starting while one is running.
        if (isVisibleToUser && xListWithLoading != null && !xListWithLoading.isLoading()) {
            xListWithLoading.loadRequestData();
        }
    }
}
