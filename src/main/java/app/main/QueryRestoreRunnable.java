/*
 * Puts a saved search back: it expands the menu item's action view and writes the stored query
 * into the SearchView without submitting it. It shares the suppressed flag with
 * SearchQueryListener. Raising the flag around these calls keeps the text changes they cause from
 * being written back into the query property.
 */
package app.main;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.internal.Ref;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

public final class QueryRestoreRunnable implements Runnable {
    public final Ref.BooleanRef suppressed;
    public final MenuItem menuItem;
    public final SearchView searchView;
    public final KMutableProperty0<String> queryState;

    public QueryRestoreRunnable(Ref.BooleanRef suppressed, MenuItem menuItem, SearchView searchView, KMutableProperty0<String> queryState) {
        this.suppressed = suppressed;
        this.menuItem = menuItem;
        this.searchView = searchView;
        this.queryState = queryState;
    }

    @Override
    public final void run() {
        Ref.BooleanRef suppressed = this.suppressed;
        MenuItem menuItem = this.menuItem;
        SearchView searchView = this.searchView;
        KProperty0<String> query = queryState;
        // ignore query-change callbacks while the stored query is put back
        suppressed.element = true;
        menuItem.expandActionView();
        searchView.setQuery(query.get(), false);
        // The flag is cleared only after setQuery returns. If either call throws, the flag stays
        // raised, and SearchQueryListener then ignores later typing.
        suppressed.element = false;
    }
}
