/*
 * Carries out the social blog calls declared by SocialMicroBlogBusiness, on top of the shared
 * MicroBlogBusinessImpl. Each call takes a request from the SocialApi held by the HttpManager
 * singleton, binds it to the caller's lifecycle with bindLifecycleScheduled and applies
 * RxUtils.applySchedulers. Where needed, it maps the response to a payload through the private
 * static helpers below. Observable methods leave subscription to the caller, while the fans,
 * attention and search methods subscribe here and report through the callbacks passed in;
 * getMyAttentionsSocial2 alone hands back its Disposable.
 */
package com.solvator.componentsocial.net;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePage2;
import com.solvator.basiclib.net.model.newmodel.request.BrandTopBlogBody;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.net.model.newmodel.response.GetMyAttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.GlobalSearchResultInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial2;
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogListModel;
import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.componentsocial.model.viewModel.BlogCommentViewModel;
import com.solvator.componentsocial.model.viewModel.SearchPeopleViewModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SocialMicroBlogBusinessImpl extends MicroBlogBusinessImpl implements SocialMicroBlogBusiness {
    /**
     * Emits the server's boolean result of the follow toggle. Because extractResult throws on a
     * null or unsuccessful response, that case reaches subscribers through onError rather than as
     * a value.
     */
    @Override
    public Observable<Boolean> addOrCancelAttention(LifecycleProvider provider, final int followById) {
        return HttpManager.getInstance().getSocialApi().addOrCancelAttention(followById)
                .compose(bindLifecycleScheduled(provider))
                .compose(RxUtils.applySchedulers())
                .map(response -> {
                    return extractResult(response);
                });
    }

    @Override
    public Observable<Response<CommentSocial2Response>> addOrCancelBlogPraise(LifecycleProvider lifecycleProvider, int praised, final int blogId) {
        // Forwards to requestBlogPraise with a fixed 1 in its userId position; the caller's
        // praised flag and blogId pass through unchanged.
        return requestBlogPraise(lifecycleProvider, praised, blogId, 1);
    }

    /**
     * Returns the raw Response without unwrapping it, so the subscriber must check success and
     * data itself; topMineBlogs and topBrandBlog below follow the same pattern.
     */
    @Override
    public Observable<Response<CommentSocial2Response>> delBlogById(LifecycleProvider lifecycleProvider, final int blogId) {
        return HttpManager.getInstance().getSocialApi().delBlogById(blogId)
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<Response<CommentSocial2Response>> topMineBlogs(LifecycleProvider lifecycleProvider, int id) {
        return HttpManager.getInstance().getSocialApi().topMineBlogs(id)
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .compose(RxUtils.applySchedulers());
    }

    @Override
    public Observable<Response<CommentSocial2Response>> topBrandBlog(LifecycleProvider provider, final int blogId, final int labelId,
                                                                           final int action) {
        // Packs the three ids into one BrandTopBlogBody request body; the values are copied as
        // given and not checked here.
        BrandTopBlogBody body = new BrandTopBlogBody();
        body.BlogId = blogId;
        body.LabelId = labelId;
        body.Action = action;

        return HttpManager.getInstance().getSocialApi().topBrandBlog(body).compose(bindLifecycleScheduled(provider))
                .compose(RxUtils.applySchedulers());
    }

    /**
     * Shared praise request; praised, blogId and userId go to addOrCancelPraise in that order.
     */
    private Observable<Response<CommentSocial2Response>> requestBlogPraise(LifecycleProvider provider, int praised, final int blogId, int userId) {
        return HttpManager.getInstance().getSocialApi().addOrCancelPraise(praised, blogId, userId)
                .compose(bindLifecycleScheduled(provider))
                .compose(RxUtils.applySchedulers());
    }


    /**
     * Unwraps the payload with extractMicroBlog, which casts the untyped response data to
     * MicroBlogModelSocial.
     */
    @Override
    public Observable<MicroBlogModelSocial> getBlogDetailNew(LifecycleProvider lifecycleProvider, int id) {
        return HttpManager.getInstance().getSocialApi().getBlogDetailNew(id)
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .compose(RxUtils.applySchedulers())
                .map(response -> {
                    return extractMicroBlog(response);
                });
    }

    @Override
    public Observable<SocialBlogListModel.ItemsBean> getBlogTemplate(LifecycleProvider lifecycleProvider) {
        // Same unwrap pattern as getBlogDetailNew, casting the data to
        // SocialBlogListModel.ItemsBean through extractBlogTemplate.
        return HttpManager.getInstance().getSocialApi().getBlogTemplate()
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .compose(RxUtils.applySchedulers())
                .map(response -> {
                    return extractBlogTemplate(response);
                });
    }

    @Override
    public Observable<Response<CommentSocial2Response>> addOrCancelCollect(LifecycleProvider lifecycleProvider, int blogId) {
        // Sends a fixed 0 as the second argument of addOrCancelCollect alongside the blog id.
        return HttpManager.getInstance().getSocialApi().addOrCancelCollect(blogId, 0)
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .compose(RxUtils.applySchedulers());
    }


    @Override
    public void getMyFansSocial2(LifecycleProvider provider, int pageIndex, int pageSize, long blogId,
                                 XRecyclerViewWithLoadingEx.ResponseCallBack responseCallBack, ResponseCallback callback) {
        // Subscribes at once and drops the Disposable, so the caller holds no handle to cancel the
        // request. Success goes through the same consumer as the attention list, so fans are also
        // rendered as SearchPeopleViewModel rows.
        HttpManager.getInstance().getSocialApi().getMyFansSocial2(pageIndex, pageSize, blogId)
                .compose(bindLifecycleScheduled(provider))
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        toAttentionConsumer(responseCallBack, callback),
                        throwable -> handleFansError(responseCallBack, throwable));
    }
    /**
     * The Disposable returned by subscribe is ignored here, which the CheckResult lint check would
     * otherwise flag.
     */
    @SuppressLint("CheckResult")
    @Override
    public void globalSearch(LifecycleProvider provider, String key, final ResponseCallback<GlobalSearchResultInfoModel> callback) {
        // Unlike the other calls, the map comes before the lifecycle and scheduler transformers.
        // Trimming and tagging in processSearchResult therefore happen before the result is handed
        // on to them.
        HttpManager.getInstance().getSocialApi().globalInfoSearch(key)
                .map(response -> {
                    return processSearchResult(response);
                })
                .compose(bindLifecycleScheduled(provider))
                .compose(RxUtils.applySchedulers())
                .subscribe(searchResult -> {
                            deliverSearchResult(callback, searchResult);
                        },
                        e -> {
                            handleSearchError(callback, e);
                        });
    }
    /**
     * Returns the subscription's Disposable so the caller can cancel an in-flight page request.
     */
    @Override
    public Disposable getMyAttentionsSocial2(LifecycleProvider lifecycleProvider, int pageIndex, int pageSize, String key, XRecyclerViewWithLoadingEx.ResponseCallBack responseCallBack, ResponseCallback callback) {
        return HttpManager.getInstance().getSocialApi().getMyAttentions(pageIndex, pageSize,key)
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        toAttentionConsumer(responseCallBack, callback),
                        throwable -> handleAttentionError(responseCallBack, throwable));
    }

    @Override
    public Observable<BlogBean> getBlogDetail(LifecycleProvider lifecycleProvider, int blogId) {

        // Unwraps through extractBlog, which casts the response data to BlogBean.
        return HttpManager.getInstance().getSocialApi().getBlogDetail(blogId)
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .compose(RxUtils.applySchedulers())
                .map(response -> {
                    return extractBlog(response);
                });
    }

    /**
     * Throws for a null or unsuccessful response, which the enclosing map turns into an error
     * signal. A successful response is expected to carry data, whose isResult() becomes the
     * emitted Boolean.
     */
    @NonNull
    private Boolean extractResult(Response<CommentSocial2Response> response) {
        if (response == null || !response.isSuccess()) {
            throw new RuntimeException("response is null");
        }

        return response.getData().isResult();
    }

    /**
     * Wraps toCommentViewModels as an Rx Function that maps a comment page to a list of
     * BlogCommentViewModel.
     */
    @NonNull
    private Function<ResponsePage2<MicroBlogModelSocial2.CommentInfoBean>, List<BlogCommentViewModel>> commentMapper() {
        return page -> toCommentViewModels(page);
    }

    /**
     * Builds the consumer shared by the fans and attention lists, binding both callbacks into
     * deliverAttentions.
     */
    @NonNull
    private Consumer<ResponsePage2<GetMyAttentionResponse>> toAttentionConsumer(XRecyclerViewWithLoadingEx.ResponseCallBack responseCallBack,
                                                                                ResponseCallback callback) {
        return result -> deliverAttentions(responseCallBack, callback, result);
    }

    /**
     * Returns null when the response or its data is missing, otherwise casts the untyped payload
     * to BlogBean; a payload of another type fails with ClassCastException.
     */
    private static BlogBean extractBlog(Response response) throws Exception {
        if (response == null || response.getData() == null) {
            return null;
        }
        return (BlogBean) response.getData();

    }

    /**
     * Same null-or-cast rule as extractBlog, for MicroBlogModelSocial.
     */
    private static MicroBlogModelSocial extractMicroBlog(Response response) throws Exception {
        if (response == null || response.getData() == null) {
            return null;
        }
        return (MicroBlogModelSocial) response.getData();

    }

    /**
     * Same null-or-cast rule as extractBlog, for SocialBlogListModel.ItemsBean.
     */
    private static SocialBlogListModel.ItemsBean extractBlogTemplate(Response response) throws Exception {
        if (response == null || response.getData() == null) {
            return null;
        }
        return (SocialBlogListModel.ItemsBean) response.getData();

    }

    /**
     * Returns an empty list for a null page or null data, otherwise one view model per comment in
     * server order; for example, a page of 3 comments yields 3 models.
     */
    private static List toCommentViewModels(ResponsePage2<MicroBlogModelSocial2.CommentInfoBean> data) throws Exception {
        List<BlogCommentViewModel> models = new ArrayList<>();
        if (data == null || data.getData() == null) {
            return models;
        }

        for (MicroBlogModelSocial2.CommentInfoBean commentInfoBean : data.getData().getItems()) {
            BlogCommentViewModel commentViewModel = new BlogCommentViewModel(commentInfoBean);
            models.add(commentViewModel);
        }

        return models;
    }


    /**
     * Logs the stack trace, then reports the failure to the list callback; the count callback is
     * not told.
     */
    private static void handleAttentionError(XRecyclerViewWithLoadingEx.ResponseCallBack responseCallBack, Throwable throwable) throws Exception {
        throwable.printStackTrace();

        responseCallBack.onFail(throwable);
    }

    /**
     * Turns one page of follow records into SearchPeopleViewModel rows. Records that are null or
     * lack user info are skipped; for example, items A, null, B without user info and C produce
     * only A and C. The list callback then receives the rows with -1 as its second argument.
     */
    private static void deliverAttentions(XRecyclerViewWithLoadingEx.ResponseCallBack responseCallBack, ResponseCallback callback,
                                          ResponsePage2<GetMyAttentionResponse> attentions) throws Exception {
        List models = new ArrayList();
        // A null or unsuccessful page is reported to the list as a failure.
        if(attentions ==null || !attentions.isSuccess()){
            responseCallBack.onFail(new RuntimeException("request failed"));
            return;
        }
        if(attentions.isSuccess()){
        for (GetMyAttentionResponse item : attentions.getData().getItems()) {
            if (item == null || item.getUserInfo() == null) {
              continue;
            }
            SearchPeopleViewModel searchPeopleViewModel = new SearchPeopleViewModel(item);
            models.add(searchPeopleViewModel);
        }

            responseCallBack.onSuccess(models, -1);
            // Reports the server's total count from the page data, not the number of rows kept
            // after filtering, so in the example above the two values can differ.
            callback.onSuccess(attentions.getData().getCount());
        }
    }
    /**
     * Same as handleAttentionError except the list callback is told before the stack trace is
     * printed.
     */
    private static void handleFansError(XRecyclerViewWithLoadingEx.ResponseCallBack responseCallBack, Throwable throwable) throws Exception {
        responseCallBack.onFail(throwable);
        throwable.printStackTrace();
    }


    /**
     * A null callback means the result is silently dropped; otherwise only the data part is passed
     * on, and it may be null.
     */
    private static void deliverSearchResult(ResponseCallback<GlobalSearchResultInfoModel> callback,
                                            Response<GlobalSearchResultInfoModel> searchResult) throws Exception {
        if (callback != null) {
            callback.onSuccess(searchResult.getData());
        }
    }

    /**
     * Tags and trims the search result in place and returns the same object. If the data is null
     * it passes through untouched.
     */
    private static Response<GlobalSearchResultInfoModel> processSearchResult(Response<GlobalSearchResultInfoModel> searchResult) throws Exception {
        if (searchResult.getData() != null) {

            GlobalSearchResultInfoModel.UserInfoBean userInfo = searchResult.getData().getUserInfo();
            if (userInfo != null && userInfo.getItems() != null) {
                // Every user item gets type 1 when the list holds more than one user, else 0; with
                // 12 users all 12 become type 1.
                boolean moreThanOne = userInfo.getItems().size() > 1;
                for (GlobalSearchResultInfoModel.UserInfoBean.ItemsBean item : userInfo.getItems()) {
                    item.setType(moreThanOne ? 1 : 0);

                    // A user's relation comes from whether their id appears in the followings and
                    // followers lists sent with the same result.
                    boolean following = userInfo.getFollowings().contains(item.getBaseInfo().getUserId());
                    boolean followed = userInfo.getFollowers().contains(item.getBaseInfo().getUserId());
                    item.setRelation(AttentionButton.Companion.wrapRelation(following, followed));
                }

                // Runs after tagging, so dropped items were tagged too. The 12-user example keeps
                // the first 10, and subList gives a view backed by the original list, not a copy.
                if (userInfo.getItems().size() > 10) {
                    userInfo.setItems(userInfo.getItems().subList(0, 10));
                }
            }

            GlobalSearchResultInfoModel.TopicInfoBean topicInfo = searchResult.getData().getTopicInfo();
            if (topicInfo != null && topicInfo.getItems() != null) {
                // Topics are capped at three the same way; five topics become the first three.
                if (topicInfo.getItems().size() > 3) {
                    topicInfo.setItems(topicInfo.getItems().subList(0, 3));
                }
            }
        }

        return searchResult;
    }

    /**
     * Logs the error and forwards it to the callback when one is present, so a null callback only
     * leaves the stack trace.
     */
    private static void handleSearchError(ResponseCallback<GlobalSearchResultInfoModel> callback,
                                          Throwable e) throws Exception {
        e.printStackTrace();
        if (callback != null) {
            callback.onFail(e);
        }
    }


}
