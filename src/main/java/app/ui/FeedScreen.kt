package app.ui

import android.widget.EditText

// The login screen (AuthScreen) under the name its sign-in jobs use, and its steps (InputMode)
// under the name the resend countdown uses.

typealias FeedScreen = AuthScreen

typealias AuthStage = InputMode

// AuthScreen fields as the jobs read and write them under other names: the preview mode and its
// state, the API client, the phone and code steps' input and status, and the resend deadline.

val AuthScreen.demoMode: Boolean get() = autoLogin

val AuthScreen.demoFailure: String? get() = previewState

val AuthScreen.api: ApiClient? get() = service

val AuthScreen.phone: String get() = phoneInput

val AuthScreen.field: EditText get() = phoneField

val AuthScreen.ui: ViewFactory get() = dimens

var AuthScreen.code: String
    get() = codeInput
    set(value) { codeInput = value }

var AuthScreen.codeError: String
    get() = statusMessage
    set(value) { statusMessage = value }

var AuthScreen.codeRejected: Boolean
    get() = invalid
    set(value) { invalid = value }

var AuthScreen.inputMode: InputMode
    get() = state
    set(value) { state = value }

var AuthScreen.isLoading: Boolean
    get() = busy
    set(value) { busy = value }

var AuthScreen.resendAvailableAt: Long
    get() = resendDeadline
    set(value) { resendDeadline = value }

// The resend countdown runs while the screen is open and in the code step.

val AuthScreen.resendCountdownCancelled: Boolean get() = finished

val AuthScreen.resendCountdownAnimationState: InputMode get() = state

val AuthScreen.resendCountdownUntil: Long get() = resendDeadline

val AuthScreen.isBusy: Boolean get() = busy
