// Stand-in for the B4A core runtime class WebViewWrapper (anywheresoftware.b4a.objects.WebViewWrapper):
// written from its callers in this app.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

/**
 * Web view. Events: eventName_PageFinished(Url) and eventName_OverrideUrl(Url) As Boolean (true
 * keeps the web view from loading the url).
 */
public class WebViewWrapper extends ViewWrapper<WebView> {

    @Override
    protected WebView newView(Context context) {
        WebView w = new WebView(context);
        w.getSettings().setJavaScriptEnabled(true);
        return w;
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String ev = eventName == null ? "" : eventName.toLowerCase();
        getObject().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Object r = ev.length() == 0 ? null
                        : ba.raiseEvent(view, ev + "_overrideurl", request.getUrl().toString());
                return Boolean.TRUE.equals(r);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (ev.length() > 0) {
                    ba.raiseEvent(view, ev + "_pagefinished", url);
                }
            }
        });
    }

    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }
}
