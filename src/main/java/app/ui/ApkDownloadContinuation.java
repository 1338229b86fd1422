/*
 * Coroutine body that downloads an update package named by an UpdateOffer into a fixed file inside
 * a directory, reports progress, checks the result against the offer's sha256 value and returns
 * the file. f binds a coroutine scope to a fresh copy, and n builds that copy and runs q with
 * Unit. q does all the work using the scope captured in the copy. The HTTP call is tied to the
 * scope's Job, and every stream is closed in order. Any Exception after the call is created
 * deletes the partial file before propagating.
 */
package app.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ApkDownloadContinuation extends i4.h_2 implements o4.p_2 {
    /**
     * Set only on the copy made by f, and read by q as the CoroutineScope whose Job controls the
     * call.
     */
    public Object scope;
    public final File directory;
    public final UpdateOffer request;
    public final o4.l_2 progressCallback;

    public ApkDownloadContinuation(File file, UpdateOffer updateOffer, o4.l_2 function1, g4.d_2 continuation) {
        super(2, continuation);
        this.directory = file;
        this.request = updateOffer;
        this.progressCallback = function1;
    }

    @Override
    public final g4.d_2 f(Object obj, g4.d_2 continuation) {
        ApkDownloadContinuation apkDownloadContinuation = new ApkDownloadContinuation(this.directory, this.request, this.progressCallback, continuation);
        apkDownloadContinuation.scope = obj;
        return apkDownloadContinuation;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        return ((ApkDownloadContinuation) f((kotlinx.coroutines.CoroutineScope) obj, (g4.d_2) obj2)).q(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object q(Object obj) {
        try {
            Object coroutineSuspended = h4.a_2.COROUTINE_SUSPENDED;
            g4.f_2.d0(obj);
            kotlinx.coroutines.CoroutineScope appScope = (kotlinx.coroutines.CoroutineScope) this.scope;
            File file = this.directory;
            file.mkdirs();
            File file2 = new File(file, "bridador.apk");
            // A previous file of that name is removed before the request, so a later failure
            // cannot leave an older copy in place.
            if (file2.exists()) {
                file2.delete();
            }
            b5.x_2 requestBuilder = new b5.x_2();
            UpdateOffer updateOffer = this.request;
            requestBuilder.d(updateOffer.downloadUrl);
            okhttp3.Request apiRequest = requestBuilder.a();
            c4.e_2 tlsClientHolder = TlsSupport.tlsClientHolder;
            f5.i_2 call = TlsSupport.wrapWithTls(AppUtils.client, apiRequest).a(apiRequest);
            // Cancel the call when the surrounding job completes.
            kotlinx.coroutines.Job jobHandle = appScope.getCoroutineContext().get(o0.q_2.t);
            if (jobHandle != null) {
                jobHandle.invokeOnCompletion(new CancelOnCompletion(call, 0));
            }
            try {
                b5.c0_2 response = call.f();
                Throwable responseError = null;
                try {
                    // Three checks run before any byte is written. Each throws
                    // IllegalStateException with a fixed message, which the catch below turns into
                    // deleting the file.
                    if (!response.f()) {
                        throw new IllegalStateException(("\u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f (" + response.t + ")").toString());
                    }
                    if (!e4.c_2.b(response.q.a.a, "https")) {
                        throw new IllegalStateException("\u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0627\u06cc\u062f \u0627\u0632 \u0646\u0634\u0627\u0646\u06cc \u0627\u0645\u0646 \u0628\u0627\u0634\u062f.".toString());
                    }
                    b5.e0_2 body = response.w;
                    if (body == null) {
                        throw new IllegalStateException("\u0641\u0627\u06cc\u0644 \u0646\u0635\u0628 \u062e\u0627\u0644\u06cc \u0627\u0633\u062a.".toString());
                    }
                    // The expected total prefers the body's r value when positive and otherwise
                    // falls back to the offer's size; for example, r of -1 with size 5000000 gives
                    // 5000000.
                    long contentLength = ((b5.d0_2) body).r;
                    Long knownLength = new Long(contentLength);
                    if (!(knownLength.longValue() > 0)) {
                        knownLength = null;
                    }
                    long totalBytes = knownLength != null ? knownLength.longValue() : updateOffer.size;
                    InputStream inputStream = ((b5.d0_2) body).s.G();
                    Throwable inputError = null;
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        Throwable outputError = null;
                        try {
                            byte[] buffer = new byte[8192];
                            long downloaded = 0;
                            // Copies in 8192-byte chunks until read returns a negative count at
                            // end of stream.
                            while (true) {
                                int read = inputStream.read(buffer);
                                o4.l_2 function1 = this.progressCallback;
                                if (read < 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                                downloaded += read;
                                // Progress is computed in long arithmetic before the int cast, so
                                // the multiply does not overflow on large files. For example,
                                // 2500000 of 5000000 bytes gives 50, which is passed to c_2.m with
                                // 0 and 99. No progress is sent when the total is not positive.
                                if (totalBytes > 0) {
                                    function1.b(new Integer(e4.c_2.m((int) ((downloaded * 100) / totalBytes), 0, 99)));
                                }
                            }
                        } catch (Throwable th) {
                            outputError = th;
                            throw th;
                        } finally {
                            // Each resource goes to g4.g_2.g together with any throwable from its
                            // block, innermost first: the output stream, then the input stream,
                            // then the response.
                            g4.g_2.g(fileOutputStream, outputError);
                        }
                    } catch (Throwable th) {
                        inputError = th;
                        throw th;
                    } finally {
                        g4.g_2.g(inputStream, inputError);
                    }
                } catch (Throwable th) {
                    responseError = th;
                    throw th;
                } finally {
                    g4.g_2.g(response, responseError);
                }
                // 100 is reported only after all three resources have been handed off in their
                // finally blocks, and the hash is then taken over the finished file.
                this.progressCallback.b(new Integer(100));
                if (!v4.l_2.h0(AppUtils.sha256Hex(file2), updateOffer.sha256)) {
                    throw new IllegalStateException("\u0641\u0627\u06cc\u0644 \u062f\u0627\u0646\u0644\u0648\u062f\u0634\u062f\u0647 \u0628\u0627 \u0646\u0633\u062e\u0647\u0654 \u0645\u0646\u062a\u0634\u0631\u0634\u062f\u0647 \u06cc\u06a9\u06cc \u0646\u06cc\u0633\u062a.".toString());
                }
                return file2;
            } catch (Exception e) {
                // Only Exception subclasses trigger deletion; other throwables skip it and go
                // straight to the outer handler.
                file2.delete();
                throw e;
            }
        } catch (Throwable th) {
            // Every throwable, checked or not, leaves q unchanged through rethrowUnchecked. The
            // throw here never receives a value, since that method never returns normally.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
