/*
 * Wraps the views of the activity_write_setting layout (two NumberPickers, two RadioGroups, four
 * RadioButtons, a LinearLayout and three TextViews) as typed fields. Both inflate overloads
 * inflate that layout and pass the root to bind, and bind can also take a root inflated elsewhere.
 * bind looks up each child by id in declaration order. It either returns an instance holding all
 * of them or throws for the first id it cannot find. The fields are final, so a binding always
 * reflects the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.ergrammar.free.R;

public final class ActivityWriteSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final NumberPicker npEnd;

  @NonNull
  public final NumberPicker npStart;

  @NonNull
  public final RadioButton rbRandomOff;

  @NonNull
  public final RadioButton rbRandomOn;

  @NonNull
  public final RadioButton rbSaveSettingOff;

  @NonNull
  public final RadioButton rbSaveSettingOn;

  /**
   * bind checks this group and the rb_random buttons as separate required ids, so any one of the
   * three being absent fails the whole bind.
   */
  @NonNull
  public final RadioGroup rgRandom;

  @NonNull
  public final RadioGroup rgSaveSetting;

  @NonNull
  public final TextView tvGrammarRange;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvSaveSetting;

  /**
   * Takes views bind has already checked; no argument is checked again here.
   */
  private ActivityWriteSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull NumberPicker npEnd,
      @NonNull NumberPicker npStart, @NonNull RadioButton rbRandomOff,
      @NonNull RadioButton rbRandomOn, @NonNull RadioButton rbSaveSettingOff,
      @NonNull RadioButton rbSaveSettingOn, @NonNull RadioGroup rgRandom,
      @NonNull RadioGroup rgSaveSetting, @NonNull TextView tvGrammarRange,
      @NonNull TextView tvRandom, @NonNull TextView tvSaveSetting) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.npEnd = npEnd;
    this.npStart = npStart;
    this.rbRandomOff = rbRandomOff;
    this.rbRandomOn = rbRandomOn;
    this.rbSaveSettingOff = rbSaveSettingOff;
    this.rbSaveSettingOn = rbSaveSettingOn;
    this.rgRandom = rgRandom;
    this.rgSaveSetting = rgSaveSetting;
    this.tvGrammarRange = tvGrammarRange;
    this.tvRandom = tvRandom;
    this.tvSaveSetting = tvSaveSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent;
    // attaching, if asked for, is done by addView next.
    View root = inflater.inflate(R.layout.activity_write_setting, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteSettingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves id at the failed lookup; for example, without np_start, id is
    // R.id.np_start, layout_bottom and np_end were already found, and the radio ids are not tried.
    missingId: {
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.np_end;
      NumberPicker npEnd = ViewBindings.findChildViewById(rootView, id);
      if (npEnd == null) {
        break missingId;
      }

      id = R.id.np_start;
      NumberPicker npStart = ViewBindings.findChildViewById(rootView, id);
      if (npStart == null) {
        break missingId;
      }

      id = R.id.rb_random_off;
      RadioButton rbRandomOff = ViewBindings.findChildViewById(rootView, id);
      if (rbRandomOff == null) {
        break missingId;
      }

      id = R.id.rb_random_on;
      RadioButton rbRandomOn = ViewBindings.findChildViewById(rootView, id);
      if (rbRandomOn == null) {
        break missingId;
      }

      id = R.id.rb_save_setting_off;
      RadioButton rbSaveSettingOff = ViewBindings.findChildViewById(rootView, id);
      if (rbSaveSettingOff == null) {
        break missingId;
      }

      id = R.id.rb_save_setting_on;
      RadioButton rbSaveSettingOn = ViewBindings.findChildViewById(rootView, id);
      if (rbSaveSettingOn == null) {
        break missingId;
      }

      id = R.id.rg_random;
      RadioGroup rgRandom = ViewBindings.findChildViewById(rootView, id);
      if (rgRandom == null) {
        break missingId;
      }

      id = R.id.rg_save_setting;
      RadioGroup rgSaveSetting = ViewBindings.findChildViewById(rootView, id);
      if (rgSaveSetting == null) {
        break missingId;
      }

      id = R.id.tv_grammar_range;
      TextView tvGrammarRange = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammarRange == null) {
        break missingId;
      }

      id = R.id.tv_random;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tv_save_setting;
      TextView tvSaveSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // every child was found.
      return new ActivityWriteSettingBinding((ConstraintLayout) rootView, layoutBottom, npEnd,
          npStart, rbRandomOff, rbRandomOn, rbSaveSettingOff, rbSaveSettingOn, rgRandom,
          rgSaveSetting, tvGrammarRange, tvRandom, tvSaveSetting);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
