package imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrolor.httpclient.BaseNetworkImageView;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Network image view that loads its URL with Coil: the default image shows while loading (and for
 * a null URL), the error image when the load fails.
 */
public class RemoteImageView extends BaseNetworkImageView {

	public RemoteImageView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public RemoteImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void loadImage() {
		if (imageUrl == null) {
			setImageResource(defaultImageResId);
			return;
		}
		ImageRequest request = new ImageRequest.Builder(getContext())
				.data(imageUrl)
				.placeholder(defaultImageResId)
				.error(errorImageResId)
				.target(this)
				.build();
		Coil.imageLoader(getContext()).enqueue(request);
	}
}
