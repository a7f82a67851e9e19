package com.solvator.basiclib.widget.popupwindow.xpop;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Base of all popups. show() adds the popup over the activity's content (or over the whole window
 * with hasStatusBarShadow) as a full-size layer that dims the screen and holds the content view,
 * inflated once from getImplLayoutId(). dismiss() animates it out and removes it again; the same
 * instance can be shown again.
 * Order on the first show: content inflated, initPopupContent(), onCreate(), callback.onCreated();
 * then on every show beforeShow, the animation, onShow(); on dismiss onDismiss() and
 * callback.onDismiss().
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    /** Set by XPopup.Builder#asCustom; a popup shown without the builder uses the defaults. */
    PopupInfo popupInfo;
    /** Holds the content and limits it to getMaxWidth()/getMaxHeight(). */
    protected PopupContainer popupContainer;
    private View implView;
    private boolean isCreated;
    private boolean showing;
    private boolean dismissing;
    private Runnable dismissWithRunnable;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /** How far the content is currently moved up for the soft keyboard. */
    private int keyboardShift;
    private View keyboardRoot;
    private final Runnable showEndTask = new Runnable() {
        @Override
        public void run() {
            onShow();
            if (popupInfo.callback != null) popupInfo.callback.onShow();
        }
    };
    private final Runnable dismissEndTask = new Runnable() {
        @Override
        public void run() {
            doAfterDismiss();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** Layout of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest content height in px; 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Largest content width in px; 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Animation used when the builder sets none. */
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    /** Gravity of the content inside the full-size layer. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Layout params of the content inside its container. */
    protected FrameLayout.LayoutParams getContentLayoutParams(View implView) {
        ViewGroup.LayoutParams lp = implView.getLayoutParams();
        FrameLayout.LayoutParams params = lp == null
                ? new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(lp);
        params.gravity = getContentGravity();
        return params;
    }

    /** Inflates the content view; the binding popups override it to keep their binding. */
    protected View onCreateImplView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getImplLayoutId(), container, false);
    }

    /** Runs once, after the content is inflated and before onCreate. */
    protected void initPopupContent() {
    }

    /** Runs once, when the content is ready: find views and set listeners here. */
    protected void onCreate() {
    }

    /** Each time the show animation has finished. */
    protected void onShow() {
    }

    /** Each time the popup has left the screen. */
    protected void onDismiss() {
    }

    /** The container holding the content (a child of this view), or null before the first show. */
    public View getPopupContentView() {
        return popupContainer;
    }

    /** The inflated content view, or null before the first show. */
    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing && !dismissing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup parent = popupInfo.hasStatusBarShadow ? decor : (ViewGroup) decor.findViewById(android.R.id.content);
        if (parent == null) parent = decor;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.hasStatusBarShadow) {
            // Keep the content clear of the navigation bar while the shadow covers the window.
            View content = decor.findViewById(android.R.id.content);
            if (content != null && content.getHeight() > 0) {
                int[] loc = new int[2];
                content.getLocationInWindow(loc);
                setPadding(0, 0, 0, Math.max(0, decor.getHeight() - loc[1] - content.getHeight()));
            }
        }
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!isCreated) {
            addInnerContent();
            initPopupContent();
            isCreated = true;
            onCreate();
            if (popupInfo.callback != null) popupInfo.callback.onCreated();
        }
        showing = true;
        dismissing = false;
        if (popupInfo.isAutoFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (popupInfo.isMoveUpToKeyboard) listenKeyboard();
        if (popupInfo.callback != null) popupInfo.callback.beforeShow();
        setBackgroundColor(Color.TRANSPARENT);
        // The content is measured first so the animations know its size.
        post(new Runnable() {
            @Override
            public void run() {
                if (!showing || dismissing) return;
                beforeAnimateShow();
                animateShow();
                postDelayed(showEndTask, XPopup.getAnimationDuration());
            }
        });
        return this;
    }

    public void dismiss() {
        if (!showing || dismissing) return;
        dismissing = true;
        removeCallbacks(showEndTask);
        KeyboardUtils.hideSoftInput(this);
        animateDismiss();
        postDelayed(dismissEndTask, XPopup.getAnimationDuration());
    }

    /** Dismisses and runs the task once the popup has left the screen. */
    public void dismissWith(Runnable runnable) {
        if (!showing) {
            if (runnable != null) runnable.run();
            return;
        }
        dismissWithRunnable = runnable;
        dismiss();
    }

    private void doAfterDismiss() {
        stopListeningKeyboard();
        popupContainer.setTranslationY(popupContainer.getTranslationY() + keyboardShift);
        keyboardShift = 0;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        showing = false;
        dismissing = false;
        onDismiss();
        if (popupInfo.callback != null) popupInfo.callback.onDismiss();
        if (dismissWithRunnable != null) {
            Runnable runnable = dismissWithRunnable;
            dismissWithRunnable = null;
            runnable.run();
        }
    }

    private void addInnerContent() {
        popupContainer = new PopupContainer(getContext());
        popupContainer.maxWidth = getMaxWidth();
        popupContainer.maxHeight = getMaxHeight();
        implView = onCreateImplView(LayoutInflater.from(getContext()), popupContainer);
        FrameLayout.LayoutParams params = getContentLayoutParams(implView);
        popupContainer.addView(implView, new FrameLayout.LayoutParams(params.width, params.height));
        addView(popupContainer, params);
        onViewAddedFinish(implView);
    }

    /** Right after the content view is added, before initPopupContent and onCreate. */
    protected void onViewAddedFinish(View contentView) {
    }

    /**
     * How far the content is open while it slides: 1 fully shown, 0 fully hidden. Called by the
     * slide animations and by dragging.
     */
    protected void onOpenFraction(float fraction) {
    }

    private final ValueAnimator.AnimatorUpdateListener slideListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            notifyOpenFraction();
        }
    };

    void notifyOpenFraction() {
        int distance = getHeight() - popupContainer.getTop();
        if (distance <= 0) return;
        float fraction = 1f - popupContainer.getTranslationY() / distance;
        onOpenFraction(Math.max(0f, Math.min(1f, fraction)));
    }

    /** Hook for subclasses that place the content themselves once it is measured. */
    protected void beforeAnimateShow() {
    }

    private PopupAnimation animation() {
        return popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation();
    }

    private void animateShow() {
        int duration = XPopup.getAnimationDuration();
        keyboardShift = 0;
        if (popupInfo.hasShadowBg) animateShadow(Color.TRANSPARENT, SHADOW_COLOR, duration);
        if (animation() == PopupAnimation.TranslateFromBottom) {
            popupContainer.setTranslationY(getHeight() - popupContainer.getTop());
            popupContainer.animate().translationY(0).setDuration(duration).setUpdateListener(slideListener).start();
        } else {
            popupContainer.setScaleX(0.85f);
            popupContainer.setScaleY(0.85f);
            popupContainer.setAlpha(0f);
            popupContainer.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration).setUpdateListener(null).start();
        }
    }

    private void animateDismiss() {
        int duration = XPopup.getAnimationDuration();
        if (popupInfo.hasShadowBg) animateShadow(SHADOW_COLOR, Color.TRANSPARENT, duration);
        popupContainer.animate().cancel();
        if (animation() == PopupAnimation.TranslateFromBottom) {
            popupContainer.animate().translationY(getHeight() - popupContainer.getTop())
                    .setDuration(duration).setUpdateListener(slideListener).start();
        } else {
            popupContainer.animate().scaleX(0.85f).scaleY(0.85f).alpha(0f).setDuration(duration).setUpdateListener(null).start();
        }
    }

    private void animateShadow(int from, int to, int duration) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        animator.setDuration(duration).start();
    }

    /** Moves the content up so it stays above the soft keyboard. */
    private void listenKeyboard() {
        if (keyboardListener != null) return;
        final View root = getRootView();
        keyboardRoot = root;
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (popupContainer == null || dismissing) return;
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int[] loc = new int[2];
                popupContainer.getLocationOnScreen(loc);
                int bottom = loc[1] + keyboardShift + popupContainer.getHeight();
                // Only a keyboard, not the navigation bar, covers a sizable part of the window.
                boolean keyboardShown = root.getHeight() - visible.bottom > root.getHeight() / 5;
                int shift = keyboardShown && bottom > visible.bottom ? bottom - visible.bottom : 0;
                if (shift != keyboardShift) {
                    popupContainer.setTranslationY(popupContainer.getTranslationY() + keyboardShift - shift);
                    keyboardShift = shift;
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    private void stopListeningKeyboard() {
        if (keyboardListener != null) {
            keyboardRoot.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
            keyboardRoot = null;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                boolean consumed = popupInfo.callback != null && popupInfo.callback.onBackPressed();
                if (!consumed && popupInfo.isDismissOnBackPressed) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the content does not consume come here too; only those outside it count.
        Rect rect = new Rect();
        popupContainer.getGlobalVisibleRect(rect);
        boolean outside = !rect.contains((int) event.getRawX(), (int) event.getRawY());
        if (outside && popupInfo.isDismissOnTouchOutside) {
            // A touch that passes through is not seen again after the down event, so it dismisses
            // on down.
            boolean passThrough = popupInfo.isDismissWithoutInterceptEvent;
            int action = popupInfo.isDismissOnDownOutside || passThrough ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
            if (event.getActionMasked() == action) {
                dismiss();
            }
            if (passThrough) return false;
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A FrameLayout that keeps its size within maxWidth/maxHeight (0: no limit). */
    protected static class PopupContainer extends FrameLayout {
        int maxWidth;
        int maxHeight;

        PopupContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }
}
