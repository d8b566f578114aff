/*
 * Lists plain strings as card rows and reports taps, together with the row's card view and
 * position, to an optional listener. The listener is set after construction through
 * setClickListener. onBindViewHolder passes it to each holder, whose click handler calls it only
 * when it is not null. Passing the CardView lets the receiver act on the tapped card directly.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatia.ergrammar.free.R;

import java.util.List;

import app.ui.binding.ItemWriteBinding;

public final class WriteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> list;
    /**
     * Null until setClickListener is called. Taps before then do nothing.
     */
    private WriteClickListener clickListener;

    public WriteListAdapter(List<String> list) {
        this.list = list;
    }

    public interface WriteClickListener {
        void onWriteClick(String item, CardView cardView, int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The only holder type created is WriteViewHolder, so this cast holds for every row.
        WriteViewHolder writeViewHolder = (WriteViewHolder) holder;
        writeViewHolder.bind(list, position, holder, clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_write_list, parent, false);
        return new WriteViewHolder(view);
    }

    public final void setClickListener(WriteClickListener listener) {
        this.clickListener = listener;
    }

    public static final class WriteViewHolder extends RecyclerView.ViewHolder {

        private final ItemWriteBinding binding;

        public WriteViewHolder(View itemView) {
            super(itemView);
            this.binding = ItemWriteBinding.bind(itemView);
        }

        public final void bind(List<String> list, int position, RecyclerView.ViewHolder holder, WriteClickListener listener) {
            final String item = list.get(position);
            final View itemView = holder.itemView;

            binding.tvWriteItem.setText(item);

            // The position is captured at bind time, so it is the row's index as of this bind; a
            // later change to the list without a rebind would leave it stale.
            itemView.setOnClickListener(v -> onCardClick(listener, item, this, position, v));
        }

        private static final void onCardClick(WriteClickListener listener, String item, WriteViewHolder holder, int position, View view) {
            if (listener != null) {
                // The card comes from this holder's own binding, so the receiver gets the exact
                // card that was tapped.
                CardView cardView = holder.binding.cardView;
                listener.onWriteClick(item, cardView, position);
            }
        }
    }
}
