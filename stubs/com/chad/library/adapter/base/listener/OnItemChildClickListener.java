package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Stand-in for BaseRecyclerViewAdapterHelper 3's child click listener. */
public interface OnItemChildClickListener {
  void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
