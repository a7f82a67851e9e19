// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout, not served by the registry): a
// vertical, scrolling tab bar. Bound to a ViewPager it shows one tab per page, built from the
// pager's adapter when that is a TabAdapter (title text, size, colours, styles and background per
// tab), else from the page titles, and rebuilt when that adapter changes. A click on a tab shows
// its page; a page change selects its tab.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

import java.util.ArrayList;
import java.util.List;

/**
 * Mirrors a ViewPager as a column of TextView tabs in a LinearLayout inside this ScrollView:
 * setupWithViewPager moves the page listener and data observer to the new pager and adapter,
 * populate rebuilds the tabs and titles lists in step, and selectTab restyles the old and new tab
 * and scrolls the new one to the middle.
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabStrip;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<ITabView.TabTitle> titles = new ArrayList<>();
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private int selectedPosition = -1;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows a tab per page of the pager and keeps the selected tab and the shown page together;
     * the tabs are rebuilt when the pager's adapter reports a change.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        this.viewPager = viewPager;
        pagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        populate();
    }

    private void populate() {
        tabStrip.removeAllViews();
        tabs.clear();
        titles.clear();
        selectedPosition = -1;
        if (pagerAdapter == null) {
            return;
        }
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            ITabView.TabTitle title;
            int background = 0;
            if (pagerAdapter instanceof TabAdapter) {
                TabAdapter tabAdapter = (TabAdapter) pagerAdapter;
                title = tabAdapter.getTitle(i);
                // Only the title and background are read from a TabAdapter; its icon and badge are
                // ignored, whereas the library's tab views show both.
                background = tabAdapter.getBackground(i);
            } else {
                CharSequence pageTitle = pagerAdapter.getPageTitle(i);
                title = new ITabView.TabTitle.Builder()
                        .setContent(pageTitle == null ? "" : pageTitle.toString())
                        .build();
            }
            addTab(title, background);
        }
        selectTab(viewPager.getCurrentItem());
    }

    private void addTab(ITabView.TabTitle title, int background) {
        final int position = tabs.size();
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        if (title != null) {
            tab.setText(title.getContent());
            tab.setTextSize(title.getTextSize());
        }
        if (background != 0) {
            tab.setBackgroundResource(background);
        }
        tab.setOnClickListener(v -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(position);
            }
            selectTab(position);
        });
        tabs.add(tab);
        titles.add(title);
        tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        styleTab(position, false);
    }

    private void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        if (selectedPosition >= 0 && selectedPosition < tabs.size()) {
            styleTab(selectedPosition, false);
        }
        selectedPosition = position;
        // Selection here only changes the text colour and typeface, whereas the library also moves
        // its indicator bar to the selected tab.
        styleTab(position, true);
        TextView tab = tabs.get(position);
        post(() -> smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2));
    }

    private void styleTab(int position, boolean selected) {
        TextView tab = tabs.get(position);
        ITabView.TabTitle title = titles.get(position);
        tab.setSelected(selected);
        if (title == null) {
            tab.setTextColor(Color.DKGRAY);
            return;
        }
        tab.setTextColor(selected ? title.getColorSelected() : title.getColorNormal());
        tab.setTypeface(null, selected ? title.getStyleSelected() : title.getStyleNormal());
    }
}
