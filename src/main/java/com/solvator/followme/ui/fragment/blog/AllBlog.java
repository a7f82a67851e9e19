/*
 * Shows one feed of micro blog posts in a paging list, with the feed chosen by an integer type
 * that comes from the arguments or from refreshType. applyType maps the type to a request URL, a
 * request code, a flag and an empty-list message. When the list asks for a page,
 * requestDataListener builds one of three request bodies and passes it to MicroBlogService with
 * the list's own handler, and addAdapterListener wraps the rows that come back in a fresh adapter.
 * A locally registered receiver edits the shared microBlogs list in place after likes,
 * collections, deletes, follows, forwards, comments and new posts.
 */
package com.solvator.followme.ui.fragment.blog;

import android.annotation.SuppressLint;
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
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MicroBlogService;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogHotDataType;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogMineDataType;
import com.solvator.followme.httpprotocol.request.microBlog.UserMicroBlogsListDataType;
import com.solvator.followme.model.microBlog.MicroBlogModel;
import com.solvator.followme.ui.blog.MicroBlogMainBody2Activity;
import com.solvator.followme.ui.adapter.microblog.MicroBlogAdapter;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.swiperefresh.SwipeRefreshLayoutEx;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class AllBlog extends BaseFragment implements AdapterView.OnItemClickListener {

    public final static String TAG = AllBlog.class.getSimpleName();
    /**
     * Type used by applyType and the load-on-create checks. onCreate sets it together with
     * blogType from the CONTENT_PARAMETER argument, and type 5 changes how collection broadcasts
     * are handled.
     */
    int selectedType = 0;
    /**
     * Feed type that picks the request body in requestData, is passed to the adapter and is
     * compared with broadcast extras; 0 sends the hot request, 6 the friends request, and every
     * other value sends the per-user request.
     */
    int blogType;

    XListWithLoadingEx listView;
    List<MicroBlogModel> microBlogs;
    RequestQueue requestQueue;
    MicroBlogAdapter adapter;
    /**
     * User whose posts the per-user request asks for, and part of the cache key. It is taken from
     * the arguments when the fragment targets one user, and otherwise from the current user in
     * onCreateView.
     */
    long userId;
    ImageLoader imageLoader = ImageLoader.getInstance();

    String requestUrl;
    /**
     * Request code sent with every page. applyType changes it only for types 1, 4, 5 and 6, so
     * types 0, 2, 3 and unknown types keep the value already held, which is 14 on a new fragment.
     */
    int requestType = 14;
    /**
     * Flag passed only with the hot and per-user requests; applyType sets it to 1 for type 5 and
     * never sets it back.
     */
    int requestFlag = 0;
    /**
     * String resource shown when a load returns no rows; onCreateView and the delayed handler
     * apply it to the list.
     */
    int noDataPromptId = R.string.data_is_null;
    // 是否是指定用户
    boolean isNotSpecificUser = true;

    /**
     * 数据加载回调
     */
    private XListWithLoadingEx.AddAdapterListener addAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
        @Override
        public void addAdapter(ListView view, List list) {
            // Keeps the very list object the adapter holds, so the receiver's in-place edits and
            // removals show up once notifyDataSetChanged is called.
            microBlogs = list;
            // A new adapter is built for every delivered list, so the adapter field always belongs
            // to the latest microBlogs.
            adapter = new MicroBlogAdapter(AllBlog.this, microBlogs, imageLoader, blogType, isNotSpecificUser);
            listView.setAdapter(adapter);
        }
    };

    /**
     * 请求实时数据回调
     */
    private XListWithLoadingEx.RequestDataListener requestDataListener = new XListWithLoadingEx.RequestDataListener() {
        @Override
        public void requestData(int startIndex) {
            // Three request shapes: type 0 sends the hot request, type 6 the friends request, and
            // every other type the per-user request carrying userId.
            if (blogType == 0) {
                MicroBlogHotDataType requestData = new MicroBlogHotDataType();
                MicroBlogHotDataType.GetHotMicroBlogData requestDataContent = new MicroBlogHotDataType.GetHotMicroBlogData();
                requestDataContent.setPageSize(15);
                // Pages hold 15 rows and are counted from 1: with current page 0 the request asks
                // for page 1, and after that for current page plus one.
                requestDataContent.setPageIndex(listView.getCurrentPage() + 1);
                requestData.setRequestType(requestType);
                requestData.setRequestData(requestDataContent);
                // After the first page, the id of the last loaded post is also sent so the next
                // page continues after it. If the lookup fails, it is only logged and the request
                // still goes out without that id.
                if (listView.getCurrentPage() > 0) {
                    try {
                        MicroBlogModel microBlogModel = (MicroBlogModel) listView.getLastItem();
                        if (microBlogModel != null) {
                            requestDataContent.setLastBlogID(microBlogModel.getMicroBlog().getId());
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
                MicroBlogService microBlogService = new MicroBlogService();
                // Results go to the list's handler, not this fragment's, so the list fills and
                // pages its own rows. TAG lets cancelRequests and onDestroyView cancel the call.
                microBlogService.getHotBlogs(requestQueue, getActivity(), listView.getHandler(), requestData, TAG, requestUrl, requestFlag);
            } else if (blogType == 6) {
                UserMicroBlogsListDataType requestData = new UserMicroBlogsListDataType();
                UserMicroBlogsListDataType.UserMicroBlogListData requestDataContent = new UserMicroBlogsListDataType.UserMicroBlogListData();
                requestData.setRequestType(requestType);
                requestData.setRequestData(requestDataContent);
                requestDataContent.setPageSize(15);
                requestDataContent.setPageIndex(listView.getCurrentPage() + 1);
                if (listView.getCurrentPage() > 0) {
                    try {
                        // Same continuation as the hot branch, but under the start id field; a
                        // null last item throws here and is only logged.
                        requestDataContent.setStartId(((MicroBlogModel) listView.getLastItem()).getMicroBlog().getId());
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
                MicroBlogService microBlogService = new MicroBlogService();
                // Friends requests carry no requestFlag.
                microBlogService.getFriendsBlogs(requestQueue, getActivity(), listView.getHandler(), requestData, TAG, requestUrl);
            } else {
                MicroBlogMineDataType requestData = new MicroBlogMineDataType();
                MicroBlogMineDataType.MicroBlogMineData requestDataContent = new MicroBlogMineDataType.MicroBlogMineData();
                requestDataContent.setPageSize(15);
                requestDataContent.setPageIndex(listView.getCurrentPage() + 1);
                if (listView.getCurrentPage() > 0) {
                    try {
                        requestDataContent.setStartId(((MicroBlogModel) listView.getLastItem()).getMicroBlog().getId());
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
                // The long user id is narrowed to int for the request body.
                requestDataContent.setUserID((int) userId);
                requestData.setRequestType(requestType);
                requestData.setData(requestDataContent);
                MicroBlogService microBlogService = new MicroBlogService();
                microBlogService.getMyBlogs(requestQueue, getActivity(), listView.getHandler(), requestData, TAG, requestUrl, requestFlag);
            }
        }
    };

    /**
     * Any message, whatever its code, reapplies the empty-list text and reloads the list from
     * scratch; refreshType posts one a second after switching type.
     */
    private Handler handler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            listView.setNoDataPromptText(noDataPromptId);
            listView.refreshWithClearData();
        }
    };

    /**
     * Stores the feed type under CONTENT_PARAMETER, and onCreate reads it back, so the type
     * travels with the fragment's arguments bundle.
     */
    public static AllBlog newInstance(int blogType) {
        AllBlog fragment = new AllBlog();
        Bundle args = new Bundle();
        args.putInt("CONTENT_PARAMETER", blogType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 新建查看其他用户微博
     */
    public static AllBlog newInstanceForUser(int userId) {
        // Fixes the type at 4 and adds the user id. onCreate uses the presence of
        // CONTENT_PARAMETER_2 to switch to single-user mode.
        AllBlog fragment = new AllBlog();
        Bundle args = new Bundle();
        args.putInt("CONTENT_PARAMETER", 4);
        args.putInt("CONTENT_PARAMETER_2", userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置请求类型
     */
    private void applyType(int type) {
        // Sets blogType and selectedType together; the branches differ only in URL, request code,
        // flag and empty-list text. For example, type 5 picks the type 56 URL, code 56, flag 1 and
        // the collection message, while type 6 also uses code 56 but takes the type 70 URL and
        // leaves the flag as it was.
        blogType = type;
        switch (type) {
            case 0:
            case 2:
            case 3:
                requestUrl = HttpConstants.RequestUrl.actionRequestType14Url;
                noDataPromptId = R.string.not_hot_blog;
                break;
            case 1:
                requestUrl = HttpConstants.RequestUrl.actionRequestType17Url;
                requestType = 17;
                noDataPromptId = R.string.no_attention_blog;
                break;
            case 4:
                requestUrl = HttpConstants.RequestUrl.actionRequestType12Url;
                requestType = 12;
                noDataPromptId = R.string.not_send_blog;
                break;
            case 5:
                requestUrl = HttpConstants.RequestUrl.actionRequestType56Url;
                requestType = 56;
                requestFlag = 1;
                noDataPromptId = R.string.not_collection_blog;
                break;
            case 6:
                requestUrl = HttpConstants.RequestUrl.actionRequestType70Url;
                requestType = 56;
                noDataPromptId = R.string.not_friends_send_blog;
                break;
            default:
                requestUrl = HttpConstants.RequestUrl.actionRequestType14Url;
                break;
        }
        selectedType = type;
    }

    /**
     * 加载缓存
     */
    private void loadCachedData() {
        // The TypeToken captures the generic List<MicroBlogModel> type so Gson can rebuild the
        // cached rows, which the list reads under the key set by generateCacheKey.
        Type type = new TypeToken<List<MicroBlogModel>>() {
        }.getType();
        listView.fillDataWithCacheKey(type);
    }

    public final int getBlogType() {
        return this.blogType;
    }

    public final void scrollToTop() {
        this.listView.setSelection(0);
    }

    public final void showListView() {
        this.listView.showXListView();
    }

    /**
     * The new type is applied before the cached rows are shown, and the network reload follows one
     * second later through handler.
     */
    public final void refreshType(int blogType) {
        applyType(blogType);
        loadCachedData();
        this.handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Cancels every pending request tagged with this class's TAG.
     */
    public final void cancelRequests() {
        if (this.requestQueue != null) {
            this.requestQueue.cancelAll(TAG);
        }
    }

    public final void finishRefreshing() {
        this.listView.refreshAndLoadMoreComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //相当于fragment的onActivityResult
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing key yields 0, so a fragment without this argument behaves as the hot feed.
            this.selectedType = this.blogType = bundle.getInt("CONTENT_PARAMETER");
            if (bundle.containsKey("CONTENT_PARAMETER_2")) {
                // Stored as int in the bundle and widened here; the key's presence also marks the
                // fragment as showing one user's posts.
                this.userId = (long) bundle.getInt("CONTENT_PARAMETER_2");
                this.isNotSpecificUser = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_blog, null);

        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        listView = (XListWithLoadingEx) view.findViewById(R.id.fragment_hot_blog_xlist);
        // Both listeners must be set before any data arrives, since the list calls back through
        // them for rows and for pages.
        listView.setAddAdapterListener(addAdapterListener);
        listView.setRequestDataListener(requestDataListener);
        // Image loading pauses while the list scrolls or flings.
        listView.getXListView().setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
        listView.getXListView().setOnItemClickListener(this);
        // A user id from the arguments wins. Otherwise the logged-in user is used, and if there is
        // no current user, userId stays at 0, which skips the cache below.
        if (this.userId <= 0) {
            try {
                this.userId = FollowMeApplication.currentUser.getId();
            } catch (Exception e) {
                // user info is null
            }
        }
        if (this.userId > 0) {
            // The key suffix is a numeric sum, not two numbers joined: blogType 1 and userId 100
            // give "101".
            listView.generateCacheKey(TAG, blogType + userId + "");
            // Cached rows are shown only when a user id is known. This runs before applyType and
            // relies on blogType already being set in onCreate.
            loadCachedData();
        }
        applyType(selectedType);

        // On creation, type 1 loads at once for a logged-in user and type 0 for a guest; other
        // feeds wait until they are made visible.
        if (FollowMeApplication.isLoggedIn()) {
            if (selectedType == 1) {  // 关注广播直接加载
                setUserVisibleHint(true);
            }
        } else {
            if (selectedType == 0) {
                setUserVisibleHint(true);
            }
        }

        //注册广播 [为了更新关注] [更新收藏] [更新删除][更新点赞][更新发布]
        IntentFilter intentFilter = new IntentFilter();
        // Each of these actions is handled by receiver, which stays registered until
        // onDestroyView.
        intentFilter.addAction("com.followMe.followMe.blog.attention");
        intentFilter.addAction("com.followMe.followMe.blog.COLLECTION");
        intentFilter.addAction("com.followMe.followMe.blog.DELETE");
        intentFilter.addAction("com.followMe.followMe.blog.FAVOURITE");
        intentFilter.addAction("com.followMe.followMe.blog.SEND");
        intentFilter.addAction("com.followMe.followMe.blog.FORWARD");
        intentFilter.addAction("com.followMe.followMe.blog.COMMENT");

        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(receiver, intentFilter);
        // Set after applyType so the list shows the message chosen for this type.
        listView.setNoDataPromptText(noDataPromptId);

        return view;
    }

    /**
     * 广播接收者
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isAttention;
            int opType, microBlogModelID, originalBlogID, forwardBlogOriginId;

            LogUtils.i("Get blog update register");
            // A null action makes the switch throw; the catch at the end prints and ignores it, as
            // it does for any failure inside a case.
            String action = intent.getAction();
            try {
                switch (action) {
                    // 点赞
                    case "com.followMe.followMe.blog.FAVOURITE":
                        // CONTENT_PARAMETER is the post id. The second extra is compared with this
                        // fragment's type, and the update is skipped when they are equal; its
                        // default of -1 matches no type, so without it every feed updates.
                        microBlogModelID = intent.getIntExtra("CONTENT_PARAMETER", 0);
                        originalBlogID = intent.getIntExtra("CONTENT_PARAMETER_2", -1);
                        if (microBlogs != null && originalBlogID != blogType) {
                            for (MicroBlogModel model : microBlogs) {
                                MicroBlogModel.MicroBlog microBlog = model.getMicroBlog();
                                if (microBlog != null && microBlogModelID == microBlog.getId()) {
                                    int count = microBlog.getPraiseCount();
                                    // Flips the like state and moves the count with it: a liked
                                    // post with 5 likes becomes unliked with 4. Only the first
                                    // matching post changes.
                                    if (model.isPraise()) {
                                        count--;
                                    } else {
                                        count++;
                                    }
                                    model.setIsPraise((!model.isPraise()));
                                    microBlog.setPraiseCount(count);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                        break;

                    // 收藏
                    case "com.followMe.followMe.blog.COLLECTION":
                        LogUtils.i("Get blog update collection");

                        microBlogModelID = intent.getIntExtra("CONTENT_PARAMETER", 0);
                        originalBlogID = intent.getIntExtra("CONTENT_PARAMETER_2", -1);
                        if (microBlogs != null) {
                            // The collection feed, type 5, handles every collection broadcast and
                            // drops the matched post from its list. Other feeds only flip the
                            // collected flag, and skip the update when the second extra equals
                            // their type.
                            if (originalBlogID != blogType || selectedType == 5) {
                                List<MicroBlogModel> respList = new ArrayList<>();
                                for (MicroBlogModel model : microBlogs) {
                                    MicroBlogModel.MicroBlog microBlog = model.getMicroBlog();
                                    if ((microBlog != null) && (microBlogModelID == microBlog.getId())) {
                                        if (selectedType == 5) {
                                            respList.add(model);
                                        }
                                        model.setIsFavorites((!model.isFavorites()));
                                        break;
                                    }
                                }
                                if (respList.size() > 0) {
                                    microBlogs.removeAll(respList);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;

                    // 删除
                    case "com.followMe.followMe.blog.DELETE":
                        // -1 means no id was sent, and then the case does nothing; otherwise only
                        // the first post with that id is removed.
                        microBlogModelID = intent.getIntExtra("CONTENT_PARAMETER", -1);
                        LogUtils.i("Get delete micro blog broadcast ID = " + microBlogModelID);
                        if (microBlogModelID != -1) {
                            List<MicroBlogModel> respList = new ArrayList<>();
                            if (microBlogs != null) {
                                for (MicroBlogModel model : microBlogs) {
                                    if (model == null) continue;
                                    MicroBlogModel.MicroBlog microBlog = model.getMicroBlog();
                                    if (microBlog != null && microBlogModelID == microBlog.getId()) {
                                        respList.add(model);
                                        break;
                                    }
                                }

                                if (respList.size() > 0) {
                                    microBlogs.removeAll(respList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        break;

                    // 关注 细节：更新关注系统[关注列表][广播] 更新当前view
                    case "com.followMe.followMe.blog.attention":
                        int position;
                        int operationType;
                        LogUtils.i("Get blog update register : attention");
                        // In feeds 1 and 6, an unfollow (second extra false) removes every post by
                        // the user whose id is in CONTENT_PARAMETER; a follow changes nothing
                        // here.
                        if (blogType == 1 || blogType == 6) {
                            opType = intent.getIntExtra("CONTENT_PARAMETER", 0);
                            LogUtils.i("Get blog update register : updateBlog");
                            isAttention = intent.getBooleanExtra("CONTENT_PARAMETER_2", true);
                            LogUtils.i("获取到用户关注的广播，是否是关注用户 = " + isAttention);
                            if (!isAttention) {
                                List<MicroBlogModel> respList = new ArrayList<MicroBlogModel>();
                                if (microBlogs != null) {
                                    for (MicroBlogModel model : microBlogs) {
                                        MicroBlogModel.MicroBlog microBlog = model.getMicroBlog();
                                        if (microBlog == null) continue;
                                        // 匹配當前廣播 position
                                        if (opType == microBlog.getUserId()) {
                                            respList.add(model);
                                        }
                                    }
                                    microBlogs.removeAll(respList);
                                    // 更新列表视图
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else if (blogType == 0) {  // 更新广播
                            operationType = intent.getIntExtra("CONTENT_PARAMETER", 0);
                            LogUtils.i("Get blog update register : updateBlog");
                            // Encodes the follow state as 0 for followed and 1 for not followed. A
                            // false extra gives 1, so every post by that user is marked not
                            // followed; a missing extra counts as followed.
                            position = !intent.getBooleanExtra("CONTENT_PARAMETER_2", true) ? 1 : 0;

                            if (microBlogs != null) {
                                for (MicroBlogModel model : microBlogs) {
                                    MicroBlogModel.MicroBlog microBlog = model.getMicroBlog();
                                    if ((microBlog != null) && (operationType == microBlog.getUserId())) {
                                        model.setIsAttention((position == 0));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;

                    // 转播 细节：广播转发数加1
                    case "com.followMe.followMe.blog.FORWARD":
                        LogUtils.i("send forward refresh");
                        // Feeds other than hot, once they have an adapter, reload completely
                        // instead of patching counts.
                        if (adapter != null && blogType != 0) {
                            listView.refreshWithClearData();
                            return;
                        }
                        // get forward micro blog id from other ui
                        MicroBlogModel microBlogModel = intent.getParcelableExtra("CONTENT_PARAMETER");
                        if (microBlogModel != null) {
                            // In the hot feed each row is checked three ways: against the
                            // forwarded post itself, against the original it was forwarded from,
                            // and as another forward of that same original.
                            int forwardMicroBlogId = microBlogModel.getMicroBlog().getId();

                            if (microBlogs != null) {
                                for (MicroBlogModel model : microBlogs) {
                                    if (model == null) continue;
                                    MicroBlogModel.MicroBlog currentMicroBlog = model.getMicroBlog();
                                    if (currentMicroBlog == null) continue;
                                    int currentMicroBlogId = currentMicroBlog.getId();
                                    if (forwardMicroBlogId == currentMicroBlogId) {// 当前微博
                                        currentMicroBlog.setForwardedCount(currentMicroBlog.getForwardedCount() + 1);
                                    }
                                    // 主要是适配列表中的转播
                                    forwardBlogOriginId = microBlogModel.getOriginalBlog().getMicroBlog().getId();
                                    LogUtils.i("forwardBlogOriginId=" + forwardBlogOriginId + "   microBlogIdChanged=" + currentMicroBlogId);
                                    if (forwardBlogOriginId == currentMicroBlogId) { // 转播的源微博
                                        currentMicroBlog.setForwardedCount(currentMicroBlog.getForwardedCount() + 1);
                                    }
                                    if (currentMicroBlog.getOriginalId() == forwardBlogOriginId) {// 转播
                                        // Embedded originals are set to the broadcast copy's count
                                        // plus one rather than incremented, so every such row
                                        // shows the same number.
                                        model.getOriginalBlog().getMicroBlog()
                                                .setForwardedCount(microBlogModel.getOriginalBlog().getMicroBlog().getForwardedCount() + 1);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }

                        }
                        break;
                    //细节：更新微博评论数
                    case "com.followMe.followMe.blog.COMMENT":
                        LogUtils.i("send COMMENT refresh");
                        MicroBlogModel microBlogModelChanged = intent.getParcelableExtra("CONTENT_PARAMETER");
                        // True, which is also the default, adds one reply and false removes one;
                        // only the first post with the changed id is updated.
                        boolean isReplyData = intent.getBooleanExtra("CONTENT_PARAMETER_3", true);
                        LogUtils.i("send COMMENT refresh microBlogModel " + microBlogModelChanged);
                        if (microBlogModelChanged != null) {
                            int microBlogIdChanged = microBlogModelChanged.getMicroBlog().getId();
                            LogUtils.i("microBlogIdChanged " + microBlogIdChanged);
                            if (microBlogs != null) {
                                for (MicroBlogModel model : microBlogs) {
                                    if (model == null) continue;
                                    MicroBlogModel.MicroBlog currentMicroBlog = model.getMicroBlog();
                                    if (currentMicroBlog == null) continue;
                                    int currentMicroBlogId = currentMicroBlog.getId();
                                    if (microBlogIdChanged == currentMicroBlogId) {
                                        LogUtils.i("here " + currentMicroBlogId);
                                        int count = currentMicroBlog.getReplyCount();
                                        if (isReplyData) {
                                            count++;
                                        } else {
                                            count--;
                                        }
                                        currentMicroBlog.setReplyCount(count);
                                        break;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    // 发布
                    case "com.followMe.followMe.blog.SEND":
                        LogUtils.i("send blog refresh  type = " + blogType);
                        // A new post reloads every feed except hot, and only once that feed has
                        // received rows.
                        if (adapter != null && blogType != 0) {
                            listView.refreshWithClearData();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onCreateView: pending requests are dropped and the receiver registered there
        // is removed, so broadcasts stop editing a list whose view is gone.
        if (this.requestQueue != null) {
            this.requestQueue.cancelAll(TAG);
        }
        LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.receiver);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        LogUtils.e("MicroBlog item click listener");
        // List positions run one ahead of microBlogs, so the row at position 1 opens
        // microBlogs[0].
        int index = position - 1;
        if (microBlogs != null && microBlogs.size() > index) {
            MicroBlogModel microBlogModel = microBlogs.get(index);
            Intent intent = new Intent();
            intent.setClass(getActivity(), MicroBlogMainBody2Activity.class);
            // The post, its index and the feed type go to the detail screen under
            // CONTENT_PARAMETER, CONTENT_PARAMETER_2 and CONTENT_PARAMETER_3.
            intent.putExtra("CONTENT_PARAMETER", microBlogModel);
            intent.putExtra("CONTENT_PARAMETER_2", index);
            intent.putExtra("CONTENT_PARAMETER_3", blogType);
            try {
                // The parent fragment launches the detail screen with request code 60. Without a
                // parent the call throws, so this fragment launches it instead, and a second
                // failure is ignored.
                getParentFragment().startActivityForResult(intent, 60);
            } catch (Exception e) {
                try {
                    this.startActivityForResult(intent, 60);
                } catch (Exception e1) {
                    // do nothing
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtils.i("setUserVisibleHint " + isVisibleToUser);

        // The network load starts only when the fragment becomes visible, its list exists and the
        // list has not yet loaded from the network; calls before onCreateView find no list and do
        // nothing.
        if (isVisibleToUser && (listView != null) && (!listView.isLoadRealTimeData())) {
            listView.loadRequestData();
            if (listView.isFillDataIsCache()) {
                final SwipeRefreshLayoutEx materialRefreshLayout = listView.getMaterialRefreshLayout();
                // When cached rows are on screen, the refresh spinner is also shown; posting it
                // delays the call until the layout can take it.
                materialRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        materialRefreshLayout.setRefreshing(true);
                    }
                });

            }
        }
    }
}
