/*
 * Writes a bitmap as a PNG into a viewer-taste folder under the app cache and returns the new
 * File, after first deleting stale files there. It is a suspend lambda: create copies the owner
 * and the bitmap into a fresh instance, invoke runs that instance, and invokeSuspend does all the
 * work without suspending.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import i4.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CinemaBitmapSaver extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final TasteCardDialog owner;

    public CinemaBitmapSaver(TasteCardDialog tasteCardDialog, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.owner = tasteCardDialog;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new CinemaBitmapSaver(this.owner, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object receiver2) {
        return ((CinemaBitmapSaver) create((CoroutineScope) receiver, (Continuation) receiver2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Context context = this.owner.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        File file = new File(context.getCacheDir(), "viewer-taste");
        // mkdirs returns false when the folder already exists. The isDirectory check accepts that
        // case, so only a folder that cannot be created fails.
        if (!file.mkdirs() && !file.isDirectory()) {
            throw new IllegalStateException("Check failed.");
        }
        // 86400000 ms is 24 hours. A file last modified before this cutoff counts as stale.
        long jCurrentTimeMillis = System.currentTimeMillis() - 86400000L;
        // listFiles returns null on an I/O error. In that case cleanup is skipped and the write
        // still goes ahead.
        File[] fileArrListFiles = file.listFiles();
        if (fileArrListFiles != null) {
            ArrayList<File> destination = new ArrayList<>();
            for (File file2 : fileArrListFiles) {
                String name = file2.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                boolean z = false;
                if (v4.l_2.E0(name, "cinema-", false)) {
                    String name2 = file2.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                    if (Intrinsics.areEqual(v4.l_2.I0(name2, ""), "png") && file2.lastModified() < jCurrentTimeMillis) {
                        z = true;
                    }
                }
                if (z) {
                    destination.add(file2);
                }
            }
            // Deletions happen only after the scan, and a failed delete is ignored.
            for (File file3 : destination) {
                file3.delete();
            }
        }
        // A random UUID keeps each file name unique across calls.
        File file4 = new File(file, "cinema-" + UUID.randomUUID() + ".png");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file4);
            try {
                // PNG is lossless, so the quality value 100 has no effect. A false return from
                // compress is turned into an exception.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    throw new IllegalStateException("Check failed.");
                }
            } catch (Throwable th) {
                // closeFinally closes the stream and attaches any close failure to the original
                // throwable.
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            return file4;
        } catch (Throwable th2) {
            // Reached by any failure in opening, compressing or closing, so no partial PNG stays
            // in the cache.
            file4.delete();
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
