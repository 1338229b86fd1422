package app.ui

/** A page of the website as fetched: its text and the URL it was finally served from. */
class SitePage(
    @JvmField val body: String,
    @JvmField val url: String,
)
