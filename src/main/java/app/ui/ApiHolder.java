/*
 * Wraps the given client in one TimedApiRequest, passing 25000 as its second argument, and exposes
 * it as api.
 */
package app.ui;

import runtime.Intrinsics;

public final class ApiHolder {

    public final TimedApiRequest api;

    public ApiHolder(b5.v_2 apiClient) {
        Intrinsics.checkNotNullParameter(apiClient, "client");
        this.api = new TimedApiRequest(apiClient, 25000L);
    }
}
