/*
 * Shows a dismissible dialog that lists either a goods item's service entries or its parameter
 * entries, chosen by an integer "searchType" argument. Each factory stores its list under "data"
 * together with the type. afterViewBind reads both back through getParams, sets the title and
 * attaches the matching adapter to the shared recycler view. Type 1 uses GoodServiceAdapter and
 * type 2 GoodParamAdapter; any other value leaves the title and list unset.
 */
package com.renvonia.module.ecbase.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvonia.lib.common.sku.GoodDetailsResult;
import com.renvonia.lib.common.temp.TempDialogFragment;
import com.renvonia.lib.ui.databinding.UiTitleRecyclerviewFragmentBinding;
import com.renvonia.module.ecbase.adapter.GoodParamAdapter;
import com.renvonia.module.ecbase.adapter.GoodServiceAdapter;

import modules.framework.core.base.click.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品服务
 */
public class GoodServiceFragment extends TempDialogFragment {

    /**
     * Set in getContentView and read in afterViewBind, so getContentView has to run first.
     */
    private UiTitleRecyclerviewFragmentBinding binding;

    /**
     * Callers pair this list with searchType 1: afterViewBind picks the adapter from the type
     * alone, so a mismatched type feeds service beans to the parameter adapter.
     */
    public static GoodServiceFragment newServiceInstance(int searchType,
            ArrayList<GoodDetailsResult.GoodServiceBean> goodServiceBeans) {
        GoodServiceFragment fragmentService = new GoodServiceFragment();
        Bundle bundleService = new Bundle();
        bundleService.putSerializable("data", goodServiceBeans);
        bundleService.putInt("searchType", searchType);
        fragmentService.setArguments(bundleService);
        return fragmentService;
    }

    /**
     * Pair with searchType 2 for the same reason; the list is stored as an ArrayList because
     * Bundle.putSerializable needs a Serializable value.
     */
    public static GoodServiceFragment newParamInstance(int searchType,
            ArrayList<GoodDetailsResult.GoodParamBean> paramBeans) {
        GoodServiceFragment fragmentParam = new GoodServiceFragment();
        Bundle bundleParam = new Bundle();
        bundleParam.putSerializable("data", paramBeans);
        bundleParam.putInt("searchType", searchType);
        fragmentParam.setArguments(bundleParam);
        return fragmentParam;
    }

    /**
     * Shared by the close button and the dismiss area, so either one closes the dialog.
     */
    private ViewClickListener closeClickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            dismiss();
        }
    };

    /**
     * This dialog observes no LiveData; everything it shows comes from its arguments.
     */
    @Override
    public void onViewModelObserver() {

    }

    @Override
    public View getContentView() {
        binding = UiTitleRecyclerviewFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void afterViewBind(View rootView, Bundle saveInstanceState) {
        binding.closeView.setOnClickListener(closeClickListener);
        binding.dismissView.setOnClickListener(closeClickListener);

        // Defaults to 1 when the key is absent, so a missing type shows the service view.
        int searchType = getParams(requireArguments()).getInt("searchType", 1);
        if (searchType == 1) {
            binding.titleTv.setText("服务保障");
            // Unchecked cast: generic types are erased, so a list of the wrong element type is not
            // caught here and only fails when the adapter reads an element.
            List<GoodDetailsResult.GoodServiceBean> goodServiceBeans = (List<GoodDetailsResult.GoodServiceBean>) getParams(
                    requireArguments()).getSerializable("data");
            // When "data" is missing, no adapter is attached and the list stays empty, although
            // the title is already set.
            if (goodServiceBeans != null) {
                BaseQuickAdapter<GoodDetailsResult.GoodServiceBean, BaseViewHolder> serviceAdapter = new GoodServiceAdapter();
                binding.recyclerView.setAdapter(serviceAdapter);
                serviceAdapter.setList(goodServiceBeans);
            }
        } else if (searchType == 2) {
            binding.titleTv.setText("产品参数");
            List<GoodDetailsResult.GoodParamBean> goodParamBeans = (List<GoodDetailsResult.GoodParamBean>) getParams(
                    requireArguments()).getSerializable("data");
            // The parameter branch attaches its adapter and passes the list whether or not "data"
            // was present.
            BaseQuickAdapter<GoodDetailsResult.GoodParamBean, BaseViewHolder> paramAdapter = new GoodParamAdapter();
            binding.recyclerView.setAdapter(paramAdapter);
            paramAdapter.setList(goodParamBeans);
        }
    }
}
