// Stand-in for Skeleton (com.ethanhua.skeleton, not served by the registry): while shown, the
// RecyclerView displays `count` copies of the placeholder item layout instead of the real adapter
// (optionally pulsing, "shimmer", and with layout frozen so the list cannot be scrolled); hide()
// puts the real adapter back.
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a placeholder adapter of `count` items in the RecyclerView, suppressing layout when
 * frozen, until hide() puts the real adapter back.
 */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final SkeletonAdapter skeletonAdapter;
    private final boolean frozen;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        frozen = builder.frozen;
        skeletonAdapter = new SkeletonAdapter(builder.itemLayout, builder.count, builder.shimmer);
    }

    @Override
    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
        if (!recyclerView.isComputingLayout() && frozen) {
            recyclerView.suppressLayout(true);
        }
    }

    @Override
    public void hide() {
        recyclerView.suppressLayout(false);
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter actualAdapter;
        private boolean shimmer = true;
        private boolean frozen = true;
        private int count = 10;
        @LayoutRes
        private int itemLayout;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The real adapter, put back by hide(). */
        public Builder adapter(RecyclerView.Adapter adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** true: the list cannot scroll or re-layout while the skeleton shows. */
        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        /** Number of placeholder items. */
        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /** Layout of one placeholder item. */
        public Builder load(@LayoutRes int itemLayout) {
            this.itemLayout = itemLayout;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    /** Shows `count` inflated copies of the item layout (a grey bar when none was given). */
    private static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int itemLayout;
        private final int count;
        private final boolean shimmer;

        SkeletonAdapter(int itemLayout, int count, boolean shimmer) {
            this.itemLayout = itemLayout;
            this.count = count;
            this.shimmer = shimmer;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (itemLayout != 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
            } else {
                // With no layout given, this stub draws a plain grey bar 72dp high, whereas the
                // library falls back to its own default skeleton item layout.
                view = new View(parent.getContext());
                int height = Math.round(72 * parent.getResources().getDisplayMetrics().density);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                view.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            }
            if (shimmer) {
                // Shimmer here only fades the whole item's alpha between 1 and 0.4 while it is
                // attached, whereas the library sweeps a moving highlight across the item.
                ObjectAnimator pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f);
                pulse.setDuration(1000);
                pulse.setRepeatCount(ValueAnimator.INFINITE);
                pulse.setRepeatMode(ValueAnimator.REVERSE);
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        pulse.start();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        pulse.cancel();
                        v.setAlpha(1f);
                    }
                });
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
