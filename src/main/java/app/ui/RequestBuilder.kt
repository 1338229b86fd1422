package app.ui

/** OkHttp's Request.Builder under the name the page fetches build their requests with. */
typealias RequestBuilder = okhttp3.Request.Builder
