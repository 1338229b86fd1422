package app.ui

/** Download ids: a title's id is the lowercase hex SHA-256 of its profile key and path. */
object DownloadIds {
    fun hash(text: String): String = l3.a_2.b(text)
}
