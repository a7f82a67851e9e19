/*
 * MVP contract for the feedback screen. The presenter's submit takes the suggestion text, the
 * contact text and the photos, and the presenter reports the outcome through the View callbacks.
 */
package com.solvator.componentuser.ui.activity.setting.suggestionfeedback;

import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.BaseView;
import com.solvator.basiclib.data.viewmodel.PhotoModel;

import java.util.ArrayList;

public interface SuggestionFeedBackContrant {

	interface View extends BaseView {

		void submitImageFail();

		void submitFail(String msg);

		void submitSucceed();
	}

	interface Presenter extends BasePresenter {

		void submit(String suggestEditText, String userContactEdit, ArrayList<PhotoModel> selectedPhotos);
	}
}
