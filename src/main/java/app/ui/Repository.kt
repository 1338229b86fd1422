package app.ui

/** The catalog repository as the catalog's loaders name it. */
typealias Repository = CatalogRepository

/** The catalog repository as the first-load body (copyItem) names it. */
typealias SearchResultsController = CatalogRepository
