package ui;

import android.content.Context;

import app.ui.ApiClient;

/** Read access to the server address that the API client uses (the "server" preference). */
public final class ServerConfig {
    private final Context context;

    public ServerConfig(Context context) {
        this.context = context;
    }

    public String getServerUrl() {
        return new ApiClient(context).getServerUrl();
    }
}
