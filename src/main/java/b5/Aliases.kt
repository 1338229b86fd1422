package b5

import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** OkHttp's Request under its short name. */
typealias y_2 = okhttp3.Request

/** OkHttp's Protocol under its short name. */
typealias w_2 = okhttp3.Protocol

/** OkHttp's MediaType under its short name. */
typealias t_2 = MediaType

/** MediaType's "type/subtype" pattern (TYPE_SUBTYPE) under its short name. */
val MediaType.Companion.c: Pattern
    get() = TYPE_SUBTYPE

/** MediaType's ";name=value" parameter pattern (PARAMETER) under its short name. */
val MediaType.Companion.d: Pattern
    get() = PARAMETER

private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
private const val QUOTED = "\"([^\"]*)\""
private val TYPE_SUBTYPE: Pattern = Pattern.compile("$TOKEN/$TOKEN")
private val PARAMETER: Pattern = Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")

/**
 * The MediaType of a parsed "type/subtype; name=value" text: MediaType's constructor is private,
 * so the real object is made by parsing [mediaType], which gives the same parameters.
 */
@Suppress("UNUSED_PARAMETER")
fun t_2(mediaType: String, parameterNamesAndValues: Array<String>): MediaType = mediaType.toMediaType()

/** Request.Builder.url for a URL under its short name. */
fun okhttp3.Request.Builder.url(url: r_2): okhttp3.Request.Builder = url(url.real)
