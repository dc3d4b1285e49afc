/*
 * Fills the mine tab: it shows the stored user id or a guest label, and uses ApplyEnterViewModel
 * for merchant-application data. Tapping the apply-info text asks the view model to load; the
 * observers registered in onViewModelObserver then write the status text, and the formatted
 * deposit with the phone, into text views. Tapping the withdrawal-method entry opens
 * MoneyWayFragment unless it is already added.
 */
package com.renvonia.module.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvonia.lib.common.BizFragment;
import com.renvonia.module.mine.R;
import com.renvonia.module.mine.apply.model.ApplyEnterViewModel;
import com.tencent.mmkv.MMKV;

import lib.toolkit.android.util.StringUtils;
import shared.lib.core.ui.format.PriceFormatter;

/** The mine tab: the user, the merchant application and the withdrawal-method dialog. */
public class MineFragment extends BizFragment<ApplyEnterViewModel> {

  @Override
  public View getContentView() {
    return getLayoutInflater().inflate(R.layout.mine_fragment, null);
  }

  @Override
  public void afterViewBind(View parent, Bundle savedInstanceState) {
    // The user id is read from MMKV's default store under "userId", the key LoginCodeActivity
    // writes after login; an empty or missing id shows the guest label.
    String userId = MMKV.defaultMMKV().decodeString("userId");
    setText(R.id.mineUserTv, StringUtils.isEmpty(userId) ? getString(R.string.mine_guest)
        : getString(R.string.mine_user, userId));
    parent.findViewById(R.id.mineApplyInfoTv).setOnClickListener(v -> getViewModel().loadApplyInfo());
    parent.findViewById(R.id.mineMoneyWayTv)
        .setOnClickListener(v -> new MoneyWayFragment().showIfNotAdded(requireActivity()));
  }

  @Override
  public void onViewModelObserver() {
    getViewModel().applyResult.observe(getViewLifecycleOwner(),
        result -> setText(R.id.mineApplyTv, getString(R.string.mine_apply_result, result.statusText)));
    getViewModel().applyInfo.observe(getViewLifecycleOwner(), info -> setText(R.id.mineApplyInfoTv,
        getString(R.string.mine_apply_info, PriceFormatter.format(info.deposit), info.phone)));
  }

  private void setText(int id, String text) {
    ((TextView) requireView().findViewById(id)).setText(text);
  }
}
