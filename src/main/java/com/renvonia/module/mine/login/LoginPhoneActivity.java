/*
 * First login step, at /mine/login: the entered phone number is sent to login/sendCode. Only after
 * a successful reply does it open /mine/loginCode with the number in the "phone" extra and finish
 * itself, so going back does not land here.
 */
package com.renvonia.module.mine.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.renvonia.lib.common.BizActivity;
import com.renvonia.module.mine.R;
import com.renvonia.module.mine.databinding.MineLoginPhoneActivityBinding;
import com.sankuai.waimai.router.annotation.RouterUri;

import d.app.lib.common.net.callback.ResponseCallback;
import lib.routing.core.common.request.RouteBuilder;

@RouterUri(path = "/mine/login")
public class LoginPhoneActivity extends BizActivity {

  private MineLoginPhoneActivityBinding binding;

  @Override
  public View getContentView() {
    binding = MineLoginPhoneActivityBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void afterViewBind(View rootView, Bundle saveInstanceState) {
    getTitleBar().setText(R.string.login_title);
    binding.loginPhoneTv.setOnClickListener(v -> {
      String phone = binding.loginInputPhoneEt.getText();
      // A failed send is toasted by the callback and leaves the user on this screen to try again.
      LoginRepository.sendCode(phone, new ResponseCallback<Object>() {
        @Override
        public void onSuccess(@Nullable Object data) {
          new RouteBuilder(LoginPhoneActivity.this, "/mine/loginCode").putExtra("phone", phone)
              .start();
          finish();
        }
      });
    });
  }
}
