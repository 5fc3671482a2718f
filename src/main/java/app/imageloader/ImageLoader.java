/*
 * Declares an image loader that executes load requests, hands out request handles, and exposes its
 * defaults, memory cache and components. A nested builder assembles the concrete RealImageLoader.
 * The builder keeps the application context, request defaults, optional holders for the memory
 * cache, disk cache and HTTP client, a listener factory, components and options. build fills each
 * unset slot with a default, wrapping cache and client creation in lambdas given to
 * LazyHolderBase.of, so none of them is created during build itself.
 */
package app.imageloader;

import network.http.HttpClient;

import android.content.Context;

import app.core.coroutines.SuspendCallback;
import app.core.util.LazyHolderBase;
import app.core.util.LazyValue;
import app.imageloader.disk.DiskStore;
import app.imageloader.memory.MemoryStore;
import app.imageloader.request.LoadRequest;
import app.imageloader.request.RequestDefaults;
import app.imageloader.request.RequestHandle;
import app.imageloader.util.DefaultValues;
import app.imageloader.util.LoaderOptions;
import app.imageloader.util.SingletonDiskCache;

public interface ImageLoader {

    Object execute(LoadRequest request, SuspendCallback cp);

    RequestDefaults getDefaults();

    RequestHandle newRequestLoader(LoadRequest request);

    MemoryStore getMemoryCache();

    LoaderComponents getComponents();


    final class ImageLoaderBuilder {

        private final Context appContext;
        private RequestDefaults defaults;
        private LazyValue memoryCache;
        private LazyValue diskCache;
        private LazyValue httpClient;
        private ImageLoaderListener.ListenerFactory listenerFactory;
        private LoaderComponents componentsFactory;
        private LoaderOptions options;

        public ImageLoaderBuilder(Context appCtx) {
            // Only the application context is stored, so a passed Activity is not retained by the
            // builder.
            appContext = appCtx.getApplicationContext();
            defaults = DefaultValues.requestDefaults();
            // A null slot means unset; build substitutes a default for each one.
            memoryCache = null;
            diskCache = null;
            httpClient = null;
            listenerFactory = null;
            componentsFactory = null;
            options = new LoaderOptions(false, false, false, 0, null, 31, null);
        }

        private static final MemoryStore createMemoryCache(ImageLoaderBuilder $this) {
            return new MemoryStore.Builder($this.appContext).build();
        }

        private static final DiskStore createDiskCache(ImageLoaderBuilder $this) {
            // The memory cache is built fresh by its own builder, but the disk cache is obtained
            // from SingletonDiskCache.INSTANCE.
            return SingletonDiskCache.INSTANCE.get($this.appContext);
        }

        private static final HttpClient createHttpClient() {
            return new HttpClient();
        }

        public final ImageLoader build() {

            Context ctx = appContext;
            RequestDefaults defs = defaults;

            LazyValue memoryCache$delegate = memoryCache;
            if (memoryCache$delegate == null) {
                // The lambda captures the builder, so createMemoryCache reads appContext from it
                // whenever the holder invokes the lambda.
                memoryCache$delegate = LazyHolderBase.of(() -> createMemoryCache(ImageLoaderBuilder.this));
            }

            LazyValue diskCache$delegate = diskCache;
            if (diskCache$delegate == null) {
                diskCache$delegate = LazyHolderBase.of(() -> createDiskCache(ImageLoaderBuilder.this));
            }

            LazyValue httpClient$delegate = httpClient;
            if (httpClient$delegate == null) {
                httpClient$delegate = LazyHolderBase.of(() -> createHttpClient());
            }

            ImageLoaderListener.ListenerFactory lFactory = listenerFactory;
            if (lFactory == null) {
                // The DEFAULT factory returns the no-op NONE listener for every request.
                lFactory = ImageLoaderListener.ListenerFactory.DEFAULT;
            }

            LoaderComponents comps = componentsFactory;
            if (comps == null) {
                // With no components set, a new empty LoaderComponents is used.
                comps = new LoaderComponents();
            }

            return new RealImageLoader(ctx, defs, memoryCache$delegate, diskCache$delegate, httpClient$delegate, lFactory, comps, options,null);
        }

        /**
         * Passing null makes build fall back to a new LoaderComponents. Returns this so calls can
         * be chained.
         */
        public final ImageLoaderBuilder componentsFactory(LoaderComponents components) {
            componentsFactory = components;
            return this;
        }

        public final ImageLoaderBuilder allowHardware(boolean allowHardware) {
            // Replaces options with a copy that carries the new hardware flag, passing the other
            // arguments to copyWith as given.
            options = LoaderOptions.copyWith(options, false, false, allowHardware, 0, null, 27, null);
            return this;
        }

    }
}
