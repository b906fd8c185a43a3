/*
 * Declares seven sort orders; each constant is built from a string resource id, which is handed to
 * the constructor.
 */
package app.model;

import com.alretia.appcheckes.R;

public enum AppSort {
    ByTarget(R.string.sort_by_target),
    ByName(R.string.sort_by_name),
    ByBit(R.string.sort_by_bit),
    ByAppBundle(R.string.sort_by_bundle),
    ByFramework(R.string.sort_by_framework),
    ByInstalled(R.string.sort_by_installed),
    ByLastUpdated(R.string.sort_by_lastupdated);

    AppSort(int labelRes) {
    }
}
