// Stand-in for FlowLayout (com.zhy.view.flowlayout, not served by the registry): a FlowLayout
// filled from a TagAdapter. Tapping a tag selects or unselects it (at most "max_select" tags at
// once, -1 for no limit; with 1 a tap moves the selection) and reports the selected positions to
// the OnSelectListener (getSelectedList() gives them too); an OnTagClickListener also hears every
// tap. The adapter's setSelectedList() picks the tags shown selected when the layout builds them.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Rebuilds one TagView frame per adapter item whenever the adapter is set or signals a change,
 * clearing the selection and re-applying the adapter's preset positions; unlike the library, it
 * saves no selection in instance state, so the selection is lost when the view is recreated.
 */
public class TagFlowLayout extends FlowLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private TagAdapter tagAdapter;
    /**
     * Read once from XML; the library's setMaxSelectCount() is absent here, so the limit cannot
     * change at run time.
     */
    private final int maxSelect;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxSelect = attrs == null ? -1 : attrs.getAttributeIntValue(APP_NS, "max_select", -1);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        if (tagAdapter != null) {
            tagAdapter.setOnDataChangedListener(null);
        }
        tagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this::onDataChanged);
        }
        selected.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    /** The positions of the selected tags, in the order they were selected. */
    public Set<Integer> getSelectedList() {
        // A LinkedHashSet keeps tap order here; the library returns a plain HashSet, which has no
        // order.
        return new LinkedHashSet<>(selected);
    }

    private void onDataChanged() {
        selected.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            TagView frame = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            MarginLayoutParams frameParams = params instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) params)
                    : params != null ? new MarginLayoutParams(params)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            frame.setLayoutParams(frameParams);
            tag.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            frame.addView(tag);
            addView(frame);
            final int position = i;
            frame.setOnClickListener(v -> onTagTapped(frame, position));
            if (tagAdapter.getPreCheckedList().contains(i)) {
                frame.setChecked(true);
                selected.add(i);
            }
        }
    }

    private void onTagTapped(TagView frame, int position) {
        boolean changed = false;
        if (frame.isChecked()) {
            frame.setChecked(false);
            selected.remove(position);
            changed = true;
        } else if (maxSelect == 1 && selected.size() == 1) {
            int previous = selected.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            selected.clear();
            frame.setChecked(true);
            selected.add(position);
            changed = true;
        } else if (maxSelect < 0 || selected.size() < maxSelect) {
            frame.setChecked(true);
            selected.add(position);
            changed = true;
        }
        if (changed && onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(frame.getTagView(), position, this);
        }
    }
}
