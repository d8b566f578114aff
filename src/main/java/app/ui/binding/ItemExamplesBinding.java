/*
 * Exposes four numbered sets of views under a LinearLayout root, each set a RelativeLayout, an
 * ImageView and a TextView, as twelve typed fields. Callers supply the root to bind, which checks
 * all twelve ids one by one and throws with the name of the first it cannot find. Only when every
 * id resolves does it build the instance. The numeric suffixes pair up by position, so index 01 of
 * each kind comes from the ids ending in 01 or 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.ergrammar.free.R;

public final class ItemExamplesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCorrect01;

  @NonNull
  public final ImageView imgCorrect02;

  @NonNull
  public final ImageView imgCorrect03;

  @NonNull
  public final ImageView imgCorrect04;

  @NonNull
  public final RelativeLayout layoutMulti01;

  @NonNull
  public final RelativeLayout layoutMulti02;

  @NonNull
  public final RelativeLayout layoutMulti03;

  @NonNull
  public final RelativeLayout layoutMulti04;

  /**
   * Filled from R.id.tv_ex1, not an id matching this field's name; tvMulti02 to tvMulti04 likewise
   * come from tv_ex2 to tv_ex4, so those are the layout ids to look for.
   */
  @NonNull
  public final TextView tvMulti01;

  @NonNull
  public final TextView tvMulti02;

  @NonNull
  public final TextView tvMulti03;

  @NonNull
  public final TextView tvMulti04;

  /**
   * Takes the views in the order images, containers, texts, matching the order bind looks them up.
   */
  private ItemExamplesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCorrect01,
      @NonNull ImageView imgCorrect02, @NonNull ImageView imgCorrect03,
      @NonNull ImageView imgCorrect04, @NonNull RelativeLayout layoutMulti01,
      @NonNull RelativeLayout layoutMulti02, @NonNull RelativeLayout layoutMulti03,
      @NonNull RelativeLayout layoutMulti04, @NonNull TextView tvMulti01, @NonNull TextView tvMulti02,
      @NonNull TextView tvMulti03, @NonNull TextView tvMulti04) {
    this.rootView = rootView;
    this.imgCorrect01 = imgCorrect01;
    this.imgCorrect02 = imgCorrect02;
    this.imgCorrect03 = imgCorrect03;
    this.imgCorrect04 = imgCorrect04;
    this.layoutMulti01 = layoutMulti01;
    this.layoutMulti02 = layoutMulti02;
    this.layoutMulti03 = layoutMulti03;
    this.layoutMulti04 = layoutMulti04;
    this.tvMulti01 = tvMulti01;
    this.tvMulti02 = tvMulti02;
    this.tvMulti03 = tvMulti03;
    this.tvMulti04 = tvMulti04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamplesBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // The four images are checked first, then the four containers, then the four texts; with
    // layout_multi_03 absent, id holds R.id.layout_multi_03 at the break and none of the texts are
    // looked up.
    missingId: {
      id = R.id.img_correct_01;
      ImageView imgCorrect01 = ViewBindings.findChildViewById(rootView, id);
      if (imgCorrect01 == null) {
        break missingId;
      }

      id = R.id.img_correct_02;
      ImageView imgCorrect02 = ViewBindings.findChildViewById(rootView, id);
      if (imgCorrect02 == null) {
        break missingId;
      }

      id = R.id.img_correct_03;
      ImageView imgCorrect03 = ViewBindings.findChildViewById(rootView, id);
      if (imgCorrect03 == null) {
        break missingId;
      }

      id = R.id.img_correct_04;
      ImageView imgCorrect04 = ViewBindings.findChildViewById(rootView, id);
      if (imgCorrect04 == null) {
        break missingId;
      }

      id = R.id.layout_multi_01;
      RelativeLayout layoutMulti01 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMulti01 == null) {
        break missingId;
      }

      id = R.id.layout_multi_02;
      RelativeLayout layoutMulti02 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMulti02 == null) {
        break missingId;
      }

      id = R.id.layout_multi_03;
      RelativeLayout layoutMulti03 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMulti03 == null) {
        break missingId;
      }

      id = R.id.layout_multi_04;
      RelativeLayout layoutMulti04 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMulti04 == null) {
        break missingId;
      }

      // The text fields take their views from the tv_ex ids, numbered without a leading zero,
      // unlike the img_correct and layout_multi ids.
      id = R.id.tv_ex1;
      TextView tvMulti01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMulti01 == null) {
        break missingId;
      }

      id = R.id.tv_ex2;
      TextView tvMulti02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMulti02 == null) {
        break missingId;
      }

      id = R.id.tv_ex3;
      TextView tvMulti03 = ViewBindings.findChildViewById(rootView, id);
      if (tvMulti03 == null) {
        break missingId;
      }

      id = R.id.tv_ex4;
      TextView tvMulti04 = ViewBindings.findChildViewById(rootView, id);
      if (tvMulti04 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemExamplesBinding((LinearLayout) rootView, imgCorrect01, imgCorrect02,
          imgCorrect03, imgCorrect04, layoutMulti01, layoutMulti02, layoutMulti03, layoutMulti04,
          tvMulti01, tvMulti02, tvMulti03, tvMulti04);
    }
    // getResourceName turns the failed int id into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
