package x5;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the analytics tracker SDK's PacketSender: a() sends one packet over HTTP with OkHttp,
 * its JSON body POSTed to the packet's URL (a GET when it has none), and tells whether the server
 * took it (a 2xx answer). send() is a() by the name the dispatcher's drain loop calls. When the
 * system property bridador.tracker.url is set, every packet goes to that address instead (the
 * stand-in server on this machine), whatever tracker URL the app configured.
 */
public class b_2 {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();

    public boolean a(i_2 packet) {
        Request.Builder request = new Request.Builder().url(System.getProperty("bridador.tracker.url", packet.targetUrl));
        if (packet.body != null) {
            request.post(RequestBody.create(packet.body.toString(), MediaType.get("application/json; charset=utf-8")));
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    public boolean send(batch.BatchItem packet) {
        return a((i_2) packet);
    }
}
