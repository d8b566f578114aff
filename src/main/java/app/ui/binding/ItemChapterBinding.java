/*
 * Holds typed references into a view tree rooted at a ConstraintLayout: an inner ConstraintLayout,
 * a FrameLayout and three TextViews. With no inflate method, the caller supplies the root and
 * calls bind. bind finds each of the five ids below the root and returns an instance only if none
 * is absent; otherwise it throws naming the first that is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.ergrammar.free.R;

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, distinct from the root itself, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final FrameLayout layoutIconFrame;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  private ItemChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerLayout, @NonNull FrameLayout layoutIconFrame,
      @NonNull TextView tvChapter, @NonNull TextView tvLevel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.layoutIconFrame = layoutIconFrame;
    this.tvChapter = tvChapter;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in field order; if layout_icon_frame is missing, id is R.id.layout_icon_frame at
    // the break and the three text ids are skipped.
    missingId: {
      id = R.id.centerLayout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.layout_icon_frame;
      FrameLayout layoutIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconFrame == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout.
      return new ItemChapterBinding((ConstraintLayout) rootView, centerLayout, layoutIconFrame,
          tvChapter, tvLevel, tvTitle);
    }
    // Only reachable through a break, so id is never a found view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
