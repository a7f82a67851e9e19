package com.solvator.followme.ui.fragment.mine.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;

/** 申请IB第3步: the application is sent; the result goes to the email shown. */
public class JoinStep3Fragment extends BaseFragment implements View.OnClickListener {

    private static final String EMAIL = "email";

    public static JoinStep3Fragment newInstance(String email) {
        JoinStep3Fragment fragment = new JoinStep3Fragment();
        Bundle args = new Bundle();
        args.putString(EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_step3, container, false);
        TextView emailText = (TextView) view.findViewById(R.id.tv_email);
        String email = getArguments() == null ? null : getArguments().getString(EMAIL);
        emailText.setText(getString(R.string.join_vip_result_to_email, email));
        Button button = (Button) view.findViewById(R.id.register_user_submit);
        button.setOnClickListener(this);
        button.setSelected(true);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.register_user_submit && getActivity() != null) {
            getActivity().finish();
        }
    }
}
