/*
 * Two-tab screen pairing a following list with a fans list in a ViewPager linked to a
 * MagicIndicator tab strip. Tab titles are built from the counts injected by ARouter before the
 * tabs are bound, and the opening page comes from the "type" route argument or the
 * "CONTENT_PARAMETER" extra. It subscribes to EventBus so that FansAttentionUserChange events
 * rewrite one tab's title with a new count.
 */
package com.solvator.componentsocial.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter;
import com.solvator.basiclib.event.FansAttentionUserChange;
import com.solvator.basiclib.expand.kotlin.IndicatorHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.ui.fragment.AttentionRootFragment;
import com.solvator.componentsocial.ui.fragment.CommonUserListFragment;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * module：粉丝和关注
 */
@Route(path = "/social/fansandattention", name = "我的粉丝和我的关注")
public class FansAndAttentionActivity extends BaseActivity {

    private LinearLayout backContainer;
    /**
     * Index 0 is the following title and index 1 the fans title, the same order as the fragments
     * from createFragments.
     */
    private String[] titles = new String[2];
    private ViewPager viewPager;
    private MagicIndicator tabLayout;

    /**
     * 当前处在那一页
     */
    private int currentPage = 0;

    @Autowired
    int fansCount;

    @Autowired
    int attentionsCount;

    /**
     * 粉丝和关注类型
     */
    @Autowired
    int type = -1;

    @Autowired
    int mUserId = -1;

    @NonNull
    private String getAttentionTitle(int attentionCount) {
        // Example: a count of 0 or less gives only the label; a count of 12 gives the label, a
        // space and "12".
        return getString(R.string.attention) + (attentionCount <= 0 ? "" : " " + attentionCount);
    }

    @NonNull
    private String getFansTitle(int fansCount) {
        return getString(R.string.fans) + (fansCount <= 0 ? "" : " " + fansCount);
    }

    private Fragment[] createFragments() {

        Fragment attentionFragment = AttentionRootFragment.Companion.newInstance(mUserId);

        Fragment fansFragment = CommonUserListFragment.Companion.newInstance(mUserId, 1, true);

        // This array order fixes page 0 as following and page 1 as fans, matching titles and the
        // type values.
        return new Fragment[]{attentionFragment, fansFragment};
    }

    /**
     * Tab click handler for the Kotlin tab binder; returns null in the place of Unit.
     */
    private Unit selectTab(Integer it) {
        currentPage = it;
        viewPager.setCurrentItem(it);
        return null;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void setupViewPager() {

        Fragment[] fragments = createFragments();

        // A limit equal to the page count keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.length);

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(adapter);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, FansAndAttentionActivity.class);
        intent.putExtra("CONTENT_PARAMETER", type);
        context.startActivity(intent);
    }


    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_fans_and_attnetion;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Titles must be filled before bindPlainTabs reads them; the fields marked @Autowired have
        // been populated by this point.
        titles[0] = getAttentionTitle(attentionsCount);
        titles[1] = getFansTitle(fansCount);

        if (type == -1) {
            type = getIntent().getIntExtra("CONTENT_PARAMETER", 0);
        }

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        backContainer = findViewById(R.id.back_container);

        List<String> it = Arrays.asList(titles);
        IndicatorHelperKt.bindPlainTabs(this, tabLayout, it, ResUtils.getDimension2(R.dimen.x34), true, this::selectTab);

        // Links scroll and selection between the tab strip and the pager in both directions.
        ViewPagerHelper.bind(tabLayout, viewPager); //linked tabLayout with viewpager

        setupViewPager();

        //设置默认页
        if (type == 0) {
            viewPager.setCurrentItem(0);
        } else if (type == 1) {
            viewPager.setCurrentItem(1);
        }

        backContainer.setOnClickListener(this::onBackClick);
    }

    @Subscribe
    public void onEvent(FansAttentionUserChange event) {
        // Type 1 updates the fans tab; every other type updates the following tab, found through
        // the tag matching its position.
        if (event.getType() == 1) {
            TextView fansTab = tabLayout.findViewWithTag(1);
            fansTab.setText(getFansTitle(event.getCount()));

        } else {
            TextView attentionTab = tabLayout.findViewWithTag(0);
            attentionTab.setText(getAttentionTitle(event.getCount()));

        }
    }

}
