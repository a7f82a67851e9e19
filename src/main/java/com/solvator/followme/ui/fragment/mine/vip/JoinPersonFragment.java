/*
 * Collects a personal application (second-level domain, real name, email, mobile, ID type and
 * number, bank details, an ID card photo and protocol consent). When the checks pass, it posts the
 * data as a VipModelEvent on EventBus. Text, focus and checkbox callbacks all lead to
 * updateSubmitState, which marks the submit button selected only while isFormValid holds. Leaving
 * a field shows a short error tip when that field is invalid. The ID photo comes from the gallery
 * (request 103) or the camera (104) and always passes through the system cropper (102); the
 * cropped file is Base64-encoded into cardImageBase64, which both the validity check and the
 * posted event use.
 */
package com.solvator.followme.ui.fragment.mine.vip;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.event.VipModelEvent;
import com.solvator.followme.httpprotocol.request.mime.ApplyIBRequestType;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.microblog.BlogShowImageActivity;
import com.solvator.followme.ui.comonTool.WebShowActivity;
import com.solvator.basiclib.utils.BitmapUtil;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.followme.utils.FormatMatcher;
import com.solvator.followme.utils.IDCard;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.PictureUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.UriUtil;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.RegisterInput;
import com.solvator.followme.widget.popupwindows.ChooseBankTypePopupWindow;
import com.solvator.followme.widget.popupwindows.ChooseCardTypePopupWindow;
import com.solvator.followme.widget.popupwindows.ChoosePictureTypeWindow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as text watcher, click listener, focus listener and checkbox listener for its own
 * widgets, and also as the click listener of the picture-source popup, so onClick receives ids
 * from both the form and that popup.
 */
public class JoinPersonFragment extends BaseFragment implements TextWatcher, View.OnClickListener,
		View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener{

    /**
     * RegisterInput.getText() is used directly as a String, unlike the plain EditText domainInput,
     * which needs toString().
     */
    private RegisterInput realNameInput, emailInput, phoneInput, cardTypeInput, uploadCardInput, cardNumberInput,
            bankCodeInput, bankTypeInput, bankLocationInput;
    private Button submitButton;
    private CheckBox protocolCheckBox;
	private TextView protocolText;
    private RelativeLayout rootView;
    private ImageView cardFrontImage;

	private ChoosePictureTypeWindow pictureTypeWindow;
    /**
     * The last crop's output. It is read back when the crop result carries no data Uri.
     */
    private Uri cropUri;
    /**
     * Timestamped name of the camera output file, set just before the capture intent so that
     * request 104 can rebuild the same path under FollowMePhoto.
     */
    private String photoFileName;
	/**
	 * cardImageBase64 holds the encoded cropped photo, and whether it is empty decides both form
	 * validity and whether tapping the photo opens the source popup or a preview; cardImageUri is
	 * the string handed to the preview activity.
	 */
	private String cardImageBase64, cardImageUri;
    ChooseCardTypePopupWindow cardTypeWindow;
    ChooseBankTypePopupWindow bankTypeWindow;
    private ImageView frontCancelImage;

	/**
	 * ID type sent with the application; it stays 0 until a card type is confirmed in
	 * cardTypeWindow.
	 */
	int idType = 0;

	EditText domainInput;

    Button bankButton, cardTypeButton;
    /**
     * Only while this equals card_type_1 is the card number run through IDCard.IDCardValidate.
     */
    String cardTypeName;

    public static JoinPersonFragment newInstance() {
		return new JoinPersonFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_person, container ,false);
		protocolText = (TextView) view.findViewById(R.id.protocol);
        protocolCheckBox = (CheckBox) view.findViewById(R.id.register_user_checkbox);
        bankLocationInput = (RegisterInput) view.findViewById(R.id.bank_location);
        bankCodeInput = (RegisterInput) view.findViewById(R.id.bank_code);
        cardNumberInput = (RegisterInput) view.findViewById(R.id.card_number);
        cardTypeButton = (Button) view.findViewById(R.id.button);
       cardTypeInput = (RegisterInput) view.findViewById(R.id.card_type);
        bankTypeInput = (RegisterInput)view.findViewById(R.id.bank_type);
        phoneInput = (RegisterInput) view.findViewById(R.id.phone_number);
        emailInput = (RegisterInput) view.findViewById(R.id.email);
        realNameInput = (RegisterInput) view.findViewById(R.id.real_name);
        uploadCardInput = (RegisterInput) view.findViewById(R.id.upload_card);
        domainInput = (EditText)view.findViewById(R.id.et_domain);
        submitButton = (Button) view.findViewById(R.id.register_user_submit);
        cardFrontImage = (ImageView)view.findViewById(R.id.iv_card_front);
        frontCancelImage = (ImageView)view.findViewById(R.id.iv_front_cancel);
        bankButton = (Button)view.findViewById(R.id.bank_button);
        rootView = (RelativeLayout)view.findViewById(R.id.root_view);

        //事件绑定
		submitButton.setOnClickListener(this);
        cardTypeButton.setOnClickListener(showCardTypeListener);

        protocolCheckBox.setOnCheckedChangeListener(this);

        domainInput.addTextChangedListener(this);
        realNameInput.addTextChangeListener(this);
        emailInput.addTextChangeListener(this);
        phoneInput.addTextChangeListener(this);
        cardTypeInput.addTextChangeListener(this);
        cardNumberInput.addTextChangeListener(this);

        protocolCheckBox.setOnCheckedChangeListener(this);

        domainInput.setOnFocusChangeListener(this);
        realNameInput.setOnFocusChangeListener(this);
        emailInput.setOnFocusChangeListener(this);
        phoneInput.setOnFocusChangeListener(this);
        cardTypeInput.setOnFocusChangeListener(this);
        cardNumberInput.setOnFocusChangeListener(this);

        protocolText.setOnClickListener(protocolListener);
        submitButton.setOnClickListener(this);
        cardTypeButton.setOnClickListener(showCardTypeListener);
        bankButton.setOnClickListener(this);
        cardFrontImage.setOnClickListener(this);
        frontCancelImage.setOnClickListener(this);

        // These three inputs are made non-focusable so they cannot be typed into.
        cardTypeInput.setFocusable(false);
        bankTypeInput.setFocusable(false);
        uploadCardInput.setFocusable(false);

        //弹出窗口初始化
		pictureTypeWindow = new ChoosePictureTypeWindow(getActivity(), this);
        // Defaults to the first card type, so ID-number validation is active before the user picks
        // any type.
        cardTypeName = getString(R.string.card_type_1);
        cardTypeWindow = new ChooseCardTypePopupWindow(getActivity(), cardTypeListener);
        // Confirming the bank popup copies the chosen name into bankButton, whose text is later
        // sent as the bank name.
        bankTypeWindow = new ChooseBankTypePopupWindow(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_submit) {
                    String current = bankTypeWindow.getCurrentItemPos();
                    bankButton.setText(current);
                    bankTypeWindow.dismiss();
                    updateSubmitState();
                }
            }
        });

        // Prefills from the signed-in user; a stored email locks the email field and leaves the
        // phone field editable only when that email is verified.
        UserModel userModel = FollowMeApplication.currentUser;
        if (userModel != null) {
            String mInputEmail = userModel.getAccountEmail();
            String phone = userModel.getAccountMobile();
            String realName = userModel.getRealName();
            if (!StringUtils.isBlank(realName)) {
                realNameInput.setText(realName);
            }
            if (!StringUtils.isBlank(mInputEmail)) {
                emailInput.setText(mInputEmail);
                LogUtils.i("mInputEmail = " + mInputEmail);
                emailInput.setEnable(false);
                boolean isEmailVerified = userModel.isEmailVerified();
                phoneInput.setEnable(isEmailVerified);
            }

            // When a phone is stored, its field ends up enabled exactly when the mobile number is
            // verified, replacing the state set just above.
            if (!StringUtils.isBlank(phone)) {
            	phoneInput.setText(phone);
                phoneInput.setEnable(false);
                boolean isMobileVerified = userModel.isMobileVerified();
                phoneInput.setEnable(isMobileVerified);
            }
        }

        // Clears any error indicator on the domain field.
        domainInput.setError(null);

		return view;
	}

	/**显示卡类型*/
    private View.OnClickListener showCardTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // domainInput only supplies the window the popup attaches to; Gravity.CENTER with zero
            // offsets puts it in the middle.
            cardTypeWindow.showAtLocation(domainInput, Gravity.CENTER, 0, 0);
        }
    };

    /**
     * Output goes to a new file under FollowMePhoto, so the source image is never overwritten.
     * Request code 102 is handled in onActivityResult.
     */
    private void startCrop(Uri imageUri) {
		// The FollowMePhoto folder on external storage is created on first use.
		File dir = new File(Environment.getExternalStorageDirectory() + "/FollowMePhoto");
		if (!dir.exists()) {
			dir.mkdirs();
		}
        // Each crop gets a new timestamped file, so earlier crops are not overwritten.
        cropUri = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(imageUri, "image/*");
		intent.putExtra("crop", "true");
		// A 30:19 aspect with a 450x285 output: 450/30 = 15 and 285/19 = 15, so the output size
		// matches the aspect ratio exactly.
		intent.putExtra("aspectX", 30);
		intent.putExtra("aspectY", 19);
		intent.putExtra("outputX", 450);
		intent.putExtra("outputY", 285);
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		// With return-data false, the result is written to the EXTRA_OUTPUT file instead of coming
		// back as a bitmap, which is why request 102 reads a file.
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		// Started through the parent fragment, so the result comes back through that fragment.
		getParentFragment().startActivityForResult(intent, 102);
	}

    private View.OnClickListener cardTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_submit:
                    // Copies the confirmed type into the button label, idType and cardTypeName,
                    // then re-validates, because the ID-number rule depends on the type.
                    ChooseCardTypePopupWindow.CardTye current = cardTypeWindow.getCurrentItemPos();
                    cardTypeButton.setText(current.name);
                    idType = current.type;
                    cardTypeName = current.name;
                    cardTypeWindow.dismiss();
                    updateSubmitState();
                    break;
            }
        }
    };

	/**显示申请成为IB协议*/
	private View.OnClickListener protocolListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), WebShowActivity.class);
			// Opens a bundled HTML page in WebShowActivity, with the protocol string passed as the
			// second parameter.
			intent.putExtra("CONTENT_PARAMETER", "file:///android_asset/investorProtocol/investor_protocol_2.html");
			intent.putExtra("CONTENT_PARAMETER_2", getString(R.string.inverstor_protocol));
			startActivity(intent);
		}
	};

	/**
	 * Adds a centred orange TextView below the view with the given id inside the RelativeLayout
	 * parent and removes it 1000 ms later; each call adds its own TextView, which has its own
	 * removal timer.
	 */
	private void showErrorTip(final String message, final ViewGroup parent, int id) {

        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        final TextView textView = new TextView(getActivity());
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        rp.addRule(RelativeLayout.BELOW, id);
        textView.setTextColor(getResources().getColor(R.color.main_color_orange));
        textView.setLayoutParams(rp);
        parent.addView(textView);

        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(textView);
            }
        }, 1000);
	}


    /**
     * Uses the selected state, not enabled, so the button still receives clicks; onClick checks
     * validity again before posting.
     */
    final void updateSubmitState() {
        boolean enabled = isFormValid();
        submitButton.setSelected(enabled);
    }

    /**
     * Domain, name, email and phone must match their FormatMatcher patterns, the card number must
     * pass the ID check, a photo must be encoded and the protocol box checked; a blank text field
     * fails its check.
     */
    private boolean isFormValid() {
    	boolean hasDomain = false;
    	if(FormatMatcher.isJoinDomain(domainInput.getText().toString().trim())) {
    		hasDomain = true;
    	}

        boolean hasName = false;
        final String name=realNameInput.getText().trim();
        if(!StringUtils.isBlank(name)){
            if(FormatMatcher.isNickName(name)) {
                hasName = true;
            }
        }

        boolean hasEmail = false;
        String email = emailInput.getText().trim();
        if (FormatMatcher.isEmail(email)) {
            hasEmail = true;
        }

        boolean hasPhone = false;
        String phone = phoneInput.getText().trim();
        if(FormatMatcher.isMobileNO(phone)) {
            hasPhone = true;
        }

        boolean hasCard = false;
        String card = cardNumberInput.getText().trim();
        try {
            // When the type is card_type_1, any non-empty result from IDCard.IDCardValidate fails
            // the number; other types accept any number, and an exception during validation also
            // fails it.
            if (cardTypeName.equals(getString(R.string.card_type_1)) && !"".equals(IDCard.IDCardValidate(card))) {
                hasCard = false;
            }else{
                hasCard = true;
            }
        } catch (Exception e) {
            hasCard = false;
        }

        String bank = bankCodeInput.getText().trim();
        String bankAdress = bankLocationInput.getText().trim();

        boolean hasBank = true;

        boolean hasCount = false;
        // A photo counts only once a crop has been encoded.
        if(!TextUtils.isEmpty(cardImageBase64)) hasCount = true;

        boolean hasProtocol = false;
		if(protocolCheckBox.isChecked()) {
			hasProtocol = true;
		}

		return hasDomain && hasName && hasEmail && hasPhone && hasBank && hasCard && hasCount && hasProtocol;
	}

    @Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Re-evaluates the whole form on every change in any watched field.
		updateSubmitState();
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results are ignored, so any earlier photo stays in place.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 103) {    // 相册选图
				// The picked gallery Uri goes straight into the cropper, and the photo is handled
				// further only when the crop returns.
				Uri imageUri = data.getData();
				startCrop(imageUri);

			} else if (requestCode == 102) {   // 截图保存
				// When the crop result carries a Uri, that file is read and encoded, and
				// cardImageUri keeps the Uri string for the preview.
				Uri imageUri = data.getData();
				if (imageUri != null) {
					String imagePath = FileUtil.getRealFilePath(getActivity(), imageUri);
					cardImageUri = imageUri.toString();
					File file = new File(imagePath);
					byte[] buffers = FileUtil.File2byte(file);
					// Base64.DEFAULT wraps lines at 76 characters, and that wrapped text is what
					// cardImageBase64 and the posted event carry.
					byte[] encode = Base64.encode(buffers, Base64.DEFAULT);
					cardImageBase64 = new String(encode);

					ImageLoader.getInstance().displayImage(imageUri.toString(), cardFrontImage);
                    // The cancel icon appears only once a photo is shown, letting the user clear
                    // it.
                    frontCancelImage.setVisibility(View.VISIBLE);
				} else {  // 返回的Uri为null时，根据cropUri获得图片
					if (cropUri != null) {
						String imagePath = FileUtil.getRealFilePath(getActivity(), cropUri);
						byte[] buffers = FileUtil.File2byte(new File(imagePath));
						byte[] encode = Base64.encode(buffers, Base64.DEFAULT);
						cardImageBase64 = new String(encode);
						cardImageUri = "file://" + imagePath;
						ImageLoader.getInstance().displayImage(cardImageUri, cardFrontImage);
                        frontCancelImage.setVisibility(View.VISIBLE);
					} else {
						// Neither a returned Uri nor a saved cropUri is available, so the user
						// only sees a failure toast.
						new FollowMeToast(getActivity(), getString(R.string.get_picture_fail));
					}
				}
			}
			// 拍照
			else if (requestCode == 104) {
				//获得拍照返回的图片路径
				String imagePath = Environment.getExternalStorageDirectory()
						+ "/FollowMePhoto/" + photoFileName;
				// This is the same path the capture intent was given, rebuilt from photoFileName.
				File f = new File(imagePath);
				try {
					// A nonzero orientation in degrees means the pixels are rotated first, so the
					// cropper receives an upright image.
					int rotaingImageView = PictureUtil.getBitmapDegree(imagePath);
					if (rotaingImageView != 0) {
						//重新生成图片
						Bitmap bm = BitmapUtil.getBitmap(imagePath);
						bm = PictureUtil.rotateBitmapByDegree(bm, rotaingImageView);
						// UriUtil turns the rotated bitmap into a Uri; when that gives null, no
						// crop starts and the photo is dropped.
						Uri uri = UriUtil.getUriFromBitmap(getActivity(), bm);
						if (uri != null) {
							startCrop(uri);
						}
					} else {
						// An upright photo is cropped straight from this file.
						startCrop(Uri.parse("file:" + imagePath));
					}
				} catch (Exception e) {
					// Read or rotation failures are only logged, and the form keeps its previous
					// photo.
					e.printStackTrace();
				}
			}
		}
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		updateSubmitState();
	}

	@Override
	public void onClick(View v) {

        switch (v.getId()) {
            case R.id.register_user_submit:
                // Values are read before validation, and bank name comes from the bank button
                // label.
                String domain = domainInput.getText().toString().trim();
                String name = realNameInput.getText().trim();
                String email = emailInput.getText().trim();
                String phone = phoneInput.getText().trim();
                String card = cardNumberInput.getText().trim();
                String bank = bankCodeInput.getText().trim();
                String bankAdress = bankLocationInput.getText().trim();
                String bankName = bankButton.getText().toString().trim();

                boolean isCheckProtocol = protocolCheckBox.isChecked();
                // Stops without any message when the protocol is unchecked or any check fails.
                if (!isCheckProtocol || !isFormValid()) {
                    break;
                }

                // idType is the value from the card-type popup, or 0 if none was confirmed.
                ApplyIBRequestType.MemberInfoEntity entity = new ApplyIBRequestType.MemberInfoEntity();
                entity.setEmail(email);
                entity.setSLD(domain);
                entity.setBankAccount(bank);
                entity.setIDNo(card);
                entity.setBankAddress(bankAdress);
                entity.setBankName(bankName);
                entity.setIDType(idType);
                entity.setMobile(phone);
                entity.setMemberName(name);
                // The entity and the Base64 photo travel together in one VipModelEvent; this
                // fragment sends no request itself.
                EventBus.getDefault().post(new VipModelEvent(entity ,cardImageBase64));
                break;
            case R.id.iv_card_front:
                // With no photo yet, the tap opens the source popup; otherwise it previews the
                // current photo.
                if (TextUtils.isEmpty(cardImageBase64)) {
                    pictureTypeWindow.showAtLocation(domainInput, Gravity.CENTER, 0, 0);
                } else {
                    Intent imageIntent = new Intent(getActivity(), BlogShowImageActivity.class);
                    // The preview activity takes a list, so the single photo is wrapped in a
                    // one-element list.
                    ArrayList<String> strings = new ArrayList<>(Collections.singletonList(cardImageUri));
                    imageIntent.putStringArrayListExtra("CONTENT_PARAMETER_2", strings);
                    startActivity(imageIntent);
                }
                break;
            case R.id.iv_front_cancel:
                cardFrontImage.setImageResource(R.mipmap.follow_v2_update_member_edit);
                frontCancelImage.setVisibility(View.GONE);
                // Clearing the Base64 makes isFormValid fail and makes the next tap on the photo
                // open the source popup again.
                cardImageBase64 = null;
                break;
            case R.id.bank_button:
                bankTypeWindow.showAtLocation(domainInput, Gravity.CENTER, 0, 0);
                break;
        }

		// These ids come from the picture-source popup: btn_take_photo opens the gallery picker
		// (103) and btn_submit opens the camera (104); the card and bank popups also use
		// btn_submit but have their own listeners.
		if (v.getId() == R.id.btn_take_photo) {
			// 从相册中选择图片
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			getParentFragment().startActivityForResult(intent, 103);
			pictureTypeWindow.dismiss();
		}
		if (v.getId() == R.id.btn_submit) {
			// 启动照相程序
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				try {
					// The name is saved before launching, because request 104 rebuilds the path
					// from it.
					photoFileName = System.currentTimeMillis() + ".png";
					File dir = new File(Environment.getExternalStorageDirectory()
							+ "/FollowMePhoto");
					if (!dir.exists()) {
						dir.mkdirs();
					}
					Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
					File file = new File(dir, photoFileName);
					Uri u = Uri.fromFile(file);
					intent.putExtra("orientation", 0);
					// With EXTRA_OUTPUT set, the camera writes the full photo to this file, which
					// request 104 then reads.
					intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
					getParentFragment().startActivityForResult(intent, 104);
				} catch (ActivityNotFoundException e) {
					// With no camera app present, the error is only logged.
					e.printStackTrace();
				}
			} else {
				new FollowMeToast(getActivity(), getString(R.string.get_picture_fail));

			}
			// The popup closes whether or not the camera started.
			pictureTypeWindow.dismiss();
		}
    }


    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {

        // Checks run only when a field loses focus, and only for the field that lost it.
        if (!hasFocus){
            if(domainInput==v){
                String domain = domainInput.getText().toString().trim();
                if(!FormatMatcher.isJoinDomain(domain)) {
                    showErrorTip(getString(R.string.join_domain_illegal), rootView, R.id.et_domain);
                }
            }

            // For RegisterInput fields the view passed in is compared with the inner EditText;
            // domainInput is compared directly.
            if(phoneInput.getEditText()==v){
				String phone = phoneInput.getText().trim();

				if(!FormatMatcher.isMobileNO(phone)){
					showErrorTip(getString(R.string.phone_num_illegal), rootView ,R.id.phone_number);
				}
            }

			// A blank name and a name failing the pattern show the same tip.
			if (realNameInput.getEditText()==v) {
				final String username = realNameInput.getText().trim();
                if(!StringUtils.isBlank(username)) {
                    if(!FormatMatcher.isNickName(username)) {
                        showErrorTip(getString(R.string.user_name_not_legal), rootView, R.id.real_name);
                    }
                } else {
                    showErrorTip(getString(R.string.user_name_not_legal), rootView, R.id.real_name);
                }
			}

			if(emailInput.getEditText()==v){
                String mInputEmail = emailInput.getText().trim();

                if(!FormatMatcher.isEmail(mInputEmail))  {
                    showErrorTip(getString(R.string.email_not_legal), rootView ,R.id.email);
                }
			}
            if(cardNumberInput.getEditText()==v){
                try {
                    String card = cardNumberInput.getText();
                    // Uses the same rule as isFormValid: only card_type_1 is checked, and an
                    // exception shows no tip.
                    if (cardTypeName.equals(getString(R.string.card_type_1)) && !"".equals(IDCard.IDCardValidate(card))) {
                        showErrorTip(getString(R.string.card_num_not_legal), rootView, R.id.card_number);
                    }
                }catch (Exception e){

                }

            }
        }
	}

}
