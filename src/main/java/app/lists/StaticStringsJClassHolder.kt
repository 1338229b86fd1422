package app.lists

/** ApiUtils under the name its own companion and helpers were written with. */
typealias StaticStringsJClassHolder = ApiUtils
