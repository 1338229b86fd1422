package http

/** OkHttp's Request.Builder under the name RequestBuilder. */
typealias RequestBuilder = okhttp3.Request.Builder
