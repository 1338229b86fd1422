package app.contract

/** The login screen's steps (app.ui.InputMode) under the package the code-check job imports. */
typealias InputMode = app.ui.InputMode
