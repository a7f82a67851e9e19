/*
 * Shows the comments of one micro-blog post as a paged list inside a ViewPager, and sizes both the
 * list and the pager to fit every row. onCreateView wires three listeners into the
 * XListWithLoadingEx and then starts the first load. requestData builds the request for the next
 * page of comments. The list calls addAdapter with its data, and later calls setDataChange; both
 * paths end in adjustListHeight. Requests go out under TAG so that onDestroyView can cancel them.
 * blogModel must be set before the first load, because requestData reads its id.
 */
package com.solvator.followme.ui.fragment.blog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.business.MicroBlogService;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogGetCommentsDataType;
import com.solvator.followme.model.microBlog.MicroBlogModel;
import com.solvator.followme.ui.adapter.microblog.MicroBlogCommentAdapter;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.solvator.followme.widget.XListWithLoadingEx.AddAdapterListener;
import com.solvator.followme.widget.XListWithLoadingEx.DataChangeListener;
import com.solvator.followme.widget.XListWithLoadingEx.RequestDataListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.List;

@SuppressLint("ValidFragment")
public class BlogComments extends BaseFragment {

    /**
     * Class simple name, passed to the service with each comment request and to cancelAll in
     * onDestroyView.
     */
    public static final String TAG = BlogComments.class.getSimpleName();
    XListWithLoadingEx xList;
    MicroBlogCommentAdapter commentAdapter;
    MicroBlogModel blogModel;
    /**
     * One loader instance is shared by the adapter's rows and the scroll listener, so pausing on
     * scroll affects the loads the rows start.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();

    private RequestQueue requestQueue;

    private AddAdapterListener addAdapterListener = new AddAdapterListener() {

        // Builds a fresh adapter over the list the widget hands in, then resizes at once, because
        // the measured height depends on the adapter's rows.
        @Override
        public void addAdapter(ListView list, List data) {
            //构造适配器
            commentAdapter = new MicroBlogCommentAdapter(getActivity(), data, imageLoader);
            xList.setAdapter(commentAdapter);
            adjustListHeight();
        }
    };

    private RequestDataListener requestDataListener = new RequestDataListener() {
        @Override
        public void requestData(int request) {
            // Each call asks for 10 comments. The page index is one past the list's current page,
            // so a list at page 0 requests page 1 and a list at page 2 requests page 3.
            MicroBlogGetCommentsDataType dataType = new MicroBlogGetCommentsDataType();
            MicroBlogGetCommentsDataType.MicroBlogGetCommentsData data = new MicroBlogGetCommentsDataType.MicroBlogGetCommentsData();
            dataType.setRequestType(24);
            data.setPageSize(10);
            data.setPageIndex(xList.getCurrentPage() + 1);
            // Dereferences blogModel, so this fails if the model was never assigned.
            data.setMicroBlogID(blogModel.getMicroBlog().getId());
            dataType.setData(data);
            // The page goes to the list's handler. The service also sends the comment count to a
            // second handler, and no view of this page shows it.
            new MicroBlogService().getBlogComments(getActivity(), requestQueue, xList.getHandler(),
                    HttpConstants.RequestUrl.actionRequestType24Url, dataType, TAG, new Handler());
        }
    };

    private DataChangeListener dataChangeListener = new DataChangeListener() {
        @Override
        public void setDataChange() {
            adjustListHeight();
        }
    };

    public BlogComments() {
        super();
    }

    /**
     * Measures each row with unspecified specs, sums the heights, adds one divider between each
     * pair of rows and a fixed 300 px, then applies the total to both the ListView and the host
     * activity's ViewPager. For example, 3 rows of 120 px with 2 px dividers give 360 + 4 + 300 =
     * 664 px. With no adapter nothing changes. With zero rows the divider term is -1 × divider, so
     * the height is 300 minus one divider.
     */
    public final void adjustListHeight() {
        ListView lv = xList.getXListView();
        ListAdapter listAdapter = lv.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int i = 0;
        View view = null;
        int len = listAdapter.getCount();
        for (i = 0; i < len; i++) {
            view = listAdapter.getView(i, null, lv);
            try {
                // 用来计算每一项的高度
                view.measure(0, 0);
                totalHeight += view.getMeasuredHeight();
            } catch (Exception e) {
            }
        }
        // 获取列表的分隔线高度
        int dividerHeight = lv.getDividerHeight();
        // 加上分隔线高度
        totalHeight += dividerHeight * (listAdapter.getCount() - 1);
        // 在listview的基础之上加多一点
        totalHeight += 300;

        ViewGroup.LayoutParams params = lv.getLayoutParams();
        // 设置ListView在viewpager中的高
        params.height = totalHeight;
        lv.setLayoutParams(params);

        Activity activity = getActivity();
        // The pager is looked up in the host activity rather than in this fragment's view, so this
        // only works under an activity whose layout has that id. It is given the same height as
        // the list so the whole list shows.
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.micro_blog_main_body_viewpager);
        ViewGroup.LayoutParams params2 = viewPager.getLayoutParams();
        params2.height = params.height;
        viewPager.setLayoutParams(params2);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_hot_blog, null);

        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        xList = (XListWithLoadingEx) view.findViewById(R.id.fragment_hot_blog_xlist);

        // Pauses image loading while the list scrolls and while it flings.
        xList.getXListView().setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));

        xList.setAddAdapterListener(addAdapterListener);
        xList.setRequestDataListener(requestDataListener);
        xList.setDataChangeListener(dataChangeListener);
        // Runs after all three listeners are set, since the first load calls back into them.
        xList.loadRequestData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every queued request tagged with TAG so no response arrives after the view is
        // gone.
        requestQueue.cancelAll(TAG);
    }
}
