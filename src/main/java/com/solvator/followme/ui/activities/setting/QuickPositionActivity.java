/*
 * Shows a notice with an accept checkbox. The confirm button returns RESULT_OK and closes the
 * screen only while the box is checked.
 */
package com.solvator.followme.ui.activities.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.view.View;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.widget.HeaderView;

public class QuickPositionActivity extends BaseActivity {
    private HeaderView headerView;
    private TextView descriptionText;
    private CheckBox acceptCheckBox;
    Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_position);

        confirmButton = (Button)findViewById(R.id.btn_confirm);
        acceptCheckBox = (CheckBox)findViewById(R.id.cb_accept);
        descriptionText = (TextView)findViewById(R.id.tv_desc);
        headerView = (HeaderView)findViewById(R.id.head_view);
        headerView.bindActivity(this);

        acceptCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The button's selected state mirrors the checkbox and serves as the only accept
                // flag.
                confirmButton.setSelected(isChecked);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the box is checked.
                if (confirmButton.isSelected()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
