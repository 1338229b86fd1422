package b5;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/** OkHttp's Authenticator under its short name; it answers no challenge (Authenticator.NONE). */
public interface b_2 extends Authenticator {
    @Override
    default Request authenticate(Route route, Response response) throws IOException {
        return Authenticator.NONE.authenticate(route, response);
    }
}
