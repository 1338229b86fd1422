/*
 * The exchange form sends each HTTP step through the codec: writing request headers, reading
 * response headers and opening the response body. If any step throws an IOException, trackFailure
 * records it before the exception is rethrown. bodyComplete reports the finish of the request or
 * response to the call through messageDone. trackFailure marks the exchange failed and passes the
 * exception to the EventListener held in pendingRequests. Then, under the connection's lock, it
 * decides whether the connection may take new exchanges. In the view form, the same fields hold an
 * owner view, a queue, an IdleDispatcher and a runnable, and scheduleDrain uses them.
 */
package app.ui;

import android.view.View;

import app.lists.ApiUtils;
import codec.MessageCodec;
import connection.BodySource;
import connection.Call;
import connection.EventListener;
import connection.RealConnection;
import http.ApiRequest;
import http.ReceivedResponse;
import http.Response;
import http.ResponseBody;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;
import stream.BufferedSource;
import okio.Source;

import java.io.IOException;
import java.util.ArrayDeque;

// Serves two uses that share the same fields: an HTTP exchange (call, listener, finder, codec)
// and a view-bound queue that is drained on the next animation frame.
public final class CallExchange {

    public final Object call;
    public final Object eventListener;
    public final Object pendingRequests;
    public final Object codec;
    public boolean scheduled;
    public final Object postRunnable;
    public boolean failed;

    /**
     * In this form postRunnable holds the codec's connection and not a runnable.
     */
    public CallExchange(Call call, ApiUtils eventListener, EventListener pendingRequests, MessageCodec codec) {
        e4.c_2.i(eventListener, "eventListener");
        this.call = call;
        this.eventListener = eventListener;
        this.pendingRequests = pendingRequests;
        this.codec = codec;
        this.postRunnable = codec.connection();
    }

    /**
     * Each flag that is set leads to a listener null check, and the check runs whether or not
     * there was an error. The call then decides the final exception through messageDone.
     */
    public final IOException bodyComplete(boolean responseDone, boolean requestDone, IOException e) {
        if (e != null) {
            trackFailure(e);
        }
        Object eventListener = this.eventListener;
        Object call = this.call;
        if (requestDone) {
            ApiUtils apiUtils = (ApiUtils) eventListener;
            Call exchangeCall = (Call) call;
            // getClass() here only throws a NullPointerException if the listener is null.
            apiUtils.getClass();
            if (e != null) {
                e4.c_2.i(exchangeCall, "call");
            } else {
                e4.c_2.i(exchangeCall, "call");
            }
        }
        if (responseDone) {
            ApiUtils apiUtils = (ApiUtils) eventListener;
            Call exchangeCall = (Call) call;
            apiUtils.getClass();
            if (e != null) {
                e4.c_2.i(exchangeCall, "call");
            } else {
                e4.c_2.i(exchangeCall, "call");
            }
        }
        // Whatever IOException messageDone returns goes back to the caller, who should throw that
        // one in place of the original.
        return ((Call) call).messageDone(this, requestDone, responseDone, e);
    }

    public final ResponseBody openResponseBody(ReceivedResponse response) throws IOException {
        Object codec = this.codec;
        try {
            String contentType = ReceivedResponse.header(response, "Content-Type");
            // The codec gives the content length. It is passed to BodySource together with this
            // exchange, so the body stream stays tied to the exchange that opened it.
            long contentLength = ((MessageCodec) codec).contentLength(response);
            Source source = ((MessageCodec) codec).openResponseBodySource(response);
            BodySource bodySource = new BodySource(this, source, contentLength);
            return new ResponseBody(contentType, contentLength, new BufferedSource(bodySource));
        } catch (IOException e) {
            ApiUtils apiUtils = (ApiUtils) this.eventListener;
            Call call = (Call) this.call;
            apiUtils.getClass();
            e4.c_2.i(call, "call");
            trackFailure(e);
            throw e;
        }
    }

    /**
     * Any exception reaching here sets failed, and scheduleDrain also checks failed.
     */
    public final void trackFailure(IOException e) {
        this.failed = true;
        ((EventListener) this.pendingRequests).trackFailure(e);
        RealConnection realConnection = ((MessageCodec) this.codec).connection();
        Call call = (Call) this.call;
        // The connection's counters and flags are changed under its monitor, so updates from
        // exchanges that share the connection do not interleave.
        synchronized (realConnection) {
            e4.c_2.i(call, "call");
            if (e instanceof StreamResetException) {
                // A refused stream only counts after the second refusal; a CANCEL reset only if the call wasn't canceled.
                if (((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM
                        ? ++realConnection.refusedStreamCount > 1
                        : ((StreamResetException) e).errorCode != ErrorCode.CANCEL || !call.canceled) {
                    realConnection.noNewExchanges = true;
                    realConnection.routeFailureCount++;
                }
            } else if (realConnection.multiplexedConnection == null || e instanceof ConnectionShutdownException) {
                realConnection.noNewExchanges = true;
                // The route is reported as failed only when the connection never completed a
                // successful exchange.
                if (realConnection.successCount == 0) {
                    RealConnection.connectFailed(call.client, realConnection.route, e);
                    realConnection.routeFailureCount++;
                }
            }
        }
    }

    public final void writeRequestHeaders(ApiRequest request) throws IOException {
        Call call = (Call) this.call;
        ApiUtils apiUtils = (ApiUtils) this.eventListener;
        try {
            apiUtils.getClass();
            e4.c_2.i(call, "call");
            ((MessageCodec) this.codec).writeRequestHeaders(request);
            apiUtils.getClass();
            e4.c_2.i(call, "call");
        } catch (IOException e) {
            apiUtils.getClass();
            e4.c_2.i(call, "call");
            trackFailure(e);
            throw e;
        }
    }

    public final Response readResponseHeaders(boolean z) throws IOException {
        try {
            Response response = ((MessageCodec) this.codec).readResponseHeaders(z);
            if (response != null) {
                // Only a non-null response is linked back to this exchange. A null result is
                // returned unchanged.
                response.exchange = this;
            }
            return response;
        } catch (IOException e) {
            ApiUtils apiUtils = (ApiUtils) this.eventListener;
            Call call = (Call) this.call;
            apiUtils.getClass();
            e4.c_2.i(call, "call");
            trackFailure(e);
            throw e;
        }
    }

    public final void scheduleDrain() {
        // Posting happens only when no failure is recorded, no drain is pending and the queue
        // holds work.
        if (!this.failed && !this.scheduled && !((ArrayDeque) this.pendingRequests).isEmpty()) {
            // scheduled is set before posting, so repeated calls while it is true post nothing
            // more.
            this.scheduled = true;
            ((View) this.call).postOnAnimation((Runnable) this.postRunnable);
        }
    }

    /**
     * Only null-checks the listener and the call. It emits nothing else.
     */
    public final void notifyCallEvent() {
        ApiUtils apiUtils = (ApiUtils) this.eventListener;
        Call call = (Call) this.call;
        apiUtils.getClass();
        e4.c_2.i(call, "call");
    }

    public CallExchange(View owner, androidx.lifecycle.j0_2 eventListener) {
        e4.c_2.i(owner, "owner");
        this.call = owner;
        this.eventListener = eventListener;
        this.pendingRequests = new ArrayDeque<>();
        // The dispatcher gets this instance, so it can reach the shared queue and flags.
        this.codec = new IdleDispatcher(this);
        this.postRunnable = new androidx.activity.d_2(27, this);
    }
}
