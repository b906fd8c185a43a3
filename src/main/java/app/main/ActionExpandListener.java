/*
 * Listener for a menu item's action view that always lets it expand and collapse, and clears the
 * shared query property when the item collapses.
 */
package app.main;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KMutableProperty0;

public final class ActionExpandListener implements MenuItem.OnActionExpandListener {
    public final KMutableProperty0<String> queryState;

    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Writes null through the property reference, so whoever owns the property sees that no
        // query is active any more.
        queryState.set(null);
        return true;
    }

    public ActionExpandListener(KMutableProperty0<String> queryState) {
        this.queryState = queryState;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        return true;
    }
}
