package com.chad.library.adapter.base.module;

import d.c.a.b.a.r.j_2;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3's load-more module: binding the last item asks for
 * the next page; x ends this page, y marks that no page is left.
 */
public class BaseLoadMoreModule {
  j_2 listener;
  boolean loading;
  boolean end;

  public void setOnLoadMoreListener(j_2 listener) {
    this.listener = listener;
  }

  public boolean isEnabled() {
    return listener != null;
  }

  public boolean isEnd() {
    return end;
  }

  public void x() {
    loading = false;
  }

  public void y() {
    loading = false;
    end = true;
  }

  public void reset() {
    loading = false;
    end = false;
  }

  public void loadIfNeeded() {
    if (listener != null && !loading && !end) {
      loading = true;
      listener.a();
    }
  }
}
