/*
 * Declares the social blog network operations that extend MicroBlogBusiness: blog detail and
 * template lookup, praise, collect, pin, delete, follow toggling, global search and paged follower
 * and following lists. Every method takes a LifecycleProvider so the request can be tied to a
 * screen's lifecycle. Most return an Observable that the caller subscribes to, while the search
 * and list methods report through callbacks instead.
 */
package com.solvator.componentsocial.net;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.net.model.newmodel.response.GlobalSearchResultInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial;
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogListModel;
import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public interface SocialMicroBlogBusiness extends MicroBlogBusiness {
    Observable<MicroBlogModelSocial> getBlogDetailNew(LifecycleProvider provider, int blogId);

    Observable<SocialBlogListModel.ItemsBean> getBlogTemplate(LifecycleProvider provider);

    Observable<Response<CommentSocial2Response>> addOrCancelCollect(LifecycleProvider provider, int blogId);

    /**
     * Delivers its result only through the callback, so callers get no Observable or Disposable to
     * manage.
     */
    void globalSearch(LifecycleProvider provider, String key, ResponseCallback<GlobalSearchResultInfoModel> callback);

    /**
     * Feeds one page of followed users to the list callback and the total count to the second
     * callback. It returns the Disposable so the caller can cancel the request.
     */
    Disposable getMyAttentionsSocial2(LifecycleProvider lifecycleProvider,
                                      int pageIndex, int pageSize, final String key,
                                      XRecyclerViewWithLoadingEx.ResponseCallBack responseCallBack, ResponseCallback callback);

    /**
     * Uses the same two-callback delivery as getMyAttentionsSocial2 but returns nothing, so the
     * caller cannot cancel it directly.
     */
    void getMyFansSocial2(LifecycleProvider provider, int pageIndex, int pageSize, long blogId, XRecyclerViewWithLoadingEx.ResponseCallBack responseCallBack, ResponseCallback callback);

    /**
     * The three ints are sent together as one request; action selects the pin operation for the
     * given blog and label.
     */
    Observable<Response<CommentSocial2Response>> topBrandBlog(LifecycleProvider provider, final int blogId, final int labelId,
                                                                     final int action);

    Observable<Response<CommentSocial2Response>> topMineBlogs(LifecycleProvider lifecycleProvider, final int id);

    Observable<Response<CommentSocial2Response>> delBlogById(LifecycleProvider lifecycleProvider, final int blogId);

    Observable<Response<CommentSocial2Response>> addOrCancelBlogPraise(LifecycleProvider lifecycleProvider, int praised, final int blogId);

    Observable<BlogBean> getBlogDetail(LifecycleProvider provider, int id);

    Observable<Boolean> addOrCancelAttention(LifecycleProvider provider, final int followById);

}
