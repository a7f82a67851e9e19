/*
 * Feedback screen that collects a suggestion, a contact entry and optional photos, then hands them
 * to the presenter. Text watchers on both fields keep the submit button enabled only while the
 * input is acceptable. One prompt popup is reused for the posting state and for every outcome. The
 * presenter reports back through submitFail, submitImageFail or submitSucceed, and success closes
 * the screen once the popup is dismissed. Photo picker results arrive through onActivityResult and
 * are pushed into the image grid, whose own selection is what gets submitted.
 */
package com.solvator.componentuser.ui.activity.setting.suggestionfeedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap;
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.ActivitySuggestionFeedbackBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/suggestionfeedback", name = "意见反馈页面")
public class SuggestionFeedBackActivity extends BaseActivity<SuggestionFeedBackContrant.Presenter> implements SuggestionFeedBackContrant.View {

	private static final int defaultRequestCode = 0;

	private PromptPopupWindow promptPopup;

	private ActivitySuggestionFeedbackBinding binding;

	/**
	 * Accumulates every photo the picker returns: each new result is appended, and the full list
	 * is handed back to the grid.
	 */
	private ArrayList<PhotoModel> selectedPhotos = new ArrayList<>();

	public static void start(Context context) {
		context.startActivity(new Intent(context, SuggestionFeedBackActivity.class));
	}

	/**
	 * Both edit fields share this watcher, so a change in either one re-evaluates the submit
	 * button.
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			updateSubmitEnabled();
		}
	};


	/**
	 * The contact must be non-blank after trimming, while the suggestion needs at least 10
	 * characters counted before trimming. For example, a 12-character suggestion with a contact of
	 * "  " stays disabled because the trimmed contact is empty.
	 */
	private void updateSubmitEnabled() {
		boolean enable = !TextUtils.isEmpty(binding.userContactEdit.getText().toString().trim())
			&& binding.suggestEdit.getText().toString().length() >= 10;
		binding.submitButton.setEnabled(enable);
	}

	@Override
	protected Object getContentViewOrResId() {
		// The binding is assigned only here, and onCreate dereferences it after super.onCreate, so
		// it must already be set by then.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_suggestion_feedback);
		return binding;
	}

	@Override
	protected boolean useEventBus() {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the picker request code is handled. resultCode is not checked, so whatever
		// parseResult returns for the intent is appended.
		if (requestCode == PhotoVideoSelectWrap.REQUEST_PICK_PHOTO)
		{
			List<PhotoModel> list = PhotoVideoSelectWrap.getInstance().parseResult(data);
			selectedPhotos.addAll(list);
			binding.postImageGrid.onActivityResult(selectedPhotos);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the "added images" counter text in step with the grid's selection size.
		binding.postImageGrid.setOnPhotoSelectedStateChangeListener(size -> updateImageCount(size));
		binding.postImageGrid.setRequestCode(defaultRequestCode);
		binding.userContactEdit.addTextChangedListener(textWatcher);
		binding.suggestEdit.addTextChangedListener(textWatcher);
		// Starts disabled because both fields are empty until the watcher first runs.
		binding.submitButton.setEnabled(false);

		String string = getString(R.string.suggestion_edittext_lengthlimit);
		SpannableString ss = new SpannableString(string);
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(10, true);
		// Shrinks to 10dp and greys the text from the full-width "（" to the end. The string
		// resource must contain that character, because indexOf would otherwise return -1 and
		// setSpan would throw.
		ss.setSpan(ass, string.indexOf("（"), ss.length(),
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)), string.indexOf("（"), ss.length(),
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		binding.suggestText.setText(ss);
		// The counter shows 0 until the grid reports a selection change.
		binding.addImageText.setText(getString(R.string.suggestion_add_image_number, 0));
		binding.headerView.bindActivity(this);
		// Created up front because the result callbacks use promptPopup without a null check.
		initPromptPopup();
		binding.submitButton.setOnClickListener(v -> onSubmitClick(v));
		FMLoggerWrap.flush();
	}

	@Override
	protected void onDestroy() {
		// Dismissed before super.onDestroy so the popup is not left showing after the activity is
		// gone.
		dismissPrompt();
		super.onDestroy();
	}

	private void onSubmitClick(View v) {
		// Shown before the request starts; the result callbacks dismiss it and reuse the same
		// popup for the outcome message.
		showPostingPrompt();
		// The suggestion is trimmed but the contact is sent as typed. The photos come from the
		// grid, not from selectedPhotos.
		getPresenter().submit(binding.suggestEdit.getText().toString().trim(),
			binding.userContactEdit.getText().toString(), binding.postImageGrid.getSelectedPhotos());
	}

	private void updateImageCount(int count) {
		binding.addImageText.setText(getString(R.string.suggestion_add_image_number, count));
	}


	private void initPromptPopup() {
		if (promptPopup == null) {
			promptPopup = new PromptPopupWindow(this);
		}
	}


	private void showPostingPrompt() {
		if (promptPopup != null && !promptPopup.isShowing()) {
			promptPopup.setPromptText(R.string.posting, true);
			promptPopup.showAtLocation(binding.rootLayout);
		}
	}

	private void dismissPrompt() {
		if (promptPopup != null && promptPopup.isShowing()) {
			promptPopup.dismiss();
		}
	}

	@Override
	public void submitFail(String msg) {
		dismissPrompt();
		// An empty message, which the presenter sends on a stream error, falls back to the generic
		// failure text.
		if (TextUtils.isEmpty(msg)) {
			promptPopup.setPromptText(R.string.posting_fail, false);
		} else {
			promptPopup.setPromptText(msg, false);
		}
		promptPopup.showAtLocation(binding.rootLayout);
		promptPopup.closeLater(3);
	}

	@Override
	public void submitImageFail() {
		dismissPrompt();
		promptPopup.setPromptText(getString(R.string.upload_pic_fail), false);
		promptPopup.showAtLocation(binding.rootLayout);
		promptPopup.closeLater(3);
	}

	@Override
	public void submitSucceed() {
		dismissPrompt();
		promptPopup.setPromptText(R.string.post_succeed, false);
		promptPopup.showAtLocation(binding.rootLayout);
		promptPopup.closeLater(3);
		// The listener is set after closeLater, so the activity finishes when the popup is later
		// dismissed, not during this call.
		promptPopup.setOnDismissListener(() -> closeActivity());
	}


	@Override
	public SuggestionFeedBackContrant.Presenter createPresenter() {
		return new SuggestionFeedBackPresenter(this);
	}

	@Override
	public BaseActivity getActivityInstance() {
		return this;
	}


	private void closeActivity() {
		finish();
	}
}
