/*
 * Wraps the social API reached through HttpManager for binding a microblog account, posting
 * comments and replies, following users, and loading banners, financial calendar data, flash news
 * and notices. It also publishes blog posts with attached images or video. The upload flows share
 * one pattern: a synchronous map step fires one upload per file in parallel and blocks on a
 * CountDownLatch until every file has reported. The collected file descriptors then go into a
 * second request that creates the comment or post. Results reach callers as an Observable or
 * through a ResponseCallback, mostly after RxUtils.applySchedulers and bindLifecycleScheduled.
 * Several methods cast the given Context to LifecycleProvider, so callers must pass a component
 * that implements it.
 */
package com.solvator.basiclib.net.api.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.solvator.basiclib.R;
import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.callback.AliCloudUploadCallback;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.func.SociaResultFunc;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.basemodel.FlagResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.basemodel.ResponsePage2;
import com.solvator.basiclib.net.model.basemodel.ResponsePageCommon;
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest;
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest.BlogLabels;
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest.FilesBean;
import com.solvator.basiclib.net.model.newmodel.request.AddCommentRequest;
import com.solvator.basiclib.net.model.newmodel.request.BannerRequest;
import com.solvator.basiclib.net.model.newmodel.request.BlogCommentOrReplyOptions;
import com.solvator.basiclib.net.model.newmodel.request.SendBlogRequest;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.net.model.newmodel.response.EvaluationBrandBean;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarDataModel;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarReponse.FinancialCalendar;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarReponse.FinancialCalendarReponseData;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarReponse.FinancialCalendarReponseDataNode;
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModel;
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModelNode;
import com.solvator.basiclib.net.model.newmodel.response.GetNoticeListResponse;
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel;
import com.solvator.basiclib.net.model.newmodel.response.SingleFileUploadSocialResponse;
import com.solvator.basiclib.net.model.newmodel.response.StatusResponseModel;
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap;
import com.solvator.basiclib.utils.AliCloudUploadUtils;
import com.solvator.basiclib.utils.CustomToastUtils;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.Nullable;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * No per-request state lives in fields here; each upload flow keeps its latch, slot array and
 * error holder as locals, so concurrent calls do not share them.
 */
public class MicroBlogBusinessImpl extends BaseBusinessImpl implements MicroBlogBusiness {

    /**
     * Appended after the user id and account index to form every FMLoggerWrap tag in this class,
     * e.g. user 42 with account index 1 and suffix "_sendBlog111_pic" gives
     * "42_1_MicroBlogBusinessImpl_sendBlog111_pic". It is public and not final, so reassigning it
     * changes all of those tags.
     */
    public static String logTag = "_MicroBlogBusinessImpl";

    /**
     * The provider is fixed to "weibo" and the token, expiry and account id are passed through
     * unchanged; the raw Observable has no scheduler or lifecycle composition, so the caller picks
     * threads and subscribes.
     */
    public Observable<Response<FlagResponse>> bindWeiboAccount(String accessToken,String expireTime,String weiboId) {
        return HttpManager.getInstance().getSocialApi().authorizeBind("weibo",accessToken,expireTime, weiboId);
    }

    /**
     * Returned raw, like bindWeiboAccount, so threading and subscription are left to the caller.
     */
    public Observable<Response<StatusResponseModel>> getBindStatus() {
        return HttpManager.getInstance().getSocialApi().bindStatus();
    }

    /**
     * Unbinds the "weibo" provider; the caller subscribes and chooses schedulers.
     */
    public Observable<Response> unbindWeiboStatus() {
        return HttpManager.getInstance().getSocialApi().unbindStatus("weibo");
    }

    /**
     * 添加评论
     *
     * @param toUserId 被评论人id
     * @param blogId
     * @param content  评论内容
     */
    @Override
    public void addComment(Context context, int toUserId, int blogId, String content, ArrayList<PhotoModel> photoArrayList,
                           ResponseCallback<CommentSocial2Response> callback) {

        // Passing -1 as parentId makes replyComment leave the parent id unset, which turns the
        // request into a top-level comment instead of a reply.
        replyComment(context, toUserId, content, photoArrayList, -1, blogId, callback);
    }

    /**
     * 评论 和 回复评论 二合一
     *
     * @param toUserId 被评论人id
     * @param content  评论内容
     * @param parentId 被评论的id ，不传为评论 传为 回复
     */
    @Override
    public void replyComment(final Context context, int toUserId, String content,
                             final ArrayList<PhotoModel> photoArrayList,
                             int parentId, int blogId,
                             final ResponseCallback<CommentSocial2Response> callback) {
        // The request is filled before any upload starts and captured by the inner callback, which
        // attaches the uploaded files only after addComment2 reports.
        final AddCommentRequest request = new AddCommentRequest();
        request.setBlogId(blogId);
        request.setContent(content);
        request.setToUserId(toUserId);
        // -1 is the only "no parent" sentinel; any other value, including 0, is sent as the parent
        // id.
        if (parentId != -1) {
            request.setParentId(parentId);
        }

        // Photos are uploaded first and the comment is sent only from the success path, so a
        // comment never goes out before its images have URLs.
        addComment2(context, blogId, photoArrayList, new ResponseCallback<List<BlogCommentOrReplyOptions.FileInfoDto>>() {

            @Override
            public void onSuccess(List<BlogCommentOrReplyOptions.FileInfoDto> result) {
                // addComment2 drops missing files and failed uploads, so a shorter list means
                // photos were lost; e.g. 3 photos with 2 URLs fails the whole comment rather than
                // posting two images.
                if (result.size() < photoArrayList.size()) {
                    callback.onFail(new Throwable(ResUtils.getString2(R.string.upload_picture_fail)));
                    return;
                }
                request.setFiles(result);
                HttpManager.getInstance()
                        .getSocialApi()
                        .addComment(request)
                        .compose(bindLifecycleScheduled((LifecycleProvider) context))
                        .compose(RxUtils.applySchedulers())
                        .subscribe(response -> {
                            // A response whose data exists but whose result flag is false is
                            // reported as a failure carrying the server message.
                            if (isCommentSuccessful(response)) {
                                callback.onSuccess(response.getData());
                            } else {
                                // A null response produces a Throwable with an empty message.
                                callback.onFail(new Throwable(response != null ? response.getMessage() : ""));
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            callback.onFail(throwable);
                        });
            }

            @Override
            public void onFail(Throwable e) {
                e.printStackTrace();
                callback.onFail(e);
            }
        });
    }

    /**
     * Used by replyComment and onSendBlogResponse; true only when the response, its data and the
     * data's result flag are all present and true.
     */
    private boolean isCommentSuccessful(Response<CommentSocial2Response> response) {
        return response != null && response.getData() != null && response.getData().isResult();
    }

    /**
     * Uploads each photo through singleFileUpload and emits the collected FileInfoDto list once
     * all uploads have reported. The map step blocks on a latch sized to the photo count, and each
     * photo must count it down exactly once, whether skipped, uploaded or failed. Upload failures
     * never reach onFail; they only make the emitted list shorter than the input, which
     * replyComment checks.
     */
    @SuppressLint("CheckResult")
    @Override
    public void addComment2(Context context, int blogId, ArrayList<PhotoModel> photoArrayList, ResponseCallback<List<BlogCommentOrReplyOptions.FileInfoDto>> callback) {
        Observable.just(photoArrayList)
                .map(models -> {
                    // One count per photo; an empty list gives a zero latch, so await returns at
                    // once with an empty result.
                    CountDownLatch latch = new CountDownLatch(models.size());

                    // Upload callbacks may add from other threads, so additions go through a
                    // synchronized list.
                    List<BlogCommentOrReplyOptions.FileInfoDto> result = Collections.synchronizedList(new ArrayList<>());

                    for (PhotoModel photoModel : models) {

                        // A fresh builder per photo keeps exactly one "pic" part in each upload
                        // request.
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);

                        File file = new File(photoModel.getOriginalPath());
                        if (!file.exists()) {

                            // Skipped files still count down, otherwise await would wait for a
                            // report that never comes.
                            latch.countDown();
                            continue;
                        }

                        // The type from FileUtil, with "jpg" as default, is used both as the
                        // part's MIME subtype and in the recorded content type, e.g. a result of
                        // "png" gives "image/png" in both places.
                        String end = FileUtil.getFileType(file.getName(), "jpg");
                        // The file name is URL-encoded as UTF-8 so non-ASCII names fit in the
                        // multipart header.
                        builder.addFormDataPart("pic", URLEncoder.encode(file.getName(), "UTF-8"),
                                RequestBody.create(MediaType.parse("image/" + end), file));
                        MultipartBody multipartBody = builder.build();
                        HttpManager.getInstance()
                                .getSocialApi()
                                .singleFileUpload(multipartBody)
                                .subscribe(uploadImgResponseResponse -> {
                                    if (uploadImgResponseResponse == null) {
                                        return;
                                    }
                                    String url = uploadImgResponseResponse.getData().getUrl();
                                    BlogCommentOrReplyOptions.FileInfoDto fileInfoDto = new BlogCommentOrReplyOptions.FileInfoDto();
                                    fileInfoDto.setActType(photoModel.getActType());
                                    fileInfoDto.setContentType("image/" + end);
                                    // The creation time is the local clock in milliseconds when
                                    // the upload response arrives, written as a decimal string.
                                    fileInfoDto.setCreateTime(System.currentTimeMillis() + "");
                                    fileInfoDto.setFeedType("3");
                                    fileInfoDto.setMetadata("");
                                    // seq is the photo's position in the input list, so order can
                                    // be restored even though uploads finish in any order; e.g.
                                    // the third photo gets 2 even if it completes first.
                                    fileInfoDto.setSeq(photoArrayList.indexOf(photoModel));
                                    fileInfoDto.setUrl(url);

                                    result.add(fileInfoDto);

                                    // Counting down only after the add guarantees that when await
                                    // returns every successful entry is already in the list.
                                    latch.countDown();
                                }, throwable -> {

                                    throwable.printStackTrace();

                                    // A failed upload counts down without adding anything, which
                                    // shows up later as a shorter result.
                                    latch.countDown();
                                });
                    }
                    try {
                        // Blocks the thread running the map until every photo has reported; on
                        // interruption the partial list is returned as it stands.
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return result;
                })
                .compose(RxUtils.applySchedulers())
                .compose(bindLifecycleScheduled((LifecycleProvider) context))
                .subscribe(callback::onSuccess, throwable -> {

                    throwable.printStackTrace();
                    callback.onFail(throwable);
                });
    }

    /**
     * Toggles following for followUserId and reports the server's result flag as a Boolean. No
     * lifecycle binding is applied here, and a null callback is allowed because both notify
     * helpers check for it.
     */
    @Override
    public void attentionUser(Context context, int followUserId,
                              ResponseCallback<Boolean> callback) {
        HttpManager.getInstance()
                .getSocialApi()
                .addOrCancelAttention(followUserId)
                .compose(RxUtils.applySchedulers())
                .map(MicroBlogBusinessImpl::toAttentionResult)
                .subscribe(aBoolean -> notifyAttentionSuccess(callback, aBoolean),
                        throwable -> notifyAttentionError(callback, throwable));
    }

    /**
     * The data is cast to CommentSocial2Response; the result is true only when data is present and
     * its result flag is set, so a response without data maps to false rather than an error.
     */
    private static Boolean toAttentionResult(Response response) throws Exception {
        return response != null && response.getData() != null && ((CommentSocial2Response) response.getData()).isResult();
    }

    /**
     * Prints the stack trace even when there is no callback to notify.
     */
    private static void notifyAttentionError(ResponseCallback<Boolean> callback, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (callback != null) {
            callback.onFail(throwable);
        }
    }

    /**
     * Silently does nothing when the callback is null.
     */
    private static void notifyAttentionSuccess(ResponseCallback<Boolean> callback, Boolean aBoolean) throws Exception {
        if (callback != null) {
            callback.onSuccess(aBoolean);
        }
    }

    /**
     * Builds the banner query from location type, position and show status, applies schedulers and
     * lifecycle binding, and applies SociaResultFunc last to produce the ResponsePage the method
     * returns.
     */
    @Override
    public Observable<ResponsePage<PromotionModel>> getBannerList(LifecycleProvider provider, int locateType, int position, int showStatus) {
        BannerRequest bannerRequest = new BannerRequest(locateType, position, showStatus);
        return HttpManager.getInstance()
                .getSocialApi()
                .getBannerList(bannerRequest)
                .compose(RxUtils.applySchedulers())
                .compose(this.bindLifecycleScheduled(provider))
                .map(new SociaResultFunc<>());
    }

    /**
     * Fetches calendar data for showDate, running the request and the flattening map on the IO
     * scheduler before applySchedulers handles delivery. The callback must be non-null because
     * both notify helpers call it directly.
     */
    @Override
    public void getFinancenews(LifecycleProvider provider, long showDate,
                               ResponseCallback<FinancialCalendarReponseData> callback) {
        HttpManager.getInstance()
                .getSocialApi()
                .getFinancenews(showDate)
                .subscribeOn(RxUtils.Schedulers_io())
                .map(MicroBlogBusinessImpl::mapFinancenewsData)
                .compose(RxUtils.applySchedulers())
                .subscribe(data -> notifyFinancenewsSuccess(callback, data), throwable -> notifyFinancenewsError(callback, throwable));
    }

    private static void notifyFinancenewsError(ResponseCallback<FinancialCalendarReponseData> callback, Throwable throwable) throws Exception {
        callback.onFail(throwable);
    }

    private static void notifyFinancenewsSuccess(ResponseCallback<FinancialCalendarReponseData> callback, FinancialCalendarReponseData data) throws Exception {

        callback.onSuccess(data);
    }

    /**
     * Flattens the grouped calendar into one list, e.g. groups [[a, b], [c]] give [a, b, c]. A
     * null group list or a group with null items adds nothing. Central bank news, events and
     * holiday reports are copied over unchanged. A response without data throws here, and that
     * error reaches onFail.
     */
    private static FinancialCalendarReponseData mapFinancenewsData(Response response) throws Exception {
        FinancialCalendarReponseDataNode data = (FinancialCalendarReponseDataNode) response.getData();
        List<FinancialCalendarDataModel> calendarDataModelList = new ArrayList<>();

        List<FinancialCalendar> financialCalendars = data.getFinancialCalendarGroupData();
        if (financialCalendars != null) {
            for (FinancialCalendar financialCalendar : financialCalendars) {

                List<FinancialCalendarDataModel> items = financialCalendar.getItems();

                if (items != null) {
                    for (FinancialCalendarDataModel item : items) {
                        calendarDataModelList.add(item);
                    }
                }
            }
        }

        // The result replaces the grouped list with the flat one; the other sections pass through
        // as received.
        FinancialCalendarReponseData reallyData = new FinancialCalendarReponseData();
        reallyData.setFinancialCalendarData(calendarDataModelList);
        reallyData.setCentralBankNews(data.getCentralBankNews());
        reallyData.setFinancialEvent(data.getFinancialEvents());
        reallyData.setHolidayReport(data.getHolidayReports());

        return reallyData;
    }

    /**
     * Same shape as getFinancenews but against the second endpoint; both mappers build the output
     * identically, so a change to the output shape must be made in both.
     */
    @Override
    public void getFinancenews2(LifecycleProvider provider, long showDate, ResponseCallback<FinancialCalendarReponseData> callback) {
        HttpManager.getInstance()
                .getSocialApi()
                .getFinancenews2(showDate)
                .subscribeOn(RxUtils.Schedulers_io())
                .map(MicroBlogBusinessImpl::mapFinancenews2Data)
                .compose(RxUtils.applySchedulers())
                .subscribe(data -> notifyFinancenews2Success(callback, data), throwable -> notifyFinancenews2Error(callback, throwable));
    }

    private static void notifyFinancenews2Error(ResponseCallback<FinancialCalendarReponseData> callback, Throwable throwable) throws Exception {
        callback.onFail(throwable);
    }

    private static void notifyFinancenews2Success(ResponseCallback<FinancialCalendarReponseData> callback, FinancialCalendarReponseData data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Flattens exactly as mapFinancenewsData does, e.g. groups [[a], null items, [b, c]] give [a,
     * b, c], and copies the three other sections unchanged.
     */
    private static FinancialCalendarReponseData mapFinancenews2Data(Response response) throws Exception {
        FinancialCalendarReponseDataNode data = (FinancialCalendarReponseDataNode) response.getData();
        List<FinancialCalendarDataModel> calendarDataModelList = new ArrayList<>();

        List<FinancialCalendar> financialCalendars = data.getFinancialCalendarGroupData();
        if (financialCalendars != null) {
            for (FinancialCalendar financialCalendar : financialCalendars) {

                List<FinancialCalendarDataModel> items = financialCalendar.getItems();

                if (items != null) {
                    for (FinancialCalendarDataModel item : items) {
                        calendarDataModelList.add(item);
                    }
                }
            }
        }

        FinancialCalendarReponseData reallyData = new FinancialCalendarReponseData();
        reallyData.setFinancialCalendarData(calendarDataModelList);
        reallyData.setCentralBankNews(data.getCentralBankNews());
        reallyData.setFinancialEvent(data.getFinancialEvents());
        reallyData.setHolidayReport(data.getHolidayReports());

        return reallyData;
    }

    /**
     * limit is sent twice, as an int and as its decimal string, e.g. 20 and "20", with 0L as the
     * final argument. The nested pages are flattened into one list before the callback runs.
     */
    @Override
    public void getFirenews(LifecycleProvider provider, int startId, int direction, int limit,
                            ResponseCallback<ArrayList<FirewireNewsModel>> callback) {
        HttpManager.getInstance()
                .getSocialApi()
                .getFirenews(startId, direction, limit, limit + "", 0L)
                .subscribeOn(RxUtils.Schedulers_io())
                .map(MicroBlogBusinessImpl::extractFirenewsItems)
                .compose(RxUtils.applySchedulers())
                .subscribe(list -> notifyFirenewsSuccess(callback, list), throwable -> notifyFirenewsError(callback, throwable));
    }

    private static void notifyFirenewsError(ResponseCallback<ArrayList<FirewireNewsModel>> callback, Throwable throwable) throws Exception {
        callback.onFail(throwable);
    }

    /**
     * The cast holds because extractFirenewsItems always returns an ArrayList.
     */
    private static void notifyFirenewsSuccess(ResponseCallback<ArrayList<FirewireNewsModel>> callback, List list) throws Exception {
        callback.onSuccess((ArrayList<FirewireNewsModel>) list);
    }

    /**
     * Each page node carries a batch of items, concatenated in page order, e.g. nodes with 2 and 3
     * items give 5 entries. A null list or null items throws, and that error reaches onFail.
     */
    private static List extractFirenewsItems(ResponsePageCommon data) throws Exception {
        ArrayList<FirewireNewsModelNode> list = (ArrayList<FirewireNewsModelNode>) data.getData().getList();

        ArrayList<FirewireNewsModel> newsModelList = new ArrayList<>();

        for (FirewireNewsModelNode node : list) {
            List<FirewireNewsModel> news = node.getItems();
            newsModelList.addAll(news);
        }
        return newsModelList;
    }

    /**
     * Binds to the fragment's lifecycle before applying schedulers; a null callback is tolerated
     * by both helpers.
     */
    @Override
    public void getNoticeList(RxFragment fragment, int type, int status,
                              ResponseCallback<ArrayList<GetNoticeListResponse>> callback) {
        HttpManager.getInstance()
                .getSocialApi()
                .getNoticeList(type, status)
                .compose(bindLifecycleScheduled(fragment))
                .compose(RxUtils.applySchedulers())
                .subscribe(responsePage -> notifyNoticeListSuccess(callback, responsePage),
                        throwable -> notifyNoticeListError(callback, throwable));
    }

    private static void notifyNoticeListError(ResponseCallback<ArrayList<GetNoticeListResponse>> callback, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (callback != null) {
            callback.onFail(throwable);
        }
    }

    /**
     * onSuccess runs only when the page, its data and its success flag are all present; otherwise
     * the callback is not invoked at all, neither onSuccess nor onFail.
     */
    private static void notifyNoticeListSuccess(ResponseCallback<ArrayList<GetNoticeListResponse>> callback, ResponsePage2 responsePage) throws Exception {
        if (responsePage != null && responsePage.getData() != null && responsePage.isSuccess()) {
            if (callback != null) {
                List<GetNoticeListResponse> items = responsePage.getData().getItems();
                // Copies into a new ArrayList because the callback type requires ArrayList while
                // the page exposes a List.
                ArrayList<GetNoticeListResponse> itemsArray = new ArrayList<>();
                itemsArray.addAll(items);
                callback.onSuccess(itemsArray);
            }
        }
    }

    /**
     * Uploads the photos, then sends a post with content type 100. The seed value only triggers
     * the chain and is not used by uploadBlogImages. Photos that fail to upload are simply left
     * out and the post is still sent with the rest, unlike uploadAndSendBlog, which refuses to
     * send on a count mismatch.
     */
    @SuppressLint("CheckResult")
    @Override
    public void sendBlog(Context context, String content, ArrayList<PhotoModel> photoList, ResponseCallback<CommentSocial2Response> callback, int saveSource, int status) {

        Observable.just("")
                .map(s -> uploadBlogImages(photoList, s))
                .observeOn(RxUtils.getSchedulerIO())
                .flatMap(files -> buildSendBlogObservable(content, saveSource, status, files))
                .compose(RxUtils.applySchedulers())
                .compose(bindLifecycleScheduled((LifecycleProvider) context))
                .subscribe(response -> onSendBlogResponse(callback, response), throwable -> onSendBlogError(callback, throwable));
    }

    /**
     * Copies url, content type, ext content and ext type from each AddBlogRequest.FilesBean into
     * the SendBlogRequest form. The content type is 100, the same value buildSendBlogWithFiles
     * uses, while buildSendBlogWithTitle uses 200.
     */
    private static ObservableSource<Response<CommentSocial2Response>> buildSendBlogObservable(String content, int saveSource, int status, ArrayList<FilesBean> files) throws Exception {
        ArrayList<SendBlogRequest.FilesBean> filesSocial2 = new ArrayList<>();
        for (AddBlogRequest.FilesBean filesBean : files) {
            SendBlogRequest.FilesBean filesBean1 = new SendBlogRequest.FilesBean();
            filesBean1.setUrl(filesBean.getUrl());
            filesBean1.setContentType(filesBean.getContentType());
            filesBean1.setExtContent(filesBean.getExtContent());
            filesBean1.setExtType(filesBean.getExtType());
            filesSocial2.add(filesBean1);
        }


        SendBlogRequest sendBlogRequest = new SendBlogRequest();
        sendBlogRequest.setBody(content);
        sendBlogRequest.setFiles(filesSocial2);
        sendBlogRequest.setContentType(100);
        sendBlogRequest.setSaveSource(saveSource);
        sendBlogRequest.setRightsStatus(status);

        return HttpManager.getInstance().getSocialApi().sendBlog(sendBlogRequest);
    }

    /**
     * Each photo writes into its own slot of a nine-element array, so output order follows input
     * order regardless of completion order, and the photo list is expected to hold at most nine
     * entries. Empty slots are dropped at the end.
     */
    private static ArrayList<FilesBean> uploadBlogImages(ArrayList<PhotoModel> photoList, String content) throws Exception {
        ArrayList<FilesBean> uploadFiles = new ArrayList<>();
        // A null list yields an empty file list, and the post is sent without files.
        if (photoList != null) {

            int fileIndex = 0;
            CountDownLatch latch = new CountDownLatch(photoList.size());
            FilesBean[] files = new FilesBean[9];

            for (PhotoModel photoModel : photoList) {

                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);

                File file = new File(photoModel.getOriginalPath());
                if (!file.exists()) {
                    latch.countDown();
                    // The index still advances for a missing file so later photos keep their
                    // positions; the skipped slot stays null and is dropped.
                    fileIndex++;
                    continue;
                }

                int finalFileIndex = fileIndex;
                // The three-argument getFileType result is used as the whole MIME type and stored
                // as the content type, whereas addComment2 prefixes "image/" itself.
                String end = FileUtil.getFileType(file.getName(), "jpg", true);
                builder.addFormDataPart("pic", URLEncoder.encode(file.getName(), "UTF-8"),
                        RequestBody.create(MediaType.parse(end), file));
                // Asks the upload endpoint to watermark the image, as uploadBlogFiles does for
                // local images.
                builder.addFormDataPart("watermark", "true");

                MultipartBody multipartBody = builder.build();

                // subscribeOn IO lets the uploads run concurrently while this thread waits on the
                // latch.
                HttpManager.getInstance()
                        .getSocialApi()
                        .singleFileUploadSocial2(multipartBody)
                        .subscribeOn(RxUtils.getSchedulerIO())
                        .subscribe(response -> onBlogFileUploaded(end, files, finalFileIndex, latch, response), throwable -> onBlogFileUploadError(latch, throwable));

                fileIndex++;
            }

            try {
                latch.await();
                // Null slots are dropped, e.g. three photos with the middle one failing give
                // [first, third].
                for (FilesBean filesBean : files) {
                    if (filesBean != null) {
                        uploadFiles.add(filesBean);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return uploadFiles;
    }

    /**
     * Handles photos that are already remote ("http" paths), local videos sent through
     * AliCloudUploadUtils, and local images sent through singleFileUploadSocial2. It returns the
     * Observable without subscribing, and buildSendBlogWithFiles raises an error instead of
     * sending when any photo lacks an uploaded file.
     */
    @SuppressLint("CheckResult")
    public Observable<Response<CommentSocial2Response>> uploadAndSendBlog(Context context, int mBlogId, String content, ArrayList<PhotoModel> photoArrayList, List<BlogLabels> labelsList, EvaluationBrandBean model,
                                                                          int isPublic, int rightsStatus) {
        return Observable.just("")
                .map(s -> uploadBlogFiles(photoArrayList, context, s))
                .observeOn(RxUtils.getSchedulerIO())
                .flatMap(files -> buildSendBlogWithFiles(photoArrayList, labelsList, content, isPublic, rightsStatus, mBlogId, model, files))
                .compose(RxUtils.applySchedulers())
                .compose(bindLifecycleScheduled((LifecycleProvider) context));
    }

    /**
     * 发送微头条
     */
    public Observable<Response<CommentSocial2Response>> sendTitledBlog(LifecycleProvider provider, int mBlogId, String title, String content, List<AddBlogRequest.BlogLabels> stringList, List<FilesBean> filesBeanList, String url, int isPublic, int rightsStatus) {
        // Sends a post with content type 200 whose files come either from the "id=url" list in url
        // or, when url is empty, from the img tags in the HTML content plus filesBeanList.
        return Observable.just("")
                .map(o -> resolveBlogFiles(url, content, filesBeanList, o))
                .flatMap(filesBeans -> buildSendBlogWithTitle(stringList, content, title, isPublic, rightsStatus, mBlogId, filesBeans))
                .compose(RxUtils.applySchedulers())
                .compose(bindLifecycleScheduled(provider));
    }

    /**
     * 发送长微博（同 sendTitledBlog：ids 为 "id=url" 列表，saveSource 即 isPublic）
     */
    public Observable<Response<CommentSocial2Response>> sendLongBlog(LifecycleProvider provider, int blogId, String title, String body, List<AddBlogRequest.BlogLabels> labels, List<FilesBean> extContents, String ids, int saveSource, int rightsStatus) {
        // Delegates unchanged: ids fills the url parameter and saveSource fills isPublic.
        return sendTitledBlog(provider, blogId, title, body, labels, extContents, ids, saveSource, rightsStatus);
    }

    /**
     * Empty url: the content is parsed as HTML, every img src whose class does not mention "emoji"
     * becomes a file, and all of filesBeanList is appended. Non-empty url: comma-separated
     * "id=url" pairs are read in order, reusing a caller bean whose imageId matches and creating
     * one otherwise.
     */
    private List resolveBlogFiles(String url, String content, List<FilesBean> filesBeanList, String o) throws Exception {
        List<AddBlogRequest.FilesBean> filesBeans = new ArrayList<>();

        if (TextUtils.isEmpty(url)) {

            Document document = Jsoup.parse(content);

            ArrayList<String> list = new ArrayList<>();

            // Images are taken in document order, so file order follows their order in the
            // content.
            ArrayList<Element> imgs = document.getElementsByTag("img");
            for (int m = 0; m < imgs.size(); m++) {

                Element imgElement = imgs.get(m);

                String imgClass = imgElement.attr("class");

                // contains is used, so a class list such as "emoji big" is also skipped.
                if (imgClass.contains("emoji")) {
                    continue;
                }

                String imgUrl = imgElement.attr("src");
                list.add(imgUrl);
            }

            for (String imgUrl : list) {
                FilesBean filesBean = new FilesBean();
                filesBean.setUrl(imgUrl);
                filesBean.setContentType(FileUtil.getFileType(imgUrl, "jpg", true));
                filesBeans.add(filesBean);
            }

            // filesBeanList must be non-null in this branch; the other branch tolerates null
            // through findFilesBeanById.
            for (FilesBean filesBean : filesBeanList) {

                filesBeans.add(filesBean);
            }
        } else {

            String[] unPAreArray = url.split(",");

            for (String s : unPAreArray) {

                // Limit 2 splits only at the first "=", so "7=a.jpg?x=1" gives id "7" and url
                // "a.jpg?x=1".
                String[] imgIdAndUrl = s.split("=", 2);

                // A piece with no "=" is dropped without error.
                if (imgIdAndUrl.length > 1) {

                    String id = imgIdAndUrl[0];
                    String imgurl = imgIdAndUrl[1];
                    FilesBean findFilesBean = findFilesBeanById(id, filesBeanList);
                    if (findFilesBean == null) {

                        FilesBean filesBean = new FilesBean();
                        filesBean.setUrl(imgurl);
                        filesBean.setImageId(id);
                        filesBean.setContentType(FileUtil.getFileType(imgurl, "jpg", true));
                        filesBeans.add(filesBean);
                    } else {

                        // A matched bean is reused as is, keeping any ext content and ext type the
                        // caller set on it.
                        filesBeans.add(findFilesBean);
                    }
                }
            }
        }
        return filesBeans;
    }

    /**
     * Copies files and labels into SendBlogRequest types, with each label's labelId becoming its
     * id, and sets title, body and content type 200. stringList must be non-null.
     */
    private static ObservableSource buildSendBlogWithTitle(List<BlogLabels> stringList, String content, String title, int isPublic, int rightsStatus, int mBlogId, List<FilesBean> filesBeans) throws Exception {
        ArrayList<SendBlogRequest.FilesBean> filesSocial2 = new ArrayList<>();
        for (AddBlogRequest.FilesBean filesBean : filesBeans) {
            SendBlogRequest.FilesBean filesBean1 = new SendBlogRequest.FilesBean();
            filesBean1.setUrl(filesBean.getUrl());
            filesBean1.setContentType(filesBean.getContentType());
            filesBean1.setExtContent(filesBean.getExtContent());
            filesBean1.setExtType(filesBean.getExtType());
            filesSocial2.add(filesBean1);
        }

        ArrayList<SendBlogRequest.BlogLabels> blogLabelsNew = new ArrayList<>();
        for (BlogLabels labels : stringList) {
            SendBlogRequest.BlogLabels labels1 = new SendBlogRequest.BlogLabels();
            labels1.setId(labels.getLabelId());
            labels1.setLabelType(labels.getLabelType());
            labels1.setSelected(labels.isSelected());
            blogLabelsNew.add(labels1);
        }

        SendBlogRequest sendBlogRequest = new SendBlogRequest();
        sendBlogRequest.setBody(content);
        sendBlogRequest.setTitle(title);
        sendBlogRequest.setBlogLabels(blogLabelsNew);
        sendBlogRequest.setFiles(filesSocial2);
        sendBlogRequest.setContentType(200);
        sendBlogRequest.setSaveSource(isPublic);
        sendBlogRequest.setRightsStatus(rightsStatus);

        // Only a positive id is sent, so 0 or a negative value creates a new post rather than
        // editing one.
        if (mBlogId > 0) {
            sendBlogRequest.setId(mBlogId);
        }

        return HttpManager.getInstance().getSocialApi().sendBlog(sendBlogRequest);
    }

    /**
     * Returns a Pair of the uploaded files in input order and the last error message set by any
     * failing callback, "" when none did. Slots in a nine-element array keep the order, and an
     * AtomicReference holds the error because callbacks come from other threads. Every branch
     * counts the latch down exactly once per photo.
     */
    private Pair uploadBlogFiles(ArrayList<PhotoModel> photoList, Context context, String str) throws Exception {
        ArrayList<FilesBean> uploadFiles = new ArrayList<>();
        AtomicReference<String> error = new AtomicReference<>("");
        if (photoList != null) {

            FilesBean[] files = new FilesBean[9];

            CountDownLatch latch = new CountDownLatch(photoList.size());

            int fileIndex = 0;

            for (PhotoModel photoModel : photoList) {

                int finalFileIndex = fileIndex;

                // A path starting with "http" counts as already uploaded: it is stored directly
                // with no network call and counted down immediately.
                if (photoModel.getOriginalPath().startsWith("http")) {

                    String end = FileUtil.getFileType(photoModel.getOriginalPath(), "jpg", true);

                    FilesBean filesBean = new FilesBean();
                    filesBean.setUrl(photoModel.getOriginalPath());
                    filesBean.setContentType(end);
                    files[finalFileIndex] = filesBean;
                    latch.countDown();
                } else {

                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);

                    File file = new File(photoModel.getOriginalPath());
                    if (!file.exists()) {
                        latch.countDown();
                        fileIndex++;
                        continue;
                    }

                    // Videos go to the cloud upload utility, with content type "video/" plus the
                    // file type defaulting to "mp4".
                    if (photoModel.getActType() == PhotoModel.VIDEO) {

                        String end = "video/" + FileUtil.getFileType(file.getName(), "mp4");

                        AliCloudUploadUtils.Companion.getInstance()
                                .uploadVideoAndImageView(photoModel.getOriginalPath(), new AliCloudUploadCallback() {
                                    @Override
                                    public void onFailure(@Nullable PutObjectRequest request, @Nullable ClientException clientExcepiton, @Nullable ServiceException serviceException) {
                                        error.set(ResUtils.getString2(R.string.net_enable_retry));
                                        latch.countDown();
                                        FMLoggerWrap.logSocket(UserManager.getUserId() + "_" + UserManager.getAccountIndex2()+
                                                logTag + "_sendBlog222_onFailure_pic", "" + (serviceException != null ? serviceException.getMessage() : null));
                                    }

                                    @Override
                                    public void onGetTokenFailedOrFileError(boolean isOSSClientNull, @Nullable String fileUri, int funJumpCode) {
                                        // funJumpCode -1 additionally shows the file-too-large
                                        // toast; every code still records the retry message and
                                        // counts down.
                                        if (funJumpCode == -1) {
                                            CustomToastUtils.showCustomShortView(context, ResUtils.getString2(R.string.file_oversied));
                                        }
                                        error.set(ResUtils.getString2(R.string.net_enable_retry));
                                        latch.countDown();
                                        FMLoggerWrap.logSocket(UserManager.getUserId() + "_" + UserManager.getAccountIndex2()+
                                                logTag + "_sendBlog222_onGetTokenFailedOrFileError_pic", "" + fileUri);
                                    }

                                    @Override
                                    public void onProgress(@Nullable PutObjectRequest request, long currentSize, long totalSize) {
                                    }

                                    @Override
                                    public void onSuccess(@Nullable PutObjectRequest request, @Nullable PutObjectResult result, @Nullable String fullUrl) {
                                        FilesBean filesBean = new FilesBean();
                                        filesBean.setUrl(fullUrl);
                                        filesBean.setContentType(end);
                                        // The full URL from the cloud upload fills this photo's
                                        // slot.
                                        files[finalFileIndex] = filesBean;
                                        latch.countDown();
                                    }

                                });

                    } else {

                        String end = FileUtil.getFileType(file.getName(), "jpg");

                        builder.addFormDataPart("pic", URLEncoder.encode(file.getName(), "UTF-8"),
                                RequestBody.create(MediaType.parse("image/" + end), file));
                        builder.addFormDataPart("watermark", "true");
                        MultipartBody multipartBody = builder.build();

                        HttpManager.getInstance()
                                .getSocialApi()
                                .singleFileUploadSocial2(multipartBody)
                                .subscribeOn(Schedulers.io())
                                .subscribe(response -> onBlogImageUploaded(end, files, finalFileIndex, error, latch, response), throwable -> onBlogImageUploadError(latch, throwable));
                    }
                }
                fileIndex++;
            }

            try {
                latch.await();

            } catch (InterruptedException e) {
                // Unlike uploadBlogImages, the slots are still collected after an interrupted
                // wait, so a partial list can be returned.
                e.printStackTrace();
            }

            for (FilesBean filesBean : files) {
                if (filesBean != null) {
                    uploadFiles.add(filesBean);
                }
            }
        }
        return new Pair<>(uploadFiles, error.get());
    }

    /**
     * Sends only when the photo list is null or every photo produced a file, e.g. 4 photos with 3
     * files throws instead. Files and labels are copied into SendBlogRequest form, and labelsList
     * must be non-null. The thrown RuntimeException ends the Observable with an error carrying the
     * upload message.
     */
    private static ObservableSource buildSendBlogWithFiles(ArrayList<PhotoModel> photoArrayList, List<BlogLabels> labelsList, String content, int isPublic, int rightsStatus, int mBlogId, EvaluationBrandBean model, Pair pair) throws Exception {
        ArrayList<FilesBean> filesBeans = (ArrayList<FilesBean>) pair.first;

        String error = (String) pair.second;

        if (photoArrayList == null || filesBeans.size() == photoArrayList.size()) {
            ArrayList<SendBlogRequest.FilesBean> filesSocial2 = new ArrayList<>();
            for (AddBlogRequest.FilesBean filesBean : filesBeans) {
                SendBlogRequest.FilesBean filesBean1 = new SendBlogRequest.FilesBean();
                filesBean1.setUrl(filesBean.getUrl());
                filesBean1.setContentType(filesBean.getContentType());
                filesBean1.setExtContent(filesBean.getExtContent());
                filesBean1.setExtType(filesBean.getExtType());
                filesSocial2.add(filesBean1);
            }

            ArrayList<SendBlogRequest.BlogLabels> blogLabelsNew = new ArrayList<>();
            for (BlogLabels labels : labelsList) {
                SendBlogRequest.BlogLabels labels1 = new SendBlogRequest.BlogLabels();
                labels1.setId(labels.getLabelId());
                labels1.setLabelType(labels.getLabelType());
                labels1.setSelected(labels.isSelected());
                blogLabelsNew.add(labels1);
            }

            SendBlogRequest sendBlogRequest = new SendBlogRequest();
            sendBlogRequest.setBody(content);
            sendBlogRequest.setFiles(filesSocial2);
            sendBlogRequest.setContentType(100);
            sendBlogRequest.setBlogLabels(blogLabelsNew);
            sendBlogRequest.setSaveSource(isPublic);
            sendBlogRequest.setRightsStatus(rightsStatus);

            if (mBlogId > 0) {
                sendBlogRequest.setId(mBlogId);
            }
            // The evaluation brand is attached only for a positive brandId.
            if (model != null && model.getBrandId() > 0) {
                sendBlogRequest.setEvaluationBrand(model);
            }

            // The zero-evaluation flag depends only on the score being 0 and is checked separately
            // from the brand condition.
            if (model != null && model.getScore() == 0) {
                sendBlogRequest.setEvaluationZero(true);
            }
            return HttpManager.getInstance().getSocialApi().sendBlog(sendBlogRequest);

        } else {
            // 若果有一个失败的,就返回后台失败的信息，
            if (TextUtils.isEmpty(error)) {
                // Reached when no callback recorded a message, e.g. when every failure came
                // through onBlogImageUploadError, which does not set the error.
                throw new RuntimeException(ResUtils.getString2(R.string.upload_fail));
            } else {
                throw new RuntimeException(error);
            }
        }
    }

    /**
     * Returns the first bean whose imageId equals id; TextUtils.equals treats two nulls as equal,
     * and a null list returns null.
     */
    private FilesBean findFilesBeanById(String id, List<FilesBean> filesBeanList) {
        if (filesBeanList == null) {
            return null;
        }
        for (FilesBean filesBean : filesBeanList) {
            if (TextUtils.equals(filesBean.getImageId(), id)) {
                return filesBean;
            }
        }
        return null;
    }

    /**
     * Counts down without setting the error, so a network failure falls back to the generic
     * upload_fail message unless another photo recorded one.
     */
    private static void onBlogImageUploadError(CountDownLatch latch, Throwable throwable) throws Exception {
        latch.countDown();
        FMLoggerWrap.logSocket(UserManager.getUserId() + "_" + UserManager.getAccountIndex2()+
                logTag + "_sendBlog222_singleFileUploadSocial2_pic", "" + throwable.getMessage());
        throwable.printStackTrace();
    }

    /**
     * Three outcomes: a URL fills the slot with an "image/" content type, a response without a URL
     * records the server message and logs the response as JSON, and a null response only counts
     * down. The latch is counted down in every case.
     */
    private static void onBlogImageUploaded(String end, FilesBean[] files, int finalFileIndex, AtomicReference<String> error, CountDownLatch latch, Response<SingleFileUploadSocialResponse> response) throws Exception {
        if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
            FilesBean filesBean = new FilesBean();
            filesBean.setUrl(response.getData().getUrl());
            filesBean.setContentType("image/" + end);
            files[finalFileIndex] = filesBean;
        } else if (response != null) {
            error.set(response.getMessage());

            FMLoggerWrap.logSocket(UserManager.getUserId() + "_" + UserManager.getAccountIndex2()+
                    logTag + "_sendBlog222_singleFileUploadSocial2_pic", "" + new Gson().toJson(response));
        }
        latch.countDown();
    }

    /**
     * Reports the failure to the callback first and then logs its message.
     */
    private static void onSendBlogError(ResponseCallback<CommentSocial2Response> callback, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        callback.onFail(throwable);
        FMLoggerWrap.logSocket(UserManager.getUserId() + "_" + UserManager.getAccountIndex2()+
                logTag + "_sendBlog111_blog", "" + throwable.getMessage());
    }

    /**
     * On failure the whole response is logged as JSON, and the Throwable's message is null when
     * the response itself is null.
     */
    private void onSendBlogResponse(ResponseCallback<CommentSocial2Response> callback, Response<CommentSocial2Response> response) throws Exception {
        if (isCommentSuccessful(response)) {
            if (response.getData() != null) {
                callback.onSuccess(response.getData());
            }

        } else {
            callback.onFail(new Throwable(response != null ? response.getMessage() : null));
            FMLoggerWrap.logSocket(UserManager.getUserId() + "_" + UserManager.getAccountIndex2()+
                    logTag + "_sendBlog111_blog", "" + new Gson().toJson(response));
        }
    }

    /**
     * Counts down first so the waiting thread is released even if logging throws.
     */
    private static void onBlogFileUploadError(CountDownLatch latch, Throwable throwable) throws Exception {
        latch.countDown();
        FMLoggerWrap.logSocket(UserManager.getUserId() + "_" + UserManager.getAccountIndex2() +
                logTag + "_sendBlog111_pic", "" + throwable.getMessage());
        throwable.printStackTrace();
    }

    /**
     * Stores the content type exactly as uploadBlogImages derived it, with no "image/" prefix,
     * unlike onBlogImageUploaded. A response without a URL is logged as JSON and its slot stays
     * null.
     */
    private static void onBlogFileUploaded(String end, FilesBean[] files, int finalFileIndex, CountDownLatch latch, Response<SingleFileUploadSocialResponse> response) throws Exception {
        if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
            FilesBean filesBean = new FilesBean();
            filesBean.setUrl(response.getData().getUrl());
            filesBean.setContentType(end);
            files[finalFileIndex] = filesBean;
        } else {
            FMLoggerWrap.logSocket(UserManager.getUserId() + "_" + UserManager.getAccountIndex2() +
                    logTag + "_sendBlog111_pic", "" + new Gson().toJson(response));
        }
        latch.countDown();
    }
}
