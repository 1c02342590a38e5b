/*
 * Shares files under the app's files and cache directories as content://<authority>/<root>/<path> URIs
 * and opens such a URI's file read-only, only under the root it names.
 */
package provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SharedFileProvider extends ContentProvider {
    /**
     * uriForFile tries these names in order, and each one must be a name that root() maps to a
     * directory.
     */
    private static final String[] ROOTS = {"files", "cache"};

    /**
     * Any name other than files or cache gives null, which openFile's check turns into a refusal.
     */
    private static File root(Context context, String name) {
        return name.equals("files") ? context.getFilesDir() : name.equals("cache") ? context.getCacheDir() : null;
    }

    /** Throws IllegalArgumentException for a file under neither root. */
    public static Uri uriForFile(Context context, String authority, File file) throws IOException {
        // The canonical path resolves ".." and symbolic links, so a file is tested at the place it
        // really lives.
        String path = file.getCanonicalPath();
        for (String name : ROOTS) {
            // The trailing slash stops a sibling such as files2 from matching files, and leaves
            // the root directory itself out.
            String root = root(context, name).getCanonicalPath() + "/";
            if (path.startsWith(root)) {
                return new Uri.Builder().scheme("content").authority(authority).appendPath(name)
                        .appendEncodedPath(Uri.encode(path.substring(root.length()), "/")).build();
            }
        }
        throw new IllegalArgumentException("Not under a shared root: " + file);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The first path segment names the root; for a URI with no segments, get(0) throws
        // IndexOutOfBoundsException.
        String name = uri.getPathSegments().get(0);
        File root = root(getContext(), name);
        // The substring drops the leading "/", the name and the next "/": for /files/a/x.apk,
        // name.length()+2 is 7, which leaves a/x.apk.
        try {
            // Only a file under one of the roots that uriForFile hands out, once ".." is resolved.
            File file = new File(root, uri.getPath().substring(name.length() + 2)).getCanonicalFile();
            // For an unknown name, root is null and new File takes the rest of the path alone, so
            // it is the null check that refuses it.
            if (root != null && file.getPath().startsWith(root.getCanonicalPath() + "/")) {
                // The file is opened read-only whatever mode the caller asked for.
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }
        } catch (IOException e) {
            // refused below
        }
        // Unknown roots, paths that resolve outside their root and failures to resolve a path all
        // end here.
        throw new FileNotFoundException("Not a shared file: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // The type comes from the extension alone: only .apk gets the package-archive type, and
        // every other file is plain bytes.
        return uri.getPath().endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No queries are answered; every caller gets a null cursor.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing can be written through this provider; insert, update and delete all throw.
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }
}
