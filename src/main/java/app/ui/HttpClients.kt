package app.ui

/** The shared TLS HTTP client, handed to the media downloader as its call factory. */
object HttpClients {
    val shared by lazy { TlsSupport.getTlsClient() }
}
