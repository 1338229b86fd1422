package app.ui;

import network.ApiClient;
import runtime.Intrinsics;

public final class ApiHolder {

    public final TimedApiRequest api;

    /**
     * Each holder builds its own TimedApiRequest with 25000L.
     */
    public ApiHolder(ApiClient apiClient) {
        Intrinsics.checkNotNullParameter(apiClient, "client");
        this.api = new TimedApiRequest(apiClient, 25000L);
    }
}
