/*
 * Shows the second recommendation question as a grid of choices, where one to five items may be
 * ticked before confirming. Each CheckEvent from the grid adapter triggers a recount of the models
 * whose checked flag is set, which enables or disables the confirm button. Confirming posts a
 * RecommendEvent whose content is the comma-joined checked values. The other question headers post
 * events that jump to question 1 or question 3. The fragment stays registered on the EventBus from
 * onCreate to onDestroy.
 */
package com.solvator.followme.ui.fragment.recommend;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.event.RecommendEvent;
import com.solvator.followme.model.user.InvestigationModel;
import com.solvator.followme.ui.activities.recommend.RecommendTraderActivity;
import com.solvator.followme.ui.adapter.recommend.RecommendSelectAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 推荐问卷第二页，用户多选
* */
public class Recommend1Fragment extends BaseFragment implements View.OnClickListener {

    private TextView question2View;

    private TextView         question3View;
    private GridView         selectGrid;
    private ImageView        question1Icon;
    private TextView         question1View;
    private TextView         confirmView;
    /**
     * Passed as-is to the grid adapter, so onEvent and the confirm handler read checked flags from
     * the same list the adapter was given.
     */
    private   ArrayList<InvestigationModel> investigationModels;

    public static Recommend1Fragment newInstance(List<InvestigationModel> models) {

        Bundle args = new Bundle();
        Recommend1Fragment fragment = new Recommend1Fragment();
        if (models != null) {
            ArrayList<InvestigationModel> temp = new ArrayList<>(models);
            args.putParcelableArrayList("CONTENT_PARAMETER", temp);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            investigationModels = getArguments().getParcelableArrayList("CONTENT_PARAMETER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend1, container, false);
        question3View = (TextView) view.findViewById(R.id.tv_question3);

        question2View = (TextView) view.findViewById(R.id.tv_question2);

        selectGrid = (GridView) view.findViewById(R.id.gv_select);

        question1View = (TextView) view.findViewById(R.id.tv_question1);

        question1Icon = (ImageView) view.findViewById(R.id.iv_question1);

        confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        String text2 = question2View.getText().toString();

        SpannableString spannableString = new SpannableString(text2);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(getActivity(), R.color.main_color_orange));

        // The orange span runs from the first '(' in the question 2 label to the end of the text.
        int startIndex = text2.indexOf("(");

        spannableString.setSpan(colorSpan, startIndex, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        question2View.setText(spannableString);
        // Confirm starts disabled and is enabled only by onEvent once 1 to 5 items are checked.
        confirmView.setEnabled(false);
        confirmView.setOnClickListener(this);
        question3View.setOnClickListener(this);
        //设置选择框
        RecommendSelectAdapter adapter = new RecommendSelectAdapter(getContext(), investigationModels);
        selectGrid.setAdapter(adapter);
        question1View.setOnClickListener(this);
        return view;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Header taps post type 0 to return to question 1, or type 2 for question 3, with no
            // content.
            case R.id.tv_question1:
                RecommendEvent event0 = new RecommendEvent(0);
                EventBus.getDefault().post(event0);
                break;
            case R.id.tv_question3:
                RecommendEvent event2 = new RecommendEvent(2);
                EventBus.getDefault().post(event2);
                break;
            case R.id.tv_confirm:
                RecommendTraderActivity activity = (RecommendTraderActivity) getActivity();
                // The type is 2 unless the activity already holds a risk answer, in which case it
                // is 3.
                int eventType = 2;
                if (!TextUtils.isEmpty(activity.getRisk())) {
                    eventType = 3;
                }
                RecommendEvent event1 = new RecommendEvent(eventType);
                StringBuilder sb = new StringBuilder();
                // Checked values are joined with a trailing comma that the next step drops; for
                // example, checked A and C give "A,C," and then "A,C". Dropping it needs at least
                // one checked item, which is the condition under which onEvent enables confirm.
                for (InvestigationModel temp : investigationModels) {
                    if (temp.isChecked()) {
                        sb.append(temp.getResourceValue()).append(",");
                    }
                }
                sb.deleteCharAt(sb.length() - 1);
                event1.setContent(sb.toString());
                EventBus.getDefault().post(event1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecommendSelectAdapter.CheckEvent event) {

        // Recounts on every event instead of keeping a counter, so the result always matches the
        // flags in the list.
        int checkNumber = 0;
        for (InvestigationModel i : investigationModels) {
            if (i.isChecked()) {
                checkNumber++;
            }
        }
        // The valid range is 1 to 5 inclusive. For example, 0 or 6 checked disables confirm and
        // grays its text, while 3 enables it in orange.
        boolean isEnable = checkNumber > 0 && checkNumber <= 5;
        if (isEnable) {
            confirmView.setEnabled(true);
            confirmView.setTextColor(
                    getContext().getResources().getColor(R.color.main_color_orange));
        } else {
            confirmView.setEnabled(false);
            confirmView.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // On becoming visible, the question1 icon is shown only when getTradeExperience returns
        // non-empty text.
        if (isVisibleToUser) {
            String text = ((RecommendTraderActivity) getActivity()).getTradeExperience();
            if (TextUtils.isEmpty(text)) {
                question1Icon.setVisibility(View.GONE);
            } else {
                question1Icon.setVisibility(View.VISIBLE);
            }
        }
    }
}
