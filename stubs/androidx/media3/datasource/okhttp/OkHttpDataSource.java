package androidx.media3.datasource.okhttp;

import android.security.NetworkSecurityPolicy;

import h0.i_2;
import h0.k_2;
import h0.u_2;
import h0.x_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for Media3's OkHttpDataSource: reads an http(s) resource with OkHttp, asking for the
 * range the DataSpec names; a server that sends the whole body instead has the start skipped.
 */
public final class OkHttpDataSource implements h0.h_2 {
    private final Call.Factory callFactory;
    private Response response;
    private InputStream stream;
    private long bytesRemaining;

    public OkHttpDataSource(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public long e(k_2 dataSpec) throws IOException {
        String url = dataSpec.uri.toString();
        if ("http".equals(dataSpec.uri.getScheme())
                && !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(dataSpec.uri.getHost())) {
            throw new u_2(url);
        }
        // Unlike Media3's OkHttpDataSource, which asks for identity encoding unless the DataSpec
        // allows gzip, this stub sends no Accept-Encoding header. Without a Range header, OkHttp
        // may then fetch a gzipped body and unzip it, and its length is reported as unknown.
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (dataSpec.position != 0 || dataSpec.length != -1L) {
            request.header("Range", "bytes=" + dataSpec.position + "-"
                    + (dataSpec.length == -1L ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1)));
        }
        try {
            response = callFactory.newCall(request.build()).execute();
        } catch (IOException e) {
            throw new i_2(e.getMessage(), e, i_2.REASON_NETWORK_FAILED);
        }
        if (!response.isSuccessful()) {
            int code = response.code();
            response.close();
            response = null;
            throw new x_2(code, url);
        }
        ResponseBody body = response.body();
        stream = body.byteStream();
        long skip = response.code() == 200 ? dataSpec.position : 0;
        long contentLength = body.contentLength();
        while (skip > 0) {
            long skipped = stream.skip(skip);
            if (skipped <= 0) {
                throw new i_2("Position beyond end of data", null, i_2.REASON_POSITION_OUT_OF_RANGE);
            }
            skip -= skipped;
        }
        if (dataSpec.length != -1L) {
            bytesRemaining = dataSpec.length;
        } else if (contentLength != -1L) {
            bytesRemaining = contentLength - (response.code() == 200 ? dataSpec.position : 0);
        } else {
            bytesRemaining = -1L;
        }
        return bytesRemaining;
    }

    @Override
    public int o(byte[] buffer, int offset, int length) throws IOException {
        if (bytesRemaining == 0) {
            return -1;
        }
        int read;
        try {
            read = stream.read(buffer, offset, bytesRemaining == -1L ? length : (int) Math.min(length, bytesRemaining));
        } catch (IOException e) {
            throw new i_2(e.getMessage(), e, i_2.REASON_NETWORK_FAILED);
        }
        if (read > 0 && bytesRemaining != -1L) {
            bytesRemaining -= read;
        }
        return read;
    }

    @Override
    public void close() {
        if (response != null) {
            response.close();
            response = null;
            stream = null;
        }
    }

    /** Makes data sources that use the given OkHttp client. */
    public static final class Factory implements h0.g_2 {
        private final Call.Factory callFactory;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public h0.h_2 b() {
            return new OkHttpDataSource(callFactory);
        }
    }
}
