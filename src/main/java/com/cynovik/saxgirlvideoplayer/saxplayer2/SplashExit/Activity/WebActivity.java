/*
 * Shows the privacy policy URL from AppLinks full screen in a WebView with JavaScript on. Web
 * links load inside the view, other schemes go to the system, and load errors appear as toasts.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import app.ads.AppLinks;

import f.h_2;

public class WebActivity extends h_2 {

    public WebView privacyWebView;

    @Override
    public void onBackPressed() {
        g.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        privacyWebView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = privacyWebView.getSettings();
        // Scripts run, and they may open windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        privacyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only shows the error description; the WebView keeps whatever it displayed.
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https pages itself; any other
                // scheme, such as mailto:, is sent out as a VIEW intent, and returning true keeps
                // the view from loading it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // A scheme that no activity handles leaves the page as it is.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
        });
        // Uses the value loaded from the splash payload; if it was never set, the default in
        // AppLinks applies.
        privacyWebView.loadUrl(AppLinks.privacyLink);
    }
}
