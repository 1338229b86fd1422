package connection;

import java.io.IOException;

/** OkHttp's ExchangeFinder as the merged exchange code sees it: trackFailure records a failed exchange. */
public interface EventListener {
    void trackFailure(IOException e);
}
