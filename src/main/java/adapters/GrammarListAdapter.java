/*
 * Shows grammar entries and native ad slots in one RecyclerView list, where an entry numbered 0
 * stands for an ad slot. getItemViewType picks the row kind from each entry, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then hands grammar
 * rows to GrammarViewHolder, which fills the text and opens GrammarDetailActivity on tap. It hands
 * ad rows to NativeAdViewHolder together with the shared ad list, ad interval and context. Ad
 * slots must already be entries in the list, because the adapter inserts none itself.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatia.ergrammar.GrammarDetailActivity;
import com.sydatia.ergrammar.free.R;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import app.ui.binding.ItemChapterBinding;

import model.Grammar.GrammarDTO;

public final class GrammarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion companion = new Companion();

    private final Context context;
    private final List<GrammarDTO> list;
    private final List<NativeAd> nativeAds;
    /**
     * Passed through to NativeAdViewHolder, which divides the position by it to choose an ad, so
     * it must be above zero whenever ads are loaded.
     */
    private final int adInterval;

    public static final class Companion {
        private Companion() {}
    }

    public GrammarListAdapter(Context context, List<GrammarDTO> list, List<NativeAd> nativeAds, int adInterval) {
        this.context = context;
        this.list = list;
        this.nativeAds = nativeAds;
        this.adInterval = adInterval;
    }

    @Override
    public int getItemCount() {
        // Ad placeholder entries count as items, so this is the full row count, ads included.
        return list.size();
    }

    // Items numbered 0 are placeholders for ads (301), all others are grammar entries (101)
    @Override
    public int getItemViewType(int position) {
        return (list.get(position).getNo() == 0) ? 301 : 101;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type is the one it was created with, so each cast below matches
        // its holder; any other type is left unbound.
        switch (holder.getItemViewType()) {
            case 101 -> {
                GrammarViewHolder grammarViewHolder = (GrammarViewHolder) holder;
                grammarViewHolder.bind(list, position, holder);
            }
            case 301 -> {
                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                nativeAdViewHolder.bindNativeAd(nativeAds, holder, position, adInterval, context);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return switch (viewType) {
            case 301 -> {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_native_ad_unified, parent, false);
                yield new NativeAdViewHolder(view);
            }
            case 101 -> {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_new_grammar_list, parent, false);
                yield new GrammarViewHolder(view);
            }
            // getItemViewType returns only 301 or 101, so this branch is reached only if another
            // type is requested; it falls back to a grammar row.
            default -> {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_new_grammar_list, parent, false);
                yield new GrammarViewHolder(view);
            }
        };
    }

    public static final class GrammarViewHolder extends RecyclerView.ViewHolder {

        private final ItemChapterBinding binding;

        public GrammarViewHolder(View itemView) {
            super(itemView);
            this.binding = ItemChapterBinding.bind(itemView);
        }

        public final void bind(List<GrammarDTO> list, int position, RecyclerView.ViewHolder holder) {
            final GrammarDTO item = list.get(position);
            final View itemView = holder.itemView;

            // Each bind overwrites all three texts, so a recycled row never keeps text from an
            // earlier entry.
            binding.tvChapter.setText("chapter : " + item.getChapter());
            binding.tvLevel.setText("[" + item.getLevel() + "]");
            binding.tvTitle.setText(item.getTitle());

            // The listener is replaced on every bind, so a recycled view opens the entry it
            // currently shows, not the one it first held.
            itemView.setOnClickListener(v -> onItemClick(itemView, item, v));
        }

        private static final void onItemClick(View itemView, GrammarDTO item, View view) {
            Intent intent = new Intent(itemView.getContext(), GrammarDetailActivity.class);
            // GrammarDetailActivity reads the entry under this key, so both sides must use the
            // same string.
            intent.putExtra("KEY_INTENT_GRAMMAR", item);
            itemView.getContext().startActivity(intent);
        }
    }
}
