/*
 * Shows the shop's brands as a two-column grid with pull-to-refresh. The data comes from the
 * ShopFactoryViewModel shared with the host activity. afterViewBind builds the list, registers the
 * brandList observer and starts the first load. Each refresh calls loadBrands again, and every
 * list delivered to the observer replaces the grid and stops the refresh spinner. An empty list
 * shows the "no brands" placeholder view.
 */
package com.renvonia.module.ecbase.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.renvonia.lib.common.BizFragment;
import com.renvonia.lib.common.adapter.ShopBrandAdapter;
import com.renvonia.lib.common.utils.UICompatUtils;
import com.renvonia.lib.ui.databinding.UiSwipeRecyclerViewBinding;
import com.renvonia.module.ecbase.R;
import com.renvonia.module.ecbase.model.ShopFactoryViewModel;

import core.app.common.widget.empty.EmptyViewHelper;

import java.util.List;

public class ShopBrandFragment extends BizFragment {

    private UiSwipeRecyclerViewBinding binding;
    private ShopBrandAdapter adapter;
    private ShopFactoryViewModel viewModel;

    /**
     * Triggered by the swipe gesture; the spinner is cleared only when showBrands receives the
     * next list.
     */
    private void onRefresh() {
        viewModel.loadBrands();
    }

    /**
     * setList replaces the whole contents, and stopping the spinner here is harmless on the first
     * load, when none is showing.
     */
    private void showBrands(List brands) {
        binding.swipeRefreshLayout.setRefreshing(false);
        adapter.setList(brands);
    }

    @Override
    public void afterViewBind(View parent, Bundle savedInstanceState) {
        super.afterViewBind(parent, savedInstanceState);
        binding.recyclerView.setBackgroundColor(UICompatUtils.getColor(requireContext(), R.color.color_white));
        viewModel = new ViewModelProvider(requireActivity()).get(ShopFactoryViewModel.class);
        // The adapter survives view recreation and is attached again to each newly inflated
        // RecyclerView.
        if (adapter == null) {
            adapter = new ShopBrandAdapter();
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Every cell gets 24dp on top. The left column (span 0) gets 40dp outside and 24dp inside,
        // and the right column (span 1) mirrors it. That gives 40dp screen margins and a 48dp gap
        // between the columns, since 24 + 24 = 48. No other span index occurs with a span count of
        // 2.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();

                outRect.top = SizeUtils.dp2px(24.0F);

                if (spanIndex == 0) {
                    outRect.left = SizeUtils.dp2px(40.0F);
                    outRect.right = SizeUtils.dp2px(24.0F);
                } else if (spanIndex == 1) {
                    outRect.left = SizeUtils.dp2px(24.0F);
                    outRect.right = SizeUtils.dp2px(40.0F);
                }
            }
        });

        binding.recyclerView.setAdapter(adapter);
        // The observer is registered before loadBrands is called, so the first result has
        // somewhere to go.
        onViewModelObserver();
        viewModel.loadBrands();
        View emptyView = EmptyViewHelper.createEmptyView(requireActivity(), R.drawable.cart_bg_empty, "暂无品牌");
        adapter.setEmptyView(emptyView);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_01);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());

    }

    @Override
    public View getContentView() {
        binding = UiSwipeRecyclerViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewModelObserver() {
        viewModel.brandList.observe(getViewLifecycleOwner(), list -> showBrands(list));
    }
}
