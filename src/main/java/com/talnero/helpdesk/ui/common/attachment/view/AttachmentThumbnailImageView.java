/*
 * Shows a thumbnail for an attachment: image MIME types are decoded into a scaled bitmap through
 * an RxJava Single, and anything else, or a failed or empty decode, shows the placeholder resource
 * or no image. setAttachment is the entry point, and it cancels any earlier load before starting a
 * new one. pendingUri marks a load in flight, so a load that is cut off when the view detaches
 * from its window starts again when the view is reattached.
 */
package com.talnero.helpdesk.ui.common.attachment.view;

import io.reactivex.Single;

import app.user.navigation.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.attachment.AttachmentUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.presenter.Schedulers;

public class AttachmentThumbnailImageView extends AppCompatImageView {

    /**
     * Holds the subscription of the current decode; clear() disposes it and leaves the size at
     * zero, which onAttachedToWindow reads as no load running.
     */
    private CompositeDisposable loadTask = new CompositeDisposable();
    private int placeholderResId;
    private Uri pendingUri;
    private String pendingMimeType;


    public AttachmentThumbnailImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private Bitmap loadBitmap(Uri uri, int size) {
        return AttachmentUtils.loadScaledBitmap(getContext(), uri, size);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a load that detaching cancelled, because pendingUri is still set and clear()
        // has emptied loadTask.
        if (pendingUri != null && loadTask.size() == 0) {
            loadThumbnail(pendingUri, pendingMimeType);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        loadTask.clear();
        super.onDetachedFromWindow();
    }

    private void loadThumbnail(Uri uri, String mimeType) {
        // matches needs the whole string to fit, so "image/png" loads a bitmap, while
        // "application/pdf" or "IMAGE/PNG" shows the placeholder.
        if (uri != null && mimeType != null && mimeType.matches("image/.*")) {
            int size = (int) ViewUtils.dpToPx(90.0F, getContext());
            // decode the scaled bitmap off the caller's thread
            pendingUri = uri;
            pendingMimeType = mimeType;
            Disposable disposable =
                    Single.fromCallable(() -> loadBitmap(uri, size))
                            .compose(Schedulers.<Bitmap>completableSchedulers())
                            .subscribe(this::onBitmapLoaded, this::onLoadFailed);
            loadTask.add(disposable);
        } else {
            showPlaceholder();
        }
    }

    private void onLoadFailed(Throwable error) {
        pendingUri = null;
        showPlaceholder();
    }

    private void onBitmapLoaded(Bitmap bitmap) {
        pendingUri = null;
        if (bitmap != null) {
            setThumbnailImage(bitmap);
        } else {
            showPlaceholder();
        }
    }

    private void showPlaceholder() {
        if (placeholderResId != 0) {
            setImageResource(placeholderResId);
        } else {
            setImageBitmap(null);
        }
    }

    private void setThumbnailImage(@NonNull Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setAttachment(Uri uri, String mimeType, int placeholderResId) {
        this.placeholderResId = placeholderResId;
        // Cancelling first stops an earlier decode from setting its bitmap over this attachment;
        // placeholderResId is stored before loading because showPlaceholder reads it.
        loadTask.clear();
        pendingUri = null;
        loadThumbnail(uri, mimeType);
    }

}
