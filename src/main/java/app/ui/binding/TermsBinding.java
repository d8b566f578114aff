/*
 * Binds the terms layout, a ScrollView with two TextViews, to typed fields. inflate inflates the
 * layout detached, optionally adds it to the parent, then calls bind. bind finds both text views
 * by id and returns a binding only when both exist; otherwise it throws with the name of the first
 * absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sydatia.ergrammar.free.R;

/**
 * Holds the views of R.layout.activity_terms, found by id in bind.
 */
public final class TermsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textNo1;

  @NonNull
  public final TextView textNo2;

  private TermsBinding(@NonNull ScrollView rootView, @NonNull TextView textNo1, @NonNull TextView textNo2) {
    this.rootView = rootView;
    this.textNo1 = textNo1;
    this.textNo2 = textNo2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes root the ScrollView itself. Attaching happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.text_no1;
      TextView textNo1 = ViewBindings.findChildViewById(rootView, id);
      if (textNo1 == null) {
        break missingId;
      }

      id = R.id.text_no2;
      TextView textNo2 = ViewBindings.findChildViewById(rootView, id);
      if (textNo2 == null) {
        break missingId;
      }

      // Both text views were found. The root is cast to ScrollView, so the layout's root must be
      // one.
      return new TermsBinding((ScrollView) rootView, textNo1, textNo2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
