/*
 * Collects optional parts for an ImageLoader; build fills each part left null with a default and
 * then constructs the loader. Defaults are made in dependency order: executors and the
 * MemoryBudget first, then the bitmap pool, array pool and memory cache sized from that budget,
 * then the disk cache factory, and last the LoadEngine that uses them. build writes its defaults
 * back into these fields, so a second call reuses the same engine, pools and executors.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EngineBuilder {
    public final Map<Class<?>, TypeOptions<?, ?>> factories = new ArrayMap<>();
    public ArrayStore arrayPool;
    public BitmapStore bitmapPool;
    /**
     * Defaults to Log.INFO and is passed straight to the ImageLoader.
     */
    public int logLevel = Log.INFO;
    public MemoryStore memoryCache;
    public LoadExecutor diskExecutor;
    public LoadExecutor sourceExecutor;
    public LoadOptions requestOptions = new LoadOptions();

    public MemoryBudget memorySizeCalculator;
    public OptionsFactory requestOptionsFactory;
    public LoadExecutor animationExecutor;

    public DiskStore.Factory diskCacheFactory;

    public boolean isActiveResourceEnabled;

    public LoadEngine engine;
    public boolean isImageDecoderEnabled;
    @Nullable
    public ManagerProvider.Listener requestListener;

    @Nullable
    public List<LoadListener<Object>> defaultRequestListeners;


    @NonNull
    public ImageLoader build(@NonNull Context context) {
        if (sourceExecutor == null) {
            sourceExecutor = LoadExecutor.newSourceExecutor();
        }

        if (diskExecutor == null) {
            diskExecutor = LoadExecutor.newDiskExecutor();
        }

        if (animationExecutor == null) {
            animationExecutor = LoadExecutor.newAnimationExecutor();
        }

        // Must exist before the pools and the cache below, which read their sizes from it.
        if (memorySizeCalculator == null) {
            memorySizeCalculator = new MemoryBudget.Builder(context).build();
        }

        if (requestOptionsFactory == null) {
            requestOptionsFactory = new DefaultOptionsFactory();
        }

        // A budget of zero or less yields an EmptyBitmapStore rather than a SizedBitmapStore of
        // that size; the array pool and memory cache take their sizes with no such check.
        if (bitmapPool == null) {
            int size = memorySizeCalculator.getBitmapPoolSize();
            if (size > 0) {
                bitmapPool = new SizedBitmapStore(size);
            } else {
                bitmapPool = new EmptyBitmapStore();
            }
        }

        if (arrayPool == null) {
            int size = memorySizeCalculator.getArrayPoolSize();
            arrayPool = new SizedArrayStore(size);
        }

        if (memoryCache == null) {
            long size = memorySizeCalculator.getMemoryCacheSize();
            memoryCache = new SizedMemoryStore(size);
        }

        if (diskCacheFactory == null) {
            diskCacheFactory = new ContextDiskStoreFactory(context);
        }

        // A new engine gets its own auxiliary executor and the animationExecutor field.
        if (engine == null) {
            engine =
                    new LoadEngine(
                            memoryCache,
                            diskCacheFactory,
                            diskExecutor,
                            sourceExecutor,
                            LoadExecutor.newAuxiliaryExecutor(),
                            animationExecutor,
                            isActiveResourceEnabled);
        }

        // A null list becomes an empty list. Otherwise the caller's list is wrapped read-only, and
        // because the wrapper is a view, later changes to the original list still show through.
        List<LoadListener<Object>> defaultRequestListeners = this.defaultRequestListeners;
        if (defaultRequestListeners == null) {
            this.defaultRequestListeners = Collections.emptyList();
        } else {
            this.defaultRequestListeners = Collections.unmodifiableList(defaultRequestListeners);
        }

        // A null requestListener is passed through to ManagerProvider as is.
        ManagerProvider.Listener currentRequestListener = requestListener;
        ManagerProvider requestManagerFactory =
                new ManagerProvider(currentRequestListener);

        // The options are frozen before the loader receives them, and this builder keeps the same
        // instance.
        requestOptions.freeze();
        return new ImageLoader(
                context,
                engine,
                memoryCache,
                bitmapPool,
                arrayPool,
                requestManagerFactory,
                requestOptionsFactory,
                logLevel,
                requestOptions,
                factories,
                this.defaultRequestListeners,
                isImageDecoderEnabled);
    }

    public void setRequestListener(@Nullable ManagerProvider.Listener requestListener) {
        this.requestListener = requestListener;
    }
}
