/*
 * Shows a bottom-sheet dialog where the user picks a first-level spec and steps quantities of
 * second-level spec items, driven by LiveData from CartGoodSkuViewModel. afterViewBind wires the
 * close and confirm clicks and sets up three adapters, and onViewModelObserver routes each
 * LiveData to a display or filter method. The selected first-level valueId, which comes either
 * from the view model or from a click, decides which second-level items filterSkuTwoList shows and
 * whose total changes when a quantity is stepped. When confirmResult emits, the fragment posts a
 * CartEvent of type 1 on the default EventBus and closes.
 */
package com.renvonia.module.mine.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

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
import com.renvonia.module.mine.R;
import com.renvonia.module.mine.data.CartGoodBean;
import com.renvonia.module.mine.model.CartGoodSkuViewModel;

import modules.framework.core.base.click.ViewClickListener;
import lib.base.core.biz.util.CartEvent;
import lib.base.core.biz.util.ImageLoader;
import shared.lib.core.ui.format.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 规格sku
 */
public class CartGoodSkuFragment extends TempDialogFragment<CartGoodSkuViewModel> {

    private EcGoodSkuFragmentBinding binding;
    private GoodSkuOneAdapter skuOneAdapter;
    private GoodSkuTwoAdapter skuTwoAdapter;
    /**
     * valueId of the chosen first-level item; filtering does nothing while it is null or empty.
     */
    private String selectedValueId;
    /**
     * Index in skuOneAdapter whose selectTotalNumber is moved by second-level quantity steps;
     * clicks and filterSkuTwoList keep it matched to selectedValueId.
     */
    private int selectedPosition = 0;
    /**
     * Second-level adapter used in place of skuTwoAdapter once specChildList arrives; its quantity
     * steps change no first-level totals.
     */
    private GoodSkuTwoAdapter cartSkuTwoAdapter;

    /**
     * Confirm only asks the view model; the dialog closes later, in onConfirmEvent, when
     * confirmResult emits.
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v == binding.closeView) {
                dismiss();
            } else if (v == binding.confirmTv) {
                getViewModel().confirm();
            }
        }
    };

    private void showGoodName(String goodName) {
        binding.nameTv.setText(goodName);
    }

    private void setSelectedValueId(String selectedValueId) {
        this.selectedValueId = selectedValueId;
    }

    private void updateSkuOneList(List<GoodDetailsResult.SpecChildBean> skuList) {
        if (skuOneAdapter != null) {
            skuOneAdapter.setList(skuList);
        }
    }

    private void refreshSkuFilter(List<GoodDetailsResult.SpecChildBean> childList) {
        filterSkuTwoList(childList);
    }

    /**
     * Switches the dialog to a single list by hiding the name and the first-level list and giving
     * the second-level RecyclerView cartSkuTwoAdapter, so later filter updates to skuTwoAdapter
     * are no longer on screen. It needs initCartSkuAdapter to have run first. With an empty list,
     * the thumbnail is left as it was.
     */
    private void showSpecChildList(List<GoodDetailsResult.SpecChildBean> childList) {
        binding.nameTv.setVisibility(View.GONE);
        binding.skuOneRv.setVisibility(View.GONE);
        binding.skuTwoRv.setAdapter(cartSkuTwoAdapter);
        cartSkuTwoAdapter.setList(childList);
        if (childList.size() > 0) {
            ImageLoader.loadRoundImage(childList.get(0).thumbUrl, binding.thumbIv, 8);
        }
    }

    /**
     * Keeps only the second-level items whose valueId equals selectedValueId. It also sets each
     * first-level item's selectTotalNumber to the sum of selectNumber over the second-level items
     * with its valueId; for example, counts of 2 and 3 give a total of 5.
     */
    private void filterSkuTwoList(List<GoodDetailsResult.SpecChildBean> skuTwoList) {
        // A null or empty selection leaves the lists, the totals and selectedPosition untouched.
        if (!StringUtils.isEmpty(selectedValueId)) {
            List<GoodDetailsResult.SpecChildBean> filterList = new ArrayList<>();
            for (GoodDetailsResult.SpecChildBean skuTwoBean : skuTwoList) {
                if (StringUtils.equals(selectedValueId, skuTwoBean.valueId)) {
                    filterList.add(skuTwoBean);
                }
            }
            for (GoodDetailsResult.SpecChildBean skuParent : skuOneAdapter.getData()) {
                int sum = 0;
                // Sums over the full list rather than filterList, so every first-level item's
                // total is refreshed, not only the selected one.
                for (GoodDetailsResult.SpecChildBean skuTwoBean : skuTwoList) {
                    if (StringUtils.equals(skuParent.valueId, skuTwoBean.valueId)) {
                        sum += skuTwoBean.selectNumber;
                    }
                }
                skuParent.selectTotalNumber = sum;
                if (StringUtils.equals(selectedValueId, skuParent.valueId)) {
                    // Keeps selectedPosition matched to a selection that came from the view model
                    // rather than from a click; if no item matches, the old position stays.
                    selectedPosition = skuOneAdapter.getData().indexOf(skuParent);
                }
            }
            if (skuOneAdapter != null) {
                // A full redraw, because any first-level total may have changed.
                skuOneAdapter.notifyDataSetChanged();
            }
            if (skuTwoAdapter != null) {
                LogUtils.d("filterHandle>>>> skuTwoList.size()");
                skuTwoAdapter.setList(filterList);
                if (filterList.size() > 0) {
                    // The thumbnail follows the first item that matches the filter; with no match,
                    // the old image stays.
                    ImageLoader.load(filterList.get(0).thumbUrl, binding.thumbIv);
                }
            }
        }
    }

    /**
     * Puts spuId and the sku list into the arguments under the keys spuId and skuList; the list
     * goes in through putSerializable, which is why it must be an ArrayList.
     */
    public static CartGoodSkuFragment newInstance(String spuId, ArrayList<CartGoodBean.GoodSkuBean> skuList) {
        CartGoodSkuFragment fragment = new CartGoodSkuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("spuId", spuId);
        bundle.putSerializable("skuList", skuList);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initCartSkuAdapter() {
        if (cartSkuTwoAdapter == null) {
            cartSkuTwoAdapter = new GoodSkuTwoAdapter();
        }
        cartSkuTwoAdapter.addChildClickViewIds(R.id.skuMinusFl, R.id.skuAddFl);
        // Only the minus and plus frames registered above reach onCartSkuChildClick.
        cartSkuTwoAdapter.setOnItemChildClickListener((adapter, view, position) -> onCartSkuChildClick(adapter, view, position));
    }

    private void initSkuOneAdapter() {
        // Lays first-level items out in rows that wrap and start from the left edge.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.skuOneRv.setLayoutManager(flexboxLayoutManager);
        if (skuOneAdapter == null) {
            skuOneAdapter = new GoodSkuOneAdapter();
        }
        binding.skuOneRv.setAdapter(skuOneAdapter);
        skuOneAdapter.setOnItemClickListener((adapter, view, position) -> onSkuOneItemClick(adapter, view, position));
    }

    /**
     * Keeps selectNumber between 0 and availableNum: minus stops at zero and plus stops when the
     * count equals availableNum, each with a toast, and only the changed row is redrawn. With
     * availableNum 3, plus moves 2 to 3, and the next plus only shows the toast.
     */
    private void onCartSkuChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.skuMinusFl) {
            GoodDetailsResult.SpecChildBean child = cartSkuTwoAdapter.getItem(position);
            if (child.selectNumber == 0) {
                ToastUtils.showShort("不能再减了");
            } else {
                child.selectNumber--;
                cartSkuTwoAdapter.notifyItemChanged(position);
            }
        } else if (view.getId() == R.id.skuAddFl) {
            GoodDetailsResult.SpecChildBean child = cartSkuTwoAdapter.getItem(position);
            if (child.availableNum == child.selectNumber) {
                ToastUtils.showShort("库存不足");
            } else {
                child.selectNumber++;
                cartSkuTwoAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Highlights the clicked item and makes its valueId the filter, then refilters the view
     * model's current second-level list; if there is no list yet, only the highlight and the
     * selection change.
     */
    private void onSkuOneItemClick(BaseQuickAdapter adapter, View view, int position) {
        skuOneAdapter.setSelectedPosition(position);
        selectedPosition = position;
        selectedValueId = skuOneAdapter.getItem(position).valueId;
        if (getViewModel().skuTwoList.getValue() != null) {
            filterSkuTwoList(getViewModel().skuTwoList.getValue());
        }
    }

    /**
     * Uses the same bounds as the cart list, but each step also moves the selected first-level
     * item's selectTotalNumber by one, so it stays equal to the sum computed in filterSkuTwoList.
     * Example: with a total of 5, a plus on a child at 2 of 4 gives the child 3 and the total 6.
     */
    private void onSkuTwoChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.skuMinusFl) {
            GoodDetailsResult.SpecChildBean child = skuTwoAdapter.getItem(position);
            if (child.selectNumber == 0) {
                ToastUtils.showShort("不能再减了");
            } else {
                child.selectNumber--;
                skuTwoAdapter.notifyItemChanged(position);
                skuOneAdapter.getItem(selectedPosition).selectTotalNumber--;
                skuOneAdapter.notifyItemChanged(selectedPosition);
            }
        } else if (view.getId() == R.id.skuAddFl) {
            GoodDetailsResult.SpecChildBean child = skuTwoAdapter.getItem(position);
            if (child.availableNum == child.selectNumber) {
                ToastUtils.showShort("库存不足");
            } else {
                child.selectNumber++;
                skuTwoAdapter.notifyItemChanged(position);
                skuOneAdapter.getItem(selectedPosition).selectTotalNumber++;
                skuOneAdapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    /**
     * The confirm value is not read, so any emission posts the event and closes the dialog.
     */
    private void onConfirmEvent(Boolean confirm) {
        CartEvent cartEvent = new CartEvent();
        cartEvent.type = 1;
        EventBus.getDefault().post(cartEvent);
        dismiss();
    }

    private void showPrice(String price) {
        // The formatted price is shown with the ¥ sign in front.
        price = PriceFormatter.format(price);
        binding.priceTv.setText("¥" + price);
    }

    private void showGoodSubtitle(String subtitle) {
        binding.subtitleTv.setText(subtitle);
    }

    /**
     * filterSkuTwoList reads skuOneAdapter's data, so the first-level adapter is created here,
     * before any second-level filtering can run.
     */
    @Override
    public void afterViewBind(View contentView, Bundle savedInstanceState) {
        binding.closeView.setOnClickListener(clickListener);
        binding.confirmTv.setOnClickListener(clickListener);
        initSkuOneAdapter();
        initSkuTwoAdapter();
        initCartSkuAdapter();
    }

    @Override
    public View getContentView() {
        // Every other method that touches views goes through this binding, so it must be created
        // before afterViewBind runs.
        binding = EcGoodSkuFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Installs skuTwoAdapter as the default second-level adapter; showSpecChildList may later
     * replace it on screen.
     */
    public void initSkuTwoAdapter() {
        if (skuTwoAdapter == null) {
            skuTwoAdapter = new GoodSkuTwoAdapter();
        }
        binding.skuTwoRv.setAdapter(skuTwoAdapter);
        skuTwoAdapter.addChildClickViewIds(R.id.skuMinusFl, R.id.skuAddFl);
        skuTwoAdapter.setOnItemChildClickListener((adapter, view, position) -> onSkuTwoChildClick(adapter, view, position));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);//设置可取消
            dialog.setCanceledOnTouchOutside(true);//点击自身以外部分也可取消
            Window window = dialog.getWindow();
            if (window != null) {
                // Replaces the default window background with a transparent one; the gravity and
                // width below pin the dialog to the bottom across the full screen width.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Divides before multiplying, so the result rounds down in steps of five. A screen
                // height of 1999 gives 249 * 5 = 1245.
                wlp.height = (ScreenUtils.getScreenHeight() / 8) * 5;//设置高度为屏幕高度的5/8
                window.setAttributes(wlp);
                window.setWindowAnimations(com.renvonia.lib.common.R.style.BottomInAndOutStyle);//添加进退动画效果
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewModelObserver() {
        // Each LiveData is observed with this fragment as the lifecycle owner.
        getViewModel().confirmResult.observe(this, confirm -> onConfirmEvent(confirm));
        getViewModel().price.observe(this, price -> showPrice(price));
        getViewModel().subtitle.observe(this, subtitle -> showGoodSubtitle(subtitle));
        getViewModel().goodName.observe(this, goodName -> showGoodName(goodName));
        // A new selectedValueId is only stored; the filter runs on the next skuTwoList emission or
        // the next first-level click.
        getViewModel().selectedValueId.observe(this, selectedValueId -> setSelectedValueId(selectedValueId));
        getViewModel().skuOneList.observe(this, skuList -> updateSkuOneList(skuList));
        getViewModel().skuTwoList.observe(this, skuTwoList -> refreshSkuFilter(skuTwoList));
        getViewModel().specChildList.observe(this, childList -> showSpecChildList(childList));
    }
}
