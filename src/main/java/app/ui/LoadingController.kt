package app.ui

import android.widget.Button
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject

// The profile and owner-verification screen (ProfileAuthScreen) under the names its Kotlin jobs
// use, and the profile value under the name the save and activate requests use.

typealias LoadingController = ProfileAuthScreen

typealias LoginActivity = ProfileAuthScreen

typealias ProfileItem = ProfileInfo

// The screen's statics as the Kotlin jobs call them, on the screen.

fun ProfileAuthScreen.buildCodeJson(code: String?): JSONObject = ProfileAuthScreen.buildCodeJson(this, code)

fun ProfileAuthScreen.currentToken(): String = ProfileAuthScreen.currentToken(this)

fun ProfileAuthScreen.requestCode() = ProfileAuthScreen.requestCode(this)

// Fields the jobs read under other names: the screen's "gone" flag (unusedFlag), the resend
// cooldown on the elapsedRealtime clock (nextResendTime), and whether code entry is shown.

val ProfileAuthScreen.destroyed: Boolean get() = unusedFlag

val ProfileAuthScreen.resendCountdownCancelled: Boolean get() = unusedFlag

val ProfileAuthScreen.readsResendCode: Boolean get() = showingCodeEntry

val ProfileAuthScreen.isBusy: Boolean get() = busy

var ProfileAuthScreen.retryAt: Long
    get() = nextResendTime
    set(value) { nextResendTime = value }

val ProfileAuthScreen.resendCountdownUntil: Long get() = nextResendTime

/** Seconds and counts in Persian digits, as the countdowns show them. */
fun UiFactory.persianOf(value: Long): String = UiFactory.valueToString(value)

/** The text with its digits in Persian, as the temporary link's countdown shows it. */
fun String.fa(): String = UiFactory.valueToString(this)

/** A button without an icon, primary (accented) or not, as the profile load's retry names it. */
fun UiFactory.createButton(title: String, primary: Boolean, onClick: o4.a_2<*>): Button =
    createButton(title, null, primary, onClick)

/** Stores the account that auth/me returned for token (AuthPrefs.refreshAuth). */
fun AuthPrefs.store(token: String, json: JSONObject): TvAccount? = refreshAuth(token, json)

/**
 * Code entry whose confirmed code goes to a Kotlin callback (ProfileAuthScreen takes an o4.Function1).
 */
fun ProfileAuthScreen.showCodeEntry(status: String?, onVerified: (String) -> Unit) =
    showCodeEntry(status, KotlinCallback(onVerified))

/**
 * startVerification for a Kotlin request and result handler: the request runs with the entered
 * owner code (null at first), the handler gets its JSON answer.
 */
fun ProfileAuthScreen.startVerification(fetcher: suspend (String?) -> Any?, code: String?, show: (JSONObject) -> Unit) =
    startVerification(object : CodeRequest() {
        override suspend fun request(code: String?): Any? = fetcher(code)
    }, code, KotlinCallback(show))

/**
 * Runs a suspend body handed over from Java (Kotlin's Function2 of its argument and the
 * continuation, under one of its short names) with arg.
 */
@Suppress("UNCHECKED_CAST")
suspend fun o4.p_2<*, *, *>.send(arg: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        (this as kotlin.jvm.functions.Function2<Any?, Continuation<Any?>, Any?>).invoke(arg, continuation)
    }

/**
 * A Kotlin suspend body of one argument as the Java screens take it: an o4.DownloadManager (also
 * an o4.p_2), that is Kotlin's Function2 of the argument and the continuation.
 */
abstract class SuspendCall<A> : o4.DownloadManager<A, Continuation<Any?>, Any?> {
    abstract suspend fun call(arg: A): Any?

    override fun invoke(arg: A, completion: Continuation<Any?>): Any? =
        suspend { call(arg) }.startCoroutineUninterceptedOrReturn(completion)
}

/**
 * A profile request that the account owner's SMS code may have to unlock, as
 * ProfileAuthScreen.startVerification runs it with the code (null until the server asks for one).
 */
abstract class CodeRequest : SuspendCall<String?>() {
    abstract suspend fun request(code: String?): Any?

    override suspend fun call(arg: String?): Any? = request(arg)
}

/** A Kotlin function as the o4.Function1 the Java screens call back. */
class KotlinCallback<T>(private val callback: (T) -> Unit) : o4.Function1<T, Unit> {
    override fun invoke(value: T) = callback(value)
}
