/*
 * Base RecyclerView adapter for the marquee. It keeps the item list with a copy of the first item
 * appended when there is more than one item, so scrolling from the last real item onto the copy
 * looks continuous before MarqueeView jumps back to position 0. Subclasses bind each item in
 * convert, item clicks are mapped back to original indexes by taking the position modulo the
 * original count, and the measured height of an item view is reported to an
 * OnHeightObtainListener.
 */
package com.solvator.widget.marquee;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.IdRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MarqueeAdapter<T> extends RecyclerView.Adapter<MarqueeAdapter.MqrqueeViewHolder> {
    private List<T> datas;
    private int layoutRes;
    private MarqueeView.OnItemClickListener onItemClickListener;
    private OnHeightObtainListener onHeightObtainListener;
    private int viewHeight;
    /**
     * Holds the size before the copy is appended and is used as the modulo for click positions.
     */
    private int count;//datas数量

    /**
     * Appends to the list that is passed in, so the caller's list grows by one. For [A, B, C],
     * count is 3 and the list becomes [A, B, C, A] with four positions; a single-item list is left
     * as it is.
     */
    public MarqueeAdapter(List<T> datas, @IdRes int layoutId) {
        count = datas.size();
        this.datas = datas;

        int size = datas.size();
        int mod = size % 1;
        // Append the first item again so the scroll can loop back seamlessly
        if (datas.size() > 1) {
            for (int i = 0; i < 1; i++) {
                this.datas.add(datas.size(),datas.get(i));
            }
        }
        this.layoutRes = layoutId;
    }

    private void bindViewClickListener(final MqrqueeViewHolder holder) {
        if (holder == null) {
            return;
        }
        final View view = holder.itemView;
        if (view == null) {
            return;
        }
        // Positions past the original data wrap with % count: in [A, B, C, A], a click at position
        // 3 reports index 0.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    //关联一下
                    onItemClickListener.onItemClick(MarqueeAdapter.this, v, holder.getLayoutPosition() % count);
                }
            }
        });
    }

    public int getCount() {
        return count;
    }

    /**
     * Bounds are checked against the extended list, so the appended copy's position returns the
     * first item and anything outside the list returns null.
     */
    @Nullable
    public T getItem(@IntRange(from = 0) int position) {
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected abstract void convert(MqrqueeViewHolder helper, T item);

    protected void setOnHeightObtainListener(OnHeightObtainListener onHeightObtainListener) {
        this.onHeightObtainListener = onHeightObtainListener;
    }

    protected void setOnItemClickListener(MarqueeView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MqrqueeViewHolder holder, int position) {
        convert(holder, getItem(position));
    }

    @NonNull
    @Override
    public MqrqueeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        // Height is measured only until a non-zero value is stored; each holder created before
        // that registers its own one-shot layout listener.
        if (viewHeight == 0) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                @TargetApi(Build.VERSION_CODES.KITKAT)
                public void onGlobalLayout() {
                    // The listener removes itself first, so the height is read on the first layout
                    // pass only; a zero height is stored but not reported.
                    contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    viewHeight = contentView.getMeasuredHeight();
                    if (viewHeight != 0 && onHeightObtainListener != null) {
                        onHeightObtainListener.heightObtain(viewHeight);
                    }
                }
            });
        }
        MqrqueeViewHolder holder = new MqrqueeViewHolder(contentView);
        bindViewClickListener(holder);
        return holder;
    }

    /**
     * Holder that caches child views by id after their first lookup.
     */
    public static class MqrqueeViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> views;
        private View itemView;

        public MqrqueeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.views = new SparseArray<>();
        }

        /**
         * 通过view的id获取对应的控件，如果没有则加入views
         */
        public <T extends View> T getView(@IdRes int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // Unchecked cast: the target type comes from the caller, and a mismatch fails with
            // ClassCastException where the result is used.
            return (T) view;
        }
    }

    interface OnHeightObtainListener {
        public void heightObtain(int height);
    }
}
