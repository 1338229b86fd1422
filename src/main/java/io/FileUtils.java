package io;

import java.io.File;

import kotlin.io.FilesKt;

/** Kotlin's FilesKt.copyTo under this class's name. */
public final class FileUtils {
    private FileUtils() {
    }

    /** FilesKt.copyTo with its defaults: no overwrite, an 8 KiB buffer. */
    public static File copyTo(File source, File target) {
        return FilesKt.copyTo(source, target, false, 8 * 1024);
    }
}
