/*
 * Shows the text returned by LogcatHelper in one text view, read once when the screen is created.
 * It extends AppCompatActivity directly, not BaseActivity like the other settings screens.
 */
package com.solvator.followme.ui.activities.setting;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.utils.LogcatHelper;
import com.solvator.followme.widget.HeaderView;

public class LogActivity extends AppCompatActivity{
    private TextView logText;
    private HeaderView headView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        headView = (HeaderView) findViewById(R.id.head_view);
        logText = (TextView) findViewById(R.id.area1);
        headView.bindActivity(this);
        // The text is read only here, so output produced after the screen opens is not shown.
        logText.setText((LogcatHelper.getInstance(this).getText()));
    }
}
