/*
 * Shows a paged news list for one category, whose id comes from the fragment arguments.
 * onCreateView sets up the list widget: adapter and data callbacks, a spacer header, and cached
 * rows read under a key built from TAG and the category. The first real load waits until
 * setUserVisibleHint reports the fragment visible; that runs loadRequestData once, and the
 * widget's requestData callback leads to loadNews, which sends a page request through NewsService
 * with the widget's handler. Tapping a row opens the news detail web page for that item's id.
 */
package com.solvator.followme.ui.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.business.NewsService;
import com.solvator.followme.constants.WebConstants;
import com.solvator.followme.httpprotocol.request.news.NewsDataType;
import com.solvator.followme.model.message.NewsModel;
import com.solvator.followme.ui.adapter.news.NewsAdapter;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// 新闻列表
public class NewsListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Used in the cache key and as the request tag passed to NewsService.
     */
    public static final String TAG = NewsListFragment.class.getSimpleName();

    XListWithLoadingEx xListWithLoading;

    /**
     * Stays 0 when no arguments were set; part of the cache key and sent with every request.
     */
    private int categoryId = 0;

    NewsAdapter adapter;

    /**
     * The same list object the adapter shows, so row positions index straight into it; null until
     * the widget calls addAdapter.
     */
    List<NewsModel> newsList;

    /**
     * Never reset in this class, so the load in setUserVisibleHint happens once per fragment
     * instance.
     */
    private boolean dataRequested = false;

    private RequestQueue requestQueue;

    /**
     * The parameter is stored under "CONTENT_PARAMETER", the key onCreate reads back.
     */
    public static NewsListFragment newInstance(int parameter) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putInt("CONTENT_PARAMETER", parameter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            categoryId = args.getInt("CONTENT_PARAMETER", 0);
        }

        // Fetched once and reused for every page request.
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, null);
        xListWithLoading = (XListWithLoadingEx) view.findViewById(R.id.fragment_trader_XListWithLoading);

        xListWithLoading.setAddAdapterListener(addAdapterListener);
        xListWithLoading.setRequestDataListener(requestDataListener);
        xListWithLoading.setOnItemClickListener(this);

        // Because the spacer is a list header, it shifts row positions, and onItemClick undoes
        // that shift.
        View header = new View(getActivity());
        header.setMinimumHeight((int) getResources().getDimension(R.dimen.common_spacing));
        xListWithLoading.getXListView().addHeaderView(header);                       // 列表顶部留出间距

        // For category 7 the key is built from TAG and "7". The TypeToken carries the full
        // List<NewsModel> type, which a class literal can't express because of generic erasure.
        xListWithLoading.generateCacheKey(TAG, categoryId + "");
        xListWithLoading.fillDataWithCacheKey(new TypeToken<List<NewsModel>>() {
        }.getType());

        // 分类 48 创建后立即加载数据
        if (categoryId == 48) {
            // Runs the visibility hook here because xListWithLoading now exists, so this category
            // loads without waiting for an outside visibility call.
            setUserVisibleHint(true);
        }

        return view;
    }

    private XListWithLoadingEx.AddAdapterListener addAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
        @Override
        public void addAdapter(ListView listView, List dataList) {
            // The widget hands over a raw List, so this is an unchecked cast.
            newsList = (List<NewsModel>) dataList;
            adapter = new NewsAdapter(getActivity(), newsList);
            xListWithLoading.setAdapter(adapter);
        }
    };

    private XListWithLoadingEx.RequestDataListener requestDataListener = new XListWithLoadingEx.RequestDataListener() {
        @Override
        public void requestData(int page) {
            // The page argument is ignored; loadNews works out the page from the widget instead.
            loadNews();
        }
    };


    public final void loadNews() {
        NewsDataType dataType = new NewsDataType();
        // Asks for the page after the widget's current one: if the current page is 2, page 3 is
        // requested, 20 items per page.
        dataType.setPageIndex(xListWithLoading.getCurrentPage() + 1);
        dataType.setCategoryId(categoryId);
        dataType.setPageSize(20);

        NewsService service = new NewsService();
        service.requestNewsList(getActivity(), requestQueue, xListWithLoading.getHandler(), dataType, categoryId, TAG);
    }


    // 回到顶部
    public final void scrollToTop() {
        xListWithLoading.setSelection(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Positions count header rows. With only the spacer header, a tap on the first news
            // row arrives as 1 and becomes index 0.
            position = position - xListWithLoading.getHeaderViewCount();

            NewsModel news = newsList.get(position);
            String uri = WebConstants.appNewsDetailUrl + news.getId();
            ActivityTools.toWebActivity(getActivity(), getString(R.string.news_detail), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 在调用onCreateView之前调用，xListWithLoading能为null
            if (xListWithLoading != null && !xListWithLoading.isLoading() && !dataRequested) {
                // Skipped while the widget is already loading and after the first request;
                // dataRequested is set only after the call returns.
                xListWithLoading.loadRequestData();
                dataRequested = true;
            }
        }
    }

}
