/*
 * Lists three guide rows. Clicking one opens the matching WebConstants URL in the in-app web page,
 * titled with the matching string. onClick picks the URL by comparing the clicked view with the
 * stored rows.
 */
package com.solvator.followme.ui.activities.setting;

import android.os.Bundle;
import android.view.View;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.constants.WebConstants;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.TableView.TableViewItem;

/**
 * @info 帮助中心
 */
public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {
    private HeaderView headView;
    private TableViewItem generalUserItem,investorItem,traderItem;
    @Override
    public void onClick(View v) {
        // url stays null for any view that is not one of the three rows, so the blank check below
        // does nothing. The empty title is used only once a url has been chosen.
        String url = null;
        String title = "";
       if(v == generalUserItem){
           url = WebConstants.generalUserGuideUrl;
           title = getString(R.string.guide_general_user);
       }
       if(v == investorItem){
           url = WebConstants.investorGuideUrl;
           title = getString(R.string.guide_investor);
       }
       if(v == traderItem){
           url = WebConstants.traderGuideUrl;
           title = getString(R.string.guide_trader);
       }

       // This also skips a row whose WebConstants URL is blank, so an unset constant opens
       // nothing.
       if(!StringUtils.isBlank(url)){
           ActivityTools.toWebActivity(this,title,url);
       }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        headView = (HeaderView) findViewById(R.id.head_view);
        headView.bindActivity(this);
        generalUserItem = (TableViewItem) findViewById(R.id.area1);
        investorItem = (TableViewItem) findViewById(R.id.area2);
        traderItem = (TableViewItem) findViewById(R.id.area3);

        // All three rows share this activity as listener, so a new row needs both a listener here
        // and a branch in onClick.
        generalUserItem.setOnClickListener(this);
        investorItem.setOnClickListener(this);
        traderItem.setOnClickListener(this);
    }
}
