/*
 * Shows a bottom navigation bar of six tab views, inflated from a data-binding layout, and turns a
 * tap on any of them into one selected tab plus a string tag sent to a registered listener. Tabs
 * are addressed in two ways: by tag string in the per-tag methods (select, reset, refresh,
 * animation, visibility), and by a fixed position order in performClick and the list-based
 * setters. That order is home, follow, trader, competition, chat room, mine. Unknown tags and
 * positions above five are ignored without error. An intercept flag, set through setEnable, lets
 * the bar swallow every touch before any tab sees it.
 */
package com.solvator.basiclib.widget.bottomlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvator.basiclib.R;
import com.solvator.basiclib.databinding.ViewBottomTablayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class BottomTabLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Holds the six tab views and chatRoomLayout. It is assigned only in init, which every
     * constructor calls, so the other methods can use it without a null check.
     */
    private ViewBottomTablayoutBinding dataBinding;
    /**
     * Stays null until setOnBottomTabClickListener is called. Taps still change the selection
     * while it is null but report nothing.
     */
    private OnBottomTabClickListener mOnBottomTabClickListener;
    private boolean isClicking;
    /**
     * Starts false, so the bar accepts touches until setEnable(false) is called.
     * onInterceptTouchEvent reads it on every touch event.
     */
    private boolean isIntercept;

    public BottomTabLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BottomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's views become children of this
     * FrameLayout. It then routes clicks from the six tab views to onClick; chatRoomLayout gets no
     * click listener here.
     */
    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_bottom_tablayout, this, true);
        dataBinding.chatRoomTab.setOnClickListener(this);
        dataBinding.homeTab.setOnClickListener(this);
        dataBinding.followTab.setOnClickListener(this);
        dataBinding.mineTab.setOnClickListener(this);
        dataBinding.traderTab.setOnClickListener(this);
        dataBinding.competitionTab.setOnClickListener(this);
    }

    public OnBottomTabClickListener getOnBottomTabClickListener() {
        return mOnBottomTabClickListener;
    }

    /**
     * Each tag is compared with the six fixed tag strings and a tag matching none is skipped. A
     * repeated tag repeats the call on the same tab, and an empty call does nothing.
     */
    public void hideAnimator(String... tags) {
        for (String tag : tags) {
            if ("app-module/market".equals(tag)) {
                dataBinding.traderTab.hideAnimator();
            } else if ("app-module/Follow".equals(tag)) {
                dataBinding.followTab.hideAnimator();
            } else if ("app-module/home".equals(tag)) {
                dataBinding.homeTab.hideAnimator();
            } else if ("app-module/ChatRoom".equals(tag)) {
                dataBinding.chatRoomTab.hideAnimator();
            } else if ("app-module/account".equals(tag)) {
                dataBinding.mineTab.hideAnimator();
            } else if ("app-module/Competition".equals(tag)) {
                dataBinding.competitionTab.hideAnimator();
            }
        }
    }

    /**
     * Unlike the other per-tag methods it takes a List rather than varargs. For the chat room tag
     * it hides chatRoomLayout rather than chatRoomTab, and showTabs does the same, so hide and
     * show for that tab stay paired only when both go through these two methods.
     */
    public void hideTabs(List<String> tabList) {
        for (String tag : tabList) {
            if ("app-module/market".equals(tag)) {
                // gone 掉不参与排版
                dataBinding.traderTab.setVisibility(View.GONE);
            } else if ("app-module/Follow".equals(tag)) {
                // gone 掉不参与排版
                dataBinding.followTab.setVisibility(View.GONE);
            } else if ("app-module/home".equals(tag)) {
                // gone 掉不参与排版
                dataBinding.homeTab.setVisibility(View.GONE);
            } else if ("app-module/ChatRoom".equals(tag)) {
                // gone 掉不参与排版
                dataBinding.chatRoomLayout.setVisibility(View.GONE);
            } else if ("app-module/account".equals(tag)) {
                // gone 掉不参与排版
                dataBinding.mineTab.setVisibility(View.GONE);
            } else if ("app-module/Competition".equals(tag)) {
                // gone 掉不参与排版
                dataBinding.competitionTab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Calls reset on all six tabs before calling setSelected on the tapped one. The listener gets
     * the same tag strings the per-tag methods accept, so a caller can pass it straight back, for
     * example to showRefresh. Example: a tap on traderTab resets all tabs, selects traderTab and
     * reports "app-module/market".
     */
    @Override
    public void onClick(View v) {
        resetAllTab();
        if (v == dataBinding.homeTab) {
            dataBinding.homeTab.setSelected();
            if (mOnBottomTabClickListener != null) {
                mOnBottomTabClickListener.onBottomTabClickListener("app-module/home");
            }
        } else if (v == dataBinding.followTab) {
            dataBinding.followTab.setSelected();
            if (mOnBottomTabClickListener != null) {
                mOnBottomTabClickListener.onBottomTabClickListener("app-module/Follow");
            }
        } else if (v == dataBinding.traderTab) {
            dataBinding.traderTab.setSelected();
            if (mOnBottomTabClickListener != null) {
                mOnBottomTabClickListener.onBottomTabClickListener("app-module/market");
            }
        } else if (v == dataBinding.chatRoomTab) {
            dataBinding.chatRoomTab.setSelected();
            if (mOnBottomTabClickListener != null) {
                mOnBottomTabClickListener.onBottomTabClickListener("app-module/ChatRoom");
            }
        } else if (v == dataBinding.mineTab) {
            dataBinding.mineTab.setSelected();
            if (mOnBottomTabClickListener != null) {
                mOnBottomTabClickListener.onBottomTabClickListener("app-module/account");
            }
        } else if (v == dataBinding.competitionTab) {
            dataBinding.competitionTab.setSelected();
            if (mOnBottomTabClickListener != null) {
                mOnBottomTabClickListener.onBottomTabClickListener("app-module/Competition");
            }
        }
    }

    /**
     * 禁用时拦截所有触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true makes this layout take the whole gesture, so no tab receives the touch
        // and no tap reaches onClick. performClick(int) still works because it calls the tab's
        // click handling directly instead of going through touch dispatch.
        if (isIntercept) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * The position order here puts competition at 3 and chat room at 4, which is not the order
     * used in resetAllTab or in the tag checks. Example: performClick(3) calls
     * competitionTab.performClick(), which runs onClick, resets all tabs, selects competitionTab
     * and reports "app-module/Competition". Negative indexes and indexes above 5 do nothing.
     */
    public void performClick(int index) {
        if (index == 0) {
            dataBinding.homeTab.performClick();
        } else if (index == 1) {
            dataBinding.followTab.performClick();
        } else if (index == 2) {
            dataBinding.traderTab.performClick();
        } else if (index == 3) {
            dataBinding.competitionTab.performClick();
        } else if (index == 4) {
            dataBinding.chatRoomTab.performClick();
        } else if (index == 5) {
            dataBinding.mineTab.performClick();
        }
    }

    /**
     * Uses the same tag matching as hideAnimator, and tags that match nothing are skipped.
     */
    public void playAnimation(String... tags) {
        for (String tag : tags) {
            if ("app-module/market".equals(tag)) {
                dataBinding.traderTab.playAnimation();
            } else if ("app-module/Follow".equals(tag)) {
                dataBinding.followTab.playAnimation();
            } else if ("app-module/home".equals(tag)) {
                dataBinding.homeTab.playAnimation();
            } else if ("app-module/ChatRoom".equals(tag)) {
                dataBinding.chatRoomTab.playAnimation();
            } else if ("app-module/account".equals(tag)) {
                dataBinding.mineTab.playAnimation();
            } else if ("app-module/Competition".equals(tag)) {
                dataBinding.competitionTab.playAnimation();
            }
        }
    }

    /**
     * 选中前先恢复所有tab恢复成未选中
     */
    public void resetAllTab() {
        // Covers all six tabs whether or not they are hidden, so a tab made GONE by hideTabs is
        // reset too.
        dataBinding.traderTab.reset();
        dataBinding.followTab.reset();
        dataBinding.homeTab.reset();
        dataBinding.chatRoomTab.reset();
        dataBinding.mineTab.reset();
        dataBinding.competitionTab.reset();
    }

    /**
     * Resets only the tabs named. The others keep whatever state selectTab or onClick left them
     * in.
     */
    public void resetTab(String... tags) {
        for (String tag : tags) {
            if ("app-module/market".equals(tag)) {
                dataBinding.traderTab.reset();
            } else if ("app-module/Follow".equals(tag)) {
                dataBinding.followTab.reset();
            } else if ("app-module/home".equals(tag)) {
                dataBinding.homeTab.reset();
            } else if ("app-module/ChatRoom".equals(tag)) {
                dataBinding.chatRoomTab.reset();
            } else if ("app-module/account".equals(tag)) {
                dataBinding.mineTab.reset();
            } else if ("app-module/Competition".equals(tag)) {
                dataBinding.competitionTab.reset();
            }
        }
    }

    /**
     * Unlike onClick, this does not reset the other tabs first and does not notify the listener.
     * Two tags, or two calls with different tags, leave setSelected applied to both tabs unless
     * resetAllTab or resetTab is called in between.
     */
    public void selectTab(String... tags) {
        for (String tag : tags) {
            if ("app-module/market".equals(tag)) {
                dataBinding.traderTab.setSelected();
            } else if ("app-module/Follow".equals(tag)) {
                dataBinding.followTab.setSelected();
            } else if ("app-module/home".equals(tag)) {
                dataBinding.homeTab.setSelected();
            } else if ("app-module/ChatRoom".equals(tag)) {
                dataBinding.chatRoomTab.setSelected();
            } else if ("app-module/account".equals(tag)) {
                dataBinding.mineTab.setSelected();
            } else if ("app-module/Competition".equals(tag)) {
                dataBinding.competitionTab.setSelected();
            }
        }
    }

    /**
     * setEnable(false) sets the intercept flag, which blocks every tap on the bar until
     * setEnable(true) clears it.
     */
    public void setEnable(boolean enable) {
        isIntercept = !enable;
    }

    /**
     * Entry i goes to the tab at position i, in the same order as performClick. Null or empty
     * entries are skipped, so that tab keeps its current value. Example: ["", "a"] updates only
     * followTab. A list shorter than six leaves the remaining tabs untouched, and entries past
     * index 5 are ignored.
     */
    public void setImageSize(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                if (i == 0) {
                    dataBinding.homeTab.setImageSize(list.get(i));
                } else if (i == 1) {
                    dataBinding.followTab.setImageSize(list.get(i));
                } else if (i == 2) {
                    dataBinding.traderTab.setImageSize(list.get(i));
                } else if (i == 3) {
                    dataBinding.competitionTab.setImageSize(list.get(i));
                } else if (i == 4) {
                    dataBinding.chatRoomTab.setImageSize(list.get(i));
                } else if (i == 5) {
                    dataBinding.mineTab.setImageSize(list.get(i));
                }
            }
        }
    }

    public void setOnBottomTabClickListener(OnBottomTabClickListener onBottomTabClickListener) {
        this.mOnBottomTabClickListener = onBottomTabClickListener;
    }

    /**
     * Uses the same position order and empty-entry skipping as setImageSize. An empty string
     * leaves that tab's selected image as it was rather than clearing it.
     */
    public void setSelectImage(ArrayList<String> selectedImage) {
        for (int i = 0; i < selectedImage.size(); i++) {
            if (!TextUtils.isEmpty(selectedImage.get(i))) {
                if (i == 0) {
                    dataBinding.homeTab.setSelectImage(selectedImage.get(i));
                } else if (i == 1) {
                    dataBinding.followTab.setSelectImage(selectedImage.get(i));
                } else if (i == 2) {
                    dataBinding.traderTab.setSelectImage(selectedImage.get(i));
                } else if (i == 3) {
                    dataBinding.competitionTab.setSelectImage(selectedImage.get(i));
                } else if (i == 4) {
                    dataBinding.chatRoomTab.setSelectImage(selectedImage.get(i));
                } else if (i == 5) {
                    dataBinding.mineTab.setSelectImage(selectedImage.get(i));
                }
            }
        }
    }

    /**
     * Unlike the string setters there is no empty check here. Every entry up to index 5 is passed
     * on as it is, and later entries are ignored.
     */
    public void setShowAnimator(ArrayList<Boolean> showAnimators) {
        for (int i = 0; i < showAnimators.size(); i++) {
            if (i == 0) {
                dataBinding.homeTab.setShowAnimator(showAnimators.get(i));
            } else if (i == 1) {
                dataBinding.followTab.setShowAnimator(showAnimators.get(i));
            } else if (i == 2) {
                dataBinding.traderTab.setShowAnimator(showAnimators.get(i));
            } else if (i == 3) {
                dataBinding.competitionTab.setShowAnimator(showAnimators.get(i));
            } else if (i == 4) {
                dataBinding.chatRoomTab.setShowAnimator(showAnimators.get(i));
            } else if (i == 5) {
                dataBinding.mineTab.setShowAnimator(showAnimators.get(i));
            }
        }
    }

    /**
     * Uses the same position order as performClick. Null or empty titles are skipped rather than
     * applied, so a tab's title cannot be cleared through this method.
     */
    public void setTitle(ArrayList<String> titles) {
        for (int i = 0; i < titles.size(); i++) {
            if (!TextUtils.isEmpty(titles.get(i))) {
                if (i == 0) {
                    dataBinding.homeTab.setText(titles.get(i));
                } else if (i == 1) {
                    dataBinding.followTab.setText(titles.get(i));
                } else if (i == 2) {
                    dataBinding.traderTab.setText(titles.get(i));
                } else if (i == 3) {
                    dataBinding.competitionTab.setText(titles.get(i));
                } else if (i == 4) {
                    dataBinding.chatRoomTab.setText(titles.get(i));
                } else if (i == 5) {
                    dataBinding.mineTab.setText(titles.get(i));
                }
            }
        }
    }

    /**
     * Uses the same position order and empty-entry skipping as setSelectImage, and passes each
     * entry to the tab's setUnselectImage.
     */
    public void setUnselectedImage(ArrayList<String> unselectedImage) {
        for (int i = 0; i < unselectedImage.size(); i++) {
            if (!TextUtils.isEmpty(unselectedImage.get(i))) {
                if (i == 0) {
                    dataBinding.homeTab.setUnselectImage(unselectedImage.get(i));
                } else if (i == 1) {
                    dataBinding.followTab.setUnselectImage(unselectedImage.get(i));
                } else if (i == 2) {
                    dataBinding.traderTab.setUnselectImage(unselectedImage.get(i));
                } else if (i == 3) {
                    dataBinding.competitionTab.setUnselectImage(unselectedImage.get(i));
                } else if (i == 4) {
                    dataBinding.chatRoomTab.setUnselectImage(unselectedImage.get(i));
                } else if (i == 5) {
                    dataBinding.mineTab.setUnselectImage(unselectedImage.get(i));
                }
            }
        }
    }

    /**
     * Affects only the tabs named. stopRefresh takes the same tags, and unknown tags are ignored
     * by both.
     */
    public void showRefresh(String... tags) {
        for (String tag : tags) {
            if ("app-module/market".equals(tag)) {
                dataBinding.traderTab.showRefresh();
            } else if ("app-module/Follow".equals(tag)) {
                dataBinding.followTab.showRefresh();
            } else if ("app-module/home".equals(tag)) {
                dataBinding.homeTab.showRefresh();
            } else if ("app-module/ChatRoom".equals(tag)) {
                dataBinding.chatRoomTab.showRefresh();
            } else if ("app-module/account".equals(tag)) {
                dataBinding.mineTab.showRefresh();
            } else if ("app-module/Competition".equals(tag)) {
                dataBinding.competitionTab.showRefresh();
            }
        }
    }

    /**
     * Sets chatRoomLayout rather than chatRoomTab to visible for the chat room tag, matching
     * hideTabs. Tabs not named keep their current visibility.
     */
    public void showTabs(String... tags) {
        for (String tag : tags) {
            if ("app-module/market".equals(tag)) {
                dataBinding.traderTab.setVisibility(View.VISIBLE);
            } else if ("app-module/Follow".equals(tag)) {
                dataBinding.followTab.setVisibility(View.VISIBLE);
            } else if ("app-module/home".equals(tag)) {
                dataBinding.homeTab.setVisibility(View.VISIBLE);
            } else if ("app-module/ChatRoom".equals(tag)) {
                dataBinding.chatRoomLayout.setVisibility(View.VISIBLE);
            } else if ("app-module/account".equals(tag)) {
                dataBinding.mineTab.setVisibility(View.VISIBLE);
            } else if ("app-module/Competition".equals(tag)) {
                dataBinding.competitionTab.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Mirrors showRefresh tag for tag and calls stopRefresh on each matched tab.
     */
    public void stopRefresh(String... tags) {
        for (String tag : tags) {
            if ("app-module/market".equals(tag)) {
                dataBinding.traderTab.stopRefresh();
            } else if ("app-module/Follow".equals(tag)) {
                dataBinding.followTab.stopRefresh();
            } else if ("app-module/home".equals(tag)) {
                dataBinding.homeTab.stopRefresh();
            } else if ("app-module/ChatRoom".equals(tag)) {
                dataBinding.chatRoomTab.stopRefresh();
            } else if ("app-module/account".equals(tag)) {
                dataBinding.mineTab.stopRefresh();
            } else if ("app-module/Competition".equals(tag)) {
                dataBinding.competitionTab.stopRefresh();
            }
        }
    }

    /**
     * Implemented by the host to react to taps. It receives one of the six tag strings, and it is
     * called only from onClick, which runs on taps and on performClick but never on selectTab.
     */
    public interface OnBottomTabClickListener {
        void onBottomTabClickListener(String page);
    }
}
