/*
 * Brings a fetched list in line with a given one: subclasses supply fetch, add and remove, and
 * sync works out the differences and applies removals before additions.
 */
package app.data

import timber.log.Timber

abstract class ListSynchronizer {
    abstract suspend fun fetchItems(): List<AppEntity>
    abstract suspend fun addItems(items: List<AppEntity>)
    abstract suspend fun removeItems(items: List<AppEntity>)
    abstract suspend fun notifyUser(message: String)

    open suspend fun sync(items: List<AppEntity>) {
        val downloadedItems = fetchItems()
        // Both differences use equals: fetched [a, b] against given [b, c] gives toRemove [a] and
        // toAdd [c].
        val toRemove = downloadedItems - items
        val toAdd = items - downloadedItems

        if (toRemove.isNotEmpty()) {
            Timber.v("removing ${toRemove.size} items...")
            removeItems(toRemove)
        }

        if (toAdd.isNotEmpty()) {
            Timber.v("adding ${toAdd.size} items...")
            addItems(toAdd)
        }
    }
}
