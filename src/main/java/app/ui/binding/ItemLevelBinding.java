/*
 * Wraps the FrameLayout and two TextViews of a RelativeLayout-rooted view tree as typed fields.
 * bind, the only way to build one, finds the three ids under the supplied root and throws naming
 * the first that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.ergrammar.free.R;

public final class ItemLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutNum;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvLv;

  private ItemLevelBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout layoutNum,
      @NonNull TextView tvChapter, @NonNull TextView tvLv) {
    this.rootView = rootView;
    this.layoutNum = layoutNum;
    this.tvChapter = tvChapter;
    this.tvLv = tvLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // If layout_num is missing, the block is left at once with id set to it, so neither text id is
    // checked.
    missingId: {
      id = R.id.layout_num;
      FrameLayout layoutNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutNum == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      TextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new ItemLevelBinding((RelativeLayout) rootView, layoutNum, tvChapter, tvLv);
    }
    // Resolves the failed id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
