// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout, not served by the registry): supplies
// the tabs of a vertical tab bar: their number and, per tab, its title, icon, badge and background.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
