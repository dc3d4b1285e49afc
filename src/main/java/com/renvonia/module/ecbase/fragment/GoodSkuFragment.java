/*
 * A bottom-sheet dialog where the user sets quantities per goods variant before adding to the cart
 * or opening a group buy. It shares GoodDetailsViewModel with the host activity: afterViewBind
 * sets the search title, asks the view model to load variant info, builds the adapters and then
 * subscribes to its LiveData. Picking a first-level value records its valueId and position,
 * filters the second-level list to entries with that valueId, and writes their summed quantities
 * into the chosen first-level item. When the view model emits a spec child list instead, the upper
 * list is hidden and the lower list switches adapters; a successful submit posts a CartEvent and
 * closes the dialog.
 */
package com.renvonia.module.ecbase.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.renvonia.lib.common.databinding.EcGoodSkuFragmentBinding;
import com.renvonia.lib.common.sku.GoodDetailsResult;
import com.renvonia.lib.common.sku.GoodSkuOneAdapter;
import com.renvonia.lib.common.sku.GoodSkuTwoAdapter;
import com.renvonia.lib.common.temp.TempDialogFragment;
import com.renvonia.module.ecbase.R;
import com.renvonia.module.ecbase.model.GoodDetailsViewModel;

import modules.framework.core.base.click.ViewClickListener;
import lib.base.core.biz.util.CartEvent;
import lib.base.core.biz.util.ImageLoader;
import shared.lib.core.ui.format.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodSkuFragment extends TempDialogFragment {

    private EcGoodSkuFragmentBinding binding;

    /**
     * Taken from the activity scope, so its state outlives this dialog and is shared with others
     * in the same activity; null until afterViewBind runs.
     */
    private GoodDetailsViewModel viewModel;

    /**
     * 一级规格
     */
    private GoodSkuOneAdapter oneAdapter;

    /**
     * Shows the second-level entries filtered by the selected first-level value; its plus and
     * minus clicks also update that value's total.
     */
    private GoodSkuTwoAdapter skuAdapter;

    /**
     * Used when the view model emits specChildList; it shares skuTwoRv with skuAdapter, and
     * whichever was attached last is the one shown.
     */
    private GoodSkuTwoAdapter specAdapter;

    private String searchTitle;

    public static GoodSkuFragment newInstance(String searchTitle) {

        GoodSkuFragment goodSkuFragment = new GoodSkuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchTitle", searchTitle);
        goodSkuFragment.setArguments(bundle);
        return goodSkuFragment;
    }

    /**
     * Called at the end of afterViewBind, after the adapters exist; loadSkuInfo has already run by
     * then, but LiveData hands its latest value to a newly active observer, so results set before
     * this point are not lost.
     */
    @Override
    public void onViewModelObserver() {
        viewModel.submitSuccess.observe(this, this::postSubmitEvent);
        viewModel.priceText.observe(this, this::setPriceText);
        viewModel.nameText.observe(this, this::setNameText);
        viewModel.specText.observe(this, this::setSpecText);
        viewModel.selectedValueId.observe(this, this::setSelectedValueId);
        viewModel.skuOneList.observe(this, this::refreshOneAdapter);
        viewModel.skuTwoList.observe(this, this::filterSkuList);
        viewModel.specChildList.observe(this, this::showSpecChildren);
        viewModel.groupon.observe(this, this::updateGrouponButton);
    }

    private void setNameText(String str) {
        binding.nameTv.setText(str);
    }

    private void setSpecText(String str) {
        binding.specTv.setText(str);
    }

    /**
     * Written by the view model here and by first-level clicks; filterSkuList does nothing while
     * it is empty.
     */
    private void setSelectedValueId(String str) {
        selectedValueId = str;
    }

    private void refreshOneAdapter(List<GoodDetailsResult.SpecChildBean> list) {
        if (oneAdapter != null) {
            oneAdapter.setList(list);
        }
    }

    /**
     * Example: selectedValueId "A" and entries A with selectNumber 2, A with 1 and B with 4 give a
     * two-item list and a total of 3 on the first-level item.
     */
    private void filterSkuList(List<GoodDetailsResult.SpecChildBean> list) {
        if (StringUtils.isEmpty(selectedValueId)) {
            return;
        }
        int selectNum = 0;
        List<GoodDetailsResult.SpecChildBean> skuTwoList = new ArrayList<>();
        for (GoodDetailsResult.SpecChildBean myBean : list) {
            if (StringUtils.equals(selectedValueId, myBean.valueId)) {
                selectNum += myBean.selectNumber;
                skuTwoList.add(myBean);
            }
        }
        if (oneAdapter != null) {
            // The total goes to the item at selectedPosition, which is 0 until the user clicks,
            // even when selectedValueId came from the view model.
            GoodDetailsResult.SpecChildBean labelBean = oneAdapter.getItem(selectedPosition);
            labelBean.selectTotalNumber = selectNum;
            oneAdapter.notifyItemChanged(selectedPosition);
        }
        LogUtils.d("filterHandle>>>>" + skuTwoList.size());
        if (skuAdapter != null) {
            LogUtils.d("filterHandle>>>> skuTwoList.size()");
            skuAdapter.setList(skuTwoList);
            // The thumbnail follows the first matching entry; an empty result leaves the previous
            // image in place.
            if (skuTwoList.size() > 0) {
                ImageLoader.load(skuTwoList.get(0).thumbUrl, binding.thumbIv);
            }
        }
    }

    private String selectedValueId;

    /**
     * Replaces skuAdapter on skuTwoRv, so later filterSkuList updates still change skuAdapter but
     * are no longer shown.
     */
    private void showSpecChildren(List<GoodDetailsResult.SpecChildBean> list) {
        binding.specTv.setVisibility(View.GONE);
        binding.skuOneRv.setVisibility(View.GONE);
        binding.skuTwoRv.setAdapter(specAdapter);
        specAdapter.setList(list);
        if (list.size() > 0) {
            ImageLoader.load(list.get(0).thumbUrl, binding.thumbIv);
        }
    }

    private void updateGrouponButton(GoodDetailsResult.GrouponBean grouponBean) {
        if (grouponBean != null) {
            // A non-null groupon turns the confirm button into a group-buy label with the group
            // size; null falls back to the add-to-cart label.
            String groupTitle = String.format("开 %d 件团", grouponBean.activityNum);
            binding.confirmTv.setText(groupTitle);
        } else {
            binding.confirmTv.setText("加入购物车");
        }
    }

    /**
     * Handles both buttons and tells them apart by comparing the clicked view with the binding's
     * views.
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            if (view == binding.closeView) {
                dismiss();
            } else if (view == binding.confirmTv) {
                // The result comes back through submitSuccess, which calls postSubmitEvent.
                viewModel.submit();
            }
        }
    };

    @Override
    public void afterViewBind(View rootView, Bundle saveInstanceState) {
        binding.closeView.setOnClickListener(clickListener);
        binding.confirmTv.setOnClickListener(clickListener);
        viewModel = new ViewModelProvider(requireActivity()).get(GoodDetailsViewModel.class);
        searchTitle = getParams(requireArguments()).getString("searchTitle");

        viewModel.searchTitle.setValue(searchTitle);
        viewModel.loadSkuInfo();

        setupOneAdapter();
        setupSkuAdapter();
        setupSpecAdapter();
        onViewModelObserver();
    }

    @Override
    public View getContentView() {
        binding = EcGoodSkuFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog closes on back press or a tap outside it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                final WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Integer division runs first: a 2340-pixel screen gives 2340 / 8 = 292, then 292
                // * 5 = 1460, slightly under five eighths when the height is not a multiple of 8.
                lp.height = ScreenUtils.getScreenHeight() / 8 * 5;
                window.setAttributes(lp);
                window.setWindowAnimations(com.renvonia.lib.common.R.style.BottomInAndOutStyle);
            }
        }
    }

    private void setupOneAdapter() {
        // Lays the first-level value chips out left to right, wrapping into new rows.
        FlexboxLayoutManager flexLayout = new FlexboxLayoutManager(requireContext());
        flexLayout.setFlexDirection(FlexDirection.ROW);
        flexLayout.setFlexWrap(FlexWrap.WRAP);
        flexLayout.setJustifyContent(JustifyContent.FLEX_START);
        binding.skuOneRv.setLayoutManager(flexLayout);
        // Adapters are kept in fields and only created when null, so a rebuilt view reuses the
        // same adapter and its items.
        if (oneAdapter == null) {
            oneAdapter = new GoodSkuOneAdapter();
        }
        binding.skuOneRv.setAdapter(oneAdapter);
        oneAdapter.setOnItemClickListener((adapter, view, position) -> onOneItemClick(adapter, view, position));
    }

    private void setupSpecAdapter() {
        if (specAdapter == null) {
            specAdapter = new GoodSkuTwoAdapter();
        }
        // Only the minus and plus frames raise child clicks.
        specAdapter.addChildClickViewIds(R.id.skuMinusFl, R.id.skuAddFl);
        specAdapter.setOnItemChildClickListener((adapter, view, position) -> onSpecChildClick(adapter, view, position));
    }

    /**
     * Keeps each quantity between 0 and availableNum; with availableNum 3 it goes 0, 1, 2, 3 and a
     * fourth plus shows the out-of-stock toast. Unlike onSkuChildClick, no first-level total is
     * touched.
     */
    private void onSpecChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.skuMinusFl) {
            GoodDetailsResult.SpecChildBean childBean = specAdapter.getItem(position);
            int selectNumber = childBean.selectNumber;
            if (selectNumber == 0) {
                ToastUtils.showShort("不能再减了");
            } else {
                selectNumber--;
                childBean.selectNumber = selectNumber;
                specAdapter.notifyItemChanged(position);
            }
        } else if (view.getId() == R.id.skuAddFl) {
            GoodDetailsResult.SpecChildBean childBean = specAdapter.getItem(position);
            int availableNum = childBean.availableNum;
            int selectNumber = childBean.selectNumber;
            if (availableNum == selectNumber) {
                ToastUtils.showShort("库存不足");
            } else {
                selectNumber++;
                childBean.selectNumber = selectNumber;
                specAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Attaches skuAdapter to skuTwoRv as the initial lower list.
     */
    public void setupSkuAdapter() {
        if (skuAdapter == null) {
            skuAdapter = new GoodSkuTwoAdapter();
        }
        binding.skuTwoRv.setAdapter(skuAdapter);
        skuAdapter.addChildClickViewIds(R.id.skuMinusFl, R.id.skuAddFl);
        skuAdapter.setOnItemChildClickListener((adapter, view, position) -> onSkuChildClick(adapter, view, position));
    }

    /**
     * Besides the entry's own count, it moves the first-level total at selectedPosition by one in
     * step, so the total stays equal to the sum filterSkuList computes; a plus on an entry going
     * from 2 to 3 raises a total of 3 to 4.
     */
    private void onSkuChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.skuMinusFl) {
            GoodDetailsResult.SpecChildBean childBean = skuAdapter.getItem(position);
            int selectNumber = childBean.selectNumber;
            if (selectNumber == 0) {
                ToastUtils.showShort("不能再减了");
            } else {
                selectNumber--;
                childBean.selectNumber = selectNumber;
                skuAdapter.notifyItemChanged(position);

                GoodDetailsResult.SpecChildBean labelBean = oneAdapter.getItem(selectedPosition);
                labelBean.selectTotalNumber--;
                oneAdapter.notifyItemChanged(selectedPosition);
            }
        } else if (view.getId() == R.id.skuAddFl) {
            GoodDetailsResult.SpecChildBean childBean = skuAdapter.getItem(position);
            int availableNum = childBean.availableNum;
            int selectNumber = childBean.selectNumber;
            if (availableNum == selectNumber) {
                ToastUtils.showShort("库存不足");
            } else {
                selectNumber++;
                childBean.selectNumber = selectNumber;
                skuAdapter.notifyItemChanged(position);

                GoodDetailsResult.SpecChildBean labelBean = oneAdapter.getItem(selectedPosition);
                labelBean.selectTotalNumber++;
                oneAdapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    /**
     * Index into oneAdapter for the chosen first-level value; 0 points at the first item.
     */
    private int selectedPosition = 0;

    private void onOneItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        oneAdapter.setSelectedPosition(position);
        selectedPosition = position;
        GoodDetailsResult.SpecChildBean valueBean = oneAdapter.getItem(position);
        selectedValueId = valueBean.valueId;
        // Filters at once with the current skuTwoList value, because the observer only fires when
        // a new list is emitted.
        if (viewModel.skuTwoList.getValue() != null) {
            filterSkuList(viewModel.skuTwoList.getValue());
        }
    }

    /**
     * The emitted value is not read: every emission posts a CartEvent with type 1 and closes the
     * dialog.
     */
    private void postSubmitEvent(Boolean aBoolean) {
        CartEvent req = new CartEvent();
        req.type = 1;
        EventBus.getDefault().post(req);
        dismiss();
    }

    private void setPriceText(String str) {
        // The formatted price is shown with a yuan sign in front.
        String price = PriceFormatter.format(str);
        binding.priceTv.setText("¥" + price);
    }
}
