/*
 * Form for joining as an enterprise, collecting a domain, enterprise name, real name, email,
 * identity-card type and number, bank details and an agreement checkbox. Text changes in the
 * domain, name, email and card fields, checkbox changes and card-type picks each call
 * updateSubmitState, which reruns isInputValid and marks the submit button selected only when
 * every rule passes. Losing focus on the name, email or card-number field shows an inline error
 * when that value fails. The card type is picked from a popup, and its name decides whether the
 * number is checked with IDCard. The logged-in user's name and email prefill the form, and a
 * prefilled email is locked.
 */
package com.solvator.followme.ui.fragment.mine.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.comonTool.WebShowActivity;
import com.solvator.followme.utils.FormatMatcher;
import com.solvator.followme.utils.IDCard;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.RegisterInput;
import com.solvator.followme.widget.popupwindows.ChooseCardTypePopupWindow;

public class JoinEnterpriseFragment extends BaseFragment implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    private RegisterInput realNameInput;
    private RegisterInput emailInput;
    private RegisterInput cardTypeInput;
    private RegisterInput cardNumberInput;
    private Button submitButton;
    private RegisterInput bankLocationInput;
    Button cardTypeButton;
    ChooseCardTypePopupWindow cardTypePopup;
    /**
     * Numeric type of the picked card, copied from the popup; 0 until a type is picked.
     */
    int cardType = 0;
    private Button bankButton;
    private RegisterInput bankAccountInput;
    private RegisterInput bankCodeInput;
    /**
     * Starts as the card_type_1 string; validation compares it to that string, so ID-card checking
     * applies only while that type is picked.
     */
    String cardTypeName;
    private CheckBox agreeCheckBox;

    /**
     * A plain EditText rather than a RegisterInput, so its text needs toString(); it also serves
     * as the anchor view for the card-type popup.
     */
    EditText domainInput;
    private RegisterInput enterpriseNameInput;

    public static JoinEnterpriseFragment newInstance() {
        JoinEnterpriseFragment fragment = new JoinEnterpriseFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with the container but without attaching lets the layout params apply while
        // the fragment manager adds the view.
        View rootView = inflater.inflate(R.layout.fragment_join_enterprise, container, false);
        protocolText = (TextView) rootView.findViewById(R.id.protocol);
        agreeCheckBox = (CheckBox) rootView.findViewById(R.id.register_user_checkbox);
        bankLocationInput = (RegisterInput) rootView.findViewById(R.id.bank_location);
        bankButton = (Button) rootView.findViewById(R.id.bank_button);
        bankAccountInput = (RegisterInput) rootView.findViewById(R.id.bank_account);
        bankCodeInput = (RegisterInput) rootView.findViewById(R.id.bank_code);
        cardNumberInput = (RegisterInput) rootView.findViewById(R.id.card_number);
        cardTypeButton = (Button) rootView.findViewById(R.id.button);
        cardTypeInput = (RegisterInput) rootView.findViewById(R.id.card_type);
        emailInput = (RegisterInput) rootView.findViewById(R.id.email);
        realNameInput = (RegisterInput) rootView.findViewById(R.id.real_name);
        domainInput = (EditText) rootView.findViewById(R.id.et_domain);
        enterpriseNameInput = (RegisterInput) rootView.findViewById(R.id.enterprise_name);
        submitButton = (Button) rootView.findViewById(R.id.register_user_submit);
        submitButton.setOnClickListener(this);
        cardTypeButton.setOnClickListener(cardTypeShowListener);

        agreeCheckBox.setOnCheckedChangeListener(this);
        realNameInput.addTextChangeListener(this);
        emailInput.addTextChangeListener(this);
        cardTypeInput.addTextChangeListener(this);
        cardNumberInput.addTextChangeListener(this);
        domainInput.addTextChangedListener(this);
        agreeCheckBox.setOnCheckedChangeListener(this);
        realNameInput.setOnFocusChangeListener(this);
        emailInput.setOnFocusChangeListener(this);
        cardTypeInput.setOnFocusChangeListener(this);
        cardNumberInput.setOnFocusChangeListener(this);
        protocolText.setOnClickListener(protocolClickListener);
        submitButton.setOnClickListener(this);
        cardTypeButton.setOnClickListener(cardTypeShowListener);
        bankButton.setOnClickListener(this);
        // The card-type field cannot take focus, so it cannot be typed into; its value comes from
        // the popup.
        cardTypeInput.setFocusable(false);
        // The default matches card_type_1, so the card number is validated as an ID card until
        // another type is picked.
        cardTypeName = getString(R.string.card_type_1);
        // Built once here and reused for every show.
        cardTypePopup = new ChooseCardTypePopupWindow(getActivity(), cardTypeSelectListener);
        UserModel userModel = FollowMeApplication.currentUser;
        // With no logged-in user, every field starts empty.
        if (null != userModel) {
            String email = userModel.getAccountEmail();
            String phone = userModel.getAccountMobile();
            String name = userModel.getRealName();
            if (!StringUtils.isBlank(name)) {
                realNameInput.setText(name);
            }
            if (!StringUtils.isBlank(email)) {
                emailInput.setText(email);
                LogUtils.i("mInputEmail = " + email);
                // An email taken from the account is shown but cannot be edited.
                emailInput.setEnable(false);
                if (userModel.isEmailVerified()) {
                }
            }
            if (!StringUtils.isBlank(phone)) {
                if (userModel.isMobileVerified()) {
                }
            }
        }
        return rootView;
    }

    /**
     * Validity is shown through the selected state, not the enabled state, so the button stays
     * clickable.
     */
    final void updateSubmitState() {
        boolean valid = isInputValid();
        submitButton.setSelected(valid);
    }

    /**
     * Starts true and every failed rule clears it. The checks do not stop early, so all of them
     * run and any single failure makes the result false.
     */
    private boolean isInputValid() {
        boolean valid = true;
        String strDomain = domainInput.getText().toString().trim();
        String strEmail = emailInput.getText().trim();
        String strEnterpriseName = enterpriseNameInput.getText().trim();
        String strRealName = realNameInput.getText().trim();
        String strCardNumber = cardNumberInput.getText().trim();
        String strBankCode = bankCodeInput.getText().trim();
        String strBankAccount = bankAccountInput.getText().trim();
        String strBankLocation = bankLocationInput.getText().trim();
        boolean isAgree = agreeCheckBox.isChecked();

        // The trimmed domain needs at least 4 characters: "abc" fails and "abcd" passes.
        if (strDomain.length() < 4) {
            valid = false;
        }
        // A name must pass isNickName and also be non-blank after trimming.
        if (!FormatMatcher.isNickName(strRealName) || StringUtils.isBlank(strRealName)) {
            valid = false;
        }
        if (!FormatMatcher.isEmail(strEmail)) {
            valid = false;
        }
        if (!isAgree) {
            valid = false;
        }
        try {

            // Any non-empty string from IDCardValidate counts as invalid; other card types skip
            // this check.
            if (cardTypeName.equals(getString(R.string.card_type_1))) {
                if (!"".equals(IDCard.IDCardValidate(strCardNumber))) {
                    valid = false;
                }
            }

        } catch (Exception e) {
            // An exception thrown while checking the card also makes the form invalid.
            valid = false;
        }
        return valid;
    }

    private TextView protocolText;
    /**
     * Opens WebShowActivity with a local asset page under "CONTENT_PARAMETER" and the protocol
     * title under "CONTENT_PARAMETER_2".
     */
    private View.OnClickListener protocolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(JoinEnterpriseFragment.this.getActivity(), WebShowActivity.class);
            intent.putExtra("CONTENT_PARAMETER", "file:///android_asset/investorProtocol/investor_protocol_2.html");
            intent.putExtra("CONTENT_PARAMETER_2", JoinEnterpriseFragment.this.getString(R.string.inverstor_protocol));
            JoinEnterpriseFragment.this.startActivity(intent);
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Validation reruns on every keystroke in a watched field.
        updateSubmitState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateSubmitState();

    }

    /**
     * Only the popup's btn_submit is handled: the picked item sets the button text, cardType and
     * cardTypeName, then validation reruns, because changing the type can switch the ID-card check
     * on or off.
     */
    private View.OnClickListener cardTypeSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_submit: {
                    // This local variable shadows the field, which is why the assignment below
                    // qualifies the field with the outer instance.
                    ChooseCardTypePopupWindow.CardTye cardTypeName = cardTypePopup.getCurrentItemPos();
                    cardTypeButton.setText(cardTypeName.name);
                    cardType = cardTypeName.type;
                    JoinEnterpriseFragment.this.cardTypeName = cardTypeName.name;
                    cardTypePopup.dismiss();
                    updateSubmitState();
                }
                break;
            }
        }
    };
    private View.OnClickListener cardTypeShowListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The popup is centred on screen; domainInput only supplies the window to attach it
            // to.
            cardTypePopup.showAtLocation(domainInput, Gravity.CENTER, 0, 0);
        }
    };


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Errors are shown only when a field loses focus, and v is compared with each input's
        // inner EditText to find which field it was.
        if (!hasFocus) {
            if (realNameInput.getEditText() == v) {
                String name = realNameInput.getText().trim();
                if (!FormatMatcher.isNickName(name) || StringUtils.isBlank(name)) {
                    String tip = getString(R.string.user_name_not_legal);
                    realNameInput.getEditText().setError(tip);
                }
            }
            if (emailInput.getEditText() == v) {
                String email = emailInput.getText().trim();
                if (!FormatMatcher.isEmail(email)) {
                    String tip = getString(R.string.email_not_legal);
                    emailInput.getEditText().setError(tip);
                }
            }

            if (cardNumberInput.getEditText() == v) {
                //region 检验身份证
                try {
                    String card = cardNumberInput.getText();

                    // The same card_type_1 comparison as in isInputValid decides whether the
                    // ID-card rule applies.
                    if (cardTypeName.equals(getString(R.string.card_type_1))) {
                        if (!"".equals(IDCard.IDCardValidate(card))) {
                            String tip = getString(R.string.card_num_not_legal);
                            cardNumberInput.getEditText().setError(tip);
                        }
                    }

                } catch (Exception e) {

                }
                //endregion
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both the submit button and the bank button route here, told apart by view id.
        int resId = v.getId();
        if (resId == R.id.register_user_submit) {
            String strDomain = domainInput.getText().toString().trim();
            String strEmail = emailInput.getText().trim();
            String strEnterpriseName = enterpriseNameInput.getText().trim();
            String strRealName = realNameInput.getText().trim();
            String strCardNumber = cardNumberInput.getText().trim();
            String strBankCode = bankCodeInput.getText().trim();
            String strBankAccount = bankAccountInput.getText().trim();
            String strBankLocation = bankLocationInput.getText().trim();
            boolean isAgree = agreeCheckBox.isChecked();
        } else if (resId == R.id.bank_button) {
        }
    }
}
