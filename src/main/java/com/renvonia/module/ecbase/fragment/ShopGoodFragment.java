/*
 * A paged, two-column grid of the shop's goods under a sort and filter bar. It shares a
 * ShopFactoryViewModel with the host activity. afterViewBind sets the default sort, requests the
 * first page and wires GoodSortController. Sort changes and confirmed filters go to the view
 * model, which reloads. The goodsList observer uses viewModel.pageIndex to either replace or
 * append items. The hasMore observer closes the load-more footer once no pages remain.
 */
package com.renvonia.module.ecbase.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.renvonia.lib.common.BizFragment;
import com.renvonia.lib.common.adapter.GridGoodAdapter;
import com.renvonia.lib.common.filter.FilterGoodFragment;
import com.renvonia.lib.common.utils.HomeGridItemDecoration;
import com.renvonia.lib.ui.databinding.FilterGoodRecyclerViewBinding;
import com.renvonia.module.ecbase.R;
import com.renvonia.module.ecbase.model.ShopFactoryViewModel;

import core.app.common.support.view.GoodSortController;
import core.app.common.widget.empty.EmptyViewHelper;

import java.util.List;

public class ShopGoodFragment extends BizFragment {

    private FilterGoodRecyclerViewBinding binding;
    private GridGoodAdapter adapter;
    private ShopFactoryViewModel viewModel;
    private FilterGoodFragment filterFragment;
    private StaggeredGridLayoutManager staggeredLayoutManager;

    /**
     * The adapter is reused across view recreation. Scrolling to the end triggers loadMoreGoods,
     * and an empty list shows the "no goods" placeholder.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new GridGoodAdapter();
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new HomeGridItemDecoration(false));
        binding.recyclerView.setAdapter(adapter);
        // The listener reads the viewModel field when it fires, so it sees the instance assigned
        // later in afterViewBind.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.loadMoreGoods();
            }
        });
        View emptyView = EmptyViewHelper.createEmptyView(requireActivity(), R.drawable.cart_bg_empty, "暂无商品");
        adapter.setEmptyView(emptyView);
    }

    /**
     * The page is decided by pageIndex at delivery time. With pageIndex 1 the grid is replaced.
     * With 2 or more, the new page is appended after the existing items. loadMoreComplete resets
     * the footer so the next scroll to the end can request again.
     */
    private void onGoodsLoaded(List goods) {
        if (adapter != null) {
            // the first page replaces the list, later pages are appended
            if (viewModel.pageIndex == 1) {
                adapter.setList(goods);
            } else {
                adapter.addData(goods);
            }
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Only a false value acts; true leaves the footer able to load more.
     */
    private void onHasMoreChanged(Boolean hasMore) {
        if (!hasMore) {
            if (adapter != null) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void afterViewBind(View parent, Bundle savedInstanceState) {
        // Pull-to-refresh is turned off, so new pages arrive only through the load-more footer and
        // the sort or filter actions.
        binding.swipeRefreshLayout.setEnabled(false);
        binding.filterBar.extraView.setVisibility(View.GONE);
        initAdapter();
        viewModel = new ViewModelProvider(requireActivity()).get(ShopFactoryViewModel.class);
        // Set before the first refreshGoods so that the initial page uses the "COMPOSITE" sort.
        viewModel.sortType = "COMPOSITE";
        viewModel.refreshGoods();
        new GoodSortController(requireActivity(), binding.filterBar, new GoodSortController.Listener() {
            @Override
            public void onSortChanged(String sortedType) {
                // The sort is stored and reloaded only when it is not empty.
                if (!StringUtils.isEmpty(sortedType)) {
                    viewModel.sortType = sortedType;
                    viewModel.refreshGoods();
                }
            }

            @Override
            public void onFilterClick() {
                // Built once and reused on later taps, so the sheet keeps its state. The shopId is
                // taken at the moment of creation.
                if (filterFragment == null) {
                    filterFragment = FilterGoodFragment.newInstance(
                            "shop.goods.filter",
                            "",
                            "",
                            "",
                            viewModel.shopId,
                            ""
                    );
                }
                filterFragment.show(getActivity());
                // The confirm listener is set again on each open, replacing the previous one. The
                // chosen filters go to filterGoods and the sheet closes.
                filterFragment.setConfirmFilterListener((featureList, minPrice, maxPrice, categoryList, brandNameMap) -> {
                    viewModel.filterGoods(featureList, minPrice, maxPrice, categoryList, brandNameMap);
                    filterFragment.dismiss();
                });
            }
        }).init();
        // Observers are registered after the first refreshGoods request has been made.
        onViewModelObserver();
    }

    @Override
    public View getContentView() {
        binding = FilterGoodRecyclerViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewModelObserver() {
        viewModel.goodsList.observe(getViewLifecycleOwner(), list -> onGoodsLoaded(list));
        viewModel.hasMore.observe(getViewLifecycleOwner(), hasMore -> onHasMoreChanged(hasMore));
    }
}
