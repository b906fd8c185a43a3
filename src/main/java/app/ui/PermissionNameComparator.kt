/*
 * Sorts name and grant pairs by name alone, with null names first.
 */
package app.ui

class PermissionNameComparator : Comparator<Pair<String, Boolean>> {
    override fun compare(p0: Pair<String, Boolean>?, p1: Pair<String, Boolean>?): Int =
        compareValues(p0?.first, p1?.first)
}
