/*
 * Shows a dialog, centered and of fixed width, that back presses and outside touches cannot
 * dismiss; only the close and confirm views close it, and both just dismiss it. showIfNotAdded
 * displays the fragment from an activity: the first time it adds the fragment under its simple
 * class name, and later it shows it again if it is added but not visible.
 */
package com.renvonia.module.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SizeUtils;
import com.renvonia.module.mine.databinding.FragmentMoneyWayBinding;

import modules.framework.core.base.click.ViewClickListener;

public class MoneyWayFragment extends DialogFragment {

    private FragmentMoneyWayBinding binding;

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v == binding.closeView || v == binding.confirmView) {
                dismiss();
            }
        }
    };

    /**
     * Returns without effect if the activity is finishing, and any exception is caught and
     * ignored, so a failed show leaves nothing on screen.
     */
    public void showIfNotAdded(FragmentActivity activity) {
        try {
            if (activity.isFinishing())
                return;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Flushes queued transactions first, so isAdded reflects an add that was committed but
            // not yet run, and the fragment is not added twice.
            fragmentManager.executePendingTransactions();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isAdded()) {
                if (!this.isVisible()) {
                    ft.show(this);
                    // commitAllowingStateLoss lets the commit go ahead even after the activity has
                    // saved its state, and the change may then be missing after a restore.
                    ft.commitAllowingStateLoss();
                }
            } else {
                ft.add(this, this.getClass().getSimpleName());
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own inflater rather than the one passed in, and no container.
        binding = FragmentMoneyWayBinding.inflate(getLayoutInflater());
        binding.closeView.setOnClickListener(clickListener);
        binding.confirmView.setOnClickListener(clickListener);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);//设置不可取消
            dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                // 340 dp converted to pixels for the current screen density; the height is left as
                // the window already has it.
                wlp.width = SizeUtils.dp2px(340.0F);
                window.setAttributes(wlp);
            }
        }
    }

}
