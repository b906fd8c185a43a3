/*
 * Shows a paged list that mixes installed-app cards with ad slots. The diff callback keeps rows
 * stable across page updates. getItemViewType maps each entry to a layout id, and
 * onCreateViewHolder inflates that layout and attaches the card click listener. onBindViewHolder
 * fills a card from the entry, reading display preferences through the Hilt entry point. It also
 * starts an icon load whose Job is kept in the icon view's tag, so the next bind of that view can
 * cancel it. onViewRecycled releases ad holders only.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.material.textview.MaterialTextView;
import com.alretia.appcheckes.R;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import app.base.AppDependencies;
import app.billing.AppPreferences;
import app.data.AppEntity;
import app.databinding.AdItemBinding;
import app.databinding.AppItemBinding;
import app.model.AppViewHolder;
import app.model.Framework;
import app.model.ListEntry;
import app.main.AndroidVersionInfo;
import app.main.AndroidVersions;

import app.util.ContextExtensions;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class AppListAdapter extends PagingDataAdapter<ListEntry, AppViewHolder> {

    /**
     * areItemsTheSame decides whether two entries are the same row: apps match by packageName, ads
     * by idx, and an app never matches an ad. areContentsTheSame uses equals to decide whether
     * that row must be rebound.
     */
    public static final DiffUtil.ItemCallback<ListEntry> diffCallback = new DiffUtil.ItemCallback<ListEntry>() {
        @Override
        public boolean areContentsTheSame(ListEntry oldItem, ListEntry newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(ListEntry oldItem, ListEntry newItem) {
            // Both sides must be the same subtype before casting, so a mixed pair falls through to
            // false.
            if (oldItem instanceof ListEntry.Item && newItem instanceof ListEntry.Item)
                return Objects.equals(((AppEntity) ((ListEntry.Item) oldItem).value).packageName, ((AppEntity) ((ListEntry.Item) newItem).value).packageName);
            else if (oldItem instanceof ListEntry.Ad && newItem instanceof ListEntry.Ad)
                return ((ListEntry.Ad) oldItem).idx == ((ListEntry.Ad) newItem).idx;
            else
                return false;
        }
    };

    /**
     * Controls the visibility of tvDroid, ivDroid and tvApi on every card bound by this adapter.
     */
    public final boolean showDroidInfo;
    /**
     * May be null, in which case onCreateViewHolder attaches no click listener.
     */
    public final Function2<AppItemBinding, AppEntity, Unit> onItemClick;

    /**
     * Stores the wildcard-typed handler under the exact type. Generics are erased, so this cast
     * performs no runtime check.
     */
    @SuppressWarnings("unchecked")
    public AppListAdapter(boolean showDroidInfo, Function2<? super AppItemBinding, ? super AppEntity, Unit> onItemClick) {
        super(diffCallback);
        this.showDroidInfo = showDroidInfo;
        this.onItemClick = (Function2<AppItemBinding, AppEntity, Unit>) onItemClick;
    }

    // getItem is protected, the click listener reads entries through this
    ListEntry itemAt(int position) {
        return getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Paging can return null for an entry not yet loaded. It gets the app layout, and
        // onBindViewHolder then returns before filling it.
        final ListEntry entry = getItem(position);
        if (entry == null || entry instanceof ListEntry.Item)
            return R.layout.item_app;
        else if (entry instanceof ListEntry.Ad)
            return R.layout.item_ad;
        else
            throw new NoWhenBranchMatchedException();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are layout resource ids, so these cases match the values from getItemViewType
        // directly.
        switch (viewType) {
            case R.layout.item_app:
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);

                CardView cardView = (CardView) root;
                // missingId always holds the id being looked up and advances after each successful
                // lookup. If a view is absent, the exception names that first absent view.
                int missingId = R.id.ivBit;
                AppCompatImageView ivBit = (AppCompatImageView) root.findViewById(R.id.ivBit);
                if (ivBit != null) {
                    missingId = R.id.ivBundle;
                    AppCompatImageView ivBundle = (AppCompatImageView) root.findViewById(R.id.ivBundle);
                    if (ivBundle != null) {
                        missingId = R.id.ivDroid;
                        AppCompatImageView ivDroid = (AppCompatImageView) root.findViewById(R.id.ivDroid);
                        if (ivDroid != null) {
                            missingId = R.id.ivFramework;
                            AppCompatImageView ivFramework = (AppCompatImageView) root.findViewById(R.id.ivFramework);
                            if (ivFramework != null) {
                                missingId = R.id.ivIcon;
                                AppCompatImageView ivIcon = (AppCompatImageView) root.findViewById(R.id.ivIcon);
                                if (ivIcon != null) {
                                    missingId = R.id.tvApi;
                                    MaterialTextView tvApi = (MaterialTextView) root.findViewById(R.id.tvApi);
                                    if (tvApi != null) {
                                        missingId = R.id.tvDroid;
                                        MaterialTextView tvDroid = (MaterialTextView) root.findViewById(R.id.tvDroid);
                                        if (tvDroid != null) {
                                            missingId = R.id.tvMoreInfo;
                                            MaterialTextView tvMoreInfo = (MaterialTextView) root.findViewById(R.id.tvMoreInfo);
                                            if (tvMoreInfo != null) {
                                                missingId = R.id.tvName;
                                                MaterialTextView tvName = (MaterialTextView) root.findViewById(R.id.tvName);
                                                if (tvName != null) {
                                                    missingId = R.id.tvPackageName;
                                                    MaterialTextView tvPackageName = (MaterialTextView) root.findViewById(R.id.tvPackageName);
                                                    if (tvPackageName != null) {
                                                        AppItemBinding binding =
                                                                new AppItemBinding(
                                                                        (CardView) root,
                                                                        cardView,
                                                                        ivBit,
                                                                        ivBundle,
                                                                        ivDroid,
                                                                        ivFramework,
                                                                        ivIcon,
                                                                        tvApi,
                                                                        tvDroid,
                                                                        tvMoreInfo,
                                                                        tvName,
                                                                        tvPackageName);
                                                        // The holder keeps the binding so onBindViewHolder
                                                        // and the click listener can reach the card's views.
                                                        AppViewHolder.ApiGroupViewHolder holder = new AppViewHolder.ApiGroupViewHolder<>(binding);
                                                        Function2<AppItemBinding, AppEntity, Unit> handler = onItemClick;
                                                        // With no handler the card is returned without a
                                                        // listener.
                                                        if (handler == null)
                                                            return holder;
                                                        View itemView = ((AppItemBinding) holder.binding).rootView;
                                                        // The listener resolves the position at click time,
                                                        // not here, because a recycled holder changes
                                                        // positions.
                                                        itemView.setOnClickListener(new CardClickListener(itemView, holder, this, handler));
                                                        return holder;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Built from the resource name of missingId, e.g. the name for tvApi if only that
                // lookup returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            case R.layout.item_ad:
                AdItemBinding binding = AdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AppViewHolder.AdViewHolder(binding);
            default:
                // Any view type not produced by getItemViewType.
                throw new IllegalStateException("illegal viewType " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final ListEntry entry = getItem(position);
        if (holder instanceof AppViewHolder.ApiGroupViewHolder) {
            AppViewHolder.ApiGroupViewHolder appViewHolder = (AppViewHolder.ApiGroupViewHolder) holder;
            ListEntry.Item item = (ListEntry.Item) entry;
            AppItemBinding binding = (AppItemBinding) appViewHolder.binding;
            // A null placeholder or a null value leaves the card as it was and skips all the work
            // below.
            AppEntity app = item == null ? null : (AppEntity) item.value;
            if (app == null)
                return;
            Context context = binding.rootView.getContext();
            // Preferences are fetched on every bind, so a changed setting shows on cards as they
            // are rebound.
            AppPreferences prefs = EntryPointAccessors.fromApplication(context, AppDependencies.class).getPrefs();
            // Transition names are unique per package, and the icon adds an ".icon" suffix so the
            // two names never collide.
            binding.rootView.setTransitionName(app.packageName);
            binding.ivIcon.setTransitionName(app.packageName + ".icon");

            MaterialTextView textView = binding.tvDroid;
            // These defaults follow showDroidInfo; the preference branch below then picks which of
            // ivDroid or tvDroid actually shows.
            textView.setVisibility(showDroidInfo ? View.VISIBLE : View.GONE);
            ImageView imageView2 = binding.ivDroid;
            imageView2.setVisibility(showDroidInfo ? View.VISIBLE : View.GONE);
            MaterialTextView textView2 = binding.tvApi;
            textView2.setVisibility(showDroidInfo ? View.VISIBLE : View.GONE);

            binding.tvName.setText(app.label);

            ImageView imageView3 = binding.ivIcon;
            String str = app.packageName;
            // cancel an icon load still running for this recycled view
            Object tag = imageView3.getTag();
            // The tag holds the Job of this view's previous icon load. Cancelling it first keeps a
            // slow load for a previously bound package from overwriting this icon.
            Job job = tag instanceof Job ? (Job) tag : null;
            if (job != null)
                job.cancel((CancellationException) null);
            // Starts the load on the main dispatcher and stores its Job in the tag for the next
            // bind to cancel.
            imageView3.setTag(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadIconTask(imageView3, str).invoke(continuation)));

            ImageView imageView4 = binding.ivFramework;
            // The framework badge shows only when the app has a known framework, and its drawable
            // comes from that framework's iconRes.
            imageView4.setVisibility(app.framework != null ? View.VISIBLE : View.GONE);
            Framework framework = app.framework;
            if (framework != null)
                binding.ivFramework.setImageResource(framework.iconRes);
            ImageView imageView5 = binding.ivBundle;
            imageView5.setVisibility(app.isAppBundle ? View.VISIBLE : View.GONE);
            // Devices with no 64-bit ABIs report an empty array, and the bitness badge is hidden
            // there.
            String[] strArr = Build.SUPPORTED_64_BIT_ABIS;
            // True when the array is non-empty.
            if (true ^ (strArr.length == 0)) {
                ImageView imageView6 = binding.ivBit;
                imageView6.setVisibility(View.VISIBLE);
                // Only an explicit TRUE shows the 64-bit icon; false or null show the 32-bit one.
                binding.ivBit.setImageResource(Objects.equals(app.is64Bit, Boolean.TRUE) ? R.drawable.ic_cpu_64 : R.drawable.ic_cpu_32);
            } else {
                ImageView imageView7 = binding.ivBit;
                imageView7.setVisibility(View.GONE);
            }

            binding.tvPackageName.setText(app.packageName);
            // Formatted as "versionName (versionCode)", e.g. "1.2 (12)".
            binding.tvMoreInfo.setText(app.versionName + " (" + app.versionCode + ")");

            AndroidVersions androidVersions = AndroidVersions.INSTANCE;
            // Looked up once and used for both the icon and the tvApi name.
            AndroidVersionInfo androidVersionInfo = androidVersions.findVersion(app.targetApi);
            if (showDroidInfo) {
                int intValue = app.targetApi;
                // A null preference counts as enabled; only an explicit FALSE switches to text.
                // For example, a targetApi of 34 with androidIcon FALSE shows "34" in tvDroid and
                // hides ivDroid.
                if (!Objects.equals(prefs.getAndroidIcon(), Boolean.FALSE)) {
                    binding.ivDroid.setImageResource(androidVersionInfo.icon);
                    ImageView imageView8 = binding.ivDroid;
                    imageView8.setVisibility(View.VISIBLE);
                    MaterialTextView textView3 = binding.tvDroid;
                    textView3.setVisibility(View.GONE);
                } else {
                    binding.tvDroid.setText(String.valueOf(intValue));
                    MaterialTextView textView3 = binding.tvDroid;
                    textView3.setVisibility(View.VISIBLE);
                    ImageView imageView8 = binding.ivDroid;
                    imageView8.setVisibility(View.GONE);
                }
                binding.tvApi.setText(androidVersionInfo.name);
            }

            CardView cardView = binding.card;
            // Coloured cards likewise default to on. FALSE uses the default card colour, and
            // anything else interpolates a colour from targetApi.
            int backgroundColor = Objects.equals(prefs.getColoredCards(), Boolean.FALSE) ?
                    ContextExtensions.defaultCardColor(binding.card.getContext()) :
                    androidVersions.interpolateColor(app.targetApi, binding.card.getContext());
            cardView.setCardBackgroundColor(backgroundColor);
        } else if (holder instanceof AppViewHolder.AdViewHolder) {
            // Ad rows are filled by the holder itself, and their idx is read only by the diff
            // callback.
            AppViewHolder.AdViewHolder adViewHolder = (AppViewHolder.AdViewHolder) holder;
            ListEntry.Ad ad = (ListEntry.Ad) entry;
            adViewHolder.showAd();
        }
    }

    @Override
    public void onViewRecycled(AppViewHolder holder) {
        // Only ad holders release anything here. An app card's pending icon Job stays in its tag
        // until the next bind cancels it.
        AppViewHolder.AdViewHolder adViewHolder = holder instanceof AppViewHolder.AdViewHolder ? (AppViewHolder.AdViewHolder) holder : null;
        if (adViewHolder == null) {
            return;
        }
        adViewHolder.recycleAd();
    }
}
