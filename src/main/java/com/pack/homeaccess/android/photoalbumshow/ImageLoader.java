/*
 * Loads local image files into ImageViews. loadImage shows a cached bitmap at once; otherwise it
 * queues a decode task and submits one worker run to a fixed pool. Each run removes one queued
 * task from the front or the back, according to the type, so with LIFO the newest request is
 * decoded first. Decoded bitmaps go into a byte-bounded LruCache and are posted to the main
 * thread, where the view's tag decides whether the result still belongs to that view.
 */
package com.pack.homeaccess.android.photoalbumshow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * description ： 本地图片加载：后台线程按控件大小压缩解码，LruCache 缓存，主线程显示
 */
public class ImageLoader {
    /**
     * Picks which end of the pending queue a worker takes: FIFO takes the oldest request, LIFO the
     * newest.
     */
    public enum Type {
        FIFO, LIFO
    }

    /**
     * Created once by getInstance, and reused by every later call.
     */
    private static ImageLoader instance;

    private final LruCache<String, Bitmap> cache;
    private final ExecutorService threadPool;
    /**
     * Pending decode tasks, guarded by the list's own monitor. The caller's thread fills it and
     * pool threads drain it.
     */
    private final LinkedList<Runnable> tasks = new LinkedList<>();
    private final Type type;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader(int threadCount, Type type) {
        this.type = type;
        threadPool = Executors.newFixedThreadPool(threadCount);
        // The cache is sized in bytes: one eighth of the maximum heap, with each entry weighing
        // its bitmap's byte count.
        cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * The thread count and type take effect only on the first call; later arguments are ignored.
     */
    public static synchronized ImageLoader getInstance(int threadCount, Type type) {
        if (instance == null) {
            instance = new ImageLoader(threadCount, type);
        }
        return instance;
    }

    public void loadImage(final String path, final ImageView imageView) {
        // The tag records the newest requested path, so a recycled view can reject results that
        // arrive late.
        imageView.setTag(path);
        Bitmap bitmap = cache.get(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        // Clears any earlier picture so a reused view stays blank while decoding.
        imageView.setImageBitmap(null);
        // Target size is the measured size if positive, else a positive layout size, else a
        // quarter of the screen width. MATCH_PARENT and WRAP_CONTENT are negative, so they fall
        // through.
        final int width = targetSize(imageView.getWidth(), imageView.getLayoutParams() == null ? 0 : imageView.getLayoutParams().width, imageView);
        final int height = targetSize(imageView.getHeight(), imageView.getLayoutParams() == null ? 0 : imageView.getLayoutParams().height, imageView);
        synchronized (tasks) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bm = decode(path, width, height);
                    // An undecodable file caches nothing and leaves the view blank.
                    if (bm == null) {
                        return;
                    }
                    cache.put(path, bm);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 列表复用时只给仍显示这张图的控件设置
                            if (path.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bm);
                            }
                        }
                    });
                }
            });
        }
        // Each call submits exactly one run, so runs and queued tasks stay equal in number and the
        // remove call never meets an empty list.
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                Runnable task;
                synchronized (tasks) {
                    task = type == Type.LIFO ? tasks.removeLast() : tasks.removeFirst();
                }
                task.run();
            }
        });
    }

    private int targetSize(int measured, int layoutSize, ImageView imageView) {
        if (measured > 0) {
            return measured;
        }
        if (layoutSize > 0) {
            return layoutSize;
        }
        // For example, a 1080-pixel-wide screen gives 270.
        return imageView.getResources().getDisplayMetrics().widthPixels / 4;
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, the second decodes with a
     * power-of-two sample size.
     */
    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles while the next halving still covers the target. For 4000x3000 aimed at 270x270:
        // 2, 4 and 8 pass (8 gives 500x375), but 16 would give 250 < 270, so the size is 8.
        while (options.outWidth / (inSampleSize * 2) >= width && options.outHeight / (inSampleSize * 2) >= height) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
