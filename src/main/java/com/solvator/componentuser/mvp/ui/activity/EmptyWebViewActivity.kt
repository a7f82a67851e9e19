/*
 * Shows a single page in a bare WebView under a header whose back button finishes the activity.
 * start passes the page address in the url extra.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.solvator.basiclib.widget.titlebar.HeaderView
import com.solvator.componentuser.R

class EmptyWebViewActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, url: String) {
            val targetIntent = Intent(context, EmptyWebViewActivity::class.java)
            targetIntent.putExtra("url", url)
            context.startActivity(targetIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_web_view)

        findViewById<HeaderView>(R.id.header).setOnBackClickListener {
            finish()
        }
        findViewById<HeaderView>(R.id.header).setMainTitle("测试网页")

        val webView = findViewById<WebView>(R.id.web_view)
        val targetUrl = intent.getStringExtra("url")
        // A missing extra loads an empty string instead of passing null.
        webView.loadUrl(targetUrl.orEmpty())

        webView.webViewClient = object : WebViewClient() {
            // Loading each requested URL in this same view and returning true keeps link
            // navigation inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
    }
}
