/*
 * Builds a three-tab shop screen in code: a vertical LinearLayout with a TabLayout above a
 * ViewPager2, linked by a TabLayoutMediator. The shopId extra is stored on the view model before
 * the pager and its fragments exist.
 */
package com.renvonia.module.ecbase.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renvonia.lib.common.BizActivity;
import com.renvonia.module.ecbase.fragment.ShopBrandFragment;
import com.renvonia.module.ecbase.fragment.ShopGoodFragment;
import com.renvonia.module.ecbase.fragment.ShopIntroFragment;
import com.renvonia.module.ecbase.model.ShopFactoryViewModel;

public class ShopActivity extends BizActivity<ShopFactoryViewModel> {

  private static final String[] TITLES = {"商品", "品牌", "简介"};

  @Override
  public View getContentView() {
    getViewModel().shopId = getIntent().getStringExtra("shopId");
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    TabLayout tabLayout = new TabLayout(this);
    ViewPager2 viewPager = new ViewPager2(this);
    root.addView(tabLayout);
    root.addView(viewPager, LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT);
    viewPager.setAdapter(new FragmentStateAdapter(this) {
      @NonNull
      @Override
      public Fragment createFragment(int position) {
        // Position 0 gives goods, 1 gives brands, and any other position gives the intro page,
        // which with three titles is position 2.
        return position == 0 ? new ShopGoodFragment()
            : position == 1 ? new ShopBrandFragment() : new ShopIntroFragment();
      }

      @Override
      public int getItemCount() {
        // The page count follows TITLES, so a new title also needs its own branch above.
        return TITLES.length;
      }
    });
    // Tabs are re-read when the adapter changes, tab switches jump without smooth scrolling, and
    // each tab label is the TITLES entry at its position.
    new TabLayoutMediator(tabLayout, viewPager, true, false,
        (tab, position) -> tab.setText(TITLES[position])).attach();
    return root;
  }
}
