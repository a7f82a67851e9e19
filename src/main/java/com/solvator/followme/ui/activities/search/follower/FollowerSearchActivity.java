/*
 * Runs a filtered search over the current user's followers and opens a detail screen for a tapped
 * result. onCreate reads the follow type from the intent, then casts the inherited search view to
 * FollowerSearchView after the base setup and passes the type on. Each page request asks that view
 * for parameters built from its filter choices and hands them to MineService.followInvestor with
 * the list's handler. When a page arrives, the list is kept in followers and wrapped in a
 * TraderFollowAdapter, and the click handler indexes into that same list.
 */
package com.solvator.followme.ui.activities.search.follower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.model.trader.FollowModel;
import com.solvator.followme.ui.activities.mine.trader.TraderFollowerFollowDetailActivity;
import com.solvator.followme.ui.activities.search.CommonSearchActivity;
import com.solvator.followme.ui.activities.search.CommonSearchView;
import com.solvator.followme.ui.adapter.trader.TraderFollowAdapter;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.List;

public class FollowerSearchActivity extends CommonSearchActivity {
    FollowerSearchView searchView3;
    /**
     * Holds the list last passed to addAdapter, and item clicks read from it, so it is null until
     * the first page has been added.
     */
    List followers;
    /**
     * Follow type from the intent's CONTENT_PARAMETER extra, defaulting to 1; FollowerSearchView
     * uses one title for 1 and another for any other value.
     */
    int type;

    @Override
    public final XListWithLoadingEx.AddAdapterListener createAddAdapterListener() {
        return new XListWithLoadingEx.AddAdapterListener() {
            public void addAdapter(ListView listView, List list) {
                followers = list;
                TraderFollowAdapter adapter = new TraderFollowAdapter(FollowerSearchActivity.this, list, 1, true);
                FollowerSearchActivity.this.listView.setAdapter(adapter);
            }
        };
    }

    @Override
    public final XListWithLoadingEx.RequestDataListener createRequestDataListener() {
        return new XListWithLoadingEx.RequestDataListener() {
            public void requestData(int skipIdx) {
                // skipIdx goes to the view unchanged as the page number, and the view adds its
                // current sort and direction choices.
                RequestDataType requestType = searchView3.getRequestDataType(skipIdx);
                new MineService().followInvestor(FollowerSearchActivity.this, requestQueue, listView.getHandler(), requestType, TAG, null);
            }
        };
    }

    @Override
    public final CommonSearchView createSearchView() {
        return new FollowerSearchView(this);
    }

    @Override
    public void onCreate(Bundle icicle) {
        // Read before super.onCreate, so the value is already in place while the base setup runs.
        type = getIntent().getIntExtra("CONTENT_PARAMETER", 1);
        super.onCreate(icicle);
        // searchView is read only after super.onCreate returns, and the cast assumes it holds the
        // view built by createSearchView.
        searchView3 = (FollowerSearchView) searchView;
        searchView3.setFollowType(this.type);

        listView.setNoDataPromptText(R.string.no_match_follower);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                // position - 1 assumes one row ahead of the data in the list view, so a tap at
                // position 1 opens followers.get(0); position 0 would give index -1.
                FollowModel followerModel = (FollowModel) followers.get(position - 1);
                Intent intent = new Intent();
                intent.setClass(FollowerSearchActivity.this, TraderFollowerFollowDetailActivity.class);
                intent.putExtra("CONTENT_PARAMETER", followerModel);
                // The raw position, not position - 1, is sent as the second extra.
                intent.putExtra("CONTENT_PARAMETER_2", position);
                startActivity(intent);
            }
        });
    }

}
