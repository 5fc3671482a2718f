package com.talnero.helpdesk.ui.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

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
    private String selectedText = "";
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

    /**
     * Hands the content to callback, without the quoted text (blockquote elements) when
     * withQuoted is false.
     */
    public void getContent(boolean withQuoted, OnContentChangeListener callback) {
        callback.onContentChanged(withQuoted ? content : content.replaceAll("(?s)<blockquote.*?</blockquote>", ""));
    }

    public void getHtmlContent(OnContentChangeListener callback) {
        callback.onContentChanged(content);
    }

    /**
     * Hands the text the user last selected to callback; empty when nothing is selected.
     */
    public void getSelectedText(OnContentChangeListener callback) {
        callback.onContentChanged(selectedText);
    }

    /**
     * Inserts html at the caret; the content gains it at once, the page reports the result.
     */
    public void insertHtml(String html) {
        contentChanged(content + html);
        evaluateJavascript("document.execCommand('insertHTML',false," + JSONObject.quote(html) + ");", null);
    }

    public void insertHtmlWithAttribute(String html, String attribute, String value) {
        insertHtml("<span " + attribute + "=\"" + value + "\">" + html + "</span>");
    }

    /**
     * Puts the caret at the start of the element with the given id.
     */
    public void setTheCursorPositionAtTheGivenElementId(String elementId) {
        evaluateJavascript("var e=document.getElementById(" + JSONObject.quote(elementId) + ");if(e){var r=document.createRange();"
                + "r.setStart(e,0);r.collapse(true);var s=window.getSelection();s.removeAllRanges();s.addRange(r);}", null);
    }

    /**
     * Collapses the quoted text (blockquote elements) of the page.
     */
    public void collapseQuotedText() {
        evaluateJavascript("document.querySelectorAll('blockquote').forEach(function(q){q.style.display='none';});", null);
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
                + BRIDGE + ".onSelectionChanged(s.toString());"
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
        public void onSelectionChanged(String text) {
            post(() -> selectedText = text);
        }

        @JavascriptInterface
        public void onCursorPositionChanged(float x, float y) {
            post(() -> FSEditableWebView.this.onCursorPositionChanged((int) x, (int) y));
        }
    }
}
