/*
 * Stores string values as files in one subdirectory of the app cache directory; get builds a new
 * instance for it, creating the directory if needed.
 */
package com.zalmetor.app.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A small disk cache: each key is a file under the app's cache directory.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        // The file is named by key.hashCode(), so keys with equal hash codes share one file and
        // the later put replaces the earlier; a null key throws NullPointerException.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.valueOf(key.hashCode())))) {
            out.write(value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Write failures are printed and swallowed, so the caller is never told a value was
            // not stored.
            e.printStackTrace();
        }
    }
}
