/*
 * Shows the page whose URL arrives in the webViewUrl extra, in a full-screen WebView with
 * JavaScript turned on.
 */
package com.renvonia.module.ecbase.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The screen of route /ecBase/webView: loads the extra webViewUrl. */
public class WebViewActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    webView.getSettings().setJavaScriptEnabled(true);
    // A plain WebViewClient keeps link navigations inside this WebView.
    webView.setWebViewClient(new WebViewClient());
    setContentView(webView);
    webView.loadUrl(getIntent().getStringExtra("webViewUrl"));
  }
}
