/*
 * Click handler for one API-group card. When clicked, it looks up the holder's current entry in
 * the adapter and, if that entry is a loaded Item, passes the holder's binding and the ApiGroup to
 * the adapter's apiClick function.
 */
package app.ui.adapter;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function2;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.model.AppViewHolder;
import app.model.ListEntry;

import kotlin.jvm.internal.Intrinsics;

public final class ApiGroupClickListener implements View.OnClickListener {
    public final View view;
    public final AppViewHolder.ApiGroupViewHolder holder;
    public final ApiGroupAdapter adapter;

    @Override
    public final void onClick(View clicked) {
        MaterialCardView card = (MaterialCardView) this.view;
        // The binding position is read on each click, so it stays correct after items above it are
        // inserted or removed.
        int position = this.holder.getBindingAdapterPosition();
        // peek reads the entry without the load signal that getItem sends; a null placeholder
        // entry means the click does nothing.
        ListEntry entry = (ListEntry) this.adapter.peek(position);
        ListEntry.Item data;
        if (entry == null) {
            data = null;
        } else {
            data = (ListEntry.Item) entry;
        }

        if (data != null) {
            Function2 apiClick = this.adapter.apiClick;
            ViewBinding binding = this.holder.binding;
            Intrinsics.checkNotNullExpressionValue(binding, "binding");
            apiClick.invoke(binding, data.value);
        }

    }

    public ApiGroupClickListener(View view, AppViewHolder.ApiGroupViewHolder holder, ApiGroupAdapter adapter) {
        this.view = view;
        this.holder = holder;
        this.adapter = adapter;
    }
}
