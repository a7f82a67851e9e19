/*
 * Lets the current user choose a nickname and optionally upload an avatar, then loads the MT4
 * account info and moves on to the main screen. For the avatar, a click opens a picker popup. A
 * camera shot (request 104) or gallery pick (103) is sent to cropping (102), and the crop result
 * is Base64-encoded and posted through MineService, with uploadHandler refreshing the image. For
 * the nickname, onClick validates the input and sends request type 16 through RegisterService;
 * registerHandler then saves the name and asks for account info, and mineHandler stores it, opens
 * the next screens and finishes. Every request goes on the shared Volley queue tagged with TAG,
 * and promptPopupWindow serves all flows as the busy and error indicator.
 */
package com.solvator.followme.ui.activities.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.android.volley.RequestQueue;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.followme.business.RegisterService;
import com.solvator.followme.config.Config;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.login.SetNickNameDataType;
import com.solvator.followme.httpprotocol.request.user.UploadAvatarDataType;
import com.solvator.followme.model.investor.MT4AccountInfoV2Model;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.followme.ui.activities.MainActivity;
import com.solvator.followme.ui.activities.MainFragmentActivity;
import com.solvator.followme.ui.activities.recommend.RecommendTraderActivity;
import com.solvator.basiclib.utils.BitmapUtil;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.followme.utils.FormatMatcher;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.PictureUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.UriUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.RegisterInput;
import com.solvator.followme.widget.popupwindows.ChoosePicturePopupWindow;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * <打开APP，完善资料>
 */
public class SetNickNameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by onClick from the trimmed input and read back by registerHandler on success, so it
     * always holds the value that was actually sent.
     */
    String nickName;
    /**
     * Doubles as the tag on every request this screen adds to the queue, which is what lets
     * onBackPressed cancel them all at once.
     */
    public final static String TAG = SetNickNameActivity.class.getSimpleName();
    /**
     * Taken from VolleySingleton in onCreate and shared by the nickname, upload and account
     * requests.
     */
    RequestQueue requestQueue;
    private RegisterInput nickNameInput;

    private Button submitButton;
    /**
     * Shared by all flows: shown with a busy text while a request runs, then either dismissed on
     * success or switched to error text and closed later.
     */
    PromptPopupWindow promptPopupWindow; // 提示Popup

    SimpleDraweeView avatarImage;
    // 选择图片PopupWindow
    ChoosePicturePopupWindow choosePicturePopupWindow;
    /**
     * Snapshot of FollowMeApplication.currentUser taken in onCreate; onClick reads its id without
     * a null check and uploadHandler builds the avatar URL from it.
     */
    UserModel userModel;

    /**
     * <点击头像区域，选择相册和拍照>
     */
    private View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The popup is created in onCreate before this listener is attached, so it exists by
            // the time a click arrives.
            choosePicturePopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        }
    };

    /**
     * <点击popupwindow区域，选择拍照或者从相册获取图片>
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.area1:
                    // The camera result comes back to onActivityResult, which handles captures
                    // under request code 104 and reads the saved file name from pictureUtil.
                    pictureUtil.takePhoto();
                    choosePicturePopupWindow.dismiss();
                    break;

                case R.id.area2:
                    // Gallery picks are handled in onActivityResult under request code 103, which
                    // passes the picked Uri on to cropping.
                    pictureUtil.getPicture();
                    choosePicturePopupWindow.dismiss();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * <上传图片>
     */
    private void uploadAvatarFromUri(Uri uri) {
        // The image file is read fully into memory and Base64-encoded with DEFAULT flags, which
        // wraps the output with line breaks; the resulting text is what the upload request
        // carries.
        String imagePath = FileUtil.getRealFilePath(this, uri);

        File file = new File(imagePath);
        byte[] buffer = FileUtil.File2byte(file);
        byte[] a = Base64.encode(buffer, Base64.DEFAULT);
        String imageBase64String = new String(a);

        uploadAvatar(imageBase64String);
    }

    private void showToast(String string) {
        new FollowMeToast(this, string);
    }

    /**
     * <上传图片>
     */
    private void uploadAvatar(String imageBase64String) {
        UploadAvatarDataType uploadAvatarDataType = new UploadAvatarDataType();
        UploadAvatarDataType.UploadAvatarData requestData = new UploadAvatarDataType.UploadAvatarData();
        uploadAvatarDataType.setRequestType(48);
        uploadAvatarDataType.setRequestData(requestData);
        requestData.setImageBase64String(imageBase64String);

        MineService mineService = new MineService();
        // The reply arrives on uploadHandler; because the request carries TAG, onBackPressed can
        // cancel it while the prompt is showing.
        mineService.uploadAvatar(this, requestQueue, uploadHandler, uploadAvatarDataType, TAG);

    }

    /**
     * Created at the end of onCreate; onActivityResult reads its outputUri and mTakePhotoName
     * after the camera or crop screen returns.
     */
    PictureUtil pictureUtil;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results go further; cancelled or failed pickers leave the screen
        // unchanged and show nothing.
        if (resultCode == RESULT_OK) {
            // 从相册获取图片
            if (requestCode == 103 && resultCode == RESULT_OK) {

                // The picked image is not uploaded directly but sent to cropping with request code
                // 102, so the upload happens when that crop result returns.
                Uri uri = data.getData();
                // 裁剪图片
                pictureUtil.cropImageUri(uri, 102);
            }

            // 拍照裁剪图片
            else if (requestCode == 102 && resultCode == RESULT_OK) {
                try {
                    Uri uri = data.getData();
                    // If data is null, this throws into the catch below, which shows the failure
                    // toast. With no extras the bitmap is null and the outputUri fallback is used.
                    Bitmap bitmap = data.getExtras() != null ? (android.graphics.Bitmap) data.getExtras().get("data") : null;

                    // Upload source is chosen in this order: if the result has a Uri, the file at
                    // pictureUtil.outputUri is uploaded; else an inline bitmap; else outputUri
                    // alone; else a failure toast.
                    if (uri != null) {
                        promptPopupWindow.setPromptText(getString(R.string.upload_avatar), true);
                        promptPopupWindow.showAtLocation(submitButton);
                        uploadAvatarFromUri(pictureUtil.outputUri);
                    } else if (bitmap != null) {
                        promptPopupWindow.setPromptText(getString(R.string.upload_avatar), true);
                        promptPopupWindow.showAtLocation(submitButton);

                        // The inline bitmap is turned into bytes by BitmapUtil and then
                        // Base64-encoded the same way as the file case.
                        byte[] a = Base64.encode(BitmapUtil.Bitmap2Bytes(bitmap), Base64.DEFAULT);
                        String imageBase64String = new String(a);
                        uploadAvatar(imageBase64String);
                    } else if (pictureUtil.outputUri != null) {
                        promptPopupWindow.setPromptText(getString(R.string.upload_avatar), true);
                        promptPopupWindow.showAtLocation(submitButton);
                        uploadAvatarFromUri(pictureUtil.outputUri);
                    } else {
                        new FollowMeToast(this, getString(R.string.get_picture_fail));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    new FollowMeToast(this, getString(R.string.get_picture_fail));
                    // Dismissing here also clears the upload prompt if it was shown before the
                    // exception.
                    promptPopupWindow.dismiss();
                }
            }
            // 拍照
            else if (requestCode == 104 && resultCode == RESULT_OK) {
                // The capture is read back from the FollowMePhoto folder on external storage by
                // the name PictureUtil recorded, then inserted into MediaStore to get a content
                // Uri that cropping can use.
                File picture = new File(Environment.getExternalStorageDirectory() + "/FollowMePhoto/" + pictureUtil.mTakePhotoName);

                try {
                    // If insertImage returns null, Uri.parse throws and the generic catch only
                    // logs it, so the user gets no message and no crop screen.
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), picture.getAbsolutePath(), null, null));
                    pictureUtil.cropImageUri(uri, 102);
                } catch (FileNotFoundException e) {
                    LogUtils.e(e.toString());
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        }

    }

    /********************* 注册Handler ****************************/
    private Handler registerHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Reply codes: 0 means success; 1, 2 and 302 carry an optional error text under
            // CONTENT_PARAMETER, with unknown_error as the fallback.
            switch (msg.what) {
                case 0:
                    if (promptPopupWindow != null && promptPopupWindow.isShowing()) {
                        promptPopupWindow.dismiss();
                    }
                    showToast(getString(R.string.set_nick_name_success));

                    // The new nickname is written into the in-memory user and then persisted with
                    // the saved login data, so both agree before navigating on.
                    UserModel user = FollowMeApplication.currentUser;

                    if (user != null) {

                        user.setNickName(nickName);
                    }
                    LoginMsgSharePre.updateUserInLoginMsg(SetNickNameActivity.this, user);
                    RequestDataType requestDataType = new RequestDataType();
                    // Navigation waits for this second request: only mineHandler moves on to the
                    // main screen, after the account info arrives.
                    requestDataType.setRequestType(88);
                    MineService mineService = new MineService();
                    mineService.getMt4AccountV2(SetNickNameActivity.this, requestQueue, mineHandler, requestDataType, TAG);
                    break;

                case 1:
                case 2:
                case 302:
                    String errString = msg.getData().getString("CONTENT_PARAMETER");
                    if (null == errString) {
                        errString = getString(R.string.unknown_error);
                    }
                    // The false flag switches the prompt from busy to a plain message, and
                    // closeLater(2) closes it after a delay instead of at once.
                    promptPopupWindow.setPromptText(errString, false);
                    promptPopupWindow.closeLater(2);
                    break;

                default:
                    break;
            }

        }

    };// 注册Handler

    /**
     * 获取MT4账户信息
     */
    Handler mineHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    // Assumes both the parcelable and FollowMeApplication.currentUser are non-null
                    // on success.
                    MT4AccountInfoV2Model mt4AccountInfoModel = msg.getData().getParcelable("CONTENT_PARAMETER");

                    // The account is stored on the user and persisted again, so the saved login
                    // holds both the new nickname and the account info.
                    FollowMeApplication.currentUser.setAccountInfo(mt4AccountInfoModel.getUserAccount());
                    LoginMsgSharePre.updateUserInLoginMsg(SetNickNameActivity.this, FollowMeApplication.currentUser);
                    Intent mainActivity = new Intent(SetNickNameActivity.this, MainFragmentActivity.class);
                    startActivity(mainActivity);
                    // The main screen is started first and the recommend screen on top of it only
                    // when the profile is incomplete; finish() then removes this screen from the
                    // back stack.
                    if (FollowMeApplication.isProfileIncomplete()) {
                        Intent recommendIntent = new Intent(SetNickNameActivity.this, RecommendTraderActivity.class);
                        startActivity(recommendIntent);
                    }
                    finish();
                    break;

                case 1:
                case 2:
                    String errString = msg.getData().getString("CONTENT_PARAMETER");
                    if (null == errString) {
                        errString = getString(R.string.unknown_error);
                    }
                    promptPopupWindow.setPromptText(errString, false);
                    promptPopupWindow.closeLater(2);
                    break;

                default:
                    break;
            }

        }
    };
    /********************* 结束注册Handler ****************************/

    /********************* 上传Handler ****************************/
    private Handler uploadHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    if (promptPopupWindow != null && promptPopupWindow.isShowing()) {
                        promptPopupWindow.dismiss();
                    }
                    showToast(getString(R.string.upload_success));
                    UserModel user = FollowMeApplication.currentUser;
                    if (user != null) {
                        // Clears AvatarImage's cache entry for this user id before setting the
                        // same URL pattern used in onCreate.
                        AvatarImage.clearImageCache(user.getId());
                        // URL is avatarUrl + id + "/164/164"; for id 42 that is avatarUrl followed
                        // by "42/164/164".
                        avatarImage.setImageURI(Uri.parse(Config.getInstance().avatarUrl + userModel.getId() + "/164/164"));
                    }

                    break;

                case 1:
                case 2:
                    String errString = msg.getData().getString("CONTENT_PARAMETER");
                    if (null == errString) {
                        errString = getString(R.string.unknown_error);
                    }
                    promptPopupWindow.setPromptText(errString, false);
                    promptPopupWindow.closeLater(2);
                    break;

                default:
                    break;
            }

        }

    };// 上传Handler

    // ================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_succ);

        userModel = FollowMeApplication.currentUser;
        // finish() does not end onCreate, so setup below still runs with a null user; the avatar
        // load is guarded by the userModel check further down.
        if (FollowMeApplication.currentUser == null) {
            // 回到主界面
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }

        choosePicturePopupWindow = new ChoosePicturePopupWindow(this, popupClickListener);

        nickNameInput = (RegisterInput) findViewById(R.id.regist_succ_username);

        submitButton = (Button) findViewById(R.id.regist_succ_submit);
        avatarImage = (SimpleDraweeView) findViewById(R.id.avater_image);

        avatarImage.setOnClickListener(avatarClickListener);

        submitButton.setOnClickListener(this);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        promptPopupWindow = new PromptPopupWindow(this);
        submitButton.setSelected(true);
        // 获取头像

        if (userModel != null) {
            avatarImage.setImageURI(Uri.parse(Config.getInstance().avatarUrl + userModel.getId() + "/164/164"));
        }
        pictureUtil = new PictureUtil(this);

    }// onCreate

    @Override
    public void onBackPressed() {

        // While a request is in progress, back cancels every TAG request and shows a cancel notice
        // instead of leaving; once the prompt has closed, back leaves normally.
        if (promptPopupWindow != null && promptPopupWindow.isShowing()) {
            if (requestQueue != null) {
                requestQueue.cancelAll(TAG);
            }
            promptPopupWindow.setPromptText(getString(R.string.cancel_set_nickname), false);
            promptPopupWindow.closeLater(2);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {

        // Checks run in order: blank, then a length of 3 to 16 after trimming, then
        // FormatMatcher's pattern. For example, "  ab " trims to "ab" of length 2 and gets the
        // input_nickname toast without any request.
        nickName = nickNameInput.getText().trim();

        if (StringUtils.isBlank(nickName)) {
            showToast(getString(R.string.please_input_nickname));
        } else if (nickName.length() > 16 || nickName.length() < 3) {
            showToast(getString(R.string.input_nickname));
        } else if (!FormatMatcher.isNickName(nickName)) {

            showToast(getString(R.string.nickname_inlegal));
        } else {
            // The keyboard is hidden before the prompt appears so it does not cover the popup
            // anchored on the submit button.
            InputMethodUtil.hiddenInputMethod(this, submitButton);
            SetNickNameDataType setNickNameDataType = new SetNickNameDataType();
            SetNickNameDataType.SetNickNameData requestData = new SetNickNameDataType.SetNickNameData();
            setNickNameDataType.setRequestType(16);
            // userModel is read without a null check, so this path expects onCreate to have found
            // a current user.
            requestData.setUserID(userModel.getId());
            requestData.setNickName(nickName);
            setNickNameDataType.setRequestData(requestData);

            promptPopupWindow.setPromptText(getString(R.string.set_nick_name), true);
            promptPopupWindow.showAtLocation(submitButton, Gravity.NO_GRAVITY, 0, 0);
            RegisterService registerService = new RegisterService();
            // The reply is handled by registerHandler, which chains the account request on
            // success.
            registerService.setNickName(requestQueue, this, registerHandler, setNickNameDataType, TAG);
        }
    }// onclick

}
