/*
 * A title-less dialog for editing a text label, prefilled from its arguments. Submit sends the
 * text to the target fragment's onActivityResult in an Intent under LEAD_DIALOG_STRING, falling
 * back to the R.string.lead text when the field is blank. Both buttons hide the keyboard and
 * cancel the dialog. A target fragment must be set before the dialog is shown, because submit
 * calls it directly.
 */
package org.wordpress.android.editor;

import com.solvator.basiclib.utils.InputMethodUtil;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.StringUtils;

public class LeadTapDialogFragment extends DialogFragment {

	/**
	 * Key used both for the incoming argument and for the returned Intent extra.
	 */
	public final static String LEAD_DIALOG_STRING = "lead_string";
	public final static int LEAD_TAP_REQUEST_CODE = 6;
	Dialog dialog;

	/**
	 * Kept as a field so that the button listeners can pass it to hide the keyboard.
	 */
	View view = null;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		view = getActivity().getLayoutInflater().inflate(R.layout.dialog_lead_tap, null);
		final EditText urlEditText = (EditText) view.findViewById(R.id.linkURL);
		Button submit = (Button) view.findViewById(R.id.submit);
		Button cancel = (Button) view.findViewById(R.id.cancel);

		dialog = new Dialog(getActivity(), 0);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside do not close it, so only the two buttons end the dialog.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);

		submit.setOnClickListener(new OnClickListener() {

		    @Override
		    public void onClick(View v) {
		        String leadText = urlEditText.getText().toString();

            // Blank input, including whitespace only, is replaced by the default label, so the
            // result is never empty.
            if (StringUtils.isBlank(leadText)) {
              leadText = getString(R.string.lead);
            }

            Intent intent = new Intent();
		        intent.putExtra(LEAD_DIALOG_STRING, leadText);
		        // The target request code is passed as both the request code and the result code.
		        getTargetFragment().onActivityResult(getTargetRequestCode(), getTargetRequestCode(), intent);

		        InputMethodUtil.hiddenInputMethod(getActivity(), LeadTapDialogFragment.this.view);
		        getDialog().cancel();

		    }
		});

		cancel.setOnClickListener(new OnClickListener() {

		    @Override
		    public void onClick(View v) {
		        InputMethodUtil.hiddenInputMethod(getActivity(), LeadTapDialogFragment.this.view);
		        getDialog().cancel();
		    }
		});

		Bundle b = getArguments();
		if (b != null) {
		    String leadText = b.getString(LEAD_DIALOG_STRING);
			String placeholder = getString(R.string.lead);
		    // An argument equal to the default label is shown as a hint instead of text, so the
		    // user starts with an empty field.
		    if (leadText != null && !leadText.equals(placeholder)) {
		        urlEditText.setText(leadText);
			} else {
			    urlEditText.setHint(placeholder);
		    }

		}
		// Opens the soft keyboard as soon as the dialog appears.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		return dialog;
	}

}
