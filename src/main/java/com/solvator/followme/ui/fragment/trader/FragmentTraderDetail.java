/*
 * Shows the profile and statistics page for either a trader or a plain user in one inflated
 * layout. Data arrives only through the constructors and is held in fields. onCreateView binds
 * every view, then fills the trader cells when a TraderModel was given or the user cells when a
 * UserStaticsModel was given. Last, it applies the special-account flag and the user header.
 * setFollowCounts and setTraderInfo can be called from outside afterwards to refresh the attention
 * and fan labels, and have an effect only once onCreateView has bound those labels.
 */
package com.solvator.followme.ui.fragment.trader;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.report.ProfitDaily;
import com.solvator.followme.model.trader.TraderInfoModel;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.model.user.UserStaticsModel;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.followme.widget.MPChartView.FivePointMPLineChart;
import com.solvator.followme.widget.MoreTextView;
import com.solvator.basiclib.widget.itemview.TradeMsgItemView;
import com.solvator.followme.widget.UserInfoWidget;
import com.solvator.followme.widget.VitalityView;

import java.util.List;

/**
 * Data is passed through constructor parameters rather than an arguments Bundle, so the annotation
 * suppresses the lint check on non-default fragment constructors.
 */
@SuppressLint("ValidFragment")
public class FragmentTraderDetail extends Fragment {
    private int pageType;
    /**
     * Both tables live in the same layout. Only the user branch of onCreateView changes their
     * visibility, so the trader branch leaves them as the layout sets them.
     */
    private TableLayout traderTable;
    private TableLayout userTable;
    /**
     * Set by the first data constructor. When it is non-null, onCreateView fills the trader cells,
     * chart and avatar.
     */
    private TraderModel trader;
    /**
     * Set by the second data constructor. The user cells are filled only when user is also
     * non-null.
     */
    private UserStaticsModel userStatics;
    /**
     * Read by the user branch and again after both branches, where it fills userInfoWidget.
     */
    private UserModel user;
    private AvatarImage avatar;
    // 头像下方的用户ID
    private TextView nickText;
    // 策略
    private MoreTextView strategyText;
    // 头像右侧的用户昵称
    private TextView nickNameText;
    // 关注
    private TextView attentionText;
    // 粉丝
    private TextView fansText;
    private BrokerTypeImage brokerTypeImage;
    private TextView profitRateText;
    private VitalityView vitalityView;
    private UserInfoWidget userInfoWidget;
    private ImageView specialAccountFlag;
    /**
     * When false, onCreateView makes specialAccountFlag INVISIBLE, so the flag still keeps its
     * space in the layout.
     */
    private boolean showSpecialFlag;
    private FivePointMPLineChart lineChart;

    /**
     * Daily profit series for the trader chart. The user branch reads its series from userStatics
     * instead.
     */
    private List<ProfitDaily> profitDailyList;

    /**
     * Cells of the trader table, found by id in onCreateView. Each one takes its value through
     * setValue, through its value TextView, or through a TextViewUtil colouring helper.
     */
    private TradeMsgItemView area1;
    private TradeMsgItemView area2;
    private TradeMsgItemView area3;
    private TradeMsgItemView area4;
    private TradeMsgItemView area5;
    private TradeMsgItemView area6;
    private TradeMsgItemView area7;
    private TradeMsgItemView area8;
    private TradeMsgItemView area9;
    private TradeMsgItemView area10;
    private TradeMsgItemView area11;
    private TradeMsgItemView area12;

    /**
     * Cells of the user table, filled only in the user branch.
     */
    private TradeMsgItemView areaOther1;
    private TradeMsgItemView areaOther2;
    private TradeMsgItemView areaOther3;
    private TradeMsgItemView areaOther4;
    private TradeMsgItemView areaOther5;
    private TradeMsgItemView areaOther6;
    private TradeMsgItemView areaOther7;
    private TradeMsgItemView areaOther8;
    private TradeMsgItemView areaOther9;

    /**
     * Used by the system when it recreates the fragment. No data is set, so neither branch of
     * onCreateView fills views.
     */
    public FragmentTraderDetail() {
        super();
    }

    /**
     * Builds the trader page. The list is kept as given and handed to the line chart in
     * onCreateView.
     */
    public FragmentTraderDetail(TraderModel trader, UserModel user, List<ProfitDaily> profitDailyList, boolean showSpecialFlag,
                                int pageType) {
        super();
        this.trader = trader;
        this.profitDailyList = profitDailyList;
        this.showSpecialFlag = showSpecialFlag;
        this.user = user;
        this.pageType = pageType;
    }

    /**
     * Builds the user page. Without a non-null user as well, onCreateView fills none of the user
     * statistics.
     */
    public FragmentTraderDetail(UserStaticsModel userStatics, UserModel user, boolean showSpecialFlag, int pageType) {
        super();
        this.userStatics = userStatics;
        this.user = user;
        this.showSpecialFlag = showSpecialFlag;
        this.pageType = pageType;
    }

    /**
     * Appends each count to its label string. Before onCreateView the text fields are still null,
     * and getString throws when the fragment is detached. Both exceptions are caught, and the call
     * then changes nothing. Example: fansCount 12 and followCounts 3 give the attention label
     * followed by 3 and the fans label followed by 12.
     */
    public final void setFollowCounts(int fansCount, int followCounts) {
        try {
            attentionText.setText(getString(R.string.attention) + followCounts);
            fansText.setText(getString(R.string.funs) + fansCount);
        } catch (Exception e) {
        }
    }

    /**
     * A null info resets both labels to zero. Otherwise the fans count and the attention count go
     * to the matching parameters of setFollowCounts.
     */
    public final void setTraderInfo(TraderInfoModel traderInfo) {
        if (traderInfo == null) {
            setFollowCounts(0, 0);
        } else {
            setFollowCounts(traderInfo.getFansCount(), traderInfo.getAttentionCount());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is not used and its layout parameters
        // are not applied to the root view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_trade_detail, null);
        area1 = (TradeMsgItemView) view.findViewById(R.id.area1);
        area2 = (TradeMsgItemView) view.findViewById(R.id.area2);
        area3 = (TradeMsgItemView) view.findViewById(R.id.area3);
        area4 = (TradeMsgItemView) view.findViewById(R.id.area4);
        area5 = (TradeMsgItemView) view.findViewById(R.id.area5);
        area6 = (TradeMsgItemView) view.findViewById(R.id.area6);
        area7 = (TradeMsgItemView) view.findViewById(R.id.area7);
        area8 = (TradeMsgItemView) view.findViewById(R.id.area8);
        area9 = (TradeMsgItemView) view.findViewById(R.id.area9);
        area10 = (TradeMsgItemView) view.findViewById(R.id.area10);
        area11 = (TradeMsgItemView) view.findViewById(R.id.area11);
        area12 = (TradeMsgItemView) view.findViewById(R.id.area12);

        areaOther1 = (TradeMsgItemView) view.findViewById(R.id.area_other1);
        areaOther2 = (TradeMsgItemView) view.findViewById(R.id.area_other2);
        areaOther3 = (TradeMsgItemView) view.findViewById(R.id.area_other3);
        areaOther4 = (TradeMsgItemView) view.findViewById(R.id.area_other4);
        areaOther5 = (TradeMsgItemView) view.findViewById(R.id.area_other5);
        areaOther6 = (TradeMsgItemView) view.findViewById(R.id.area_other6);
        areaOther7 = (TradeMsgItemView) view.findViewById(R.id.area_other7);
        areaOther8 = (TradeMsgItemView) view.findViewById(R.id.area_other8);
        areaOther9 = (TradeMsgItemView) view.findViewById(R.id.area_other9);

        brokerTypeImage = (BrokerTypeImage) view.findViewById(R.id.activity_trader_detail_brokers);
        profitRateText = (TextView) view.findViewById(R.id.shouyilv);
        avatar = (AvatarImage) view.findViewById(R.id.activity_trader_detail_icon);
        // Clicks on the avatar are turned off for this page.
        avatar.setCanClick(false);
        nickText = (TextView) view.findViewById(R.id.activity_trader_detail_nick);
        nickNameText = (TextView) view.findViewById(R.id.activity_trader_detail_nickName);
        strategyText = (MoreTextView) view.findViewById(R.id.trader_stategy);
        attentionText = (TextView) view.findViewById(R.id.activity_trader_detail_attention);
        fansText = (TextView) view.findViewById(R.id.activity_trader_detail_funs);
        traderTable = (TableLayout) view.findViewById(R.id.table_layout_trader);
        userTable = (TableLayout) view.findViewById(R.id.table_layout_user);
        vitalityView = (VitalityView) view.findViewById(R.id.vitality);
        userInfoWidget = (UserInfoWidget) view.findViewById(R.id.user_info_widget);
        specialAccountFlag = (ImageView) view.findViewById(R.id.specail_account_flag);

        // line chart
        lineChart = (FivePointMPLineChart) view.findViewById(R.id.mp_line_chart);

        // Trader branch, reached only through the first data constructor.
        if (trader != null) {

            // Raw model numbers are scaled or suffixed before display. For example, maxOpenTrades
            // is divided by 100.0 before formatting, so 250 becomes 2.5. winningtrades is
            // formatted as it is and gets a percent sign appended.
            TraderModel traderModel = trader;
            // 跟单金额
            TextViewUtil.setColorWithDollar(getActivity(), area1.getValueTextView(), traderModel.getFollowedBalance(),
                    false);
            // 跟单人数
            area2.setValue(traderModel.getFOLLOWEDLOGIN());
            // 总盈利
            TextViewUtil.setColorWithDollar(getActivity(), area3.getValueTextView(), traderModel.getTotalProfit(),
                    false);
            // 最大回撤
            area5.setValue(StringUtils.doubleToPercent(traderModel.getMaximumdrawdown()));
            // 盈利率
            area6.setValue(StringUtils.doubleFormat2Decimal(traderModel.getWinningtrades()) + "" + "%");
            // 最好交易
            area7.setValue(StringUtils.doubleFormat2Decimal(traderModel.getBestTrade()) + getString(R.string.dot));
            //交易笔数
            area9.setValue(traderModel.getTrades());
            // 最大持仓
            area10.setValue(StringUtils.doubleFormat2Decimal(traderModel.getMaxOpenTrades() / 100.0));
            // 平均持仓时间
            area11.setValue(traderModel.getBizAveragetradetimeByHour() + getString(R.string.hour));

            // For the broker icon below, a broker id of 5 passes 25 as the second argument of
            // setType, and every other id passes 13.
            area12.setValue(traderModel.getWeeks() + getString(R.string.week));

            // 交易商图标
            if (traderModel.getBrokerId() == 5)
                brokerTypeImage.setType(traderModel.getBrokerId(), 25);
            else
                brokerTypeImage.setType(traderModel.getBrokerId(), 13);
            // ROI feeds the headline profit-rate text above the tables, not a table cell.
            double roiRatio = traderModel.getROI();

            // 收益率
            TextViewUtil.setColorWithPercent(getActivity(), profitRateText, roiRatio);

            // 活力
            vitalityView.setLevel(traderModel.getVitality());

            // 加权收益
            TextViewUtil.setColorWithDollar(getActivity(), area4, traderModel.getWeightROI());
            // 最差交易
            TextViewUtil.setColor(getActivity(), area8, traderModel.getWorstTrade(), getString(R.string.dot));

            // 策略
            String strategy = traderModel.getStrategyDescription();
            // A blank description falls back to the empty-strategy text, so the strategy line
            // always has text after the label and colon.
            if (StringUtils.isBlank(strategy))
                strategy = getString(R.string.trading_strategy_empty);

            // The format is label, colon, two spaces, then the text. The user branch builds a
            // written introduction the same way.
            strategyText.setText(getString(R.string.trader_stategy) + getString(R.string.colon) + "  " + strategy);

            // 头像
            avatar.setAvatar(trader.getID(), trader.getNickName(), 1, 0);
            // The type badge is shown in both branches. The trader avatar is set with fixed 1 and
            // 0 as its last two arguments, while the user branch passes the user's own type and
            // account role.
            avatar.setUserTypeVisibility(View.VISIBLE);

            // 用户nick
            nickText.setText("No." + String.valueOf(trader.getSerialID()));

            // Display line chart
            // 日收益率
            lineChart.setData(profitDailyList);
            // Holds the trader only while user is null, because the step after both branches
            // refills the widget from user.
            userInfoWidget.setValue(trader);

        }

        // User branch. It swaps the tables first, then fills cells only when user is also set. If
        // both trader and userStatics are set, both branches run in order, and the later writes
        // win for shared views such as the avatar, chart and profit rate.
        if (userStatics != null) {
            userTable.setVisibility(View.VISIBLE);
            traderTable.setVisibility(View.GONE);

            if (user != null) {
                String nickName = user.getNickName();
                String introduction = user.getIntroduction();
                nickNameText.setText(nickName);
                // The initial empty string is always replaced by one of the two branches below.
                String strategy = "";
                if (StringUtils.isBlank(introduction))
                    strategy = getString(R.string.no_personal_introduce);
                else
                    strategy = getString(R.string.personal_introduce) + getString(R.string.colon) + "  " + user.getIntroduction();
                //设置用户没有设置过自我介绍与交易者的文案格式不同
                strategyText.setText(strategy);
                // The introduction text is set but the view is hidden, so the user page does not
                // show it. The chart below takes its series from userStatics through a local
                // variable that shadows the profitDailyList field.
                strategyText.setVisibility(View.GONE);
                // 收益率
                TextViewUtil.setColorWithPercent(getActivity(), profitRateText,
                        userStatics.getROI());

                // 头像
                avatar.setAvatar(user.getId(), user.getNickName(), user.getUserType(), user.getAccountRole());
                avatar.setUserTypeVisibility(View.VISIBLE);

                // 日收益率
                List<ProfitDaily> profitDailyList = userStatics.getUserCharts();

                // Display line chart
                lineChart.setData(profitDailyList);
                // 关注人数
                areaOther1.setValue(userStatics.getFollowCount() + getString(R.string.person));
                { // other
                    // 总盈利
                    TextViewUtil.setColorWithDollar(getActivity(), areaOther2,
                            userStatics.getTotalProfit());
                    // 盈利点数/亏损点数
                    TextViewUtil.setColor(getActivity(), areaOther3, userStatics.getWinPoint() + userStatics.getLostPoint());
                    // 总共交易笔数
                    areaOther4.setValue(userStatics.getTradeCount());
                    // 交易量
                    areaOther5.setValue(StringUtils.doubleFormat2Decimal(userStatics.getAmountVolumn() / 100.0));
                    // 盈利率
                    areaOther6.setValue(userStatics.getWinningtrades());
                    // 平均每次成交点数
                    areaOther7.setValue(StringUtils.doubleFormat2Decimal(userStatics.getAveragetrade()));
                    // 平均持仓时间
                    areaOther8.setValue(userStatics.getAveragetradetime() + getString(R.string.day));

                    // In this block, areaOther3 receives winPoint plus lostPoint as a single
                    // summed number. areaOther5 receives amountVolumn divided by 100.0, so 1250 is
                    // formatted from 12.5.
                    areaOther9.setValue(userStatics.getWeeks() + getString(R.string.week));

                }
                userInfoWidget.setValue(user);

            }
        }


        // 判断是否显示特殊标志
        if (!showSpecialFlag)
            specialAccountFlag.setVisibility(View.INVISIBLE);


        //设置用户标题
        if (user != null) {
            // Runs after both branches, so whenever user is set, its value replaces what the
            // trader branch wrote into the widget.
            userInfoWidget.setValue(user);
        }

        // The view is returned even when no data was given. In that case only view binding and the
        // special-flag step have run.
        return view;
    }


}
