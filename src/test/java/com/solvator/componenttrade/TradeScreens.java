package com.solvator.componenttrade;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.followme.testing.AppHarness;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** Reaches the trading screens the way the app does, and reads what they show. */
final class TradeScreens {
    private TradeScreens() {}

    /** The main screen on one of its tabs, opened through the router helper the app's links use. */
    static MainFragmentActivity mainTab(Application app, String tab) throws InterruptedException {
        // as a login leaves the app: the user's trading account from the back-end (the tab loads that account's
        // symbols when the quote socket connects, which may come before the tab's own account request is answered)
        if (com.solvator.basiclib.manager.UserManager.isLoggedIn()) {
            new com.solvator.basiclib.net.api.impl.UserBusinessImpl().getAccounts(true).blockingFirst();
        }
        ActivityRouterHelper.openMainFragmentTab(app, tab);
        return open(MainFragmentActivity.class, started(app, MainFragmentActivity.class));
    }

    /** Starts the activity an intent (one the app started) names. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("the app started " + (intent == null ? "nothing" : intent.getComponent().getClassName())
                    + ", not " + type.getSimpleName());
        }
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        return screen.get();
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> OPENED = new ArrayList<>();

    /** The intent of the activity of this class the app started last (other screens it started are skipped), or a failure. */
    static Intent started(Application app, Class<? extends Activity> type) throws InterruptedException {
        // ARouter runs its interceptors on its own threads before it starts the screen
        Intent found = null;
        for (int i = 0; i < 500 && found == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) found = next;
            }
            if (found == null) Thread.sleep(10);
        }
        if (found == null) fail("the app started no " + type.getSimpleName());
        return found;
    }

    /** Lets the main looper and the app's background work (network, socket) run until the condition holds. */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        waitUntil(what, condition, () -> "");
    }

    /** As waitUntil, and a failure tells what the screen showed (the detail). */
    static void waitUntil(String what, BooleanSupplier condition, java.util.function.Supplier<String> detail)
            throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        List<String> seen = AppHarness.SERVER.requests;
        fail("never came: " + what + "; " + detail.get() + "; last requests: "
                + seen.subList(Math.max(0, seen.size() - 12), seen.size()));
    }

    /** The view of the activity's fragment of this class (one of its pages), once it has one. */
    static View fragmentView(androidx.fragment.app.FragmentActivity activity,
            Class<? extends androidx.fragment.app.Fragment> type) throws InterruptedException {
        View[] found = new View[1];
        waitUntil(type.getSimpleName(), () -> {
            found[0] = viewOf(activity.getSupportFragmentManager(), type);
            return found[0] != null;
        });
        return found[0];
    }

    private static View viewOf(androidx.fragment.app.FragmentManager manager,
            Class<? extends androidx.fragment.app.Fragment> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
            if (f.isAdded()) {
                View inner = viewOf(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** The nearest view up from this one (itself included) with the id, or null. */
    static View upTo(View view, int id) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getId() == id) return v;
        }
        return null;
    }

    /** The first shown view under root with this id, or null. */
    static View withId(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withId(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text view under root whose text contains this, or null. */
    static TextView textContaining(View root, String text) {
        for (TextView t : texts(root)) if (t.getText().toString().contains(text)) return t;
        return null;
    }

    /**
     * Ends the app's quote socket (its singleton outlives this test's Application) and hands its last log lines
     * to the log upload, and closes the screens the test opened (newest first), so that none of them reaches the
     * next test: a late answer could otherwise lay out a window of this test in the next one's setup.
     */
    static void closeSocket() throws InterruptedException {
        com.solvator.basiclib.manager.socketio.NewAppSocket.Manager.Companion.getInstance().cancelSubscriber();
        Thread.sleep(200);
        settle();
        com.solvator.basiclib.sdkwrap.log.FMLoggerWrap.flush();
        Thread.sleep(200);
        settle();
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that already finished itself
            }
        }
        OPENED.clear();
    }

    /** Lets the main looper and background work run a little (a response in flight lands). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Whether the stand-in saw the request ("METHOD path") since it had seen this many. */
    static boolean sawSince(int seen, String request) {
        List<String> all = AppHarness.SERVER.requests;
        return all.subList(Math.min(seen, all.size()), all.size()).contains(request);
    }

    /** The shown text views under a view, in layout order. */
    static List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** The first shown view under root with this id whose row (its parent) shows the text, or null. */
    static View inRowOf(View root, String text, int id) {
        for (TextView t : texts(root)) {
            if (!t.getText().toString().equals(text)) continue;
            View row = (View) t.getParent();
            View found = row.findViewById(id);
            if (found != null && found.getVisibility() == View.VISIBLE) return found;
        }
        return null;
    }

    /** Turns the first pager under root to a page, as a tap on that page's title does. */
    static void showPage(View root, int index) throws InterruptedException {
        waitUntil("a pager", () -> withId(root, R.id.viewpager) instanceof androidx.viewpager.widget.ViewPager);
        ((androidx.viewpager.widget.ViewPager) withId(root, R.id.viewpager)).setCurrentItem(index, false);
        settle();
    }

    /** What a view shows (its texts), for a failure's message. */
    static String describe(View root) {
        StringBuilder b = new StringBuilder();
        for (TextView t : texts(root)) b.append('[').append(t.getText()).append(t.isEnabled() ? "" : " (disabled)").append(']');
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null) b.append(" toast: ").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        return b.toString();
    }

    static boolean shows(View root, String text) {
        for (TextView t : texts(root)) if (t.getText().toString().contains(text)) return true;
        return false;
    }
}
