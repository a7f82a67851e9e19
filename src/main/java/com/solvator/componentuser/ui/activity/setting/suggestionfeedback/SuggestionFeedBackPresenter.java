/*
 * Submits feedback as one RxJava chain. The selected photos are read from disk and Base64-encoded,
 * each one is uploaded as its own request, and the thread blocks on a CountDownLatch until every
 * upload has finished. A count check on the main thread stops the chain with submitImageFail
 * unless every photo yielded a URL. Otherwise a FeedbackRequest is posted carrying the text, the
 * contact, the URLs and, when the user is logged in, their details. Work runs on the scheduler
 * from RxUtils.getSchedulerIO(), results return to the main thread for the View callbacks, and the
 * requests are bound to the activity's destroy event.
 */
package com.solvator.componentuser.ui.activity.setting.suggestionfeedback;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.request.FeedbackRequest;
import com.solvator.basiclib.net.model.newmodel.response.UploadImgResponse;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SuggestionFeedBackPresenter implements SuggestionFeedBackContrant.Presenter {

    private SuggestionFeedBackContrant.View view;

    public SuggestionFeedBackPresenter(SuggestionFeedBackContrant.View view) {
        this.view = view;
    }

    public void start() {

    }

    <T> LifecycleTransformer<T> bindLifecycle() {
        // Casts the view, so the view passed to the constructor must be a BaseActivity. Streams
        // composed with this transformer end when that activity is destroyed.
        return ((BaseActivity) view).bindUntilEvent(ActivityEvent.DESTROY);
    }

    @SuppressLint("CheckResult")
    @Override
    public void submit(String suggestEditText, String userContactEdit, ArrayList<PhotoModel> selectedPhotos) {
        // The subscribeOn below puts just, the encoding and the blocking uploads on the IO
        // scheduler, keeping the latch wait off the main thread. When the filter rejects, the
        // chain completes without reaching flatMap or either subscriber callback.
        Observable.just(selectedPhotos) // 选择的图片列表
                .map(photos -> encodeImages(photos)) // 将ArrayList<PhotoModel>装换成base64字符串列表
                .map(imgList -> uploadImages(imgList)) // 将base64字符串列表批量上传
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程
                .filter(files -> checkUploadCount(selectedPhotos,files)) // 检查是否都全部上传成功
                .observeOn(RxUtils.getSchedulerIO()) // 回到io线程
                .flatMap(urls -> buildFeedbackRequest(suggestEditText, userContactEdit, urls))
                .subscribeOn(RxUtils.getSchedulerIO())
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程
                .subscribe(this::onSubmitResult, this::onSubmitError);
    }

    /**
     * Reads each photo's original file fully into memory and Base64-encodes it with DEFAULT flags,
     * producing one string per photo in selection order.
     */
    private static List encodeImages(ArrayList<PhotoModel> photos) throws Exception {
        List strImages = new ArrayList();
        for (PhotoModel photo : photos) {
            String imagePath = photo.getOriginalPath();
            byte[] bytesByCompressFile = FileUtil.File2byte(new File(imagePath));
            String encodedImage = new String(Base64.encode(bytesByCompressFile, Base64.DEFAULT));
            strImages.add(encodedImage);
        }
        return strImages;
    }

    private List uploadImages(List imgList) throws Exception {
        // Upload callbacks run on IO threads, so the list is synchronized. URLs land in completion
        // order, not selection order.
        List uploadUrls = Collections.synchronizedList(new ArrayList());
        // One count per image. An empty list gives a zero latch, so await returns at once and an
        // empty URL list goes on; that matches zero selected photos, and the feedback is submitted
        // with no images.
        CountDownLatch countDownLatch = new CountDownLatch(imgList.size());
        for (Object str : imgList) {
            // Every image gets a PNG data-URI prefix regardless of its file type and is sent as a
            // text/plain body.
            str = "data:image/png;base64," + (String) str;
            RequestBody responseBody = RequestBody.create(MediaType.parse("text/plain"), (String) str);
            HttpManager.getInstance().getSocialApi().uploadImg(responseBody)
                    .compose(bindLifecycle())
                    .firstOrError()
                    .subscribeOn(RxUtils.getSchedulerIO())
                    .subscribe(response -> collectUploadedUrl(uploadUrls, countDownLatch, response),
                            throwable -> onUploadError(countDownLatch,throwable));

        }
        try {
            // Blocks until each upload has succeeded or failed. If the wait is interrupted, the
            // partial list is returned and the count check then fails.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return uploadUrls;
    }

    /**
     * 检测上传图片数量和需要上传的图片数量是否一致
     */
    private boolean checkUploadCount(ArrayList<PhotoModel> selectedPhotos, List files) throws Exception {
        // A failed upload, or one without a URL, leaves fewer URLs than photos. For example, 3
        // photos with one error give 2 != 3, so the view is told and submission is skipped.
        if (files.size() != selectedPhotos.size()){
            view.submitImageFail();
            return false;
        }
        return true;
    }


    /**
     * 构造反馈建议请求，并提交
     */
    private Observable<Response<UploadImgResponse>> buildFeedbackRequest(String suggestEditText, String userContactEdit, List urls) throws Exception {
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.setSuggestion(suggestEditText);
        feedbackRequest.setPhone(userContactEdit);
        // imgUrls is left unset when no photos were uploaded.
        if (urls.size() > 0) {
            feedbackRequest.setImgUrls((String[]) urls.toArray(new String[0]));
        }
        // Nickname and user id are added only for a logged-in user; otherwise the request carries
        // just the suggestion and the contact text.
        if (UserManager.isLogin()) {
            feedbackRequest.setNickName(UserManager.getUserCopy().getNickName());
            feedbackRequest.setUserId(UserManager.getUserCopy().getId());
        }
        return HttpManager.getInstance().getSocialApi().addFeedBack(feedbackRequest)
                .compose(bindLifecycle())
                .subscribeOn(RxUtils.getSchedulerIO());
    }

    private static void collectUploadedUrl(List urlList, CountDownLatch countDownLatch, Response<UploadImgResponse> response) throws Exception {
        // Counts down even when the response has no usable URL, so such an image never stalls the
        // latch. The count check then catches it.
        if (response.getData() != null && response.getData().getResult() != null){
            String url = response.getData().getResult().getUrl();
            if (!TextUtils.isEmpty(url)){
                urlList.add(url);
            }
        }
        countDownLatch.countDown();
    }
    private static void onUploadError(CountDownLatch countDownLatch,Throwable throwable) throws Exception {
        countDownLatch.countDown();
        throwable.printStackTrace();
    }
    private void onSubmitResult(Response response) throws Exception {
        // A response that arrives but is not successful shows the server's message; a thrown error
        // goes to onSubmitError instead.
        if (response.isSuccess()) {
            view.submitSucceed();
        } else {
            view.submitFail(response.getMessage());
        }
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // Passing an empty message makes the activity show its generic failure text.
        view.submitFail("");
    }

    @Override
    public void onDestroy() {

    }
}
