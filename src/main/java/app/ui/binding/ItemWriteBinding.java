/*
 * Gives typed access to a CardView and a TextView under a RelativeLayout root; bind checks both
 * ids in order and throws naming the first not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.ergrammar.free.R;

public final class ItemWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id beneath the root, so it is a descendant, not the root that getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvWriteItem;

  private ItemWriteBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView tvWriteItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvWriteItem = tvWriteItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // A missing card_view ends the block before tv_write_item is looked up, so only card_view is
    // reported even if both are absent.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_write_item;
      TextView tvWriteItem = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemWriteBinding((RelativeLayout) rootView, cardView, tvWriteItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
