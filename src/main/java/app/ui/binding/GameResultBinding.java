/*
 * Wraps a view tree rooted at a RelativeLayout, exposing its home and retry LinearLayouts and two
 * score TextViews as typed fields. There is no inflate here, so callers pass an existing root to
 * bind, which resolves the four ids in order and throws for the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.ergrammar.free.R;

public final class GameResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout retry;

  @NonNull
  public final TextView tvBestScore;

  @NonNull
  public final TextView tvNowScore;

  /**
   * Private, reached only from bind after all four lookups succeed.
   */
  private GameResultBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout home,
      @NonNull LinearLayout retry, @NonNull TextView tvBestScore, @NonNull TextView tvNowScore) {
    this.rootView = rootView;
    this.home = home;
    this.retry = retry;
    this.tvBestScore = tvBestScore;
    this.tvNowScore = tvNowScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameResultBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // If tv_best_score is absent, id stays R.id.tv_best_score when the block is left, and
    // tv_now_score is never looked up.
    missingId: {
      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.retry;
      LinearLayout retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tv_best_score;
      TextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScore == null) {
        break missingId;
      }

      id = R.id.tv_now_score;
      TextView tvNowScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNowScore == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new GameResultBinding((RelativeLayout) rootView, home, retry, tvBestScore, tvNowScore);
    }
    // id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
