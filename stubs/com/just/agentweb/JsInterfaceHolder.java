/* Stand-in for AgentWeb's JsInterfaceHolder: puts Java objects into the page's JavaScript under a name. */
package com.just.agentweb;

import android.webkit.WebView;

public class JsInterfaceHolder {
    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    public JsInterfaceHolder addJavaObject(String name, Object object) {
        // Unlike AgentWeb, this does not check that the object has @JavascriptInterface methods.
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
