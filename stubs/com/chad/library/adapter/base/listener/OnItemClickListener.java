package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Stand-in for BaseRecyclerViewAdapterHelper 3's item click listener. */
public interface OnItemClickListener {
  void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
