/*
 * Lists the callbacks of an image load: start, size resolution, mapping, keying, fetching,
 * decoding, transforming and transitions, plus success, error and cancellation. Every method has
 * an empty default, so an implementation overrides only the stages it needs. NONE overrides
 * nothing, and the nested ListenerFactory makes one listener per LoadRequest; its DEFAULT returns
 * NONE for every request. The start hooks take the stage input, and the end hooks take its output,
 * such as the key String or the fetch and decode outcomes.
 */
package app.imageloader;

import android.graphics.Bitmap;

import app.imageloader.decode.DataDecoder;
import app.imageloader.decode.DecodeOutcome;
import app.imageloader.fetch.DataFetcher;
import app.imageloader.fetch.FetchOutcome;
import app.imageloader.request.FailureResult;
import app.imageloader.request.LoadOptions;
import app.imageloader.request.LoadRequest;
import app.imageloader.request.SuccessfulResult;
import app.imageloader.size.SizeSpec;
import app.imageloader.transition.Transition;

public interface ImageLoaderListener extends LoadRequest.Listener {

    NoOpListener DEFAULT_TRANSFORM = NoOpListener.INSTANCE;

    /**
     * Anonymous listener that relies on every default, so each of its callbacks does nothing.
     */
    ImageLoaderListener NONE = new ImageLoaderListener() {};

    @Override
    default void onError(LoadRequest request, FailureResult result) {}

    @Override
    default void onStart(LoadRequest request) {}

    @Override
    default void onSuccess(LoadRequest request, SuccessfulResult result) {}

    @Override
    default void onCancel(LoadRequest request) {}

    /**
     * Receives the resolved size; onSizeResolveStart marks the start of this stage.
     */
    default void onSizeResolved(LoadRequest request, SizeSpec size) {}

    default void onTransitionStart(LoadRequest request, Transition transition) {}

    default void onTransformStart(LoadRequest request, Bitmap input) {}

    default void onFetchStart(LoadRequest request, DataFetcher fetcher, LoadOptions options) {}

    default void onMapStart(LoadRequest request, Object input) {}

    default void onDecodeStart(LoadRequest request, DataDecoder decoder, LoadOptions options) {}

    default void onKeyStart(LoadRequest request, Object input) {}

    default void onTransformEnd(LoadRequest request, Bitmap output) {}

    default void onTransitionEnd(LoadRequest request, Transition transition) {}

    default void onMapEnd(LoadRequest request, Object output) {}

    /**
     * Receives the key as a String, while onKeyStart receives the raw input object.
     */
    default void onKeyEnd(LoadRequest request, String output) {}

    /**
     * Gets the fetcher and options again along with the outcome, so a listener need not keep them
     * from onFetchStart.
     */
    default void onFetchEnd(LoadRequest request, DataFetcher fetcher, LoadOptions options, FetchOutcome result) {}

    default void onDecodeEnd(
            LoadRequest request,
            DataDecoder decoder,
            LoadOptions options,
            DecodeOutcome result
    ) {}

    default void onSizeResolveStart(LoadRequest request) {}

    final class NoOpListener {
        static final NoOpListener INSTANCE = new NoOpListener();
        private NoOpListener() {}
    }

    /**
     * A factory to create a new {@link ImageLoaderListener} for a given request.
     */
    interface ListenerFactory {
        final class DefaultListenerHolder {
            static final DefaultListenerHolder INSTANCE = new DefaultListenerHolder();
            private DefaultListenerHolder() {}
        }

        DefaultListenerHolder DEFAULT_KEYS = DefaultListenerHolder.INSTANCE;

        /**
         * Works as a lambda because ListenerFactory has a single abstract method, createListener.
         */
        ListenerFactory DEFAULT = request -> ImageLoaderListener.NONE;

        /**
         * Create a new {@link ImageLoaderListener} for the given {@link LoadRequest}.
         * {@link ImageLoaderListener.ListenerFactory#DEFAULT} always returns {@link ImageLoaderListener#NONE}.
         */
        ImageLoaderListener createListener(LoadRequest request);
    }
}
