/*
 * Handles taps on app cards. The entry is looked up by the holder's current binding adapter
 * position at click time, so it follows rows moved by paging updates. A null entry is ignored;
 * otherwise the handler gets the holder's binding and the app value.
 */
package app.ui.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.model.AppViewHolder;
import app.model.ListEntry;

import kotlin.jvm.functions.Function2;

public final class CardClickListener implements View.OnClickListener {
    public final View view;
    public final AppViewHolder.ApiGroupViewHolder holder;
    public final AppListAdapter adapter;
    public final Function2 clickHandler;

    public CardClickListener(View view, AppViewHolder.ApiGroupViewHolder holder, AppListAdapter adapter, Function2 clickHandler) {
        this.view = view;
        this.holder = holder;
        this.adapter = adapter;
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onClick(View view) {
        CardView card = (CardView) this.view;
        // The position is read on each click because the holder may have been rebound since this
        // listener was created.
        ListEntry entry = adapter.itemAt(holder.getBindingAdapterPosition());
        ListEntry.Item item = (ListEntry.Item) entry;
        if (item == null) {
            return;
        }
        clickHandler.invoke(holder.binding, item.value);
    }
}
