/*
 * Shows a long blog post: the title and intro go straight into text views, while the body is
 * fetched through MicroBlogService and rendered in a WebView. setMicroBlog fills the header and
 * calls loadData, whose request reports back to LongBlogDetailHandler. On success the handler
 * wraps the body in a styled body tag and rewrites embed tags into iframes through
 * parseYouKuAddress. It then loads the result and keeps it in htmlBody, so onResume can render it
 * again. Links tapped inside the page are handed to other apps instead of navigating the WebView.
 */
package com.solvator.followme.widget;

import com.solvator.basiclib.widget.webview.FMWebViewClient;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.MicroBlogService;
import com.solvator.followme.httpprotocol.request.microBlog.LongMicroBlogBodyDataType;
import com.solvator.followme.httpprotocol.response.microBlog.GetLongBlogByIDResponse;
import com.solvator.followme.model.microBlog.MicroBlogModel;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;

import java.lang.ref.WeakReference;

import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

public class LongBlogDetailView extends RelativeLayout {

    private final String TAG = getClass().getName();
    private Context ctx;
    private TextView textTitle;
    private TextView textIntro;
    private WebView textContent;

    LoadingView mLoadingView;

    /**
     * Receives the request result and holds this view only through a weak reference.
     */
    private LongBlogDetailHandler mHandler = new LongBlogDetailHandler(this);
    private MicroBlogService mService;
    private RequestQueue mQueue;
    /**
     * Holds the last page built by the handler and is reused by onResume; it stays null until a
     * success message arrives.
     */
    private String htmlBody;

    public LongBlogDetailView(Context context) {
        this(context, null);
    }

    public LongBlogDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongBlogDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ctx = context;

        LayoutInflater.from(context).inflate(R.layout.view_long_blog_detail, this);

        textTitle = (TextView) findViewById(R.id.view_long_blog_detail_title);
        textIntro = (TextView) findViewById(R.id.view_long_blog_detail_intro);

        textContent = (WebView) findViewById(R.id.view_long_blog_detail_content);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        textContent.setLayerType(View.LAYER_TYPE_NONE, null);
        WebSettings webSettings = textContent.getSettings();
        textContent.setWebChromeClient(new CustomWebChrome());
        // 设置显示如何
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript and file access are enabled for the loaded body. Cache, history and form data
        // are cleared before any content is loaded.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(false);
        textContent.clearHistory();
        textContent.clearFormData();
        textContent.clearCache(true);
        textContent.setWebViewClient(new CustomWebClient());

        mQueue = VolleySingleton.getInstance().getRequestQueue();
        mService = new MicroBlogService();
    }

    /**
     * Replaces each embed tag in the body with a 200-pixel-tall, full-width iframe pointing at a
     * player embed address. The text to match is rebuilt from jsoup's serialised tag by stripping
     * its angle brackets and closing it as "<.../>". Only embeds whose source text matches that
     * form exactly are replaced; others stay as they are.
     */
    private static String parseYouKuAddress(String originBody) {
        LogUtils.i("- origin body = " + originBody);

        String html = originBody;
        Document doc = Jsoup.parse(html, "utf-8");


        String selector = "embed";
        Validate.notEmpty(selector);
        String  query = selector.toLowerCase().trim();
        Evaluator eval = new Evaluator.Tag(query);
        Elements elements = Collector.collect(eval, doc);

        try {
            for (Element element : elements) {
                // 需要替换的标签
                String tag = element.outerHtml();
                String needReplaceString = "<" + tag.substring(1, tag.length() -1) + "/>";
                String swfUrl = element.attr("src");
                LogUtils.i("swfUrl:" + swfUrl);
                // A src with no slash is skipped.
                if (swfUrl.lastIndexOf("/") < 0) continue;
                // The code is the second-to-last path segment: for src "a/b/XYZ/v.swf", rest is
                // "a/b/XYZ" and code is "XYZ".
                String rest = swfUrl.substring(0, swfUrl.lastIndexOf("/"));
                String code = rest.substring(rest.lastIndexOf("/") + 1);
                String needReplacedString = "<iframe height=200 width=100% src=\"http://player.youku.com/embed/" + code + "\" frameborder=0 allowfullscreen></iframe>";
                LogUtils.i("needReplaceString = " + needReplaceString);
                LogUtils.i("needReplacedString = " + needReplacedString);
                originBody = originBody.replace(needReplaceString, needReplacedString);
                LogUtils.i("originBody = " + originBody);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        return originBody;
    }

    /**
     * Renders the last loaded body again without a new request; it does nothing before the first
     * success.
     */
    public void onResume() {
        if ( !StringUtils.isBlank(htmlBody) ) {
            textContent.loadDataWithBaseURL("", htmlBody, "text/html", "UTF-8", "");
        }
    }

    public void onStop() {

    }

    /**
     * Sends request type 102 carrying the blog's id. The result arrives later as a message on
     * mHandler, and TAG is passed with the request.
     */
    final void loadData(MicroBlogModel.MicroBlog microBlog) {
        LongMicroBlogBodyDataType requestData = new LongMicroBlogBodyDataType();

        LongMicroBlogBodyDataType.LongMicroBlogBodyData data = new LongMicroBlogBodyDataType.LongMicroBlogBodyData();
        data.setLongBolgID(microBlog.getId());

        requestData.setRequestType(102);
        requestData.setData(data);

        mService.getLongBlogById(mQueue, ctx, mHandler, requestData, TAG);
    }

    public void setMicroBlog(final MicroBlogModel.MicroBlog microBlog) {
        if ( null == microBlog) return;

        textTitle.setText(microBlog.getLongBlogTitleBiz());
        textIntro.setText(String.format(getContext().getString(R.string.placeholder_intro), microBlog.getLongBlogIntro()));

        // Retry resets the loading view and sends the same blog's request again.
        mLoadingView.setOnReloadListener(new OnClickListener() {
            public void onClick(View view) {
                mLoadingView.reload();
                loadData(microBlog);
            }
        });

        loadData(microBlog);
    }

    /**
     * Reloads the current page; any exception is only logged.
     */
    public void stopMedia() {
        try {
            textContent.reload();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    private class LongBlogDetailHandler extends BaseHandler {
        private WeakReference<LongBlogDetailView> viewRef;

        LongBlogDetailHandler(LongBlogDetailView longBlogDetailView) {
            viewRef = new WeakReference<>(longBlogDetailView);
        }

        @JavascriptInterface
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Code 0 carries a GetLongBlogByIDResponse in obj, and code 1 switches the loading
            // view to its failure state. Other codes are ignored.
            switch (msg.what) {
                case 0:
                    viewRef.get().mLoadingView.setVisibility(View.GONE);
                    GetLongBlogByIDResponse.GetLongBlogByIDData data = ((GetLongBlogByIDResponse) msg.obj).getData();
                    String htmlBefore = "";
                    // If a step throws, htmlBody keeps the last value assigned before the throw,
                    // and that value is what gets loaded below.
                    try {
                        htmlBefore = "<body width=\"100%\" style=\"word-wrap:break-word; font-family:Arial;word-break:break-all;word-wrap:break-word;\">";
                        htmlBody = htmlBefore + data.getBlogBody() + "</body>";
                        htmlBody = parseYouKuAddress(htmlBody);
                        LogUtils.i(htmlBody);
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }

                    viewRef.get().textContent.loadDataWithBaseURL("", htmlBody, "text/html", "UTF-8", "");
                    break;
                case 1:
                    viewRef.get().mLoadingView.loadFail(1);
                    break;
            }

        }
    }

    public static class CustomWebChrome extends WebChromeClient {

    }

    public class CustomWebClient extends FMWebViewClient {

        @Override
        public void onLoadResource(WebView view, String s) {
            LogUtils.i("WebView load resource = " + s);
            super.onLoadResource(view, s);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        /**
         * Every navigation is sent out as an ACTION_VIEW intent and true is returned, so the
         * WebView never leaves the loaded body. When no app can handle the link, the error is
         * logged and nothing opens.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("Click WebView url = " + url);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(url);
            intent.setData(uri);

            try {
                ctx.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtils.e(e.toString());
            }

            return true;
        }
    }
}
