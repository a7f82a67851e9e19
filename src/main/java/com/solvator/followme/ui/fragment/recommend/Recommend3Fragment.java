/*
 * Summarises the questionnaire answers held by the host RecommendTraderActivity and submits them.
 * Each time the page becomes visible, setUserVisibleHint copies the trade experience, trade symbol
 * and risk into the answer rows, shows a check icon for each filled answer, and marks the confirm
 * button selected only when all three are filled. Tapping a row posts a RecommendEvent with code
 * 0, 1 or 2 on the default EventBus. Confirm runs only in that selected state: it shows a progress
 * popup and sends the answers through UserService on the Volley queue. On success it updates the
 * logged-in user and then opens either the result screen or the main screen. onCreate must run
 * before any click, because it creates the request queue and the popup that the submit path uses.
 */
package com.solvator.followme.ui.fragment.recommend;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.business.UserService;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.followme.event.RecommendEvent;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.MainFragmentActivity;
import com.solvator.followme.ui.activities.recommend.RecommendResultActivity;
import com.solvator.followme.ui.activities.recommend.RecommendTraderActivity;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Recommend3Fragment
 * 推荐页面第三个Fragment
 */

public class Recommend3Fragment extends BaseFragment implements View.OnClickListener{

    /**
     * The three row layouts are the click targets for editing answers, and their ids are matched
     * in onClick.
     */
    private RelativeLayout question3Layout;
    private RelativeLayout question2Layout;
    private RelativeLayout question1Layout;

    /**
     * These views receive the answer text from the activity each time the page becomes visible.
     */
    private TextView       question3Answer;
    private TextView       question2Answer;
    private TextView       question1Answer;

    private TextView       question3Label;
    private TextView       question2Label;
    private TextView       question1Label;
    private ImageView      question1Icon;
    private ImageView      question2Icon;
    private ImageView      question3Icon;
    private Button         confirmButton;

    /**
     * This queue is taken from VolleySingleton in onCreate and passed to every submit request.
     */
    private RequestQueue   requestQueue;
    /**
     * One popup is created in onCreate and reused for both the committing prompt and any error
     * message.
     */
    PromptPopupWindow promptPopup;

    /**
     * The page needs no arguments because it reads every answer from the host activity.
     */
    public static Recommend3Fragment newInstance() {
        return new Recommend3Fragment();
    }

    @Override
    public void onClick(View v) {

        RecommendEvent event;

        // Rows post codes 0, 1 and 2, the same codes the second page uses for its first two
        // questions.
        switch (v.getId()){
            case R.id.fl_question1:
                event= new RecommendEvent(0);
                EventBus.getDefault().post(event);
                break;
            case R.id.fl_question2:
                event= new RecommendEvent(1);
                EventBus.getDefault().post(event);
                break;
            case R.id.fl_question3:
                event= new RecommendEvent(2);
                EventBus.getDefault().post(event);
                break;
            // The button's selected state is the only gate here, and setUserVisibleHint sets it
            // only when all three answers are non-empty. A tap while it is unselected does
            // nothing.
            case R.id.btn_confirm:
                /**
                 * 提交
                 */
                if (confirmButton.isSelected()){

                    // The popup is shown before the request starts and stays up until onSuccess
                    // dismisses it or onError schedules it to close.
                    promptPopup.setPromptText(R.string.committing, true);
                    promptPopup.showAtLocation(v);

                    RecommendTraderActivity activity= (RecommendTraderActivity) getActivity();

                    // The answers are copied into final locals once, so the callback writes back
                    // exactly the values that were submitted even if the activity's answers change
                    // while the request is in flight.
                    final String tradeExperience=activity.getTradeExperience();
                    final String riskPropensity=activity.getRisk();
                    final String tradeVariety=activity.getTradeSymbol();


                    /**
                     * 提交用户的选项
                     */
                    new UserService().submitInvestigationAnswer(requestQueue, getActivity(),
                            tradeExperience, tradeVariety, riskPropensity, new ResponseHandler<String>() {
                                @Override
                                public void onSuccess(String resultMessage) {
                                    promptPopup.dismiss();
                                    // Records an analytics event named "preferences" for each
                                    // successful submission.
                                    MobclickAgent.onEvent(getActivity(), "preferences"); //统计推荐接口

                                    // 提交后更新用户的投资偏好
                                    if (FollowMeApplication.isLoggedIn()) {
                                        // The in-memory current user is updated first and then
                                        // passed to LoginMsgSharePre, so the stored login data
                                        // reflects the new preferences. A guest user skips this
                                        // step.
                                        UserModel user = FollowMeApplication.currentUser;
                                        user.setTradeExperience(tradeExperience);
                                        user.setRiskPropensity(riskPropensity);
                                        user.setTradeVariety(tradeVariety);
                                        LoginMsgSharePre.updateUserInLoginMsg(getActivity(), user);
                                    }

                                    // Users for whom isTypeZeroUser returns true go to the
                                    // recommendation result screen, and all others go to the main
                                    // screen.
                                    if (FollowMeApplication.isTypeZeroUser()){
                                        Intent intent=new Intent(getActivity(), RecommendResultActivity.class);
                                        startActivity(intent);
                                    }else {
                                        Intent intent=new Intent(getActivity(), MainFragmentActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    // The error text replaces the committing prompt in the same
                                    // popup, which closeLater(3) then dismisses.
                                    promptPopup.setPromptText(error,true);
                                    promptPopup.closeLater(3);
                                }
                            },TAG);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue and popup are created here, before any view exists, so onClick can rely on
        // both being set.
        requestQueue=VolleySingleton.getInstance().getRequestQueue();
        promptPopup=new PromptPopupWindow(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend3,container,false);

        question3Layout = (RelativeLayout) view.findViewById(R.id.fl_question3);
        question3Answer = (TextView) view.findViewById(R.id.tv_question3_answer);
        question3Label  = (TextView) view.findViewById(R.id.tv_question3);

        question2Layout = (RelativeLayout) view.findViewById(R.id.fl_question2);
        question2Answer = (TextView) view.findViewById(R.id.tv_question2_answer);
        question2Label  = (TextView) view.findViewById(R.id.tv_question2);

        question1Layout = (RelativeLayout) view.findViewById(R.id.fl_question1);
        question1Answer = (TextView) view.findViewById(R.id.tv_question1_answer);
        question1Label  = (TextView) view.findViewById(R.id.tv_question1);

        confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        question1Icon = (ImageView) view.findViewById(R.id.iv_question1);
        question2Icon = (ImageView) view.findViewById(R.id.iv_question2);
        question3Icon = (ImageView) view.findViewById(R.id.iv_question3);

        // The labels and icons get no listeners; only the whole rows and the confirm button react
        // to taps.
        question1Layout.setOnClickListener(this);
        question2Layout.setOnClickListener(this);
        question3Layout.setOnClickListener(this);

        confirmButton.setOnClickListener(this);

        return view;
    }

    /**
     * 监听当前fragment的可见性
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //判断第三个页面的内容完成状态，填写则显示勾号，反之不显示

        if (isVisibleToUser){
            // This cast expects the host to be a RecommendTraderActivity, and it throws otherwise.
            RecommendTraderActivity activity= (RecommendTraderActivity) getActivity();

            String tradeExperience=activity.getTradeExperience();
            question1Answer.setText(tradeExperience);
            if (TextUtils.isEmpty(tradeExperience)){
                question1Icon.setVisibility(View.GONE);
            }else {
                question1Icon.setVisibility(View.VISIBLE);
            }

            String tradeSymbol=activity.getTradeSymbol();
            question2Answer.setText(tradeSymbol);
            if (TextUtils.isEmpty(tradeSymbol)){
                question2Icon.setVisibility(View.GONE);
            }else {
                question2Icon.setVisibility(View.VISIBLE);
            }

            String risk =activity.getRisk();
            question3Answer.setText(risk);
            if (TextUtils.isEmpty(risk)){
                question3Icon.setVisibility(View.GONE);
            }else {
                question3Icon.setVisibility(View.VISIBLE);
            }

            // Confirm is enabled only when all three answers are non-empty. For example, a filled
            // experience and symbol with an empty risk leave it unselected, and a confirm tap is
            // then ignored.
            if (!TextUtils.isEmpty(tradeExperience)&&!TextUtils.isEmpty(tradeSymbol)&&!TextUtils.isEmpty(risk)){
                confirmButton.setSelected(true);
            }else {
                confirmButton.setSelected(false);
            }
        }
    }

}
