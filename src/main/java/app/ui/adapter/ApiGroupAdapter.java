/*
 * Paging adapter for a list of ListEntry values that mixes API-group cards with ad slots.
 * getItemViewType maps each entry to a layout ID, and onCreateViewHolder uses that ID to build
 * either an ad holder or a card holder whose root gets a click listener. onBindViewHolder fills a
 * card from its ApiGroup and the user's icon and color preferences, or shows the ad.
 * onViewRecycled releases ads, and the diff callback keys groups by major API and ads by index.
 * Card taps are forwarded to the apiClick function given to the constructor.
 */
package app.ui.adapter;

import app.util.ContextExtensions;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import dagger.hilt.android.EntryPointAccessors;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.AppDependencies;
import app.billing.AppPreferences;
import app.databinding.AdItemBinding;
import app.databinding.CardItemBinding;
import app.model.AppViewHolder;
import app.model.ListEntry;
import app.main.AndroidVersionInfo;
import app.main.AndroidVersions;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.alretia.appchecker.model.ApiGroup;
import com.alretia.appcheckes.R;


import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class ApiGroupAdapter extends PagingDataAdapter {
    /**
     * A single diff callback serves every adapter instance; it has no fields.
     */
    public static final ApiGroupAdapter.ApiGroupDiffCallback DIFF_CALLBACK = new ApiGroupAdapter.ApiGroupDiffCallback();
    /**
     * Invoked by ApiGroupClickListener with the card binding and the tapped group; it is public so
     * the listener can read it.
     */
    public final Function2<CardItemBinding, ApiGroup, Unit> apiClick;

    @Override
    public int getItemViewType(int position) {
        ListEntry entry = (ListEntry) getItem(position);
        int layout;
        // Null entries are paging placeholders and get the card layout, so they appear as empty
        // cards; any subtype other than Item or Ad throws NoWhenBranchMatchedException.
        if (entry == null ? true : entry instanceof ListEntry.Item) {
            layout = R.layout.item_api_group;
        } else {
            if (!(entry instanceof ListEntry.Ad)) {
                throw new NoWhenBranchMatchedException();
            }

            layout = R.layout.item_ad;
        }

        // Layout resource IDs double as view types, and onCreateViewHolder switches on them.
        return layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AppViewHolder holder;
        // Only the two layout IDs returned by getItemViewType are accepted; any other value throws
        // IllegalStateException.
        switch (viewType) {
            case R.layout.item_ad: {
                AdItemBinding adBinding = AdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(adBinding, "inflate(LayoutInflater.from(parent.context), parent, false)");
                holder = new AppViewHolder.AdViewHolder(adBinding);
                break;
            }
            case R.layout.item_api_group: {
                // The card layout is bound by hand: each required child is looked up in turn, and
                // missingId holds the ID being checked, so the first absent view is named in the
                // NullPointerException below.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_api_group, parent, false);
                // The inflated root must be a MaterialCardView, or this cast throws
                // ClassCastException.
                MaterialCardView card = (MaterialCardView) view;
                int missingId = R.id.ivApiIcon;
                AppCompatImageView ivApiIcon = (AppCompatImageView) view.findViewById(R.id.ivApiIcon);
                if (ivApiIcon != null) {
                    missingId = R.id.progress;
                    LinearProgressIndicator progress = (LinearProgressIndicator) view.findViewById(R.id.progress);
                    if (progress != null) {
                        missingId = R.id.tvApiIcon;
                        MaterialTextView tvApiIcon = (MaterialTextView) view.findViewById(R.id.tvApiIcon);
                        if (tvApiIcon != null) {
                            missingId = R.id.tvApiName;
                            MaterialTextView tvApiName = (MaterialTextView) view.findViewById(R.id.tvApiName);
                            if (tvApiName != null) {
                                missingId = R.id.tvAppCount;
                                MaterialTextView tvAppCount = (MaterialTextView) view.findViewById(R.id.tvAppCount);
                                if (tvAppCount != null) {
                                    missingId = R.id.tvPercentage;
                                    MaterialTextView tvPercentage = (MaterialTextView) view.findViewById(R.id.tvPercentage);
                                    if (tvPercentage != null) {
                                        MaterialCardView root = (MaterialCardView) view;
                                        CardItemBinding binding = new CardItemBinding(root, card, ivApiIcon, progress, tvApiIcon, tvApiName, tvAppCount, tvPercentage);
                                        AppViewHolder.ApiGroupViewHolder groupHolder = new AppViewHolder.ApiGroupViewHolder<>(binding);
                                        holder = groupHolder;
                                        View rootView = ((CardItemBinding) groupHolder.binding).rootView;
                                        // The listener is attached once per holder rather than on
                                        // every bind, and it resolves the holder's position only
                                        // when clicked, so a recycled holder needs no new
                                        // listener.
                                        rootView.setOnClickListener(new ApiGroupClickListener(rootView, groupHolder, this));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when one of the lookups above returned null; a complete binding
                // leaves the switch through the break inside the nested ifs.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            default: {
                String message = Intrinsics.stringPlus("illegal viewType ", viewType);
                throw new IllegalStateException(message);
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem returns null for a placeholder and, in paging, also signals that nearby pages
        // may need loading.
        ListEntry entry = (ListEntry) getItem(position);
        if (holder instanceof AppViewHolder.ApiGroupViewHolder) {
            AppViewHolder.ApiGroupViewHolder groupHolder = (AppViewHolder.ApiGroupViewHolder) holder;
            ApiGroup group = null;
            ListEntry.Item item;
            if (entry == null) {
                item = null;
            } else {
                // An ApiGroupViewHolder is only created for Item or null entries, so this cast
                // holds while getItemViewType and onCreateViewHolder agree.
                item = (ListEntry.Item) entry;
            }

            CardItemBinding binding = (CardItemBinding) groupHolder.binding;
            if (item != null) {
                group = (ApiGroup) item.value;
            }

            // Placeholders skip all of the binding below.
            if (group != null) {
                // Preferences come from the application's Hilt entry point on every bind; a null
                // preference counts as false because only Boolean.TRUE matches.
                AppPreferences prefs = EntryPointAccessors.fromApplication(binding.rootView.getContext(), AppDependencies.class).getPrefs();
                boolean showAndroidIcon = Intrinsics.areEqual(prefs.getAndroidIcon(), Boolean.TRUE);
                boolean coloredCards = Intrinsics.areEqual(prefs.getColoredCards(), Boolean.TRUE);
                // The transition name, for example "targetapi.33" for major API 33, is unique per
                // group and is read back as the shared element when the card is tapped.
                binding.rootView.setTransitionName(Intrinsics.stringPlus("targetapi.", group.targetApiMajor));
                View ivApiIcon = binding.ivApiIcon;
                Intrinsics.checkNotNullExpressionValue(ivApiIcon, "ivApiIcon");
                // Exactly one of the image icon and the numeric text icon is visible; the other is
                // set to INVISIBLE (4), so it still takes up its space in the layout.
                ivApiIcon.setVisibility(showAndroidIcon ? 0 : 4);
                View tvApiIcon = binding.tvApiIcon;
                Intrinsics.checkNotNullExpressionValue(tvApiIcon, "tvApiIcon");
                tvApiIcon.setVisibility(showAndroidIcon ^ true ? 0 : 4);
                AndroidVersions versions = AndroidVersions.INSTANCE;
                AndroidVersionInfo info = versions.findVersion(group.targetApiMajor);
                binding.tvApiName.setText(info.name);
                TextView tvAppCount = binding.tvAppCount;
                Resources resources = tvAppCount.getContext().getResources();
                int count = group.count;
                // The count selects the plural form and also fills the format argument.
                tvAppCount.setText(resources.getQuantityString(R.plurals.app_count, count, Integer.valueOf(count)));
                // The percentage is a fraction, and the % in the pattern multiplies it by 100, so
                // 0.256 shows as "25.6 %".
                binding.tvPercentage.setText(new DecimalFormat("0.0 %").format(Float.valueOf(group.percentage)));
                binding.ivApiIcon.setImageResource(info.icon);
                binding.tvApiIcon.setText(String.valueOf(info.majorApi));
                // The same fraction drives the bar: 0.256 * 100 = 25.6 rounds to 26, and clamping
                // to 0..100 turns values outside 0..1 into an empty or full bar.
                binding.progress.setProgress(RangesKt.coerceIn(MathKt.roundToInt(group.percentage * 100), 0, 100));
                MaterialCardView card = binding.secondCard;
                int color;
                // Colored cards use a color interpolated from the target API; otherwise the
                // default card color is used, so a recycled card never keeps an earlier tint.
                if (coloredCards) {
                    int targetApi = group.targetApiMajor;
                    Context context = card.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "card.context");
                    color = versions.interpolateColor(targetApi, context);
                } else {
                    Context context = card.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "card.context");
                    color = ContextExtensions.defaultCardColor(context);
                }

                card.setCardBackgroundColor(color);
            }
        } else if (holder instanceof AppViewHolder.AdViewHolder) {
            AppViewHolder.AdViewHolder adHolder = (AppViewHolder.AdViewHolder) holder;
            if (entry != null) {
                ListEntry.Ad ad = (ListEntry.Ad) entry;
            }

            // Ad holders show an ad on every bind, whatever the entry contains.
            adHolder.showAd();
        }

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppViewHolder.AdViewHolder adViewHolder;
        // Only ad holders are told to recycle their ad; card holders are left as they are.
        if (holder instanceof AppViewHolder.AdViewHolder) {
            adViewHolder = (AppViewHolder.AdViewHolder) holder;
        } else {
            adViewHolder = null;
        }

        if (adViewHolder != null) {
            adViewHolder.recycleAd();
        }

    }

    /**
     * apiClick must be non-null; the cast only narrows the generic wildcards and is not checked at
     * runtime.
     */
    public ApiGroupAdapter(Function2<? super CardItemBinding, ? super ApiGroup, Unit> apiClick) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(apiClick, "apiClick");
        this.apiClick = (Function2<CardItemBinding, ApiGroup, Unit>) apiClick;
    }

    /**
     * Item identity is the major API for groups and the index for ads, and an Item never matches
     * an Ad; contents are compared with equals on the whole ListEntry.
     */
    public static final class ApiGroupDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            ListEntry oldItem = (ListEntry) o;
            ListEntry newItem = (ListEntry) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            ListEntry oldItem = (ListEntry) o;
            ListEntry newItem = (ListEntry) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            boolean result;
            if (oldItem instanceof ListEntry.Item && newItem instanceof ListEntry.Item) {
                result = ((ApiGroup) ((ListEntry.Item) oldItem).value).targetApiMajor == ((ApiGroup) ((ListEntry.Item) newItem).value).targetApiMajor;
            } else if (oldItem instanceof ListEntry.Ad && newItem instanceof ListEntry.Ad) {
                result = ((ListEntry.Ad) oldItem).idx == ((ListEntry.Ad) newItem).idx;
            } else {
                result = false;
            }

            return result;
        }
    }
}
