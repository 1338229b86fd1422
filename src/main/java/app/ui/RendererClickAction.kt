package app.ui

/** A download card's click, which opens the title's page (ClickHandler4 kind 2). */
internal typealias RendererClickAction = ClickHandler4
