/*
 * Shows the about screen: three table rows lead to in-app web pages or the partner screen, a back
 * image closes the screen, and a label shows a fixed version string. onCreate makes this activity
 * the listener for every row, and onClick picks the destination by comparing the clicked view with
 * the stored row references.
 */
package com.solvator.followme.ui.activities.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.constants.WebConstants;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.TableView.TableViewItem;

/**
 * @info 关于页面
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener{

    private ImageView backImage;
    private TableViewItem companyItem,platformItem,partnerItem;

    /**
     * The company and platform rows set both url and title. The partner row leaves url null, so it
     * only starts the partner screen and the blank check below skips the web page. Any other view
     * leaves url null and does nothing.
     */
    @Override
    public void onClick(View v) {
        String url = null;
        String title = "";
        if(v == companyItem){
            url = WebConstants.companyProfileUrl;
            title = getString(R.string.introduce_company);
        }
        if(v == platformItem){
            url = WebConstants.platformProfileUrl;
            title = getString(R.string.introduce_platform);
        }

        if(v == partnerItem){
            Intent intent = new Intent();
            intent.setClass(this, ParterActivity.class);
            startActivity(intent);
        }
        if(!StringUtils.isBlank(url)){
            ActivityTools.toWebActivity(this,title,url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        companyItem = (TableViewItem) findViewById(R.id.area1);
        platformItem = (TableViewItem) findViewById(R.id.area2);
        partnerItem = (TableViewItem) findViewById(R.id.area3);
        backImage = (ImageView) findViewById(R.id.back_image);
        TextView versionText = (TextView) findViewById(R.id.tv_version_code);
        // The version is a literal here, not read from the package.
        versionText.setText("V2.1.1");

        companyItem.setOnClickListener(this);
        platformItem.setOnClickListener(this);
        partnerItem.setOnClickListener(this);

        // Back has its own listener instead of the shared onClick, so closing never runs the row
        // dispatch.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
