/*
 * Binds the dialog_common layout's message text, button area, two ConstraintLayout views with
 * button ids and their name texts as typed fields. inflate produces the root and bind turns it
 * into an instance, checking the six child ids in a fixed order and throwing for the first that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.ergrammar.free.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dgBtnArea;

  /**
   * Typed as ConstraintLayout, not Button; its text lives in the separate dgCancelBtnNm view, so
   * changing the label means changing that view.
   */
  @NonNull
  public final ConstraintLayout dgCancelBtn;

  @NonNull
  public final TextView dgCancelBtnNm;

  @NonNull
  public final TextView dgMsg;

  @NonNull
  public final ConstraintLayout dgOkBtn;

  @NonNull
  public final TextView dgOkBtnNm;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dgBtnArea, @NonNull ConstraintLayout dgCancelBtn,
      @NonNull TextView dgCancelBtnNm, @NonNull TextView dgMsg,
      @NonNull ConstraintLayout dgOkBtn, @NonNull TextView dgOkBtnNm) {
    this.rootView = rootView;
    this.dgBtnArea = dgBtnArea;
    this.dgCancelBtn = dgCancelBtn;
    this.dgCancelBtnNm = dgCancelBtnNm;
    this.dgMsg = dgMsg;
    this.dgOkBtn = dgOkBtn;
    this.dgOkBtnNm = dgOkBtnNm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // A break here leaves id at the first child not found; with dg_msg absent, the three ids
    // before it were found and dg_ok_btn and dg_ok_btn_nm are never tried.
    missingId: {
      id = R.id.dg_btn_area;
      LinearLayout dgBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (dgBtnArea == null) {
        break missingId;
      }

      id = R.id.dg_cancel_btn;
      ConstraintLayout dgCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dgCancelBtn == null) {
        break missingId;
      }

      id = R.id.dg_cancel_btn_nm;
      TextView dgCancelBtnNm = ViewBindings.findChildViewById(rootView, id);
      if (dgCancelBtnNm == null) {
        break missingId;
      }

      id = R.id.dg_msg;
      TextView dgMsg = ViewBindings.findChildViewById(rootView, id);
      if (dgMsg == null) {
        break missingId;
      }

      id = R.id.dg_ok_btn;
      ConstraintLayout dgOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dgOkBtn == null) {
        break missingId;
      }

      id = R.id.dg_ok_btn_nm;
      TextView dgOkBtnNm = ViewBindings.findChildViewById(rootView, id);
      if (dgOkBtnNm == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new DialogCommonBinding((ConstraintLayout) rootView, dgBtnArea, dgCancelBtn,
          dgCancelBtnNm, dgMsg, dgOkBtn, dgOkBtnNm);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
