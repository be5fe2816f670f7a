package com.cyralio.dozimap.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.cyralio.dozimap.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows a map of the village named in the "name" extra.
 */
public class MapActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String village = getIntent().getStringExtra("name");
        setTitle(village);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the map inside this screen instead of handing it to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        try {
            webView.loadUrl(getString(R.string.map_url) + URLEncoder.encode(village, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
