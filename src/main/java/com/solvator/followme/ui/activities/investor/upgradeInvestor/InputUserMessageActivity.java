/*
 * Collects an investor's name, email, phone, ID type and number and hands them to
 * ConfirmDataActivity. When the launch extra CONTENT_PARAMETER is 1, it also collects a bank card
 * number, bank, bank location and an ID card photo. Fields start from the current user's saved
 * data, and some are locked when that data already passes its check. Text changes, checkbox
 * toggles and popup confirmations re-run validateInput(false) only to mark the submit button
 * selected. Losing focus checks one field, and submitting re-runs validateInput(true) with tips.
 * The photo goes from a camera or album pick through a system crop, and the cropped file is read
 * back as Base64 bytes, while cardTypeName decides how strictly the ID number is checked.
 */
package com.solvator.followme.ui.activities.investor.upgradeInvestor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.request.investor.InvestorCheckUserDataType;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.microblog.BlogShowImageActivity;
import com.solvator.followme.ui.comonTool.WebShowActivity;
import com.solvator.basiclib.utils.BitmapUtil;
import com.solvator.followme.utils.CheckBankNumber;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.followme.utils.FormatMatcher;
import com.solvator.followme.utils.IDCard;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.PictureUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.UriUtil;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.RegisterInput;
import com.solvator.followme.widget.UpgradeTraderHeader;
import com.solvator.followme.widget.popupwindows.ChooseBankTypePopupWindow;
import com.solvator.followme.widget.popupwindows.ChooseCardTypePopupWindow;
import com.solvator.followme.widget.popupwindows.ChoosePictureTypeWindow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class InputUserMessageActivity extends InvestorActivity implements TextWatcher,
        View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so camera (104)
     * and album (103) replies both lead into the crop step, and only 102 carries the finished
     * crop.
     */
    private static final int RESULT_CARD_IMAGE       = 102;                  /*接收裁剪结果*/
    private static final int RESULT_CARD_ALBUM       = 103;                  /*相册*/
    private static final int RESULT_CARD_CAMERAS     = 104;                  /*相机*/

    UpgradeTraderHeader header;
    Button cardTypeButton;
    Button bankButton;
    private RegisterInput usernameInput;         /*用户名或昵称*/
    private RegisterInput emailInput;            /*输入Email*/
    private RegisterInput phoneInput;            /*输入电话*/
    private RegisterInput cardTypeInput;         /*证件类型*/
    private RegisterInput cardNumberInput;       /*证件号码*/
    private RegisterInput bankCodeInput;         /*银行卡号*/
    private RegisterInput bankTypeInput;         /*开户银行*/
    private RegisterInput bankLocationInput;     /*银行卡归属地*/
    private CheckBox      protocolCheckBox;      /*同意投资人协议*/
    private Button        submitButton;         /*注册用户提交按钮*/
    private TextView      protocolText; /*投资人协议的UI*/

    private RelativeLayout  bankTypeLayout;
    private FrameLayout cardImageLayout;
    private ImageView cardFrontImage;
    private ImageView frontCancelImage;

    /**
     * Card type code sent to the confirm screen; it stays 0 unless a card type is confirmed in the
     * popup.
     */
    int cardTypeCode = 0;
    /**
     * 1 shows and checks the bank fields and shows the photo area; 2, the default when the extra
     * is absent, hides them and skips the bank checks.
     */
    private int inputMode;
    private View.OnClickListener cardTypeListener;

    ChooseCardTypePopupWindow cardTypePopup;
    ChooseBankTypePopupWindow bankTypePopup;

    private RegisterInput uploadCardInput;
    private String imageUrl;
    private ChoosePictureTypeWindow pictureTypeWindow;
    /**
     * Set when the camera is launched and read back when its result arrives to rebuild the photo's
     * path, so both places must use the same FollowMePhoto folder.
     */
    private String photoFileName;
    private Uri photoUri;
    /**
     * Base64 text of the cropped photo; here only its emptiness is read, to decide between opening
     * the picture chooser and previewing the photo.
     */
    private String imageBase64;
    /**
     * Holds the Base64-encoded bytes rather than the raw image, and these are what reach the
     * confirm screen as CONTENT_PARAMETER_13.
     */
    byte[] imageBytes;

    InvestorCheckUserDataType.InvestorCheckUserData investorData;
    private ChooseCardTypePopupWindow secondCardTypePopup;
    /**
     * Starts as the card_type_1 label; while it equals that label the ID number must pass
     * IDCard.IDCardValidate, otherwise it only has to be non-empty.
     */
    String cardTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_upgrade_investor_input_user_message);

        cardTypeName = getString(R.string.card_type_1);

        Intent intent = getIntent();
        /**
         * 1：需要填写银行卡信息；2：隐藏银行卡与证件照片
         */
        inputMode = intent.getIntExtra("CONTENT_PARAMETER",2);
        header = (UpgradeTraderHeader)findViewById(R.id.head_view);
        // Shows this screen as step 2 in the upgrade header.
        header.setStep(2);
        header.setStepTitle(R.string.input_follow_me_message);
        header.bindActivity(this);

        protocolText = (TextView) findViewById(R.id.protocol);
        submitButton = (Button) findViewById(R.id.register_user_submit);
        usernameInput = (RegisterInput)findViewById(R.id.username);
        emailInput = (RegisterInput)findViewById(R.id.password);
        phoneInput = (RegisterInput) findViewById(R.id.phone_number);
        cardTypeInput = (RegisterInput) findViewById(R.id.card_type);
        // The type input takes no focus; the type is picked through cardTypeButton and its popup
        // instead.
        cardTypeInput.setFocusable(false);
        cardNumberInput = (RegisterInput) findViewById(R.id.card_number);

        protocolCheckBox = (CheckBox) findViewById(R.id.register_user_checkbox);
        cardTypeButton = (Button) findViewById(R.id.button);
        bankButton = (Button) findViewById(R.id.bank_button);
        uploadCardInput = (RegisterInput)findViewById(R.id.upload_card);
        // The upload row is disabled; the photo is chosen by tapping cardFrontImage.
        uploadCardInput.setEnable(false);
        cardFrontImage = (ImageView)findViewById(R.id.iv_card_front);
        cardFrontImage.setOnClickListener(this);
        frontCancelImage = (ImageView)findViewById(R.id.iv_front_cancel);
        cardImageLayout = (FrameLayout)findViewById(R.id.fl_card_img);
        bankCodeInput = (RegisterInput)findViewById(R.id.bank_code);
        bankTypeInput = (RegisterInput)findViewById(R.id.bank_type);
        bankTypeLayout = (RelativeLayout)findViewById(R.id.rl_bank_type);
        bankLocationInput = (RegisterInput)findViewById(R.id.bank_location);
        bankTypeInput.setEnabled(false);

        usernameInput.addTextChangeListener(this);
        emailInput.addTextChangeListener(this);
        phoneInput.addTextChangeListener(this);
        cardTypeInput.addTextChangeListener(this);
        cardNumberInput.addTextChangeListener(this);
        bankLocationInput.addTextChangeListener(this);
        bankCodeInput.addTextChangeListener(this);

        protocolCheckBox.setOnCheckedChangeListener(this);

        usernameInput.setOnFocusChangeListener(this);
        emailInput.setOnFocusChangeListener(this);
        phoneInput.setOnFocusChangeListener(this);
        cardTypeInput.setOnFocusChangeListener(this);
        bankCodeInput.setOnFocusChangeListener(this);
        bankLocationInput.setOnFocusChangeListener(this);
        cardNumberInput.setOnFocusChangeListener(this);

        protocolText.setOnClickListener(protocolListener);
        // Confirm handler for the card type popup: the picked entry's name goes to the button
        // label and cardTypeName, and its type goes to cardTypeCode. The submit state is then
        // recomputed, because cardTypeName changes which ID check validateInput applies. For
        // example, picking a type other than card_type_1 lets any non-blank ID number pass.
        cardTypeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.btn_submit:
                        ChooseCardTypePopupWindow.CardTye card = cardTypePopup.getCurrentItemPos();
                        cardTypeButton.setText(card.name);
                        cardTypeCode = card.type;
                        cardTypeName = card.name;
                        cardTypePopup.dismiss();
                        updateSubmitButton();
                        break;
                    default:
                        break;
                }
            }
        };

        submitButton.setOnClickListener(this);
        cardTypeButton.setOnClickListener(openCardTypeListener);
        bankButton.setOnClickListener(this);
        frontCancelImage.setOnClickListener(this);
        // cardTypeListener reads its selection from this popup through getCurrentItemPos.
        cardTypePopup = new ChooseCardTypePopupWindow(this, cardTypeListener);

        // Prefill from the logged-in user; with no user every field starts empty.
        UserModel user = FollowMeApplication.currentUser;
        if(user != null){
            String accountEmail = user.getAccountEmail();
            String mobileNo = user.getAccountMobile();
            String realName = user.getRealName();
            String IDNo = user.getIDNO();
            int cardTypeResId = user.getBankCardTextRes();

            if (!StringUtils.isBlank(realName)) {
                usernameInput.setText(realName);
                // A saved name that fails isNickName stays editable so it can be corrected; a name
                // that passes is locked.
                boolean usernameFalg = FormatMatcher.isNickName(realName) && !StringUtils.isBlank
                        (realName);
                if (!usernameFalg) {
                    usernameInput.setEnable(true);
                } else {
                    usernameInput.setEnable(false);
                }
            }

            if (!StringUtils.isBlank(accountEmail)) {
                emailInput.setText(accountEmail);
                LogUtils.i("email = " + accountEmail);
                // A prefilled email is always locked.
                emailInput.setEnable(false);
                boolean emailFalg = user.isEmailVerified();
                phoneInput.setEnable(emailFalg);
            }

            if (!StringUtils.isBlank(mobileNo)) {
                phoneInput.setText(mobileNo);
                phoneInput.setEnable(false);
                boolean mobileFlag = user.isMobileVerified();
                phoneInput.setEnable(mobileFlag);

            }

            if(!StringUtils.isBlank(IDNo)){
               cardNumberInput.setText(IDNo);
                // The button shows the card type label whose resource id comes from the user
                // model.
                cardTypeButton.setText(cardTypeResId);
                try {
                    // The ID number is locked only when IDCardValidate returns an empty string,
                    // which this class treats as valid; any other result or an exception leaves it
                    // editable.
                    if("".equals(IDCard.IDCardValidate(IDNo))){
                        cardNumberInput.setEnable(false);
                    }else {
                        cardNumberInput.setEnable(true);
                    }
                }catch (Exception e){
                    cardNumberInput.setEnable(true);
                }
            }

        }

        secondCardTypePopup = new ChooseCardTypePopupWindow(this,cardTypeListener);
        // Bank popup confirm copies the chosen bank name onto bankButton, whose text is later sent
        // as the bank type; validateInput does not check it.
        bankTypePopup = new ChooseBankTypePopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.btn_submit:
                        String back = bankTypePopup.getCurrentItemPos();
                        bankButton.setText(back);
                        bankTypePopup.dismiss();
                        updateSubmitButton();
                        break;
                    default:
                        break;
                }
            }
        });
        // This activity is passed as the listener, so the chooser's buttons arrive in onClick and
        // are told apart there by id.
        pictureTypeWindow = new ChoosePictureTypeWindow(InputUserMessageActivity.this,this);

        // Mode 2 hides the photo and bank views; validateInput also skips the bank checks, since
        // they run only in mode 1.
        if(inputMode == 2){
            cardImageLayout.setVisibility(View.GONE);
            bankCodeInput.setVisibility(View.GONE);
            bankTypeLayout.setVisibility(View.GONE);
            bankLocationInput.setVisibility(View.GONE);
        }


    }

    /**
     * photoUri is kept because the crop result may carry no data Uri, and the result handler then
     * falls back to it. The output goes to a new file under FollowMePhoto, so an album photo is
     * never overwritten.
     */
    private void cropImage(Uri uri) {
        // Same folder the camera writes into; it is created on first use.
        File dir = new File(Environment.getExternalStorageDirectory() + "/FollowMePhoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A timestamped name gives each crop its own file.
        photoUri = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Aspect 30:19 with an output of 450 x 285 keep the same shape: 450 = 30 x 15 and 285 = 19
        // x 15.
        intent.putExtra("aspectX", 30);
        intent.putExtra("aspectY", 19);
        intent.putExtra("outputX", 450);
        intent.putExtra("outputY", 285);
        intent.putExtra("scale",true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // No bitmap comes back in the result intent; the image is read from the returned data Uri
        // or from photoUri.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, RESULT_CARD_IMAGE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks run only when a field loses focus, so no tip appears while typing.
        if(hasFocus)
            return;

        // Container that the temporary tips are attached to; validateInput looks it up the same
        // way.
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout);

        // Each branch compares v with one input's EditText, so only the field that just lost focus
        // is checked.
        if (phoneInput.getEditText() == v) {
            String inputNum = phoneInput.getText().toString().trim();
            if (!FormatMatcher.isMobileNO(inputNum))
                showTemporaryMessage(getString(R.string.phone_num_illegal), layout,
                        R.id.phone_number);
        }

        if (usernameInput.getEditText() == v) {
            String username = usernameInput.getText().toString().trim();
            boolean usernameFalg = FormatMatcher.isNickName(username) && !StringUtils.isBlank
                    (username);
            if (!usernameFalg)
                showTemporaryMessage(getString(R.string.user_name_not_legal), layout,
                        R.id.username);

        }

        if (emailInput.getEditText() == v) {
            String email = emailInput.getText().toString().trim();
            if (!FormatMatcher.isEmail(email))
                showTemporaryMessage(getString(R.string.email_not_legal), layout, R.id.password);

        }

        if(cardNumberInput.getEditText() == v){
            try {
                String cardId = cardNumberInput.getText().toString().trim();
                // Only card_type_1 gets a check here; other card types have no blur check and are
                // only required to be non-empty in validateInput.
                if(cardTypeName.equals(getString(R.string.card_type_1))){
                    if (!"".equals(IDCard.IDCardValidate(cardId))) {
                        showTemporaryMessage(getString(R.string.card_num_not_legal), layout, R.id.card_number);
                    }
                }
            }catch (Exception e){
                // A validation exception is only logged and shows no tip.
                LogUtils.e(e.toString());
            }

        }

        if(bankCodeInput.getEditText() == v){
            String bankCode = bankCodeInput.getText().toString().trim();
            // luhmCheck returns the string "true" for a passing number and otherwise a message,
            // and that message is shown directly as the tip.
            String status = CheckBankNumber.luhmCheck(bankCode);
            if (!status.equals("true")) {
                showTemporaryMessage(status, layout, R.id.bank_code);
            }

        }

        if(bankLocationInput.getEditText() == v){
            String bankLocation =bankLocationInput.getText().toString().trim();
            if(StringUtils.isBlank(bankLocation)){
                showTemporaryMessage(getString(R.string.input_bank_location), layout, R.id.bank_location);
            }
        }



    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change recomputes the submit state without showing tips.
        updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Uses setSelected rather than setEnabled, so the button stays clickable and a tap runs
     * validateInput(true) to show what is missing.
     */
    final void updateSubmitButton() {
        boolean flag = validateInput(false);
        submitButton.setSelected(flag);
    }


    private View.OnClickListener openCardTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cardTypePopup.showAtLocation(header, Gravity.CENTER,0,0);
        }
    };

    private View.OnClickListener protocolListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the bundled investor agreement HTML from the app assets in WebShowActivity,
            // with the agreement title as the second extra.
            Intent intent = new Intent();
            intent.setClass(InputUserMessageActivity.this,WebShowActivity.class);
            intent.putExtra("CONTENT_PARAMETER","file:///android_asset/investorProtocol/investor_protocol_2.html");
            intent.putExtra("CONTENT_PARAMETER_2",getString(R.string.inverstor_protocol));
            startActivity(intent);
        }
    };

    /**
     * Runs every check without stopping at the first failure, so with showTips true each bad field
     * gets its own tip. status only ever moves from true to false. With showTips false the method
     * is a silent pass/fail used for the submit button state.
     */
    private boolean validateInput(boolean showTips) {
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout);

        String username = usernameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String inputNum = phoneInput.getText().toString().trim();
        String cardId = cardNumberInput.getText().toString().trim();

        boolean status = true;
        boolean agreeProtocol = protocolCheckBox.isChecked();

        String bankCode = bankCodeInput.getText().toString().trim();
        String bankLocation = bankLocationInput.getText().toString().trim();

        boolean usernameFalg = FormatMatcher.isNickName(username) && !StringUtils.isBlank
                (username);

        if (!usernameFalg) {
            status = false;
            if (showTips)
                showTemporaryMessage(getString(R.string.user_name_not_legal), layout,
                        R.id.username);
        }

        if (!FormatMatcher.isEmail(email)) {
            status = false;
            if (showTips)
                showTemporaryMessage(getString(R.string.email_not_legal), layout, R.id.password);
        }

        if (!FormatMatcher.isMobileNO(inputNum)) {
            status = false;
            /*显示提示信息*/
            if (showTips)
                showTemporaryMessage(getString(R.string.phone_num_illegal), layout,
                        R.id.phone_number);

        }

        if (!agreeProtocol) {
            if (showTips) {
                new FollowMeToast(this, R.string.please_agree_and_select_protocal);
            }
            status = false;
        }

        // Any exception from IDCardValidate counts as a failure but shows no tip.
        try {
            if(cardTypeName.equals(getString(R.string.card_type_1))){

                // An empty result string means the number passed.
                if ("".equals(IDCard.IDCardValidate(cardId))) {

                }else {
                    status = false;
                    if(showTips)
                        showTemporaryMessage(getString(R.string.card_num_not_legal), layout, R.id.card_number);
                }
            }else {
                // For other card types only emptiness is checked, so for example "A1" passes.
                if(TextUtils.isEmpty(cardId)) {
                    status = false;

                    if(showTips)
                        showTemporaryMessage(getString(R.string.card_num_cannot_empty), layout, R.id.card_number);
                }
            }
        }catch (Exception e){
            status = false;
        }

        // Bank number and location are required only in mode 1, and a blank location fails without
        // a tip. The photo is not checked in either mode.
        if(inputMode == 1){
            String isLegal = CheckBankNumber.luhmCheck(bankCode);
            if(!isLegal.equals("true")){
                status = false;
                if (showTips)
                    showTemporaryMessage(isLegal, layout, R.id.bank_code);
            }

            if(StringUtils.isBlank(bankLocation)){
                status = false;
            }
        }

        return status;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled pick or crop, is ignored, and the current photo
        // stays.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case RESULT_CARD_CAMERAS:
                    // Rebuilt from photoFileName, which must match the EXTRA_OUTPUT file handed to
                    // the camera in onClick.
                    String path = Environment.getExternalStorageDirectory() + "/FollowMePhoto/" + photoFileName;

                    File out = new File(path);

                    try {
                        // A photo with a nonzero angle is rotated first so the crop starts
                        // upright. The rotated bitmap goes to the crop through a Uri from UriUtil,
                        // and a null Uri ends the flow without cropping.
                        int angle = PictureUtil.getBitmapDegree(path); //获取图片的角度
                        if (angle != 0) {
                            Bitmap bmp = BitmapUtil.getBitmap(path);
                            bmp = PictureUtil.rotateBitmapByDegree(bmp, angle); //处理角度问题
                            Uri tempUri = UriUtil.getUriFromBitmap(this, bmp);
                            if (tempUri != null) {
                                cropImage(tempUri);
                            }

                        } else {
                            // An unrotated photo is cropped straight from its file path.
                            cropImage(Uri.parse("file:" + path));
                        }
                    } catch (Exception e) {
                        // Any failure while reading or rotating is printed, and no crop starts.
                        e.printStackTrace();
                    }

                    break;
                case RESULT_CARD_ALBUM:
                    // The album pick's content Uri goes straight to the crop.
                    Uri uri = data.getData();
                    cropImage(uri);
                    break;
                case RESULT_CARD_IMAGE:
                    // Some crop handlers return no result intent or no data Uri. The file then sits
                    // at photoUri, which was passed as the crop output.
                    Uri uriPath = data != null ? data.getData() : null;
                    if (uriPath != null) {
                        // The file is resolved from the Uri and read fully into memory. It is then
                        // Base64-encoded with DEFAULT flags, which insert line breaks, and those
                        // encoded bytes become imageBytes and imageBase64.
                        String file = FileUtil.getRealFilePath(InputUserMessageActivity.this, uriPath);
                        imageUrl = uriPath.toString();
                        byte[] image_bytes = FileUtil.File2byte(new File(file));
                        imageBytes = Base64.encode(image_bytes, Base64.DEFAULT);
                        imageBase64 = new String(imageBytes);

                        // Both image loader caches are cleared before display, so an image cached
                        // earlier under the same URI is not reused.
                        ImageLoader.getInstance().clearDiskCache();
                        ImageLoader.getInstance().clearMemoryCache();
                        ImageLoader.getInstance().displayImage(uriPath.toString(), cardFrontImage);
                        frontCancelImage.setVisibility(View.VISIBLE);
                    } else {
                        if (photoUri != null) {
                            String file = FileUtil.getRealFilePath(InputUserMessageActivity.this, photoUri);
                            byte[] image_bytes = FileUtil.File2byte(new File(file));
                            imageBytes = Base64.encode(image_bytes, Base64.DEFAULT);
                            imageBase64 = new String(imageBytes);

                            imageUrl = "file://" + file;
                            ImageLoader.getInstance().clearDiskCache();
                            ImageLoader.getInstance().clearMemoryCache();
                            ImageLoader.getInstance().displayImage(imageUrl, cardFrontImage);
                            frontCancelImage.setVisibility(View.VISIBLE);

                        } else {
                            // With neither a data Uri nor photoUri only a toast shows, and no
                            // photo is stored.
                            new FollowMeToast(this, getString(R.string.get_picture_fail));
                        }

                    }

                    break;
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateSubmitButton();
    }

    @Override
    public void onClick(View v) {
        // Values are read first but sent only when validateInput(true) passes; otherwise the tips
        // show and nothing starts.
        if (v == submitButton) {
            String username = usernameInput.getText().toString().trim();
            // loginPassword holds emailInput's text and goes out as CONTENT_PARAMETER_2.
            String loginPassword = emailInput.getText().toString().trim();
            String inputNum = phoneInput.getText().toString().trim();
            int cardTypeInt = cardTypeCode;
            String cardId = cardNumberInput.getText().toString().trim();
            String bankCode = bankCodeInput.getText().toString().trim();
            String bankLocation = bankLocationInput.getText().toString().trim();
            String bankType = bankButton.getText().toString().trim();

            if (validateInput(true)) {
                Intent intent = new Intent();
                intent.setClass(this, ConfirmDataActivity.class);
                intent.putExtra("CONTENT_PARAMETER", username);
                intent.putExtra("CONTENT_PARAMETER_2", loginPassword);
                intent.putExtra("CONTENT_PARAMETER_3", inputNum);

                // Extras 4 to 13 carry the card type code and name, the mode, investorData, the
                // bank fields and the photo. The bank extras are sent in mode 2 as well, and
                // imageUrl is null or empty when no photo is kept.
                intent.putExtra("CONTENT_PARAMETER_4",cardTypeInt);
                intent.putExtra("CONTENT_PARAMETER_5",cardId);
                intent.putExtra("CONTENT_PARAMETER_6",cardTypeName);
                intent.putExtra("CONTENT_PARAMETER_7",inputMode);
                intent.putExtra("CONTENT_PARAMETER_8",investorData);
                intent.putExtra("CONTENT_PARAMETER_9",bankCode);
                intent.putExtra("CONTENT_PARAMETER_10",bankLocation);
                intent.putExtra("CONTENT_PARAMETER_11",bankType);
                intent.putExtra("CONTENT_PARAMETER_12",imageUrl);
                intent.putExtra("CONTENT_PARAMETER_13",imageBytes);
                startActivity(intent);

            }
        }else if(v == bankButton){
            bankTypePopup.showAtLocation(bankButton,Gravity.CENTER,0,0);
        }else if(v == cardFrontImage){
            // An empty imageBase64 means no photo yet, so the chooser opens; otherwise the photo
            // opens in BlogShowImageActivity as a one-item list.
            if(TextUtils.isEmpty(imageBase64)){
                pictureTypeWindow.showAtLocation(v,Gravity.CENTER,0,0);
            }else {
                Intent intent = new Intent(InputUserMessageActivity.this, BlogShowImageActivity.class);
                intent.putStringArrayListExtra("CONTENT_PARAMETER_2",
                        new ArrayList<String>(Collections.singletonList(imageUrl)));
                startActivity(intent);

            }

        }

        // These checks are not chained with else, so clicks from the chooser window, whose buttons
        // are not fields here, are matched by id.
        if(v.getId() == R.id.btn_take_photo){

            // This chooser button opens the album picker, whose reply returns as
            // RESULT_CARD_ALBUM.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, RESULT_CARD_ALBUM);
            pictureTypeWindow.dismiss();

        }
        // This chooser button starts the camera. btn_submit reaches onClick only from the chooser,
        // since both type popups have their own listeners.
        if(v.getId() == R.id.btn_submit){

            // The photo is written to external storage, so without mounted storage only a toast
            // shows.
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                try {

                    // Stored in a field because the RESULT_CARD_CAMERAS branch rebuilds the path
                    // from this name instead of reading the result intent.
                    photoFileName =System.currentTimeMillis()+".png";
                    File path = new File(Environment.getExternalStorageDirectory() + "/FollowMePhoto");
                    if(!path.exists()){
                        path.mkdirs();
                    }

                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri uri = Uri.fromFile(new File(path,photoFileName));
                    cameraIntent.putExtra("orientation", 0);


                    // The camera writes the full image to this file.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                    startActivityForResult(cameraIntent, RESULT_CARD_CAMERAS);

                } catch (ActivityNotFoundException e) {
                    // With no camera app the error is printed, and the chooser is still dismissed
                    // below.
                    e.printStackTrace();
                }
            }else{
                new FollowMeToast(this, getString(R.string.get_picture_fail));
            }

            pictureTypeWindow.dismiss();
        }
        // Clearing imageBase64 makes the next tap on the card image open the chooser again;
        // clearing imageBytes keeps the discarded photo from reaching the confirm screen.
        if(v == frontCancelImage){
            // The placeholder image returns and imageUrl is emptied, so a submit without a new
            // photo sends an empty URL.
            cardFrontImage.setImageResource(R.mipmap.follow_v2_update_member_edit);
            imageUrl = "";
            frontCancelImage.setVisibility(View.GONE);
            imageBase64 = "";
            imageBytes = null;
        }
    }
}
