/*
 * Collects image-loading statistics: cache hits and misses, download times, and original and
 * transformed bitmap sizes. Callers record events through the record and dispatch methods, which
 * post messages with codes 0 to 4 to a StatsHandler on a background HandlerThread. The handler
 * turns each code into the matching process method, so counters and running averages are updated
 * on that thread in message order. snapshot combines the current counters with the cache's max and
 * current size into a StatsSnapshot stamped with the current time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.squareup.picasso.Cache;
import com.squareup.picasso.StatsSnapshot;

class StatsCollector {

    final Cache cache;
    final HandlerThread statsThread;
    final Handler handler;
    long cacheHitCount;
    long cacheMissCount;
    long totalDownloadTime;
    int downloadCount;
    long totalOriginalSize;
    int originalBitmapCount;
    long totalTransformedSize;
    int transformedBitmapCount;
    long averageDownloadTime;
    long averageOriginalSize;
    long averageTransformedSize;

    StatsCollector(Cache cache) {
        this.cache = cache;

        // The thread must be started before getLooper is called below, since the handler needs its
        // looper.
        statsThread = new HandlerThread("Picasso-Stats", Process.THREAD_PRIORITY_BACKGROUND);
        statsThread.start();

        handler = new StatsHandler(statsThread.getLooper(), this);
    }

    /**
     * Integer division truncates; totals of 250 over 3 items give 83. Each caller increments the
     * count before calling, so count is at least 1.
     */
    private static long average(int count, long totalTime) {
        return totalTime / count;
    }

    private void dispatchBitmap(Bitmap bitmap, int what) {
        // Only the byte size travels in the message's int arg1, so the bitmap itself is never
        // handed to the stats thread.
        final int bitmapSize = BitmapUtils.getBitmapSize(bitmap);
        handler.sendMessage(handler.obtainMessage(what, bitmapSize, 0));
    }

    StatsSnapshot snapshot() {
        return new StatsSnapshot(
                cache.maxSize(),
                cache.size(),
                cacheHitCount,
                cacheMissCount,
                totalDownloadTime,
                totalOriginalSize,
                totalTransformedSize,
                averageDownloadTime,
                averageOriginalSize,
                averageTransformedSize,
                downloadCount,
                originalBitmapCount,
                transformedBitmapCount,
                System.currentTimeMillis()
        );
    }

    void recordHit() {
        handler.sendEmptyMessage(0);
    }

    void recordMiss() {
        handler.sendEmptyMessage(1);
    }

    void dispatchDownloadTime(long time) {
        // The time is boxed into a Long as the message object, and the handler unboxes it when
        // processing code 4.
        handler.sendMessage(handler.obtainMessage(4, time));
    }

    void dispatchOriginalBitmap(Bitmap bitmap) {
        dispatchBitmap(bitmap, 2);
    }

    void dispatchTransformedBitmap(Bitmap bitmap) {
        dispatchBitmap(bitmap, 3);
    }

    void processHit() {
        cacheHitCount++;
    }

    void processMiss() {
        cacheMissCount++;
    }

    /**
     * Count, total and average are updated together, so the average always reflects the count that
     * was just incremented.
     */
    void processDownloadTime(Long time) {
        downloadCount++;
        totalDownloadTime += time;
        averageDownloadTime = average(downloadCount, totalDownloadTime);
    }

    void processOriginalSize(long size) {
        originalBitmapCount++;
        totalOriginalSize += size;
        averageOriginalSize = average(originalBitmapCount, totalOriginalSize);
    }

    void processTransformedSize(long size) {
        transformedBitmapCount++;
        totalTransformedSize += size;
        averageTransformedSize = average(transformedBitmapCount, totalTransformedSize);
    }

    /**
     * Static, so it holds the collector only through the explicit stats reference.
     */
    static class StatsHandler extends Handler {

        private final StatsCollector stats;

        public StatsHandler(Looper looper, StatsCollector stats) {
            super(looper);
            this.stats = stats;
        }

        @Override
        public void handleMessage(final Message message) {
            switch (message.what) {
                case 0:
                    stats.processHit();
                    break;
                case 1:
                    stats.processMiss();
                    break;
                case 4:
                    stats.processDownloadTime((Long) message.obj);
                    break;
                case 2:
                    // The int size from arg1 widens to long for the running total.
                    stats.processOriginalSize(message.arg1);
                    break;
                case 3:
                    stats.processTransformedSize(message.arg1);
                    break;
                default:
                    // An unknown code is turned into an AssertionError thrown from a runnable
                    // posted to ImageLoader.HANDLER, so the failure surfaces on that handler's
                    // thread rather than the stats thread.
                    ImageLoader.HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            throw new AssertionError("Unhandled stats message." + message.what);
                        }
                    });
            }
        }
    }
}
