/*
 * Binds the views of the mine_login_code_activity layout into typed final fields, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new root on to bind, or hands an already inflated root
 * straight to bind. bind looks up all eight child views by id in a fixed order and builds the
 * binding only if every one of them is found. The root itself must be a NestedScrollView for the
 * cast in bind to succeed.
 */
package com.renvonia.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renvonia.lib.ui.input.CommonInputView;
import com.renvonia.lib.ui.widget.RhCheckBox;
import com.renvonia.module.mine.R;

/**
 * Holds one reference per bound view. The private constructor sets each one once, and only bind
 * calls that constructor, so every instance has passed the lookup checks.
 */
public final class MineLoginCodeActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView codeAgreementTv;

  @NonNull
  public final TextView codeReacquireTv;

  @NonNull
  public final RhCheckBox inputCodeAgreementCb;

  @NonNull
  public final LinearLayout inputCodeAgreementLayout;

  @NonNull
  public final TextView loginConfirmTv;

  @NonNull
  public final CommonInputView loginInputCodeEt;

  @NonNull
  public final CommonInputView loginRecommendCodeEt;

  @NonNull
  public final TextView phoneCodeTv;

  private MineLoginCodeActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView codeAgreementTv, @NonNull TextView codeReacquireTv,
      @NonNull RhCheckBox inputCodeAgreementCb, @NonNull LinearLayout inputCodeAgreementLayout,
      @NonNull TextView loginConfirmTv, @NonNull CommonInputView loginInputCodeEt,
      @NonNull CommonInputView loginRecommendCodeEt, @NonNull TextView phoneCodeTv) {
    this.rootView = rootView;
    this.codeAgreementTv = codeAgreementTv;
    this.codeReacquireTv = codeReacquireTv;
    this.inputCodeAgreementCb = inputCodeAgreementCb;
    this.inputCodeAgreementLayout = inputCodeAgreementLayout;
    this.loginConfirmTv = loginConfirmTv;
    this.loginInputCodeEt = loginInputCodeEt;
    this.loginRecommendCodeEt = loginRecommendCodeEt;
    this.phoneCodeTv = phoneCodeTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLoginCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLoginCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so the parent
    // only supplies layout params; passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.mine_login_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLoginCodeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when the code breaks out of this labeled block, id still
    // names the first view that was not found, and later views are not searched.
    missingId: {
      id = R.id.codeAgreementTv;
      TextView codeAgreementTv = rootView.findViewById(id);
      if (codeAgreementTv == null) {
        break missingId;
      }

      id = R.id.codeReacquireTv;
      TextView codeReacquireTv = rootView.findViewById(id);
      if (codeReacquireTv == null) {
        break missingId;
      }

      id = R.id.inputCodeAgreementCb;
      RhCheckBox inputCodeAgreementCb = rootView.findViewById(id);
      if (inputCodeAgreementCb == null) {
        break missingId;
      }

      id = R.id.inputCodeAgreementLayout;
      LinearLayout inputCodeAgreementLayout = rootView.findViewById(id);
      if (inputCodeAgreementLayout == null) {
        break missingId;
      }

      id = R.id.loginConfirmTv;
      TextView loginConfirmTv = rootView.findViewById(id);
      if (loginConfirmTv == null) {
        break missingId;
      }

      id = R.id.loginInputCodeEt;
      CommonInputView loginInputCodeEt = rootView.findViewById(id);
      if (loginInputCodeEt == null) {
        break missingId;
      }

      id = R.id.loginRecommendCodeEt;
      CommonInputView loginRecommendCodeEt = rootView.findViewById(id);
      if (loginRecommendCodeEt == null) {
        break missingId;
      }

      id = R.id.phoneCodeTv;
      TextView phoneCodeTv = rootView.findViewById(id);
      if (phoneCodeTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new MineLoginCodeActivityBinding((NestedScrollView) rootView, codeAgreementTv,
          codeReacquireTv, inputCodeAgreementCb, inputCodeAgreementLayout, loginConfirmTv,
          loginInputCodeEt, loginRecommendCodeEt, phoneCodeTv);
    }
    // Reached only through a break; the exception message carries the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
