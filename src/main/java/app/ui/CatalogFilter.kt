package app.ui

/** The catalog's filters as the Kotlin loaders name them: CatalogFilters. */
typealias CatalogFilter = CatalogFilters

/** A copy of these filters with the named fields replaced. */
fun CatalogFilters.copy(
    search: String = this.search,
    genre: String = this.genre,
    country: String = this.country,
    sort: String = this.sort,
    dubbed: Boolean = this.dubbed,
    subtitle: Boolean = this.subtitle,
    yearFrom: Int? = this.yearFrom,
    yearTo: Int? = this.yearTo,
    minRating: Double = this.minRating,
    maxRating: Double = this.maxRating,
): CatalogFilters = CatalogFilters(search, genre, country, sort, dubbed, subtitle, yearFrom, yearTo, minRating, maxRating)
