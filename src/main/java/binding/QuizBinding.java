/*
 * Binds the quiz layout to typed fields. These cover text views for the question, explanation,
 * number, life and score, a timer ProgressBar, two LinearLayouts, a CoordinatorLayout and an ad
 * container. Two included sub-layouts come back as their own binding objects. inflate inflates the
 * layout detached, adds it to the parent when asked, and calls bind, which resolves the children
 * one by one in a fixed order. Every field of a returned binding is non-null; if any child is
 * absent, bind throws, naming the first one it missed, and does not search the later ones.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.GameResultBinding;
import app.ui.binding.ItemExamplesBinding;
import com.sydatia.ergrammar.free.R;

/**
 * Holds the views of R.layout.activity_quiz, found by id in bind.
 */
public final class QuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progressTimer;

  /**
   * Not a view but a nested ItemExamplesBinding, built in bind from the child with id
   * layout_multi; its own fields reach the views inside that child.
   */
  @NonNull
  public final ItemExamplesBinding layoutMulti;

  /**
   * Likewise a nested GameResultBinding over the layout_game_over child.
   */
  @NonNull
  public final GameResultBinding layoutGameOver;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvLife;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final FrameLayout adViewContainer;

  private QuizBinding(@NonNull RelativeLayout rootView, @NonNull CoordinatorLayout coordinator, @NonNull ProgressBar progressTimer, @NonNull ItemExamplesBinding layoutMulti, @NonNull GameResultBinding layoutGameOver, @NonNull TextView tvQuestion, @NonNull TextView tvExplain, @NonNull TextView tvNumber, @NonNull TextView tvLife, @NonNull TextView tvScore, @NonNull LinearLayout layoutQuestion, @NonNull LinearLayout layoutAnswer, @NonNull FrameLayout adViewContainer) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.progressTimer = progressTimer;
    this.layoutMulti = layoutMulti;
    this.layoutGameOver = layoutGameOver;
    this.tvQuestion = tvQuestion;
    this.tvExplain = tvExplain;
    this.tvNumber = tvNumber;
    this.tvLife = tvLife;
    this.tvScore = tvScore;
    this.layoutQuestion = layoutQuestion;
    this.layoutAnswer = layoutAnswer;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so it is the RelativeLayout itself. Attaching is left
    // to addView, which needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.progress_timer;
      ProgressBar progressTimer = ViewBindings.findChildViewById(rootView, id);
      if (progressTimer == null) {
        break missingId;
      }

      id = R.id.layout_multi;
      // Included layouts are first found as plain Views, since only their presence is checked
      // here.
      View layoutMultiView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiView == null) {
        break missingId;
      }
      // Binding is delegated to ItemExamplesBinding with the found view as its root, so an
      // exception thrown inside that call propagates directly instead of going through the
      // missingId block below.
      ItemExamplesBinding layoutMulti = ItemExamplesBinding.bind(layoutMultiView);

      id = R.id.layout_game_over;
      View layoutGameOverView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameOverView == null) {
        break missingId;
      }
      // Same two-step handling as layout_multi: presence is checked here, and GameResultBinding
      // binds the inner views.
      GameResultBinding layoutGameOver = GameResultBinding.bind(layoutGameOverView);

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_life;
      TextView tvLife = ViewBindings.findChildViewById(rootView, id);
      if (tvLife == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.layout_question;
      LinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the root is cast to RelativeLayout.
      return new QuizBinding((RelativeLayout) rootView, coordinator, progressTimer, layoutMulti, layoutGameOver, tvQuestion, tvExplain, tvNumber, tvLife, tvScore, layoutQuestion, layoutAnswer, adViewContainer);
    }
    // id still holds the last id tried. For example, a root that lacks tv_life but holds the seven
    // views looked up before it reports the resource name of tv_life.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
