package app.ui

/** One genre, country or sort option of the catalog: its id (empty for "all") and its name. */
class CatalogOption(id: String, @JvmField val name: String) : Candidate(id, name)
