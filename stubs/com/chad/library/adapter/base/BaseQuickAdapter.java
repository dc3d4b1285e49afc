package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import d.c.a.b.a.r.j_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3 (not served here), under the short names the code
 * calls: o1 set the list, i append, X0 empty view, b0 load-more module, d child-click ids.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
  }

  private static final int EMPTY = -1;
  private static final int FOOTER = -2;

  private final int layoutResId;
  private final List<T> data = new ArrayList<>();
  private final List<Integer> childClickIds = new ArrayList<>();
  private final BaseLoadMoreModule loadMoreModule = new BaseLoadMoreModule();
  private View emptyView;
  private OnItemClickListener itemClickListener;
  private OnItemChildClickListener itemChildClickListener;

  public BaseQuickAdapter(int layoutResId) {
    this.layoutResId = layoutResId;
  }

  protected abstract void convert(@NonNull VH holder, T item);

  public void o1(Collection<? extends T> list) {
    data.clear();
    if (list != null) {
      data.addAll(list);
    }
    loadMoreModule.loading = loadMoreModule.end = false;
    notifyDataSetChanged();
  }

  public void i(Collection<? extends T> list) {
    data.addAll(list);
    notifyDataSetChanged();
  }

  public void X0(View view) {
    emptyView = view;
    notifyDataSetChanged();
  }

  public BaseLoadMoreModule b0() {
    return loadMoreModule;
  }

  public void d(int... ids) {
    for (int id : ids) {
      childClickIds.add(id);
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    itemClickListener = listener;
  }

  public void setOnItemChildClickListener(OnItemChildClickListener listener) {
    itemChildClickListener = listener;
  }

  public T getItem(int position) {
    return data.get(position);
  }

  public List<T> getData() {
    return data;
  }

  @Override
  public int getItemCount() {
    if (data.isEmpty()) {
      return emptyView == null ? 0 : 1;
    }
    return data.size() + (loadMoreModule.listener != null ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    if (data.isEmpty()) {
      return EMPTY;
    }
    return position == data.size() ? FOOTER : 0;
  }

  /** In a grid the empty view and the footer take the whole row. */
  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
      GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
      grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          return getItemViewType(position) < 0 ? grid.getSpanCount() : 1;
        }
      });
    }
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == EMPTY) {
      FrameLayout box = new FrameLayout(parent.getContext());
      box.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      if (emptyView.getParent() != null) {
        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
      }
      box.addView(emptyView);
      return (VH) new BaseViewHolder(box);
    }
    if (viewType == FOOTER) {
      TextView footer = new TextView(parent.getContext());
      footer.setGravity(android.view.Gravity.CENTER);
      footer.setPadding(0, 24, 0, 24);
      return (VH) new BaseViewHolder(footer);
    }
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    VH holder = (VH) new BaseViewHolder(view);
    view.setOnClickListener(v -> {
      int position = holder.getAdapterPosition();
      if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
        itemClickListener.onItemClick(this, v, position);
      }
    });
    for (int id : childClickIds) {
      View child = view.findViewById(id);
      if (child != null) {
        child.setOnClickListener(v -> {
          int position = holder.getAdapterPosition();
          if (itemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            itemChildClickListener.onItemChildClick(this, v, position);
          }
        });
      }
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    int type = getItemViewType(position);
    if (type == FOOTER) {
      ((TextView) holder.itemView).setText(loadMoreModule.end ? "没有更多了" : "加载中...");
      holder.itemView.post(loadMoreModule::loadIfNeeded);
    } else if (type != EMPTY) {
      convert(holder, data.get(position));
    }
  }

  /**
   * Stand-in for BaseRecyclerViewAdapterHelper 3's load-more module: binding the last item asks for
   * the next page; x ends this page, y marks that no page is left.
   */
  public static class BaseLoadMoreModule {
    j_2 listener;
    boolean loading;
    boolean end;

    public void setOnLoadMoreListener(j_2 listener) {
      this.listener = listener;
    }

    public void x() {
      loading = false;
    }

    public void y() {
      loading = false;
      end = true;
    }

    void loadIfNeeded() {
      if (listener != null && !loading && !end) {
        loading = true;
        listener.a();
      }
    }
  }
}
