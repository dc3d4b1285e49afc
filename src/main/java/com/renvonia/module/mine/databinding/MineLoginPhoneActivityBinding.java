/*
 * Binds the two child views of the mine_login_phone_activity layout, the phone input and its text
 * view, to typed fields on a NestedScrollView root. The inflate overloads inflate the layout and
 * pass the new root to bind, and bind fails with a NullPointerException that names the first id it
 * could not find.
 */
package com.renvonia.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renvonia.lib.ui.input.CommonInputView;
import com.renvonia.module.mine.R;

public final class MineLoginPhoneActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonInputView loginInputPhoneEt;

  @NonNull
  public final TextView loginPhoneTv;

  private MineLoginPhoneActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonInputView loginInputPhoneEt, @NonNull TextView loginPhoneTv) {
    this.rootView = rootView;
    this.loginInputPhoneEt = loginInputPhoneEt;
    this.loginPhoneTv = loginPhoneTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLoginPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLoginPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with attach set to false, so a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.mine_login_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLoginPhoneActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it identifies the missing view for the
    // message below.
    missingId: {
      id = R.id.loginInputPhoneEt;
      CommonInputView loginInputPhoneEt = rootView.findViewById(id);
      if (loginInputPhoneEt == null) {
        break missingId;
      }

      id = R.id.loginPhoneTv;
      TextView loginPhoneTv = rootView.findViewById(id);
      if (loginPhoneTv == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView.
      return new MineLoginPhoneActivityBinding((NestedScrollView) rootView, loginInputPhoneEt,
          loginPhoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
