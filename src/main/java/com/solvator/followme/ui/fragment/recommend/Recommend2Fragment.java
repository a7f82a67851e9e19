/*
 * Shows a list of answer options as tags and reports what the user picks, as the second page of
 * the recommendation questionnaire. newInstance stores the options in the fragment arguments,
 * onCreate reads them back into investigationModels, and onCreateView gives that same list to the
 * tag adapter, so the three must run in that order. Picking a tag stores its resource value in
 * selectedValue and posts a RecommendEvent with code 3 on the default EventBus. Tapping the first
 * or second question label posts code 0 or 1 carrying the current selection. Whenever the page
 * becomes visible, its check icons show whether the host RecommendTraderActivity already holds a
 * trade experience and a trade symbol.
 */
package com.solvator.followme.ui.fragment.recommend;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Recommend2Fragment
 * 推荐页面第二个Fragment
 */

public class Recommend2Fragment extends BaseFragment implements View.OnClickListener{

    private TextView     question3Label;
    private TextView     question2Label;
    private TextView     question1Label;
    private ImageView    question1Icon;
    private ImageView    question2Icon;
    private TagFlowLayout tagLayout;

    /**
     * Options read from the arguments in onCreate; this stays null when newInstance was given a
     * null list.
     */
    ArrayList<InvestigationModel> investigationModels;
    /**
     * An empty string means no tag is selected; the select listener sets it again on every
     * selection change.
     */
    String selectedValue="";    //记录当前选中的选项值

   /**
    * Copies the list into an ArrayList because putParcelableArrayList accepts only that type; a
    * null list leaves the fragment without arguments.
    */
   public static Recommend2Fragment newInstance(List<InvestigationModel> value) {

       Recommend2Fragment fragment=new Recommend2Fragment();

       if (value!=null){
           ArrayList<InvestigationModel> investigationModels=new ArrayList<>(value);
           Bundle args=new Bundle();
           // This key must match the one read in onCreate.
           args.putParcelableArrayList("CONTENT_PARAMETER",investigationModels);
           fragment.setArguments(args);
       }

        return fragment;
    }

    @Override
    public void onClick(View v) {

        RecommendEvent event;

        // Only the two labels registered in onCreateView reach this switch, so question 3 has no
        // case here.
        switch (v.getId()){
            case R.id.tv_question1:
                event = new RecommendEvent(0);
                // This may be "" if no tag has been picked yet, so receivers get an empty value
                // rather than null.
                event.setUrl(this.selectedValue);
                EventBus.getDefault().post(event);
                break;
            case R.id.tv_question2:
                event= new RecommendEvent(1);
                event.setUrl(this.selectedValue);
                EventBus.getDefault().post(event);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when newInstance received a null list, and the options field then
        // keeps its default of null.
        if (getArguments()!=null){
            investigationModels=getArguments().getParcelableArrayList("CONTENT_PARAMETER");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend2,container,false);

        question3Label = (TextView) view.findViewById(R.id.tv_question3);
        question2Label = (TextView) view.findViewById(R.id.tv_question2);
        question1Label = (TextView) view.findViewById(R.id.tv_question1);
        tagLayout      = (TagFlowLayout) view.findViewById(R.id.tag_layout);
        question1Icon  = (ImageView) view.findViewById(R.id.iv_question1);
        question2Icon  = (ImageView) view.findViewById(R.id.iv_question2);

        // 动态添加tag
        TagAdapter<InvestigationModel> adapter=new TagAdapter<InvestigationModel>(investigationModels) {
            @Override
            public View getView(FlowLayout parent, int position, InvestigationModel investigationModel) {

                // Each tag is a TextView built in code, not inflated from a layout.
                TextView tagLabel=new TextView(parent.getContext());
                ViewGroup.MarginLayoutParams layoutParams=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // 10 dp is converted to pixels by DisplayUtils.dip2px. That one value is used both
                // as the bottom gap between tags and as the padding on all four sides.
                int margin= DisplayUtils.dip2px(getActivity(),10);
                layoutParams.setMargins(0,0,0,margin);
                tagLabel.setLayoutParams(layoutParams);
                tagLabel.setPadding(margin,margin,margin,margin);
                tagLabel.setText(investigationModel.getResourceValue());
                tagLabel.setTextSize(17);
                // A colour state list and a selector background let the tag's text and frame
                // follow its selected state without code in the listener.
                tagLabel.setTextColor(ContextCompat.getColorStateList(getActivity(),R.color.color_recommend_radio));
                tagLabel.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.selector_trader_search_select));
                return tagLabel;
            }
        };

        tagLayout.setAdapter(adapter);
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                // An empty set means the user cleared the selection, so the stored value is reset
                // to "" instead of posting an event.
                if (!selectPosSet.isEmpty()){
                    // Only the first position the set's iterator returns is used, so at most one
                    // option is reported per change.
                    Integer position= (Integer) selectPosSet.iterator().next();
                    RecommendEvent event = new RecommendEvent(3);
                    // The position indexes the same list that was given to the adapter, so it
                    // always names the tapped option.
                    selectedValue=investigationModels.get(position).getResourceValue();
                    event.setUrl(selectedValue);
                    EventBus.getDefault().post(event);
                }else {
                    selectedValue="";
                }
            }
        });

        // Both labels share this fragment's onClick, which tells them apart by view id.
        question1Label.setOnClickListener(this);
        question2Label.setOnClickListener(this);

        return view;
    }




    /**
     * 监听当前fragment的可见性
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //判断第二个页面的内容完成状态，填写则显示勾号，反之不显示

        if (isVisibleToUser){
            // This cast expects the host activity to be a RecommendTraderActivity, and it throws
            // for any other host. It reads the answers the activity holds and does not look at
            // this page's own selection.
            RecommendTraderActivity activity= (RecommendTraderActivity) getActivity();


            if (TextUtils.isEmpty(activity.getTradeExperience())){
                question1Icon.setVisibility(View.GONE);
            }else {
                question1Icon.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(activity.getTradeSymbol())){
                question2Icon.setVisibility(View.GONE);
            }else {
                question2Icon.setVisibility(View.VISIBLE);
            }
        }
    }
}
