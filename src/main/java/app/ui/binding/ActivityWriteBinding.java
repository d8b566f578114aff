/*
 * Gives typed, fixed references to the views of the activity_write layout so callers reach them
 * without repeated id lookups. Either inflate overload inflates that layout and hands its root to
 * bind, while a caller that already holds an inflated root can call bind directly. bind resolves
 * each required child by id and stops at the first one it cannot find, throwing with that id's
 * name. Only when all are present does it build the instance through the private constructor, and
 * nothing changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.ergrammar.free.R;

public final class ActivityWriteBinding implements ViewBinding {
  /**
   * Root handed to bind; bind casts it to ConstraintLayout, so a root of any other type fails with
   * ClassCastException instead of reaching this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView btnCheck;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView icCorrect;

  @NonNull
  public final LinearLayout layoutIndexPattern;

  /**
   * Same object as the root: bind gets it by casting the root, not by an id lookup, so it is never
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView rvWrite;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvIndexEn;

  @NonNull
  public final TextView tvIndexKr;

  @NonNull
  public final TextView tvPatternCount;

  @NonNull
  public final TextView tvSwipe;

  @NonNull
  public final TextView tvWriteKr;

  @NonNull
  public final TextView tvWriteResult;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView btnCheck, @NonNull ImageView btnDel,
      @NonNull ImageView icCorrect, @NonNull LinearLayout layoutIndexPattern,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView rvWrite,
      @NonNull NestedScrollView scroll, @NonNull TextView tvIndexEn, @NonNull TextView tvIndexKr,
      @NonNull TextView tvPatternCount, @NonNull TextView tvSwipe, @NonNull TextView tvWriteKr,
      @NonNull TextView tvWriteResult) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnCheck = btnCheck;
    this.btnDel = btnDel;
    this.icCorrect = icCorrect;
    this.layoutIndexPattern = layoutIndexPattern;
    this.layoutRoot = layoutRoot;
    this.rvWrite = rvWrite;
    this.scroll = scroll;
    this.tvIndexEn = tvIndexEn;
    this.tvIndexKr = tvIndexKr;
    this.tvPatternCount = tvPatternCount;
    this.tvSwipe = tvSwipe;
    this.tvWriteKr = tvWriteKr;
    this.tvWriteResult = tvWriteResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and takes no layout params from a
   * container.
   */
  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, because with true inflate would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_write, parent, false);
    // A true flag needs a non-null parent, since parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id it tried, skipping
    // the return; for example, if btn_del is absent, id holds R.id.btn_del and ic_correct onward
    // are never looked up.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_check;
      ImageView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_del;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.ic_correct;
      ImageView icCorrect = ViewBindings.findChildViewById(rootView, id);
      if (icCorrect == null) {
        break missingId;
      }

      id = R.id.layout_index_pattern;
      LinearLayout layoutIndexPattern = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndexPattern == null) {
        break missingId;
      }

      // Taken by cast from the root rather than looked up, as the lookups search only the root's
      // descendants.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.rv_write;
      RecyclerView rvWrite = ViewBindings.findChildViewById(rootView, id);
      if (rvWrite == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_index_en;
      TextView tvIndexEn = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexEn == null) {
        break missingId;
      }

      id = R.id.tv_index_kr;
      TextView tvIndexKr = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexKr == null) {
        break missingId;
      }

      id = R.id.tv_pattern_count;
      TextView tvPatternCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPatternCount == null) {
        break missingId;
      }

      id = R.id.tv_swipe;
      TextView tvSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipe == null) {
        break missingId;
      }

      id = R.id.tv_write_kr;
      TextView tvWriteKr = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteKr == null) {
        break missingId;
      }

      id = R.id.tv_write_result;
      TextView tvWriteResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteResult == null) {
        break missingId;
      }

      return new ActivityWriteBinding((ConstraintLayout) rootView, adViewContainer, btnCheck,
          btnDel, icCorrect, layoutIndexPattern, layoutRoot, rvWrite, scroll, tvIndexEn, tvIndexKr,
          tvPatternCount, tvSwipe, tvWriteKr, tvWriteResult);
    }
    // Runs only after a break; getResourceName turns the int in id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a layout without a required id at once rather than as a
    // null on later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
