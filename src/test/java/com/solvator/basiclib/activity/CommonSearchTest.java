/*
 * Exercises CommonSearchActivity through SymbolSearchActivity, a subclass defined here that
 * supplies the three pieces the base asks for. These are a criteria view (SymbolCriteria), a
 * request listener that produces result rows, and an adapter listener that shows those rows and
 * returns the tapped one. On the search button the criteria's getOperateType decides between
 * running a search and showing getPromptString in a dialog. A search runs the request listener,
 * which posts its answer as a message to the result list's refresh handler. The criteria field is
 * shared: tests type into it, and the request listener reads it when matching.
 */
package com.solvator.basiclib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.listview.XListWithLoadingEx;
import com.solvator.basiclib.widget.viewgroup.CommonSearchView;
import com.solvator.followme.testing.AppHarness;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The base of the app's search panels: criteria, a search that slides the results in, the tapped result handed
 * back, and the panel's own prompt when the criteria cannot be searched. No screen of the current app extends it
 * yet, so a small symbol panel built on it the way the old search screens were stands for one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CommonSearchTest {

    @Before
    public void start() throws Exception {
        // Only the app is started here; each test builds its own panel.
        AppHarness.startApp();
    }

    @Test
    public void aSearchListsTheMatchesAndTheTappedOneGoesBack() {
        SymbolSearchActivity panel = Robolectric.buildActivity(SymbolSearchActivity.class).setup().get();
        // criteria is the field assigned in createSearchView, so text set here is exactly what the
        // request listener matches against.
        panel.criteria.field.setText("USD");
        panel.findViewById(R.id.search).performClick();
        // The rows arrive through a posted message, so the main looper must run before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, panel.findViewById(R.id.search_result_container).getVisibility());
        ListView rows = ((XListWithLoadingEx) panel.findViewById(R.id.listview)).getXListView();
        // "USD" is contained in three of the four SYMBOLS; XAUEUR is dropped, and the rows keep
        // the order of SYMBOLS.
        assertEquals(List.of("EURUSD", "GBPUSD", "USDJPY"), shownRows(rows));
        // Position 2 is USDJPY in this list; the click reaches the listener set in
        // createAdapterListener, which ignores the null view.
        rows.performItemClick(null, 2, 2);

        ShadowActivity shown = shadowOf(panel);
        assertTrue(panel.isFinishing());
        // The result code and the "symbol" extra are the ones the item listener passed to
        // setResult before calling finish.
        assertEquals(Activity.RESULT_OK, shown.getResultCode());
        assertEquals("USDJPY", shown.getResultIntent().getStringExtra("symbol"));
    }

    @Test
    public void anEmptySearchShowsThePanelsPromptAndKeepsThePanelOpen() {
        SymbolSearchActivity panel = Robolectric.buildActivity(SymbolSearchActivity.class).setup().get();
        panel.findViewById(R.id.search).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The prompt is taken as the latest dialog shown, and its text should come from
        // getPromptString.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Every TextView in the dialog's view tree is searched for the prompt text.
        assertTrue(texts(prompt.getWindow().getDecorView()).contains(SymbolCriteria.PROMPT));
        assertFalse(panel.isFinishing());
        // The results container is expected to stay INVISIBLE when no search ran.
        assertEquals(View.INVISIBLE, panel.findViewById(R.id.search_result_container).getVisibility());
    }

    /**
     * Items are read from the adapter rather than from child views, so rows count even when they
     * were never laid out.
     */
    private static List<String> shownRows(ListView rows) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) shown.add(String.valueOf(rows.getAdapter().getItem(i)));
        return shown;
    }

    /**
     * Collects the text of every TextView depth-first, parents before their children.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** A search screen on the base: symbol criteria, the symbols that contain the typed text, a tap hands one back. */
    public static class SymbolSearchActivity extends CommonSearchActivity {
        /**
         * Four symbols; their order here is the order in which matches are listed.
         */
        static final List<String> SYMBOLS = List.of("EURUSD", "GBPUSD", "XAUEUR", "USDJPY");
        /**
         * Assigned in createSearchView and read by the request listener at search time, so it must
         * be set before the first search runs.
         */
        SymbolCriteria criteria;

        @Override
        public CommonSearchView createSearchView() {
            // The assignment inside the return keeps the reference that the tests and the request
            // listener both use.
            return criteria = new SymbolCriteria(this);
        }

        @Override
        public XListWithLoadingEx.AddAdapterListener createAdapterListener() {
            // The base passes in the list view and the rows, which are the Bundles built by the
            // request listener, each holding a "symbol" string.
            return (list, rows) -> {
                List<String> names = new ArrayList<>();
                for (Object row : rows) names.add(((Bundle) row).getString("symbol"));
                list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
                // names is captured so that a clicked position maps to the symbol shown there; the
                // tap returns RESULT_OK with that symbol and closes the panel.
                list.setOnItemClickListener((parent, view, position, id) -> {
                    setResult(RESULT_OK, new Intent().putExtra("symbol", names.get(position)));
                    finish();
                });
            };
        }

        @Override
        public XListWithLoadingEx.RequestDataListener createRequestDataListener(XListWithLoadingEx results) {
            // The page argument is ignored: every search returns all of its matches at once.
            return page -> {
                ArrayList<Parcelable> found = new ArrayList<>();
                for (String symbol : SYMBOLS) {
                    // Typed text is trimmed and upper-cased, so " usd" matches the same as "USD".
                    // An empty string is contained in every symbol, so nothing typed would match
                    // all four; getOperateType handles that case separately.
                    if (symbol.contains(criteria.field.getText().toString().trim().toUpperCase())) {
                        Bundle row = new Bundle();
                        row.putString("symbol", symbol);
                        found.add(row);
                    }
                }
                // The answer goes to the list's own refresh handler as a message, so the rows are
                // applied when the main looper runs.
                Message answer = results.getRefreshHandler().obtainMessage(0);
                Bundle data = new Bundle();
                data.putParcelableArrayList("CONTENT_PARAMETER", found);
                // A total of one page, because all matches are sent in this single message.
                data.putInt("CONTENT_PARAMETER_TOTAL_PAGE", 1);
                answer.setData(data);
                results.getRefreshHandler().sendMessage(answer);
            };
        }
    }

    /** The criteria: one symbol field; nothing typed asks for a symbol instead of searching. */
    static class SymbolCriteria extends CommonSearchView {
        static final String PROMPT = "Type a symbol to search for";
        final EditText field;

        SymbolCriteria(Context context) {
            // Null attributes and style 0, since the view is built in code rather than inflated.
            super(context, null, 0);
            field = new EditText(context);
            addView(field);
        }

        @Override
        public int getOperateType() {
            // Only whitespace counts as empty: "  " trims to "" and gives OPERATE_CONFIRM, while
            // "usd" gives OPERATE_SEARCH.
            return field.getText().toString().trim().isEmpty()
                    ? CommonSearchActivity.OPERATE_CONFIRM : CommonSearchActivity.OPERATE_SEARCH;
        }

        @Override
        public String getPromptString() {
            // The empty string returned when text is present pairs with the search case of
            // getOperateType.
            return field.getText().toString().trim().isEmpty() ? PROMPT : "";
        }

        @Override
        public void reset() {
            field.setText("");
        }
    }
}
