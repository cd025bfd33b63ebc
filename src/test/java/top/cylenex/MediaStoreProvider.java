package top.cylenex;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

/** The media store a test plays, read-only: each test answers the queries itself. */
public abstract class MediaStoreProvider extends ContentProvider {
    /**
     * true marks the provider as ready; the write methods below change nothing and report nothing
     * done.
     */
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
