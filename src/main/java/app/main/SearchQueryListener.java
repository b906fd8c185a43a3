/*
 * Keeps a query property in step with a SearchView. Typed text is stored unless the shared
 * suppressed flag is raised or isEnabled returns false. A submitted query is always stored, after
 * which the view loses focus and the soft keyboard is hidden.
 */
package app.main;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KMutableProperty0;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchView searchView;
    public final KMutableProperty0<String> queryState;
    public final Ref.BooleanRef suppressed;
    public final Function0<Boolean> isEnabled;

    public SearchQueryListener(SearchView searchView, KMutableProperty0<String> queryState, Ref.BooleanRef suppressed,
                        Function0<Boolean> isEnabled) {
        this.searchView = searchView;
        this.queryState = queryState;
        this.suppressed = suppressed;
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every branch returns true, which marks the event as handled even when the text is not
        // stored.
        if (suppressed.element) return true;
        else if (!(isEnabled.invoke().booleanValue())) return true;
        else {
            queryState.set(newText);
            return true;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit checks neither suppressed nor isEnabled, so a submitted query is stored even
        // while typing updates are switched off.
        queryState.set(query);
        Intrinsics.checkNotNullParameter(searchView, "<this>");
        searchView.clearFocus();
        Context context = searchView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The keyboard is hidden through the view's window token. If the service cannot be
        // obtained, that step is skipped.
        InputMethodManager systemService = (InputMethodManager) context.getSystemService(InputMethodManager.class);
        if (systemService != null)
            systemService.hideSoftInputFromWindow(searchView.getWindowToken(), 0);

        return true;
    }
}
