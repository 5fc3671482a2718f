/*
 * Supplies images for Html.fromHtml from URLs. getDrawable returns an empty placeholder drawable
 * at once and asks the ImageLoader to fetch the source. When the bitmap arrives, the callback puts
 * it inside the placeholder, sizes both to the bitmap and redraws the TextView. A failed load
 * leaves the placeholder empty.
 */
package app.user.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.ralrolor.httpclient.HttpClientException;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

import ui.tracking.ViewEventTracker;

public class UrlImageGetter implements Html.ImageGetter {
    private Context context;
    private ImageLoader imageLoader;
    private TextView textView;

    public UrlImageGetter(Context context, ImageLoader imageLoader, TextView textView) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlImageGetter.WrapperDrawable drawable = new UrlImageGetter.WrapperDrawable();

        // A null source gets the placeholder with no load started.
        if (source != null) {
            imageLoader.load(source, new ImageRequest.Callback() {
                @Override
                public void onSuccess(Object data) {
                    applyBitmap((Bitmap) data);
                }

                @Override
                public void onError(HttpClientException error) {
                }

                // Both the inner drawable and the wrapper get the bitmap's intrinsic size, because
                // the wrapper starts with empty bounds.
                public void applyBitmap(Bitmap result) {
                    if (result != null) {
                        Drawable d = new BitmapDrawable(context.getResources(), result);
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        drawable.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        drawable.drawable = d;
                        textView.invalidate();
                        // The TextView's text is handed to ViewEventTracker again after the image
                        // changes.
                        ViewEventTracker.setTextValue(textView, textView.getText());
                    }
                }
            });
        }

        return drawable;
    }

    /**
     * draw delegates to the loaded drawable and draws nothing until one is set.
     */
    private class WrapperDrawable extends BitmapDrawable {
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
