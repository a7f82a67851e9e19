/*
 * Shows one paged list of microblog comment messages, chosen by the int passed to newInstance.
 * That value becomes contentType, and onCreate maps it to a server requestType and an empty-list
 * text. onCreateView hands the list widget two listeners: requestComments sends each page request
 * with the list's own handler as the response target, and CommentAdapterListener builds the
 * adapter over the returned list. BlogUpdateReceiver edits those same comment objects in place
 * when local broadcasts arrive, then refreshes the adapter. The receiver is registered in
 * onCreateView, and onDestroyView unregisters it and cancels requests tagged with TAG.
 */
package com.solvator.followme.ui.fragment.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.MessageService;
import com.solvator.followme.httpprotocol.request.message.MsgCommentListDataType;
import com.solvator.followme.model.microBlog.MicroBlogModel;
import com.solvator.followme.model.microBlog.MsgBlogCommentModel;
import com.solvator.followme.ui.blog.MicroBlogMainBody2Activity;
import com.solvator.followme.ui.adapter.microblog.MsgBlogCommentAdapter;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.List;

/**
 * Fragment listing comments on me, my comments, or @-mentions, with the same view and listeners
 * for every kind; only requestType, emptyTextResId and the click and broadcast handling for
 * contentType 258 differ.
 */
@SuppressLint("ValidFragment")
public class MessageCommentFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Assigned in onCreateView, so requestComments, scrollToTop and the null check in
     * setUserVisibleHint all depend on the view having been created.
     */
    XListWithLoadingEx listView;
    MsgBlogCommentAdapter adapter;
    /**
     * The same list object passed to addAdapter and held by the adapter, so in-place edits here
     * show up after notifyDataSetChanged; it stays null until the first page arrives.
     */
    List<MsgBlogCommentModel> comments;
    /**
     * Filled once by CommentIdsHandler from a what == 0 message and never replaced after that.
     */
    List<Integer> commentIds;

    ImageLoader imageLoader = ImageLoader.getInstance();
    private RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
    /**
     * Server request kind sent with every page request; it stays 49 unless onCreate maps a known
     * contentType to another value.
     */
    private int requestType = 49;
    // 列表类型，由 CONTENT_PARAMETER 传入
    int contentType;
    /**
     * Empty-list prompt given to the list in onCreateView, so onCreate must set it before the view
     * exists.
     */
    private int emptyTextResId = R.string.data_is_null;

    /**
     * Tag for every Volley request sent by requestComments, which lets onDestroyView cancel just
     * this fragment's requests.
     */
    public static final String TAG = MessageCommentFragment.class.getSimpleName();

    /**
     * One receiver per fragment, registered for each created view and unregistered in
     * onDestroyView.
     */
    private BroadcastReceiver blogReceiver = new BlogUpdateReceiver(this);


    /**
     * Puts the list kind under "CONTENT_PARAMETER"; onCreate reads it back to choose requestType
     * and the empty text.
     */
    public static MessageCommentFragment newInstance(int parameter) {
        MessageCommentFragment f = new MessageCommentFragment();

        Bundle args = new Bundle();
        args.putInt("CONTENT_PARAMETER", parameter);
        f.setArguments(args);

        return f;
    }

    /**
     * Builds one page request of 15 items for the current requestType and sends it through
     * MessageService; the results come back asynchronously, not through a return value.
     */
    public final void requestComments() {
        MsgCommentListDataType dataType = new MsgCommentListDataType();
        MsgCommentListDataType.MsgCommentListData requestData = new MsgCommentListDataType.MsgCommentListData();
        dataType.setRequestType(this.requestType);
        requestData.setPageSize(15);
        // Asks for the page after the one the list has loaded; for example, with current page 0 it
        // requests page 1.
        requestData.setPageIndex(this.listView.getCurrentPage() + 1);
        dataType.setRequestData(requestData);

        // The list widget's own handler receives the response, and TAG marks the request so it can
        // be cancelled later.
        new MessageService().requestCommentList(this.requestQueue, this.getActivity()
                , this.listView.getHandler(), dataType, TAG);
    }

    @SuppressWarnings("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_comment, null);
        listView = (XListWithLoadingEx) view.findViewById(R.id.fragment_trader_XListWithLoading);
        listView.setAddAdapterListener(addAdapterListener);
        listView.setRequestDataListener(requestDataListener);
        listView.setNoDataPromptText(emptyTextResId);
        listView.setOnItemClickListener(this);
        // Pauses Universal Image Loader work while the list scrolls and while it flings, so
        // avatars load only when scrolling stops.
        listView.getXListView().setOnScrollListener(new PauseOnScrollListener(this.imageLoader, true, true));
        int commonSpacing = (int) this.getResources().getDimension(R.dimen.common_spacing);
        this.listView.setDivider(commonSpacing);
        //评论我的列表 和 @我的列表 则直接加载数据
        if (requestType == 49 || requestType == 53) {
            // At this point listView is set and adapter is still null, so the override below
            // starts the first load at once instead of waiting for the tab to become visible.
            this.setUserVisibleHint(true);
        }
        // Seven actions are registered, but BlogUpdateReceiver acts only on COMMENT, attention and
        // FORWARD; the rest reach its default branch.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.followMe.followMe.blog.attention");
        filter.addAction("com.followMe.followMe.blog.COLLECTION");
        filter.addAction("com.followMe.followMe.blog.DELETE");
        filter.addAction("com.followMe.followMe.blog.FAVOURITE");
        filter.addAction("com.followMe.followMe.blog.SEND");
        filter.addAction("com.followMe.followMe.blog.FORWARD");
        filter.addAction("com.followMe.followMe.blog.COMMENT");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(blogReceiver, filter);
        return view;
    }

    /**
     * Created at field initialization, before onCreateView passes it to the list, so it is ready
     * when the list first delivers data.
     */
    private XListWithLoadingEx.AddAdapterListener addAdapterListener = new CommentAdapterListener(this);

    /**
     * Used by the list for every page load, including the first one started from
     * setUserVisibleHint.
     */
    private XListWithLoadingEx.RequestDataListener requestDataListener = new CommentRequestListener(this);

    /**
     * Jumps to row 0 without reloading anything.
     */
    public final void scrollToTop() {
        this.listView.setSelection(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            // Drops any page request still in flight for this fragment, so no response arrives for
            // a view that no longer exists.
            requestQueue.cancelAll(TAG);
        }
        // Balances the registration in onCreateView; without it, a recreated view would register a
        // second receiver for the same fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(blogReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 60 matches the one used in onItemClick; the detail screen returns the blog
        // model and the row index it was opened from.
        if (resultCode == Activity.RESULT_OK && requestCode == 60) {
            int position = data.getIntExtra("CONTENT_PARAMETER_2", -1);
            MicroBlogModel microBlogModel = (MicroBlogModel) data.getParcelableExtra("CONTENT_PARAMETER");
            boolean isF = microBlogModel.isFavorites();
            boolean isP = microBlogModel.isPraise();
            int pc = microBlogModel.getMicroBlog().getPraiseCount();
            // The index is checked against the current list, because the list may have changed
            // while the detail screen was open.
            if (position >= 0 && position < comments.size()) {
                MsgBlogCommentModel commentModel = comments.get(position);
                if (commentModel.isFavorites() != isF) {
                    commentModel.setIsFavorites(isF);
                    adapter.notifyDataSetChanged();
                }
                // The praise count is copied only when the praise flag changed, so a count that
                // differs while the flag matches stays as it is.
                if (commentModel.isPraise() != isP) {
                    commentModel.getMicroBlog().setPraiseCount(pc);
                    commentModel.setIsPraise(isP);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Maps contentType to requestType and empty text: 257 to 49, 256 to 50, 258 to 53, and 259 to
     * 52. Both 258 and 259 use the nobody_at_me text, and any other value keeps 49 with
     * data_is_null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.contentType = bundle.getInt("CONTENT_PARAMETER");
            if (contentType == 257) {
                this.requestType = 49;
                this.emptyTextResId = R.string.nobody_comment_me;
            } else if (contentType == 256) {
                this.requestType = 50;
                this.emptyTextResId = R.string.you_comment_nobody;
            } else if (contentType == 258) {
                this.requestType = 53;
                this.emptyTextResId = R.string.nobody_at_me;
            } else if (contentType == 259) {
                this.requestType = 52;
                this.emptyTextResId = R.string.nobody_at_me;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the @-mention list (258) opens a detail screen; taps on the other lists do nothing.
        if (this.contentType == 258) {
            // Shifts the adapter-view position down by one before indexing comments: position 1
            // maps to index 0, and position 0 fails the check below and only logs an error.
            position = position - 1;
            if (comments != null && position >= 0 && comments.size() > position) {
                MsgBlogCommentModel commentModel = comments.get(position);
                MicroBlogModel microBlogModel = commentModel.convertToMicroBlogModel();
                Intent intent = new Intent();
                intent.setClass(getActivity(), MicroBlogMainBody2Activity.class);
                intent.putExtra("CONTENT_PARAMETER", microBlogModel);
                intent.putExtra("CONTENT_PARAMETER_2", position);
                intent.putExtra("CONTENT_PARAMETER_3", this.contentType);
                // The activity is started for result with code 60, the code onActivityResult
                // checks.
                getActivity().startActivityForResult(intent, 60);
            } else{
                LogUtils.e("MicroBlog item click error");
            }
        }
    }

    /**
     * Holds the comment-ID list handler; its only effect is filling commentIds when a what == 0
     * message reaches it.
     */
    private Handler handler = new CommentIdsHandler(this);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads only the first page, and only once: adapter stays null until data arrives,
        // listView must already exist, and the isLoading check prevents a duplicate request when
        // the hint is set again during a load.
        if (isVisibleToUser && adapter == null && listView != null) {
            if (!listView.isLoading()) {
                listView.loadRequestData();
            }
        }
    }

    /**
     * Applies blog changes made elsewhere to the loaded comments for the @-mention list, so counts
     * and follow state update without a reload.
     */
    private static class BlogUpdateReceiver extends BroadcastReceiver {
        final MessageCommentFragment fragment;

        BlogUpdateReceiver(MessageCommentFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.i("Get blog update register");
            String action = intent.getAction();
            try {
                // A switch on a null action throws inside the try, so such a broadcast is only
                // logged.
                switch (action) {
                    case "com.followMe.followMe.blog.COMMENT":
                        //用户发送评论
                        LogUtils.i("send COMMENT refresh");
                        if (fragment.contentType == 258) {
                            MicroBlogModel microBlogModel = (MicroBlogModel) intent.getParcelableExtra("CONTENT_PARAMETER");
                            // An extra of true, or no extra at all, adds one reply; false removes
                            // one. For example, a reply count of 4 becomes 5 on true and 3 on
                            // false.
                            boolean isComment = intent.getBooleanExtra("CONTENT_PARAMETER_3", true);
                            LogUtils.i("send COMMENT refresh microBlogModel " + microBlogModel);
                            if (microBlogModel != null) {
                                //被评论回复微博的id
                                int microBlogIdChanged = microBlogModel.getMicroBlog().getId();
                                LogUtils.i("microBlogIdChanged " + microBlogIdChanged);
                                if (this.fragment.comments != null) {
                                    // Stops at the first comment whose blog ID matches, so a blog
                                    // that appears in two rows gets its count changed in only one
                                    // of them.
                                    for (MsgBlogCommentModel commentModel : this.fragment.comments) {
                                        if (commentModel == null) {
                                            continue;
                                        }
                                        MicroBlogModel.MicroBlog microBlog = commentModel.getMicroBlog();
                                        if (microBlog != null) {
                                            int microBlogId = microBlog.getId();
                                            if (microBlogIdChanged == microBlogId) {
                                                LogUtils.i("here " + microBlogId);
                                                int replyCount = microBlog.getReplyCount();
                                                if (isComment) {
                                                    replyCount++;
                                                } else {
                                                    replyCount--;
                                                }
                                                microBlog.setReplyCount(replyCount);
                                                break;
                                            }
                                        }
                                    }
                                    // Runs even when no comment matched; adapter is set together
                                    // with comments in addAdapter.
                                    this.fragment.adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                    case "com.followMe.followMe.blog.attention":
                        //用户关注其他用户
                        //只有@我的微博，需要
                        if (this.fragment.contentType == 258) {
                            int userId = intent.getIntExtra("CONTENT_PARAMETER", 0);
                            LogUtils.i("Get attention user update register : update list");
                            // The extra is negated here and negated again when stored, so each
                            // matching row gets the extra's own value: false gives isAttention
                            // true, then stores false; a missing extra stores true.
                            boolean isAttention = !intent.getBooleanExtra("CONTENT_PARAMETER_2", true);
                            if (this.fragment.comments != null) {
                                for (MsgBlogCommentModel userStateChangingModel : this.fragment.comments) {
                                    if (userStateChangingModel == null || userStateChangingModel.getMicroBlog() == null) {
                                        continue;
                                    }
                                    LogUtils.i("user id = " + userId + "  " + userStateChangingModel.getMicroBlog().getUserId());
                                    if (userId == userStateChangingModel.getMicroBlog().getUserId()) {
                                        // Every comment by that user is updated, not just the
                                        // first, because this loop has no break.
                                        userStateChangingModel.setIsAttention(!isAttention);
                                    }
                                }
                                this.fragment.adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    // Increases the forwarded count by exactly one on the first comment whose blog
                    // ID matches the forwarded blog.
                    case "com.followMe.followMe.blog.FORWARD":
                        //转发微博成功
                        //只有@我的微博，需要
                        LogUtils.i("send forward refresh");
                        if (this.fragment.contentType == 258) {
                            MicroBlogModel microBlogModel = (MicroBlogModel) intent.getParcelableExtra("CONTENT_PARAMETER");
                            if (microBlogModel != null) {
                                //被转发微博的id
                                int microBlogIdChanged = microBlogModel.getMicroBlog().getId();
                                if (this.fragment.comments != null) {
                                    for (MsgBlogCommentModel commentModel : this.fragment.comments) {
                                        if (commentModel == null) {
                                            continue;
                                        }
                                        MicroBlogModel.MicroBlog microBlog = commentModel.getMicroBlog();
                                        if (microBlog != null) {
                                            int microBlogId = microBlog.getId();
                                            if (microBlogIdChanged == microBlogId) {
                                                //转发数量 加1
                                                int forwardedCount = microBlog.getForwardedCount();
                                                forwardedCount++;
                                                microBlog.setForwardedCount(forwardedCount);
                                                break;
                                            }
                                        }
                                    }
                                    this.fragment.adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    /**
     * Runs when the list has data: it keeps the data list as comments and creates the adapter with
     * contentType, which makes later adapter checks non-null.
     */
    private static class CommentAdapterListener implements XListWithLoadingEx.AddAdapterListener {
        final MessageCommentFragment fragment;

        CommentAdapterListener(MessageCommentFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void addAdapter(ListView listView, List data) {
            this.fragment.comments = data;
            this.fragment.adapter = new MsgBlogCommentAdapter(this.fragment.getActivity()
                    , this.fragment.comments, this.fragment.imageLoader, this.fragment.contentType);
            this.fragment.listView.setAdapter(this.fragment.adapter);
        }
    }

    /**
     * Ignores the pageIndex argument; requestComments works out the page from the list's current
     * page.
     */
    private static class CommentRequestListener implements XListWithLoadingEx.RequestDataListener {
        final MessageCommentFragment fragment;

        CommentRequestListener(MessageCommentFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void requestData(int pageIndex) {
            this.fragment.requestComments();
        }
    }

    /**
     * On what == 0, reads an integer list under "CONTENT_PARAMETER_2" from the message data; once
     * commentIds is set, later messages do not change it.
     */
    private static class CommentIdsHandler
            extends BaseHandler {
        final MessageCommentFragment fragment;

        CommentIdsHandler(MessageCommentFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    if (this.fragment.commentIds == null) {
                        this.fragment.commentIds = data.getIntegerArrayList("CONTENT_PARAMETER_2");
                    }
                    break;
            }
        }
    }
}
