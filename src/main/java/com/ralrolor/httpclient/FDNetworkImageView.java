/*
 * Image view that adds a one-call setup to the inherited RemoteImageView API. showImage applies
 * the placeholder and error resource ids, then the listener, then the URL. Each overriding setter
 * only delegates to its superclass version, so they change no behaviour. Calling the URL setter
 * last matters if the inherited setter starts a load, because the ids and listener are then
 * already in place.
 */
package com.ralrolor.httpclient;

import android.content.Context;
import android.util.AttributeSet;

import imageview.RemoteImageView;

public class FDNetworkImageView extends RemoteImageView {

	public FDNetworkImageView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
	}

	public FDNetworkImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The URL must stay the last step; if it came earlier, a load started by the inherited setter
	 * could run before the placeholder, error image and listener are set.
	 */
	public void showImage(final String url, final int defaultImageId, final int errorImageId, final BaseNetworkImageView.ImageLoadListener listener) {
		setDefaultImageResId(defaultImageId);
		setErrorImageResId(errorImageId);
		setNetworkImageViewListenerListener(listener);
		setImageUrl(url);
	}

	@Override
	public void setDefaultImageResId(final int defaultImage) {
		super.setDefaultImageResId(defaultImage);
	}

	@Override
	public void setErrorImageResId(final int errorImage) {
		super.setErrorImageResId(errorImage);
	}

	@Override
	public void setImageUrl(final String url) {
		super.setImageUrl(url);
	}

	@Override
	public void setNetworkImageViewListenerListener(final BaseNetworkImageView.ImageLoadListener listener) {
		super.setNetworkImageViewListenerListener(listener);
	}
}
