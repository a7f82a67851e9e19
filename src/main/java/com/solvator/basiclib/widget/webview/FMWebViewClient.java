package com.solvator.basiclib.widget.webview;

import android.webkit.WebViewClient;

/**
 * WebViewClient the app's web views use; subclasses override only the callbacks they need and
 * leave the rest to the platform's default handling.
 */
public class FMWebViewClient extends WebViewClient {
}
