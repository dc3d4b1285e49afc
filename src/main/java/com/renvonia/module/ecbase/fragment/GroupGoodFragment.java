/*
 * A bottom-anchored dialog that lists the groupon offers passed in through its arguments and lets
 * the user pick one to buy. newInstance packs the offer list and a buy count into the arguments,
 * and afterViewBind unpacks them into a GroupAdapter. A tap stores the chosen offer in the
 * activity-scoped GoodDetailsViewModel, then notifies the OnBuyListener. The host can read the
 * offer from the view model when onBuy fires. onStart sizes and positions the dialog window each
 * time the fragment starts.
 */
package com.renvonia.module.ecbase.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonia.lib.common.R;
import com.renvonia.lib.common.sku.GoodDetailsResult;
import com.renvonia.lib.common.temp.TempDialogFragment;
import com.renvonia.module.ecbase.adapter.GroupAdapter;
import com.renvonia.module.ecbase.databinding.EcGroupGoodFragmentBinding;
import com.renvonia.module.ecbase.model.GoodDetailsViewModel;

import modules.framework.core.base.click.ViewClickListener;

import java.util.ArrayList;

public class GroupGoodFragment extends TempDialogFragment {

    /**
     * Set only through setListener; while it is null, tapping an item just closes the dialog and
     * records nothing.
     */
    private OnBuyListener listener;
    private EcGroupGoodFragmentBinding binding;
    private GoodDetailsViewModel viewModel;

    /**
     * Matches by view identity against binding.ivClose, so binding must already be inflated by
     * getContentView when afterViewBind attaches this listener.
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            if (view == binding.ivClose) {
                dismiss();
            }
        }
    };

    /**
     * The keys "data" and "number" must match the ones read back in afterViewBind.
     */
    public static GroupGoodFragment newInstance(ArrayList<GoodDetailsResult.GrouponBean> data, int number) {
        GroupGoodFragment fragment = new GroupGoodFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("number", number);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterViewBind(View parent, Bundle savedInstanceState) {
        binding.ivClose.setOnClickListener(clickListener);
        // Scoped to the activity rather than the fragment, so the selection written in onItemClick
        // reaches every component that shares this GoodDetailsViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(GoodDetailsViewModel.class);
        if (getArguments() != null) {
            ArrayList<GoodDetailsResult.GrouponBean> data = (ArrayList<GoodDetailsResult.GrouponBean>) (getArguments().getSerializable("data"));
            ArrayList<GoodDetailsResult.GrouponBean> formatData = new ArrayList<>();
            // Offers whose activityNum is exactly 1 are dropped. For example, offers with
            // activityNum 1, 2 and 3 leave only the 2 and 3 entries in the list.
            for (GoodDetailsResult.GrouponBean bean : data) {
                if (bean.activityNum != 1) {
                    formatData.add(bean);
                }
            }
            int number = getArguments().getInt("number");
            GroupAdapter adapter = new GroupAdapter();
            adapter.setBuyNumber(number);
            binding.rvGroup.setAdapter(adapter);
            adapter.setList(formatData);
            // The typed GroupAdapter is passed along with the generic one so onItemClick can call
            // getItem and get a GrouponBean back.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                onItemClick(adapter, adapter1, view, position);
            });
        }
    }

    @Override
    public View getContentView() {
        binding = EcGroupGoodFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * position indexes the filtered list in the adapter, not the original argument list. The
     * selection is recorded only when a listener exists and bean.buy is true, and the dialog is
     * dismissed in every case.
     */
    private void onItemClick(final GroupAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        if (listener != null) {
            final GoodDetailsResult.GrouponBean bean = adapter.getItem(position);
            if (bean.buy) {
                // The value is set before onBuy runs, so the listener already sees the new
                // selection when it reads the view model.
                viewModel.selectedGroupon.setValue(adapter.getItem(position));
                listener.onBuy();
            }
        }
        dismiss();
    }

    @Override
    public void onViewModelObserver() {

    }


    public void setListener(OnBuyListener listener) {
        this.listener = listener;
    }

    public interface OnBuyListener {
        /**
         * 购买
         */
        void onBuy();
    }

    /**
     * Returns early without styling if the dialog or its window is not available yet.
     */
    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Edits go into this params object and take effect only when setAttributes writes it back
        // below.
        WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is a third of the screen height, with integer division.
            windowParams.height = ScreenUtils.getScreenHeight() / 3;
        window.setAttributes(windowParams);
        window.setWindowAnimations(R.style.BottomInAndOutStyle);
    }
}
