/*
 * Declares two sort orders, each built from a label string resource id.
 */
package app.model;

import com.alretia.appcheckes.R;

public enum ListSort {
    ByTarget(R.string.sort_by_target),
    ByCount(R.string.sort_by_count);

    ListSort(int labelRes) {
    }
}
