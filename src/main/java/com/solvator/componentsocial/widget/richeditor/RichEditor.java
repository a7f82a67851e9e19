package com.solvator.componentsocial.widget.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The long blog editor: a WebView running the editor page (editor.html in the app's assets, with
 * the RE script). Java calls the page through "javascript:RE.xxx(...)"; the page answers by
 * loading URLs of the schemes below, which are caught in {@link EditorWebViewClient}:
 * <ul>
 * <li>re-callback://html - the body changed, with the new html</li>
 * <li>re-title://title - the title changed</li>
 * <li>re-state://STATES - the caret's decorations and focus, as Type names</li>
 * <li>re-special://c - a trigger character (#, $ or @) was typed</li>
 * <li>re-tap://url=...~title=... - a link was tapped</li>
 * <li>re-record://TYPE?id=...&label=... - a record or order image (or its edit button) was tapped</li>
 * <li>re-fml://text - the body formatted as FML, asked for by getFMLFormatContent</li>
 * </ul>
 * Everything sent or received is URL-encoded.
 */
public class RichEditor extends WebView {

    public enum Type {
        BOLD,
        ITALIC,
        SUBSCRIPT,
        SUPERSCRIPT,
        STRIKETHROUGH,
        UNDERLINE,
        BLOCKQUOTE,
        H1,
        H2,
        H3,
        H4,
        H5,
        H6,
        ORDEREDLIST,
        UNORDEREDLIST,
        JUSTIFYCENTER,
        JUSTIFYFULL,
        JUSTIFYLEFT,
        JUSTIFYRIGHT,
        CALLBACK_FOCUS_IN,
        CALLBACK_TITLE_FOCUS_IN,
        RECORD_IMAGE_CLICK,
        RECORD_EDIT_CLICK,
        ORDER_IMAGE_CLICK
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTitleTextChange(String title);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);

        void onSpecialWordInput(String data);

        void onTapClickListener(String uriData);

        void onRecordOrderClickListener(Type type, String uriData);
    }

    public interface OnFMLHtmlStrListener {
        void onFMLHtmlStr(String fml);
    }

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    private static final String SETUP_HTML = "file:///android_asset/editor.html";
    private static final String CALLBACK_SCHEME = "re-callback://";
    private static final String TITLE_SCHEME = "re-title://";
    private static final String STATE_SCHEME = "re-state://";
    private static final String SPECIAL_SCHEME = "re-special://";
    private static final String TAP_SCHEME = "re-tap://";
    private static final String RECORD_SCHEME = "re-record://";
    private static final String FML_SCHEME = "re-fml://";

    private boolean isReady = false;
    private String mContents;
    private String mTitle;
    private OnTextChangeListener mTextChangeListener;
    private OnDecorationStateListener mDecorationStateListener;
    private OnFMLHtmlStrListener mFMLHtmlStrListener;
    private AfterInitialLoadListener mLoadListener;

    /** Ids of the order images in the body. */
    private final List<String> orderImageIds = new ArrayList<>();

    /** Ids of the record images in the body. */
    private final List<String> recordImageIds = new ArrayList<>();

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(createWebviewClient());
        loadUrl(SETUP_HTML);
    }

    protected EditorWebViewClient createWebviewClient() {
        return new EditorWebViewClient();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        mDecorationStateListener = listener;
    }

    public void setOnFMLHtmlStrListener(OnFMLHtmlStrListener listener) {
        mFMLHtmlStrListener = listener;
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        mLoadListener = listener;
    }

    // ---------------------------------------------------------------------------------------------
    // Page answers
    // ---------------------------------------------------------------------------------------------

    private void callback(String text) {
        mContents = text.replaceFirst(CALLBACK_SCHEME, "");
        if (mTextChangeListener != null) {
            mTextChangeListener.onTextChange(mContents);
        }
    }

    private void titleCallback(String text) {
        mTitle = text.replaceFirst(TITLE_SCHEME, "");
        if (mTextChangeListener != null) {
            mTextChangeListener.onTitleTextChange(mTitle);
        }
    }

    private void stateCheck(String text) {
        String state = text.replaceFirst(STATE_SCHEME, "").toUpperCase(Locale.ENGLISH);
        List<Type> types = new ArrayList<>();
        List<String> names = Arrays.asList(state.split("[^A-Z0-9_]+"));
        for (Type type : Type.values()) {
            if (names.contains(type.name())) {
                types.add(type);
            }
        }
        if (mDecorationStateListener != null) {
            mDecorationStateListener.onStateChangeListener(state, types);
        }
    }

    private void specialWord(String text) {
        if (mDecorationStateListener != null) {
            mDecorationStateListener.onSpecialWordInput(text.replaceFirst(SPECIAL_SCHEME, ""));
        }
    }

    private void tapCallback(String text) {
        if (mDecorationStateListener != null) {
            mDecorationStateListener.onTapClickListener(text.replaceFirst(TAP_SCHEME, ""));
        }
    }

    /**
     * text is "re-record://TYPE?id=...&label=...", TYPE being one of the three image click types.
     * The listener gets the whole URI so it can read id and label.
     */
    private void recordCallback(String text) {
        if (mDecorationStateListener == null) {
            return;
        }
        String host = Uri.parse(text).getHost();
        if (host == null) {
            return;
        }
        for (Type type : new Type[]{Type.RECORD_IMAGE_CLICK, Type.RECORD_EDIT_CLICK, Type.ORDER_IMAGE_CLICK}) {
            if (type.name().equalsIgnoreCase(host)) {
                mDecorationStateListener.onRecordOrderClickListener(type, text);
                return;
            }
        }
    }

    private void fmlCallback(String text) {
        if (mFMLHtmlStrListener != null) {
            mFMLHtmlStrListener.onFMLHtmlStr(text.replaceFirst(FML_SCHEME, ""));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Content
    // ---------------------------------------------------------------------------------------------

    public void setContent(String contents) {
        setHtml(contents);
    }

    public void setHtml(String contents) {
        if (contents == null) {
            contents = "";
        }
        exec("javascript:RE.setHtml('" + encode(contents) + "');");
        mContents = contents;
    }

    /** The body as the page last reported it. */
    public String getHtml() {
        return mContents;
    }

    public void setTitle(String title) {
        if (title == null) {
            title = "";
        }
        exec("javascript:RE.setTitle('" + encode(title) + "');");
        mTitle = title;
    }

    /** The title as the page last reported it. */
    public String getTitle() {
        return mTitle;
    }

    public void setPlaceholder(String placeholder) {
        exec("javascript:RE.setPlaceholder('" + encode(placeholder) + "');");
    }

    /** Shows or hides the title field; a page with only a body hides it. */
    public void setTitleVisible(boolean visible) {
        exec("javascript:RE.setTitleVisible(" + visible + ");");
    }

    public void setTitlePlaceholder(String placeholder) {
        exec("javascript:RE.setTitlePlaceholder('" + encode(placeholder) + "');");
    }

    /**
     * Asks the page for the body formatted as FML; the answer goes to the OnFMLHtmlStrListener.
     */
    public void getFMLFormatContent() {
        exec("javascript:RE.getFMLFormatContent();");
    }

    // ---------------------------------------------------------------------------------------------
    // Decorations
    // ---------------------------------------------------------------------------------------------

    public void undo() {
        exec("javascript:RE.undo();");
    }

    public void redo() {
        exec("javascript:RE.redo();");
    }

    public void setBold() {
        exec("javascript:RE.setBold();");
    }

    public void setItalic() {
        exec("javascript:RE.setItalic();");
    }

    public void setUnderline() {
        exec("javascript:RE.setUnderline();");
    }

    public void setStrikeThrough() {
        exec("javascript:RE.setStrikeThrough();");
    }

    public void setBlockquote() {
        exec("javascript:RE.setBlockquote();");
    }

    public void setHeading(int heading) {
        exec("javascript:RE.setHeading('" + heading + "');");
    }

    public void insertHorizontalLine() {
        exec("javascript:RE.insertHorizontalLine();");
    }

    public void deleteBackward() {
        exec("javascript:RE.deleteBackward();");
    }

    public void focusEditor() {
        requestFocus();
        exec("javascript:RE.focus();");
    }

    // ---------------------------------------------------------------------------------------------
    // Inserts
    // ---------------------------------------------------------------------------------------------

    public void insertEmoji(String emoji) {
        exec("javascript:RE.insertText('" + encode(emoji) + "');");
    }

    public void insertLink(String href, String title) {
        exec("javascript:RE.insertLink('" + encode(href) + "', '" + encode(title) + "');");
    }

    /** Changes the link under the caret. */
    public void updateLink(String href, String title) {
        exec("javascript:RE.updateLink('" + encode(href) + "', '" + encode(title) + "');");
    }

    /** Inserts a local image under id, shown until setImage gives its uploaded url. */
    public void insertImage(String url, String id) {
        exec("javascript:RE.insertImage('" + encode(url) + "', '" + encode(id) + "');");
    }

    public void setImage(String url, String id) {
        exec("javascript:RE.setImage('" + encode(url) + "', '" + encode(id) + "');");
    }

    public void removeImage(String id) {
        orderImageIds.remove(id);
        recordImageIds.remove(id);
        exec("javascript:RE.removeImage('" + encode(id) + "');");
    }

    /** "@name", kept with its tag so the FML holds the user's id. */
    public void insertAtPerson(String text, String tag) {
        exec("javascript:RE.insertAtPerson('" + encode(text) + "', '" + encode(tag) + "');");
    }

    public void insertSymbol(String text, String tag) {
        exec("javascript:RE.insertSymbol('" + encode(text) + "', '" + encode(tag) + "');");
    }

    public void insertTopic(String text, String tag) {
        exec("javascript:RE.insertTopic('" + encode(text) + "', '" + encode(tag) + "');");
    }

    /**
     * The html of an order image: the picture, its id and its tag.
     */
    public String generateOrderImageStr(String tag, String id, String url) {
        return "<img class=\"order-image\" id=\"" + id + "\" src=\"" + url + "\" data-label=\"" + tag + "\" />";
    }

    /**
     * The html of the record image: the picture with its edit button, its id and its tag.
     */
    public String generateRecordImageStr(String tag, String id, String url) {
        return "<div class=\"record-image\" id=\"" + id + "\" data-label=\"" + tag + "\" contenteditable=\"false\">"
                + "<img src=\"" + url + "\" /><span class=\"record-edit\"></span></div>";
    }

    /** Inserts order images built by generateOrderImageStr, given with their ids. */
    public void insertOrderImages(String html, List<String> ids) {
        orderImageIds.addAll(ids);
        exec("javascript:RE.insertHTML('" + encode(html) + "');");
    }

    public void insertRecordImage(String tag, String id, String url) {
        recordImageIds.add(id);
        exec("javascript:RE.insertHTML('" + encode(generateRecordImageStr(tag, id, url)) + "');");
    }

    /** Puts the edited record in place of the record image with this id. */
    public void replaceRecordImage(String tag, String id, String url) {
        exec("javascript:RE.replaceElement('" + encode(id) + "', '" + encode(generateRecordImageStr(tag, id, url)) + "');");
    }

    /** An order image already in the body, from a draft or an edited blog. */
    public void addOrderImageId(String id) {
        if (!orderImageIds.contains(id)) {
            orderImageIds.add(id);
        }
    }

    /** The record image already in the body, from a draft or an edited blog. */
    public void addRecordImageId(String id) {
        if (!recordImageIds.contains(id)) {
            recordImageIds.add(id);
        }
    }

    // ---------------------------------------------------------------------------------------------

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Runs the script once the page is loaded; before that it is tried again a little later.
     */
    protected void exec(final String trigger) {
        if (isReady) {
            evaluateJavascript(trigger, null);
        } else {
            postDelayed(() -> exec(trigger), 100);
        }
    }

    protected class EditorWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            isReady = url.equalsIgnoreCase(SETUP_HTML);
            if (mLoadListener != null) {
                mLoadListener.onAfterInitialLoad(isReady);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String decode;
            try {
                decode = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return false;
            }
            if (TextUtils.indexOf(url, CALLBACK_SCHEME) == 0) {
                callback(decode);
                return true;
            } else if (TextUtils.indexOf(url, TITLE_SCHEME) == 0) {
                titleCallback(decode);
                return true;
            } else if (TextUtils.indexOf(url, STATE_SCHEME) == 0) {
                stateCheck(decode);
                return true;
            } else if (TextUtils.indexOf(url, SPECIAL_SCHEME) == 0) {
                specialWord(decode);
                return true;
            } else if (TextUtils.indexOf(url, TAP_SCHEME) == 0) {
                tapCallback(decode);
                return true;
            } else if (TextUtils.indexOf(url, RECORD_SCHEME) == 0) {
                // The query stays encoded so the listener's Uri parsing reads id and label intact.
                recordCallback(url);
                return true;
            } else if (TextUtils.indexOf(url, FML_SCHEME) == 0) {
                fmlCallback(decode);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
