package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for BaseRecyclerViewAdapterHelper 3's view holder (not served here). */
public class BaseViewHolder extends RecyclerView.ViewHolder {
  public BaseViewHolder(View view) {
    super(view);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int id) {
    return (T) itemView.findViewById(id);
  }

  public BaseViewHolder setText(int id, CharSequence text) {
    this.<TextView>getView(id).setText(text);
    return this;
  }

  public BaseViewHolder setGone(int id, boolean gone) {
    getView(id).setVisibility(gone ? View.GONE : View.VISIBLE);
    return this;
  }
}
