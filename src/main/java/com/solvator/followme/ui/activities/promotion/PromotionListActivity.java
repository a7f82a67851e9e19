/*
 * Lists promotions and opens one in a web page when tapped. The list widget drives loading:
 * onCreate calls loadRequestData, and the widget asks PromotionRequestDataListener for data, which
 * calls requestPromotions. The service posts the typed result to the widget's own handler, and the
 * widget passes the models to PromotionAddAdapterListener, which stores them in promotions. Clicks
 * then map list positions back into that list.
 */
package com.solvator.followme.ui.activities.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.response.CommonListResponse2;
import com.solvator.followme.model.promotion.PromotionModel;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.reflect.Type;
import java.util.List;

public class PromotionListActivity extends BaseActivity
    implements AdapterView.OnItemClickListener {
    public final static String TAG = PromotionListActivity.class.getSimpleName();
    XListWithLoadingEx listView;
    private HeaderView headView;

    private FollowMeService service;
    private RequestQueue requestQueue;
    /**
     * Raw list of PromotionModel set by the adapter listener; it stays null until the first page
     * has been delivered.
     */
    List promotions;

    private XListWithLoadingEx.AddAdapterListener addAdapterListener =
        new PromotionAddAdapterListener(this);

    private XListWithLoadingEx.RequestDataListener requestDataListener =
        new PromotionRequestDataListener(this);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_list);

        service = new FollowMeService<>();
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        listView = (XListWithLoadingEx) findViewById(R.id.listview);
        headView = (HeaderView) findViewById(R.id.head_view);
        headView.bindActivity(this);
        // Pull to refresh is off, so data is requested through the loadRequestData call below.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setAddAdapterListener(addAdapterListener);
        listView.setRequestDataListener(requestDataListener);
        listView.setDivider((int) getResources()
            .getDimension(R.dimen.common_spacing));
        listView.setOnItemClickListener(this);
        listView.loadRequestData();
    }

    public final void requestPromotions() {
        RequestDataType dataType = new RequestDataType();
        dataType.setRequestType(95);

        // The type token lets the service parse the reply as a CommonListResponse2 of
        // PromotionModel rather than an untyped list.
        Type type = new TypeToken<CommonListResponse2<PromotionModel>>() {}.getType();
        // The result goes to the list widget's handler, not to this activity, and the widget then
        // calls the add-adapter listener.
        service.requestTypedList(this, requestQueue, listView.getHandler(), dataType, TAG, type);
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header rows; subtracting the header count gives the index into
        // promotions, e.g. position 1 with one header maps to index 0.
        int realPosition = position - listView.getHeaderViewCount();
        PromotionModel promotionModel = (PromotionModel) promotions.get(realPosition);
        String url="";
        // Append the token as query parameter "t", with '=' replaced by '@'
        if (FollowMeApplication.getEncodedToken() != null) {
            url = "?" + "t" + "=" + FollowMeApplication.getEncodedToken().replace("=", "@");
        }
        // With no token, url is still empty and the web URL opens unchanged; with a token such as
        // "ab=", the suffix becomes "?t=ab@".
        url = promotionModel.getWebUrl() + url;
        ActivityTools.toWebActivity(this, promotionModel.getTitle(), url);
    }
}
