/*
 * Renders the shop introduction delivered by the ShopFactoryViewModel shared with the host
 * activity. afterViewBind requests the intro, then observes it. Each delivered ShopIntroBean is
 * drawn by bindIntro. The description and data items are always bound. The tags, highlight, team
 * and remark sections are shown or hidden by null checks on their fields. Tapping the main image
 * opens BrowserActivity with that image's URL.
 */
package com.renvonia.module.ecbase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.lib.common.BizFragment;
import com.renvonia.lib.common.BrowserActivity;
import com.renvonia.module.ecbase.adapter.HighlightAdapter;
import com.renvonia.module.ecbase.adapter.ShopDataItemAdapter;
import com.renvonia.module.ecbase.adapter.TeamAdapter;
import com.renvonia.module.ecbase.databinding.EcShopIntroFragmentBinding;
import com.renvonia.module.ecbase.model.ShopFactoryViewModel;

import lib.base.core.biz.util.ImageLoader;
import modules.framework.core.base.click.ViewClickListener;
import core.app.common.widget.flow.adapter.FlowTagAdapter;
import core.app.shop.intro.adapter.TextTagAdapter;
import core.app.shop.intro.bean.ShopIntroBean;

import java.util.ArrayList;

public class ShopIntroFragment extends BizFragment {

    private EcShopIntroFragmentBinding binding;
    private ShopFactoryViewModel viewModel;
    /**
     * Holds the data-item adapter across view recreation; the highlight and team adapters are
     * rebuilt on every bind instead.
     */
    private ShopDataItemAdapter adapter;

    @Override
    public void afterViewBind(View parent, Bundle savedInstanceState) {
        super.afterViewBind(parent, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(ShopFactoryViewModel.class);
        if (adapter == null) {
            adapter = new ShopDataItemAdapter();
        }
        binding.rvDataItems.setAdapter(adapter);
        // The load is requested before the observer is attached. A LiveData observer still
        // receives the latest value when it starts observing, so the first result reaches
        // bindIntro.
        viewModel.loadShopIntro();
        onViewModelObserver();
    }

    @Override
    public View getContentView() {
        binding = EcShopIntroFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewModelObserver() {
        viewModel.shopIntro.observe(getViewLifecycleOwner(), intro -> bindIntro(intro));
    }

    /**
     * A field that is non-null but empty still shows its title, with nothing beneath it.
     */
    private void bindIntro(final ShopIntroBean intro) {
        binding.tvDescription.setText(intro.description);
        if (adapter != null) {
            adapter.setList(intro.dataItems);
        }

        if (intro.tags != null) {
            binding.tvTagsTitle.setVisibility(View.VISIBLE);
            binding.tagFlowLayout.setVisibility(View.VISIBLE);
            // A fresh tag adapter is created and filled on each bind.
            FlowTagAdapter<String> tagAdapter = new TextTagAdapter();
            binding.tagFlowLayout.setAdapter(tagAdapter);
            tagAdapter.setData(intro.tags);
        } else {
            binding.tvTagsTitle.setVisibility(View.GONE);
            binding.tagFlowLayout.setVisibility(View.GONE);
        }

        // When the highlight has no images, only the content text is hidden; the title and the
        // image list stay visible. The content text is set in both cases.
        if (intro.highlight != null) {
            binding.tvHighlightTitle.setVisibility(View.VISIBLE);
            binding.rvHighlight.setVisibility(View.VISIBLE);
            if (intro.highlight.images == null) {
                binding.tvHighlightContent.setVisibility(View.GONE);
            } else {
                binding.tvHighlightContent.setVisibility(View.VISIBLE);
                // This local adapter is separate from the data-item adapter field of the same
                // name.
                BaseQuickAdapter<String, BaseViewHolder> adapter = new HighlightAdapter();
                binding.rvHighlight.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.rvHighlight.setAdapter(adapter);
                adapter.setList(intro.highlight.images);
            }
            binding.tvHighlightContent.setText(intro.highlight.content);
        } else {
            binding.tvHighlightTitle.setVisibility(View.GONE);
            binding.tvHighlightContent.setVisibility(View.GONE);
            binding.rvHighlight.setVisibility(View.GONE);
        }

        if (intro.teamImages != null) {
            binding.tvTeamTitle.setVisibility(View.VISIBLE);
            binding.rvTeam.setVisibility(View.VISIBLE);
            BaseQuickAdapter<String, BaseViewHolder> adapter = new TeamAdapter();
            // Four columns, so for example six team images fill one row of four and a second row
            // of two.
            binding.rvTeam.setLayoutManager(new GridLayoutManager(getContext(), 4));
            binding.rvTeam.setAdapter(adapter);
            adapter.setList(intro.teamImages);
        } else {
            binding.tvTeamTitle.setVisibility(View.GONE);
            binding.rvTeam.setVisibility(View.GONE);
        }

        if (intro.remark == null) {
            binding.tvRemark.setVisibility(View.GONE);
            binding.tvRemarkTitle.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemarkTitle.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(intro.remark);
        }

        // intro is captured by the click listener, so a tap opens the image from the bind that set
        // it. The URL is sent as a one-element JSON array under the "json" extra.
        ImageLoader.load(intro.imageUrl, binding.ivImage);
        binding.ivImage.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(intro.imageUrl);
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("json", JSON.toJSONString(imageUrls));
                getContext().startActivity(intent);
            }
        });
    }
}
