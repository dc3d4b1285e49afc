/*
 * Second login step, opened at /mine/loginCode with the phone number in the "phone" extra. It
 * shows where the code went, can ask LoginRepository to send the code again, and on confirm logs
 * in with the entered code and referral code. On success it stores the returned user id in MMKV
 * under "userId", which HttpClient then sends as a header on each request, posts a CartEvent of
 * type 2 and finishes.
 */
package com.renvonia.module.mine.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.renvonia.lib.common.BizActivity;
import com.renvonia.module.mine.R;
import com.renvonia.module.mine.databinding.MineLoginCodeActivityBinding;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.tencent.mmkv.MMKV;

import d.app.lib.common.net.callback.ResponseCallback;
import lib.base.core.biz.util.CartEvent;

import org.greenrobot.eventbus.EventBus;

@RouterUri(path = "/mine/loginCode")
public class LoginCodeActivity extends BizActivity {

  private MineLoginCodeActivityBinding binding;

  @Override
  public View getContentView() {
    binding = MineLoginCodeActivityBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void afterViewBind(View rootView, Bundle saveInstanceState) {
    getTitleBar().setText(R.string.login_title);
    String phone = getIntent().getStringExtra("phone");
    binding.phoneCodeTv.setText(getString(R.string.login_code_sent_to, phone));
    binding.codeReacquireTv.setOnClickListener(v ->
        LoginRepository.sendCode(phone, new ResponseCallback<Object>() {
          @Override
          public void onSuccess(@Nullable Object data) {
            ToastUtils.showShort(getString(R.string.login_code_sent));
          }
        }));
    binding.loginConfirmTv.setOnClickListener(v -> {
      if (!binding.inputCodeAgreementCb.isChecked()) {
        ToastUtils.showShort(getString(R.string.login_agree_first));
        // Returning here means no login request is sent until the agreement box is checked.
        return;
      }
      LoginRepository.login(phone, binding.loginInputCodeEt.getText(),
          binding.loginRecommendCodeEt.getText(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(@Nullable String userId) {
              MMKV.defaultMMKV().encode("userId", userId);
              CartEvent event = new CartEvent();
              event.type = 2;
              EventBus.getDefault().post(event);
              finish();
            }
          });
    });
  }
}
