/*
 * Shows the signed-in user's profile and lets the user change the avatar and several personal
 * fields. The avatar flows from a gallery pick or a camera shot, through the system crop screen,
 * into a Base64 upload whose reply lands in avatarUploadHandler. Sex, blood type and birthday are
 * chosen in popups. Each popup records its choice in pendingChangeType and a value field, fills
 * the parent's requestData and calls submit, and onUpdateSuccess copies the value into
 * FollowMeApplication.currentUser. Other rows open editor screens and re-read currentUser when
 * they return RESULT_OK. onCreate also queues a lookup by nickname that refreshes the introduction
 * and strategy rows.
 */
package com.solvator.followme.ui.activities.setting;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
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
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.followme.business.UserService;
import com.solvator.followme.config.Config;
import com.solvator.followme.event.ChangeAvatarEvent;
import com.solvator.followme.httpprotocol.request.user.GetUserInfoByNickNameDataType;
import com.solvator.followme.httpprotocol.request.user.UploadAvatarDataType;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.BitmapUtil;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.utils.PictureUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.UriUtil;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.HeaderView;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.TableView.TableViewItem;
import com.solvator.followme.widget.popupwindows.ChoosePictureTypeWindow;
import com.solvator.followme.widget.popupwindows.CommonPopupWindow;
import com.solvator.followme.widget.popupwindows.DateBottomPopupWindow;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

@SuppressWarnings("deprecation")
public class PersonalInfoActivity extends ChangeUserInfoActivity implements OnClickListener {

    /**
     * Tag put on every request this screen queues, so onDestroy can drop them together.
     */
    public static final String TAG2 = PersonalInfoActivity.class.getSimpleName();

    private HeaderView headerView;
    private TableViewItem avatarItem;
    private TableViewItem nicknameItem;
    private TableViewItem introduceItem;
    private TableViewItem accountItem;
    private TableViewItem strategyItem;
    private TableViewItem idCardItem;
    private TableViewItem bankItem;
    private LinearLayout containerPart3;
    private LinearLayout containerPart2;
    /**
     * Rows for the editable personal fields, filled from the user model in onCreate and updated
     * after each change.
     */
    TableViewItem realNameItem;
    TableViewItem locationItem;
    TableViewItem sexItem;
    TableViewItem birthdayItem;
    TableViewItem bloodTypeItem;

    // 剪切图片
    private static final int REQUESTCODE_TAKE = 102;
    // 从图库选择
    private static final int REQUESTCODE_ALBUM = 103;
    // 手机拍照
    private static final int REQUEST_CODE_MOBILE_TAKE = 104;
    // 编辑个人简介
    private static final int EDIT_INTRODUCTION = 787;
    // 编辑策略描述
    private static final int EDIT_STRATEGY = 788;
    // 修改所在地
    private static final int CHANGE_LOCATION = 790;
    // 修改真实姓名
    private static final int CHANGE_REAL_NAME = 791;

    // 用于剪切图片的URI
    private Uri cropImageUri;
    // 拍照保存的文件名
    private String photoFileName;

    /**
     * Built with this activity as its click listener, so its btn_take_photo and btn_submit buttons
     * reach onClick.
     */
    private ChoosePictureTypeWindow pictureTypeWindow;
    /**
     * Shows avatar upload progress and result. It is kept apart from the parent's promptWindow,
     * which is used for field updates.
     */
    PromptPopupWindow uploadPromptWindow;

    /**
     * 剪切图片
     *
     * @param uri
     */
    private void startCrop(Uri uri) {
        // The crop goes to a new file, so an album photo is never overwritten.
        File dir = new File(Environment.getExternalStorageDirectory() + "/FollowMePhoto");
        // mkdirs creates parent folders too. Its result is not checked, so a failure only shows up
        // when the crop cannot write its output.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Kept in a field because the REQUESTCODE_TAKE branch of onActivityResult uploads from
        // this uri rather than from whatever uri the crop screen returns, for example
        // crop_<millis>.jpg in FollowMePhoto.
        cropImageUri = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 200);
        // An equal aspectX and aspectY gives a 1:1 square crop box.
        intent.putExtra("aspectY", 200);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        // The cropped image is scaled to 200 x 200 pixels.
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        // return-data false asks the cropper to write to EXTRA_OUTPUT instead of returning a
        // bitmap extra. onActivityResult still accepts a "data" bitmap as a fallback.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // The result comes back under REQUESTCODE_TAKE.
        startActivityForResult(intent, REQUESTCODE_TAKE);
    }

    @Override
    protected final void createPromptWindow() {
        // Creates the prompt window that the parent class uses while a profile field update is
        // being sent.
        promptWindow = new PromptPopupWindow(this);
        promptWindow.setPromptText(R.string.change_user_info, true);
    }

    /**
     * Built lazily on the first tap of their row in onClick and reused afterwards.
     */
    CommonPopupWindow sexPopupWindow;
    CommonPopupWindow bloodTypePopupWindow;
    DateBottomPopupWindow birthdayPopupWindow;

    @Override
    protected final void onUpdateSuccess() {
        // The parent's success handling runs first. Then the one field chosen before submit is
        // written to currentUser and to its row. For example, picking B stores pendingChangeType 0
        // and bloodGroup 1, so this calls setBloodGroup(1) and shows getBloodTypeValue().
        // pendingChangeType is not reset here.
        super.onUpdateSuccess();
        if (pendingChangeType != -1) {
            UserModel user = FollowMeApplication.currentUser;
            if (pendingChangeType == 1) {
                user.setGender(sex);
                sexItem.setIntroduce(user.getGenderValue());
            } else if (pendingChangeType == 2) {
                user.setBirthday(birthday);
                birthdayItem.setIntroduce(user.getBizBirthday());
            } else if (pendingChangeType == 0) {
                user.setBloodGroup(bloodGroup);
                bloodTypeItem.setIntroduce(user.getBloodTypeValue());
            }
        }
    }

    /**
     * Starts as currentUser in onCreate. userInfoHandler replaces it with the server's model, and
     * it is set back to currentUser after a location or real-name edit. onClick reads its user
     * type for the real-name row.
     */
    UserModel userModel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled pick, shot, crop or edit leaves
        // everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUESTCODE_ALBUM && resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                // The picked image is not uploaded directly. It first goes through the crop, which
                // writes a new file.
                startCrop(uri);
            } else if (requestCode == REQUESTCODE_TAKE && resultCode == Activity.RESULT_OK) {
                try {
                    // Fallbacks are tried in order. If a uri came back, the file at cropImageUri
                    // is uploaded. Otherwise a returned bitmap is encoded and uploaded. Failing
                    // that, cropImageUri is still tried, and if none of these applies a failure
                    // toast is shown.
                    Uri uri = data.getData();
                    Bitmap bitmap = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
                    if (uri != null) {
                        uploadPromptWindow.setPromptText(getString(R.string.upload_avatar), true);
                        uploadPromptWindow.showAtLocation(headerView);
                        uploadAvatarFromUri(cropImageUri);
                    } else {
                        if (bitmap != null) {
                            uploadPromptWindow.setPromptText(getString(R.string.upload_avatar), true);
                            uploadPromptWindow.showAtLocation(headerView);
                            // DEFAULT Base64 inserts line breaks. The output is ASCII, so decoding
                            // it with the platform charset gives the same text.
                            byte[] bytes = BitmapUtil.Bitmap2Bytes(bitmap);
                            byte[] base64Bytes = Base64.encode(bytes, Base64.DEFAULT);
                            String imageBase64String = new String(base64Bytes);
                            uploadAvatar(imageBase64String);
                        } else {
                            if (cropImageUri != null) {
                                uploadPromptWindow.setPromptText(getString(R.string.upload_avatar), true);
                                uploadPromptWindow.showAtLocation(headerView);
                                uploadAvatarFromUri(cropImageUri);
                            }
                            else {
                                new FollowMeToast(this, getString(R.string.get_picture_fail));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    new FollowMeToast(this, getString(R.string.get_picture_fail));
                    uploadPromptWindow.dismiss();
                }
            } else if (requestCode == REQUEST_CODE_MOBILE_TAKE &&
                    resultCode == Activity.RESULT_OK) {
                // Rebuilds the path the camera wrote to, from the photoFileName chosen in onClick
                // before the camera was launched.
                String imageUri = Environment.getExternalStorageDirectory() + "/FollowMePhoto/" + photoFileName;
                File file = new File(imageUri);
                try {
                    // The photo is rotated by the reported degree before cropping. The rotated
                    // bitmap goes to a new uri, and when that uri is null nothing is cropped. An
                    // unrotated photo is cropped straight from a file: uri. Exceptions are only
                    // logged, so no message is shown.
                    int degress = PictureUtil.getBitmapDegree(imageUri);
                    if (degress != 0) {
                        Bitmap bitmap = PictureUtil.rotateBitmapByDegree(BitmapUtil.getBitmap(imageUri), degress);
                        Uri uri = UriUtil.getUriFromBitmap(this, bitmap);
                        if (uri != null) {
                            startCrop(uri);
                        }
                    } else {
                        startCrop(Uri.parse("file:" + imageUri));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Editor results carry nothing that is read here. The rows are refreshed from
            // FollowMeApplication.currentUser.
            if (EDIT_INTRODUCTION == requestCode && resultCode == Activity.RESULT_OK) {
                UserModel user = FollowMeApplication.currentUser;
                if (user != null) {
                    introduceItem.setIntroduce(user.getIntroduction());
                }
            }
            if (EDIT_STRATEGY == requestCode && resultCode == Activity.RESULT_OK) {
                UserModel user = FollowMeApplication.currentUser;
                if (user != null) {
                    strategyItem.setIntroduce(user.getStrategyDescription());
                }
            }
            if (CHANGE_LOCATION == requestCode && resultCode == Activity.RESULT_OK) {
                // userModel is also pointed back at currentUser, so later onClick checks see the
                // current user.
                userModel = FollowMeApplication.currentUser;
                locationItem.setIntroduce(userModel.getAddress());
            }
            if (CHANGE_REAL_NAME == requestCode && resultCode == Activity.RESULT_OK) {
                userModel = FollowMeApplication.currentUser;
                realNameItem.setIntroduce(userModel.getRealName());
            }
        }
    }

    /**
     * Receives the nickname lookup sent in onCreate. When what is 0, the bundle's
     * "CONTENT_PARAMETER" holds a UserModel, and its introduction and strategy are copied into
     * currentUser before the rows are redrawn. Other what values are ignored. The userModel field
     * is replaced even when the parcel is null.
     */
    private Handler userInfoHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    userModel = (UserModel) (bundle.getParcelable("CONTENT_PARAMETER"));
                    if (userModel != null) {
                        FollowMeApplication.currentUser.setIntroduction(userModel.getIntroduction());
                        FollowMeApplication.currentUser.setStrategyDescription(userModel.getStrategyDescription());
                    }
                    if (userModel != null) {
                        updateIntroduction(userModel);
                        updateStrategy(userModel);
                    }
                    break;
            }
        }
    };

    /**
     * User type 1 also hides the line under the nickname row.
     */
    private void updateIntroduction(UserModel userModel) {
        if (userModel != null) {
            introduceItem.setIntroduce(userModel.getIntroduction());
            if (userModel.getUserType() == 1) {
                nicknameItem.setBottomLineVisibility(View.GONE);
            }
        }
    }

    /**
     * User type 2 hides the whole strategy row and the line under the account row above it.
     */
    private void updateStrategy(UserModel userModel) {
        if (userModel != null) {
            strategyItem.setIntroduce(userModel.getStrategyDescription());
            if (userModel.getUserType() == 2) {
                accountItem.setBottomLineVisibility(View.GONE);
                strategyItem.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One listener serves the rows and the picture-type window's buttons. The checks are separate
     * ifs, each matching one view or id.
     */
    @Override
    public void onClick(View view) {
        if (view == avatarItem) {
            pictureTypeWindow.showAtLocation(headerView, Gravity.CENTER, 0, 0);
        }
        if (view.getId() == R.id.btn_take_photo) {
            // Opens the gallery picker for images; the result arrives as REQUESTCODE_ALBUM.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUESTCODE_ALBUM);
            pictureTypeWindow.dismiss();
        }
        if (view.getId() == R.id.btn_submit) {
            // The camera starts only when external storage is mounted. In either case the
            // picture-type window is dismissed.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                try {
                    // Named <millis>.png in FollowMePhoto. The name is kept so onActivityResult
                    // can find the photo again.
                    photoFileName = System.currentTimeMillis() + ".png";
                    File dir = new File(Environment.getExternalStorageDirectory()
                            + "/FollowMePhoto");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri uri = Uri.fromFile(new File(dir, photoFileName));
                    // The orientation extra asks for 0. Any rotation the photo still has is undone
                    // after capture in onActivityResult.
                    intent.putExtra("orientation", 0);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQUEST_CODE_MOBILE_TAKE);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            pictureTypeWindow.dismiss();
        }
        // The introduction, the strategy and the real name are edited on the profile editor.
        if (view == introduceItem) {
            ActivityRouterHelper.openPersonalEdit(this, EDIT_INTRODUCTION);
        }
        if (view == strategyItem) {
            ActivityRouterHelper.openPersonalEdit(this, EDIT_STRATEGY);
        }
        // Bank and ID screens are opened without a request code, so nothing is refreshed when they
        // close.
        if (view == bankItem) {
            Intent intent = new Intent(this, BankInfoActivity.class);
            startActivity(intent);
        }
        if (view == idCardItem) {
            Intent intent = new Intent(this, DocumentInfoActivity.class);
            startActivity(intent);
        }
        if (view == realNameItem) {
            // onCreate only attaches this listener when the user type is not 1. The toast branch
            // is therefore reached only after userInfoHandler has replaced userModel with a type-1
            // model.
            if (userModel.getUserType() != 1) {
                ActivityRouterHelper.openPersonalEdit(this, CHANGE_REAL_NAME);
            } else {
                new FollowMeToast(this, R.string.real_name_cannt_change);
            }
        }
        if (view == locationItem) {
            // Returns under CHANGE_LOCATION, and the location row is then re-read from
            // currentUser.
            Intent intent = new Intent(this, LocationModifyActivity.class);
            startActivityForResult(intent, CHANGE_LOCATION);
        }
        if (view == sexItem) {
            // Item ids man and woman are routed to sexClickListener.
            if (sexPopupWindow == null) {
                sexPopupWindow = new CommonPopupWindow(this, sexClickListener);
                sexPopupWindow.showTitle(false);
                sexPopupWindow.addItem(R.string.man, R.id.man);
                sexPopupWindow.addItem(R.string.woman, R.id.woman);
            }
            sexPopupWindow.showAtLocation(view);
        }
        if (view == bloodTypeItem) {
            if (bloodTypePopupWindow == null) {
                bloodTypePopupWindow = new CommonPopupWindow(this, bloodTypeClickListener);
                bloodTypePopupWindow.showTitle(false);
                bloodTypePopupWindow.addItem(R.string.A, R.id.a);
                bloodTypePopupWindow.addItem(R.string.B, R.id.b);
                bloodTypePopupWindow.addItem(R.string.AB, R.id.ab);
                bloodTypePopupWindow.addItem(R.string.O, R.id.o);
            }
            bloodTypePopupWindow.showAtLocation(view);
        }
        if (view == birthdayItem) {
            if (birthdayPopupWindow == null) {
                // The date the user picks is handed to birthdayClickListener.
                birthdayPopupWindow = new DateBottomPopupWindow(this, birthdayClickListener);
            }
            birthdayPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Records which field the last popup submitted: 0 blood type, 1 sex, 2 birthday, -1 none yet.
     * onUpdateSuccess uses it to pick the value to apply.
     */
    int pendingChangeType = -1;

    /**
     * Values sent in the last submit, held until onUpdateSuccess copies them into currentUser.
     */
    int sex;
    String birthday;
    int bloodGroup;

    private OnClickListener birthdayClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // fillRequestData runs first, so the chosen value is written into requestData last.
            // Then submit sends it through the parent class.
            fillRequestData();
            pendingChangeType = 2;
            birthday = birthdayPopupWindow.getBirthday();
            requestData.setBirthday(birthday);
            birthdayPopupWindow.dismiss();
            submit(v);
        }
    };

    private OnClickListener bloodTypeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Blood group codes are A 0, B 1, AB 2 and O 3. An unmatched id still marks type 0 and
            // leaves bloodGroup at its previous value.
            fillRequestData();
            pendingChangeType = 0;
            if (v.getId() == R.id.a) {
                requestData.setBloodGroup(0);
                bloodGroup = 0;
            } else if (v.getId() == R.id.b) {
                requestData.setBloodGroup(1);
                bloodGroup = 1;
            } else if (v.getId() == R.id.ab) {
                requestData.setBloodGroup(2);
                bloodGroup = 2;
            } else if (v.getId() == R.id.o) {
                requestData.setBloodGroup(3);
                bloodGroup = 3;
            }
            bloodTypePopupWindow.dismiss();
            submit(v);
        }
    };

    private OnClickListener sexClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sex codes are man 0 and woman 1.
            fillRequestData();
            pendingChangeType = 1;
            if (v.getId() == R.id.man) {
                requestData.setSex(0);
                sex = 0;
            } else if (v.getId() == R.id.woman) {
                requestData.setSex(1);
                sex = 1;
            }
            sexPopupWindow.dismiss();
            submit(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are looked up before anything reads them. The upload prompt and picture-type
        // window must exist before any avatar flow can start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);

        realNameItem = (TableViewItem) findViewById(R.id.real_name);
        locationItem = (TableViewItem) findViewById(R.id.location);
        sexItem = (TableViewItem) findViewById(R.id.sex);
        birthdayItem = (TableViewItem) findViewById(R.id.birthday);
        bloodTypeItem = (TableViewItem) findViewById(R.id.blood_type);

        // userModel is read here without a null check before the null check further down.
        userModel  = FollowMeApplication.currentUser;
        headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);
        avatarItem = (TableViewItem) findViewById(R.id.area1);
        nicknameItem = (TableViewItem) findViewById(R.id.area2);
        introduceItem = (TableViewItem) findViewById(R.id.area3);
        accountItem = (TableViewItem) findViewById(R.id.area4);
        strategyItem = (TableViewItem) findViewById(R.id.area5);
        idCardItem = (TableViewItem) findViewById(R.id.area6);
        bankItem = (TableViewItem) findViewById(R.id.area7);
        containerPart3 = (LinearLayout) findViewById(R.id.container_part3);
        containerPart2 = (LinearLayout) findViewById(R.id.container_part2);
        refreshAvatar(false);
        avatarItem.setOnClickListener(this);
        introduceItem.setOnClickListener(this);
        bankItem.setOnClickListener(this);
        idCardItem.setOnClickListener(this);
        strategyItem.setOnClickListener(this);
        // User type 1 gets a real-name row with no arrow, no click listener and greyed text.
        if(userModel.getUserType() != 1){
            realNameItem.setOnClickListener(this);
            realNameItem.showRightArrow(true);
        }else{
            realNameItem.showRightArrow(false);
            realNameItem.setIntroduceColor(getResources().getColor(R.color.third_text_color));
        }
        locationItem.setOnClickListener(this);
        bloodTypeItem.setOnClickListener(this);
        birthdayItem.setOnClickListener(this);
        sexItem.setOnClickListener(this);

        uploadPromptWindow = new PromptPopupWindow(this);
        pictureTypeWindow = new ChoosePictureTypeWindow(this, this);
        uploadPromptWindow.setPromptText(getString(R.string.upload_avatar), true);

        if(userModel!=null){
            realNameItem.setIntroduce(userModel.getRealName());
            locationItem.setIntroduce(userModel.getAddress());
            // Here getGenderValue and getBloodTypeValue are passed to getString, that is, used as
            // string resource ids.
            sexItem.setIntroduce(getString(userModel.getGenderValue()));
            birthdayItem.setIntroduce(userModel.getBizBirthday());
            bloodTypeItem.setIntroduce(getString(userModel.getBloodTypeValue()));
            if (!StringUtils.isBlank(userModel.getNickName())) {
                nicknameItem.setIntroduce(userModel.getNickName());
            }
            UserModel.AccountInfo accountInfo = userModel.getAccountInfo();
            if (accountInfo != null) {
                int brokerImageIcon = BrokerTypeImage.getBrokerImageResource(accountInfo.getBrokerId());
                // Shows the broker's icon at 20 x 20 and the text "<account label>:<MT4 account>".
                accountItem.setImageIcon(brokerImageIcon, 20, 20);
                accountItem.setIntroduce(getString(R.string.account) + ":" + accountInfo.getMT4Account());
            }
        }

        updateIntroduction(userModel);
        if (userModel.getUserType() != 0) {
            userModel.getUserType();
        }
        updateStrategy(userModel);

        // The ID and bank rows are shown only to users that isTypeOneUser or isTypeTwoUser
        // reports. Their numbers are displayed only through StringUtils.addMask.
        if (FollowMeApplication.isTypeOneUser() || FollowMeApplication.isTypeTwoUser()) {
            containerPart3.setVisibility(View.VISIBLE);

            String documentNumber = userModel.getIDNO();
            String bankAccount = userModel.getBankAccount();

            if (!StringUtils.isBlank(documentNumber)) {
                String maskIdCard = StringUtils.addMask(documentNumber, 2, 2);
                idCardItem.setIntroduce(maskIdCard);
            }

            if (!StringUtils.isBlank(bankAccount)) {
                String maskAccount = StringUtils.addMask(bankAccount, 4, 4);
                bankItem.setIntroduce(maskAccount);
            }

            // Type-two users also lose the bank row, so the ID row drops its bottom line.
            if (FollowMeApplication.isTypeTwoUser()) {
                bankItem.setVisibility(View.GONE);
                idCardItem.setBottomLineVisibility(View.GONE);
            }
        }

        // The nickname stays null if there is no user model. The reply goes to userInfoHandler
        // under TAG2.
        String nickname = null;
        if (userModel != null) {
            nickname = userModel.getNickName();
        }
        GetUserInfoByNickNameDataType request = new GetUserInfoByNickNameDataType();
        GetUserInfoByNickNameDataType.GetUserInfoByNickNameData data = new GetUserInfoByNickNameDataType.GetUserInfoByNickNameData();
        request.setRequestType(61);
        request.setRequestData(data);
        data.setNickName(nickname);
        new UserService().getUserInfoByNickName(this, requestQueue, userInfoHandler, request, TAG2);

        finishOnSuccess = false;
    }

    @Override
    protected void onDestroy() {
        // Drops any request still queued under TAG2 once the screen is destroyed.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG2);
        }
    }

    /**
     * Replies to uploadAvatar. On 0, the avatar's cached image is cleared and reloaded, and a
     * ChangeAvatarEvent goes out on the default EventBus. On 1 or 2, a failure message is shown
     * and ImageLoader's disk cache is emptied. In both cases the prompt closes through
     * closeLater(2).
     */
    private Handler avatarUploadHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    uploadPromptWindow.setPromptText(getString(R.string.upload_success), false);
                    FollowMeApplication.initialized = true;
                    uploadPromptWindow.closeLater(2);
                    refreshAvatar(true);
                    EventBus.getDefault().post(new ChangeAvatarEvent());
                    break;
                case 1:
                case 2:
                    uploadPromptWindow.setPromptText(getString(R.string.upload_fail), false);
                    uploadPromptWindow.closeLater(2);
                    ImageLoader.getInstance().clearDiskCache();
                    break;
            }
        }
    };

    /**
     * Sends the Base64 image as request type 48, tagged TAG2, with the reply delivered to
     * avatarUploadHandler.
     */
    private void uploadAvatar(String imageBase64String) {
        UploadAvatarDataType request = new UploadAvatarDataType();
        UploadAvatarDataType.UploadAvatarData data = new UploadAvatarDataType.UploadAvatarData();
        request.setRequestType(48);
        request.setRequestData(data);
        data.setImageBase64String(imageBase64String);
        MineService service = new MineService();
        service.uploadAvatar(this, requestQueue, avatarUploadHandler, request, TAG2);
    }

    /**
     * The URL is avatarUrl + user id + "/164/164", for example avatarUrl + "42/164/164" for id 42.
     * With clearCache true, that user's cached avatar is dropped first so the new one is fetched.
     */
    private void refreshAvatar(boolean clearCache) {
        if (clearCache) {
            AvatarImage.clearImageCache(FollowMeApplication.currentUser.getId());
        }
        String userAvatarUrl = Config.getInstance().avatarUrl + FollowMeApplication.currentUser.getId() + "/" + 164 + "/" + 164;
        avatarItem.setImageIcon(userAvatarUrl);
    }

    /**
     * Turns a uri into a file path. No scheme or file: uses the uri's path, and content: takes the
     * MediaStore DATA column from the first row. Any other scheme leaves the path null. The whole
     * file is then read, Base64 encoded and uploaded. A null path makes new File throw, and the
     * caller's catch shows the failure toast.
     */
    private void uploadAvatarFromUri(Uri uri) {
        String scheme = uri != null ? uri.getScheme() : null;
        String snapshotPath = null;
        if (uri == null) {
            snapshotPath = null;
        }else if (scheme == null) {
            snapshotPath = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            snapshotPath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String title = null;
            Cursor cursor = this.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (nameIndex >= 0) {
                        title = cursor.getString(nameIndex);
                    }
                    snapshotPath = title;
                }
                cursor.close();
            }
        }

        byte[] bytes = FileUtil.File2byte(new File(snapshotPath));
        bytes = Base64.encode(bytes, Base64.DEFAULT);
        String toBeUpload = new String(bytes);
        uploadAvatar(toBeUpload);
    }
}
