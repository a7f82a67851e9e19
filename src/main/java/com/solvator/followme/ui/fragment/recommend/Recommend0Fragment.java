/*
 * Shows the first recommendation question as a single-choice list of tags built from the
 * InvestigationModel list passed in. Answers go out as RecommendEvent posts on the EventBus.
 * Picking a tag stores its value in selectedValue and posts an event whose type depends on which
 * later answers the host activity already holds. The other two question headers post events with
 * fixed types that carry the current selection. The host must be a RecommendTraderActivity,
 * because the select handler casts to it.
 */
package com.solvator.followme.ui.fragment.recommend;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.event.RecommendEvent;
import com.solvator.followme.model.user.InvestigationModel;
import com.solvator.followme.ui.activities.recommend.RecommendTraderActivity;
import com.solvator.basiclib.utils.DisplayUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/*
* 功能说明,用户需要回答的问题
* */
public class Recommend0Fragment extends BaseFragment implements View.OnClickListener{

    private TextView       question2View;
    private TextView       question3View;
    private TextView       question1View;
    private TagFlowLayout  tagLayout;

    /**
     * Null when newInstance was given null, because no arguments are set in that case.
     */
    List<InvestigationModel> investigationModels;
    /**
     * Resource value of the selected tag, or empty when nothing is selected; it is sent as the
     * title of every RecommendEvent posted here.
     */
    String           selectedValue = "";

    public static Recommend0Fragment newInstance(List<InvestigationModel> models) {
        Bundle args = new Bundle();
        Recommend0Fragment fragment = new Recommend0Fragment();

        if (models != null) {
            // Copied into an ArrayList because the Bundle stores Parcelable lists only in that
            // type.
            ArrayList<InvestigationModel> tempModels = new ArrayList<>(models);
            args.putParcelableArrayList("CONTENT_PARAMETER", tempModels);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            investigationModels = getArguments().getParcelableArrayList("CONTENT_PARAMETER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend0, container, false);
        question3View = (TextView) view.findViewById(R.id.tv_question3);
        question2View = (TextView) view.findViewById(R.id.tv_question2);
        tagLayout = (TagFlowLayout) view.findViewById(R.id.tag_layout);
        question1View = (TextView) view.findViewById(R.id.tv_question1);
        TagAdapter adapter = new TagAdapter(investigationModels){

            @Override
            public View getView(FlowLayout parent, int position, Object o) {

                // Each tag is a full-width TextView with 10dp padding on all sides and a 10dp
                // bottom gap. Its text color is a color state list and its background a selector
                // drawable, so its look follows the view's state.
                InvestigationModel model = (InvestigationModel) o;
                TextView view = new TextView(parent.getContext());
                FlowLayout.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                int perpadding = DisplayUtils.dip2px(getActivity(),10f);
                params.setMargins(0, 0, 0, perpadding);
                view.setLayoutParams(params);
                view.setPadding(perpadding, perpadding, perpadding, perpadding);
                view.setText(model.getResourceValue());
                view.setTextSize(17f);
                view.setTextColor(ContextCompat.getColorStateList(getActivity(),R.color.color_recommend_radio));
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.selector_trader_search_select);
                view.setBackground(drawable);
                return view;

            }

        };

        tagLayout.setAdapter(adapter);
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (!selectPosSet.isEmpty()) {
                    // Only the first position in the set is used, which treats the layout as
                    // single-choice.
                    int position = selectPosSet.iterator().next();
                    RecommendTraderActivity activity = (RecommendTraderActivity) getActivity();
                    // The type skips past answers already given: 1 by default, 2 if the activity
                    // has a trade symbol, and 3 if it has a risk value, with risk winning over
                    // symbol. For example, a symbol with empty risk gives 2, and both set gives 3.
                    int eventType = 1;
                    if (!TextUtils.isEmpty(activity.getTradeSymbol())) {
                        eventType = 2;
                    }
                    if (!TextUtils.isEmpty(activity.getRisk())) {
                        eventType = 3;
                    }
                    RecommendEvent event1 = new RecommendEvent(eventType);
                    selectedValue = investigationModels.get(position).getResourceValue();
                    event1.setTitle(selectedValue);
                    EventBus.getDefault().post(event1);
                } else {
                    // Deselecting clears the value but posts nothing.
                    selectedValue = "";
                }
            }
        });


        question2View.setOnClickListener(this);
        question3View.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        // Header taps post fixed types, 1 for question 2 and 2 for question 3, with whatever
        // selectedValue holds, which may be empty.
        switch (v.getId()) {
            case R.id.tv_question2:
                RecommendEvent event1 = new RecommendEvent(1);
                event1.setTitle(selectedValue);
                EventBus.getDefault().post(event1);
                break;
            case R.id.tv_question3:
                RecommendEvent event2 = new RecommendEvent(2);
                event2.setTitle(selectedValue);
                EventBus.getDefault().post(event2);
                break;
            default:
                break;
        }
    }
}
