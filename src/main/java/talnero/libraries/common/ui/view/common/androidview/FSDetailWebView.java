/*
 * A WebView subclass that keeps its own WebViewClient installed permanently and passes every
 * callback on to whichever client was handed to setWebViewClient. Clicks are detected by a
 * GestureDetector, and a listener registered through setOnClickListener fires only on confirmed
 * single taps. onTouchEvent decides on every move whether ancestors may steal the gesture. It
 * keeps the touch while the page can still scroll in the drag direction, and lets go at the top or
 * bottom edge so an enclosing scroller can take over. The scale field follows onScaleChanged and
 * feeds the bottom-edge test.
 */
package talnero.libraries.common.ui.view.common.androidview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.MotionEventCompat;

public class FSDetailWebView extends WebView {
    /**
     * Stored by the overridden setOnClickListener instead of being passed to View, so View's own
     * click path never sees it. It is invoked only from onSingleTapConfirmed.
     */
    private View.OnClickListener clickListener;
    /**
     * Null until setWebViewClient is called, and it may be replaced or cleared at any time,
     * because each forwarding method reads it again on every callback.
     */
    private WebViewClient clientDelegate;
    /**
     * Created in initializeWebView, which both constructors call. onTouchEvent dereferences it
     * without a null check, so any new constructor must also call initializeWebView.
     */
    private GestureDetector gestureDetector;
    /**
     * The Y position of the latest down or move event. The next move compares against it to tell
     * which way the finger went.
     */
    private float lastTouchY;
    /**
     * The current zoom factor. It is seeded from getScale() and then updated in onScaleChanged,
     * and it converts getContentHeight() into view pixels inside canScrollDown.
     */
    private float scale;

    public FSDetailWebView(Context context) {
        super(context);
        // Instance field initializers, including internalWebViewClient, run right after super()
        // returns. So the client installed by initializeWebView is already non-null.
        initializeWebView();
    }

    public FSDetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeWebView();
    }

    // Forwards every callback to the client set from outside, falling back to the default behaviour.
    private WebViewClient internalWebViewClient = new WebViewClient() {
        @Override // android.webkit.WebViewClient
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // A null result lets the WebView fetch the resource itself; a non-null response is
            // served in its place.
            return FSDetailWebView.this.clientDelegate != null ? FSDetailWebView.this.clientDelegate.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
        }

        @Override // android.webkit.WebViewClient
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.doUpdateVisitedHistory(view, url, isReload);
            } else {
                super.doUpdateVisitedHistory(view, url, isReload);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onFormResubmission(view, dontResend, resend);
            } else {
                super.onFormResubmission(view, dontResend, resend);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onLoadResource(WebView view, String url) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onLoadResource(view, url);
            } else {
                super.onLoadResource(view, url);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onPageCommitVisible(WebView view, String url) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onPageCommitVisible(view, url);
            } else {
                super.onPageCommitVisible(view, url);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView view, String url) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onPageFinished(view, url);
            } else {
                super.onPageFinished(view, url);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onPageStarted(view, url, favicon);
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onReceivedClientCertRequest(view, request);
            } else {
                super.onReceivedClientCertRequest(view, request);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onReceivedError(view, errorCode, description, failingUrl);
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onReceivedHttpAuthRequest(view, handler, host, realm);
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onReceivedHttpError(view, request, errorResponse);
            } else {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onReceivedLoginRequest(view, realm, account, args);
            } else {
                super.onReceivedLoginRequest(view, realm, account, args);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onReceivedSslError(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            // Recorded before the delegate check, so canScrollDown sees the new zoom whether or
            // not an outer client is set.
            FSDetailWebView.this.scale = newScale;
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onScaleChanged(view, oldScale, newScale);
            } else {
                super.onScaleChanged(view, oldScale, newScale);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onTooManyRedirects(view, cancelMsg, continueMsg);
            } else {
                super.onTooManyRedirects(view, cancelMsg, continueMsg);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onUnhandledKeyEvent(view, event);
            } else {
                super.onUnhandledKeyEvent(view, event);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (FSDetailWebView.this.clientDelegate != null) {
                FSDetailWebView.this.clientDelegate.onReceivedError(view, request, error);
            } else {
                super.onReceivedError(view, request, error);
            }
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return FSDetailWebView.this.clientDelegate != null ? FSDetailWebView.this.clientDelegate.shouldOverrideKeyEvent(view, event) : super.shouldOverrideKeyEvent(view, event);
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView that the host took care of the URL and the page
            // load does not proceed. The answer comes from the outer client when one is set.
            return FSDetailWebView.this.clientDelegate != null ? FSDetailWebView.this.clientDelegate.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return FSDetailWebView.this.clientDelegate != null ? FSDetailWebView.this.clientDelegate.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
        }

        @Override // android.webkit.WebViewClient
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return FSDetailWebView.this.clientDelegate != null ? FSDetailWebView.this.clientDelegate.shouldInterceptRequest(view, url) : super.shouldInterceptRequest(view, url);
        }
    };

    private void initializeWebView() {
        // Calls super directly because this class's setWebViewClient only stores a delegate.
        // Routing through it would leave the WebView with no internal client, and nothing would be
        // forwarded.
        super.setWebViewClient(this.internalWebViewClient);
        // Seeds the zoom before any onScaleChanged arrives, so canScrollDown has a usable factor
        // from the first touch.
        this.scale = getScale();
        WebSettings settings = getSettings();
        // A wide viewport combined with overview mode lays pages out at their declared width and
        // zooms out so the full width fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(false);
        // onSingleTapConfirmed fires only after the detector has ruled out a double tap. Clicks
        // are therefore slightly delayed, and a double tap produces no click.
        this.gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (FSDetailWebView.this.clickListener != null) {
                    FSDetailWebView.this.clickListener.onClick(FSDetailWebView.this);
                }
                // The result is not used, because onTouchEvent ignores the detector's return
                // value.
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    /**
     * Worked example: scrollY 1000, height 800, contentHeight 1200, scale 1.5 gives floor(1800) -
     * 10 = 1790, and since 1800 < 1790 is false the view is at the bottom. With scrollY 900 the
     * sum is 1700, so it can still scroll down. The 10-pixel slack counts anything within 10
     * pixels of the end as the bottom.
     */
    private boolean canScrollDown() {
        return getScrollY() + getHeight() < ((int) Math.floor((double) (((float) getContentHeight()) * this.scale))) - 10;
    }

    /**
     * Any non-zero offset counts as scrolled away from the top, including a negative one.
     */
    private boolean isScrolled() {
        return getScrollY() != 0;
    }

    @Override // android.webkit.WebView, android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, multi-touch ones included, so tap detection does
        // not depend on the interception choices below.
        this.gestureDetector.onTouchEvent(event);
        // With two or more pointers, ancestors are blocked so a pinch stays with this view. The
        // lastTouchY bookkeeping is skipped for such events.
        if (event.getPointerCount() > 1) {
            requestDisallowInterceptTouchEvent(true);
            return super.onTouchEvent(event);
        }
        switch (MotionEventCompat.getActionMasked(event)) {
            case 0:
                // Starts a gesture by recording the first Y, so the first move has a reference
                // point.
                this.lastTouchY = event.getY();
                break;
            case 2:
                float currentTouchY = event.getY();
                // A positive delta means the finger moved down the screen, which pulls the page
                // toward its top. Example: lastTouchY 300, current 320, delta 20. If scrollY is 0
                // the parent may intercept; otherwise the view keeps the drag and scrolls up.
                if (currentTouchY - this.lastTouchY > 0.0f) {
                    if (isScrolled()) {
                        requestDisallowInterceptTouchEvent(true);
                    } else {
                        requestDisallowInterceptTouchEvent(false);
                    }
                } else if (canScrollDown()) {
                    requestDisallowInterceptTouchEvent(true);
                } else {
                    requestDisallowInterceptTouchEvent(false);
                }
                // Updated on every move, so the direction reflects the latest step rather than the
                // whole drag. A reversal mid-gesture is therefore handled at once.
                this.lastTouchY = currentTouchY;
                break;
        }
        // Every path ends here, so the WebView still scrolls and zooms itself. The disallow flag
        // only controls ancestors.
        return super.onTouchEvent(event);
    }

    @Override // android.webkit.WebView, android.view.View
    public void setOnClickListener(View.OnClickListener listener) {
        // super is not called, so View's own click handling never gets a listener. Passing null
        // stops click reports.
        this.clickListener = listener;
    }

    @Override // android.webkit.WebView
    public void setWebViewClient(WebViewClient client) {
        // The WebView keeps internalWebViewClient as its real client, and that client reads this
        // field on each callback. Passing null brings back the base WebViewClient behaviour.
        this.clientDelegate = client;
    }
}
