/*
 * Declares the social and news calls: paged notice and newsflash lists, financial calendar lookups
 * by a long time value, a banner page, posting blogs, comments and replies with photo lists, and
 * following a user. Every method except getBannerList returns nothing and hands its result to a
 * ResponseCallback typed to the payload. getBannerList instead returns an RxJava Observable of a
 * ResponsePage. The listing calls take RxLifecycle types, while every posting call takes an
 * Android Context instead.
 */
package com.solvator.basiclib.net.api.inter;

import android.content.Context;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.newmodel.request.BlogCommentOrReplyOptions;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarReponse;
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModel;
import com.solvator.basiclib.net.model.newmodel.response.GetNoticeListResponse;
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface MicroBlogBusiness {

  /**
   * Takes a page number and a page size and delivers the notices as an ArrayList. It needs an
   * RxFragment rather than any LifecycleProvider, so an RxAppCompatActivity cannot be passed.
   */
  void getNoticeList(RxFragment lifecycleProvider, int page, int pageSize,
      ResponseCallback<ArrayList<GetNoticeListResponse>> responseResponseCallback);

  void getFinancenews(LifecycleProvider lifecycleProvider, long datetime,
      ResponseCallback<FinancialCalendarReponse.FinancialCalendarReponseData> callback);

  /**
   * Same parameters and result type as getFinancenews, so a call site picks between the two by
   * name alone.
   */
  void getFinancenews2(LifecycleProvider lifecycleProvider, long datetime,
      ResponseCallback<FinancialCalendarReponse.FinancialCalendarReponseData> callback);

  void getFirenews(LifecycleProvider lifecycleProvider, int page, int pageSize, int type,
      ResponseCallback<ArrayList<FirewireNewsModel>> responseResponseCallback);

  Observable<ResponsePage<PromotionModel>> getBannerList(LifecycleProvider lifecycleProvider, int position, int page, int pageSize);

  void sendBlog(Context context, String content, ArrayList<PhotoModel> photos,
      ResponseCallback<CommentSocial2Response> responseResponseCallback, int addType,
      int eventId);

  void attentionUser(Context context, int userId,
      ResponseCallback<Boolean> responseResponseCallback);

  void addComment(Context context, int parentCommentId, int type, String content,
      ArrayList<PhotoModel> photoModels,
      ResponseCallback<CommentSocial2Response> responseResponseCallback);

  /**
   * Argument order differs from addComment: the int type comes after the photo list here and is
   * followed by replyId.
   */
  void replyComment(Context context, int parentCommentId, String content,
      ArrayList<PhotoModel> photoModels, int type, int replyId,
      ResponseCallback<CommentSocial2Response> replyCallback);

  /**
   * Unlike the other posting calls, no text content is passed, and the callback receives a list of
   * FileInfoDto entries rather than a comment response.
   */
  void addComment2(Context context, int eventId, ArrayList<PhotoModel> photoModels,
      ResponseCallback<List<BlogCommentOrReplyOptions.FileInfoDto>> responseResponseCallback);
}
