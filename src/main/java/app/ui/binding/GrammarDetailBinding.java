/*
 * Gives typed access to the grammar detail layout: a WebView, a ProgressBar, an extended floating
 * action button and an ad container under a RelativeLayout root. Instances come from inflate,
 * which inflates the layout and passes its root to bind, or from bind on a root inflated
 * elsewhere. bind resolves the four children in a fixed order and stops at the first one that is
 * absent, so every field of a returned binding is non-null and fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.sydatia.ergrammar.free.R;

/**
 * Holds the views of R.layout.activity_grammar_detail, found by id in bind.
 */
public final class GrammarDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final FrameLayout adViewContainer;

  private GrammarDetailBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView, @NonNull ProgressBar progressBar, @NonNull ExtendedFloatingActionButton fab, @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
    this.fab = fab;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own RelativeLayout.
    // With attachToParent true, the parent receives it through addView and so cannot be null.
    View root = inflater.inflate(R.layout.activity_grammar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new GrammarDetailBinding((RelativeLayout) rootView, webView, progressBar, fab, adViewContainer);
    }
    // id still holds the id assigned before the failing lookup. For example, when the web view and
    // progress bar exist but the fab does not, the fab's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
