/*
 * Holds shared helpers for a screen: a client object built once when the class loads, a SHA-256
 * digest of a file's contents, and a launcher that hands an APK file to another activity through a
 * FileProvider content URI. The only shared state is the static client. sha256Hex streams the file
 * through a fixed buffer, so the whole file is never held in memory.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

public abstract class AppUtils {
    public static final b5.v_2 client;

    static {
        // The builder gets a 20-second value, a 2-minute value and a 10-minute setting before the
        // single client is built, so every user of AppUtils.client shares these settings.
        b5.u_2 builder = new b5.u_2();
        TimeUnit unit = TimeUnit.SECONDS;
        e4.c_2.i(unit, "unit");
        builder.x = c5.b_2.b(20L, unit);
        TimeUnit unit2 = TimeUnit.MINUTES;
        e4.c_2.i(unit2, "unit");
        builder.y = c5.b_2.b(2L, unit2);
        builder.a(10L, unit2);
        client = new b5.v_2(builder);
    }

    public static String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            while (true) {
                // Each pass reads at most 8192 bytes, and only the bytes actually read go to the
                // digest. read returns -1 at end of file, which ends the loop.
                int read = fileInputStream.read(buffer);
                if (read < 0) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
        } catch (Throwable error) {
            // On any failure the same error is rethrown after g4.g_2.g receives the stream
            // together with that error.
            try {
                throw error;
            } finally {
                g4.g_2.g(fileInputStream, error);
            }
        }
        g4.g_2.g(fileInputStream, null);
        // digest() finishes the hash and yields 32 bytes, which F0 turns into the returned string.
        byte[] digest = messageDigest.digest();
        e4.c_2.h(digest, "digest(...)");
        return d4.i_2.F0(digest, androidx.lifecycle.i0_2.u);
    }

    public static void installApk(androidx.activity.m_2 hostActivity, File file) {
        e4.c_2.i(hostActivity, "activity");
        // The authority is the package name plus ".fileprovider". FileProvider.getUriForFile
        // throws IllegalArgumentException when the file is not under a path that provider shares.
        Uri uri = FileProvider.getUriForFile(hostActivity, hostActivity.getPackageName() + ".fileprovider", file);
        hostActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(uri, "application/vnd.android.package-archive").addFlags(268435457));
    }
}
