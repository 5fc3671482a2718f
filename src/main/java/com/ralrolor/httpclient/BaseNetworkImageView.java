package com.ralrolor.httpclient;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds the URL and image resource IDs that subclasses read in loadImage. IDs that are never set
 * stay 0.
 */
public abstract class BaseNetworkImageView extends AppCompatImageView {

	/**
	 * Resource ID of the image to be used as a placeholder until the network
	 * image is loaded.
	 */
	protected int defaultImageResId;

	/**
	 * Resource ID of the image to be used if the network response fails.
	 */
	protected int errorImageResId;

	/**
	 * Local copy of the source URL to be used for loading the remote image.
	 */
	protected String imageUrl;

	/**
	 * Runs on every setImageUrl call, including a null or unchanged URL.
	 */
	protected abstract void loadImage();

	public BaseNetworkImageView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaseNetworkImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the default image resource ID to be used for this view while the
	 * network image is loading.
	 *
	 * @param defaultImage
	 *            Image Resource ID.
	 */
	public void setDefaultImageResId(final int defaultImage) {
		this.defaultImageResId = defaultImage;
	}

	/**
	 * Sets the error image resource id to be used for this view when the
	 * network response fails.
	 *
	 * @param errorImage
	 *            Image Resource ID.
	 */
	public void setErrorImageResId(final int errorImage) {
		this.errorImageResId = errorImage;
	}

	/**
	 * Sets image url and loads the image.
	 *
	 * @param url
	 *            Url for image file.
	 */
	public void setImageUrl(final String url) {
		// The URL is stored before loadImage so the subclass reads the new value.
		this.imageUrl = url;
		this.loadImage();
	}

	/**
	 * Does nothing here, so the listener is dropped unless a subclass overrides this.
	 */
	public void setNetworkImageViewListenerListener(final BaseNetworkImageView.ImageLoadListener listener) {
		
	}
	
	public interface ImageLoadListener {

	}

}
