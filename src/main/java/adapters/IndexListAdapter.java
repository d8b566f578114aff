/*
 * Lists index entries as rows that show a level label and a chapter, and reports taps to an
 * optional listener. The listener is set after construction through setItemClickListener and kept
 * in a field. onBindViewHolder passes the current listener to each holder's bind, so a listener
 * set later reaches only rows bound after that.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatia.ergrammar.free.R;

import java.util.List;

import app.ui.binding.ItemLevelBinding;

import model.IndexData.IndexItem;

public final class IndexListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<IndexItem> list;
    /**
     * May stay null. Taps are then ignored instead of failing.
     */
    private IndexClickListener itemClickListener;

    public IndexListAdapter(Context context, List<IndexItem> list) {
        this.context = context;
        this.list = list;
    }

    public interface IndexClickListener {
        void onItemClick(IndexItem item);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder makes only IndexViewHolder, so this cast holds for every row.
        IndexViewHolder viewHolder = (IndexViewHolder) holder;
        viewHolder.bind(list, position, holder, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_index_list, parent, false);
        return new IndexViewHolder(view);
    }

    public final void setItemClickListener(IndexClickListener listener) {
        this.itemClickListener = listener;
    }

    public static final class IndexViewHolder extends RecyclerView.ViewHolder {

        private final ItemLevelBinding binding;

        public IndexViewHolder(View itemView) {
            super(itemView);
            this.binding = ItemLevelBinding.bind(itemView);
        }

        public final void bind(List<IndexItem> list, int position, RecyclerView.ViewHolder holder, IndexClickListener listener) {
            final IndexItem item = list.get(position);
            final View itemView = holder.itemView;

            // A level of 1 gets the first label, and any other value, including 0, gets the
            // second.
            binding.tvLv.setText(item.getLv() == 1 ? "기본" : "실력");
            binding.tvChapter.setText(item.getChapter());

            // The listener captured here is the one current at bind time, so replacing the
            // adapter's listener does not change rows that are already bound.
            itemView.setOnClickListener(v -> onItemClick(listener, item, v));
        }

        private static final void onItemClick(IndexClickListener listener, IndexItem item, View view) {
            // Null check matches the optional listener: with none set, a tap does nothing.
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }
}
