package com.talnero.helpdesk.ui.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * A web view whose body the user edits (contenteditable). The page reports every edit and the
 * caret position back through a JavaScript bridge: edits update getContent and reach the
 * OnContentChangeListener, caret moves reach onCursorPositionChanged, both on the main thread.
 */
public class FSEditableWebView extends WebView {

    public interface OnContentChangeListener {
        void onContentChanged(String content);
    }

    private static final String BRIDGE = "FSEditor";

    private String content = "";
    private int contentMinHeight;
    private OnContentChangeListener onContentChangeListener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public FSEditableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE);
    }

    public void setOnContentChangeListener(OnContentChangeListener listener) {
        this.onContentChangeListener = listener;
    }

    /**
     * In pixels; applies to the next setContent or loadHtml.
     */
    public void setContentMinHeight(int minHeight) {
        this.contentMinHeight = minHeight;
    }

    public String getContent() {
        return content;
    }

    /**
     * Hands the current content to callback.
     */
    public void requestContent(OnContentChangeListener callback) {
        callback.onContentChanged(content);
    }

    public void setContent(String html) {
        loadHtml(html, "");
    }

    /**
     * Loads body as the editable content, styled with css.
     */
    public void loadHtml(String body, String css) {
        content = body == null ? "" : body;
        float density = getResources().getDisplayMetrics().density;
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>" + (css == null ? "" : css) + " body{min-height:" + (int) (contentMinHeight / density) + "px;}</style>"
                + "</head><body contenteditable=\"true\">" + content + "</body>"
                + "<script>"
                + "document.body.addEventListener('input',function(){" + BRIDGE + ".onContentChanged(document.body.innerHTML);});"
                + "document.addEventListener('selectionchange',function(){var s=window.getSelection();"
                + "if(s.rangeCount>0){var r=s.getRangeAt(0).getBoundingClientRect();"
                + BRIDGE + ".onCursorPositionChanged(r.left*window.devicePixelRatio,(r.top+window.scrollY)*window.devicePixelRatio);}});"
                + "</script></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * Called with the caret's position in pixels relative to this view.
     */
    protected void onCursorPositionChanged(int x, int y) {
    }

    private void contentChanged(String html) {
        content = html;
        if (onContentChangeListener != null) {
            onContentChangeListener.onContentChanged(html);
        }
    }

    private final class Bridge {
        @JavascriptInterface
        public void onContentChanged(String html) {
            post(() -> contentChanged(html));
        }

        @JavascriptInterface
        public void onCursorPositionChanged(float x, float y) {
            post(() -> FSEditableWebView.this.onCursorPositionChanged((int) x, (int) y));
        }
    }
}
