/*
 * newInstance stores positional scope values under KEYS; afterViewBind sends the non-empty ones to
 * goods/filters and adds one CheckBox per returned option above the price fields, recording it in
 * groups by GROUPS index. Tapping confirm reads the checked boxes back through checked and passes
 * them with both price texts to the listener.
 */
package com.renvonia.lib.common.filter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.renvonia.lib.common.temp.TempDialogFragment;

import d.app.lib.common.net.callback.ResponseCallback;
import lib.base.core.biz.net.HttpClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Goods filter dialog: features, categories and brands offered by the server, and a price range. */
public class FilterGoodFragment extends TempDialogFragment {

  private static final String[] KEYS = {"scene", "keyword", "categoryId", "brandId", "shopId", "activityId"};
  private static final String[] GROUPS = {"features", "categories", "brands"};

  public interface OnConfirmFilterListener {
    void onConfirm(List<String> features, String minPrice, String maxPrice, List<String> categories,
        Map<String, String> brands);
  }

  private OnConfirmFilterListener listener;
  private LinearLayout root;
  private EditText minPrice;
  private EditText maxPrice;
  private final List<List<CheckBox>> groups = new ArrayList<>();

  /**
   * scope must hold at least KEYS.length values, in KEYS order, or the loop throws
   * ArrayIndexOutOfBoundsException; extra values are ignored.
   */
  public static FilterGoodFragment newInstance(String... scope) {
    Bundle args = new Bundle();
    for (int i = 0; i < KEYS.length; i++) {
      args.putString(KEYS[i], scope[i]);
    }
    FilterGoodFragment fragment = new FilterGoodFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public void setConfirmFilterListener(OnConfirmFilterListener listener) {
    this.listener = listener;
  }

  @Override
  public View getContentView() {
    root = new LinearLayout(requireContext());
    root.setOrientation(LinearLayout.VERTICAL);
    // Clearing and refilling keeps exactly one list per GROUPS entry when the view is rebuilt,
    // dropping boxes of an old view.
    groups.clear();
    for (String ignored : GROUPS) {
      groups.add(new ArrayList<>());
    }
    minPrice = new EditText(requireContext());
    minPrice.setHint("最低价");
    maxPrice = new EditText(requireContext());
    maxPrice.setHint("最高价");
    TextView confirm = new TextView(requireContext());
    confirm.setText("确定");
    // Features and categories are reported as lists of option tags; brands keeps the tag-to-label
    // map.
    confirm.setOnClickListener(v -> listener.onConfirm(new ArrayList<>(checked(0).keySet()),
        minPrice.getText().toString(), maxPrice.getText().toString(),
        new ArrayList<>(checked(1).keySet()), checked(2)));
    root.addView(minPrice);
    root.addView(maxPrice);
    root.addView(confirm);
    return root;
  }

  @Override
  public void afterViewBind(View rootView, Bundle savedInstanceState) {
    Uri.Builder path = Uri.parse("goods/filters").buildUpon();
    // Only non-empty values become parameters: scope ("search", "shoes", "", "", "", "") gives
    // goods/filters?scene=search&keyword=shoes.
    Bundle args = getParams(getArguments());
    for (String key : KEYS) {
      if (!StringUtils.isEmpty(args.getString(key))) {
        path.appendQueryParameter(key, args.getString(key));
      }
    }
    HttpClient.request(path.toString(), null, new ResponseCallback<JSONObject>() {
      @Override
      public void onSuccess(JSONObject data) {
        for (int group = 0; group < GROUPS.length; group++) {
          for (Object option : data.getJSONArray(GROUPS[group])) {
            CheckBox box = new CheckBox(root.getContext());
            // An option is either an object, tagged by its id and labeled by its name, or a bare
            // string used as both tag and label.
            boolean named = option instanceof JSONObject;
            box.setTag(named ? ((JSONObject) option).getString("id") : option);
            box.setText(named ? ((JSONObject) option).getString("name") : (String) option);
            // Inserting at childCount minus three keeps both price fields and confirm last: the
            // first box goes to index 0, the next to 1, so options keep server order.
            root.addView(box, root.getChildCount() - 3);
            groups.get(group).add(box);
          }
        }
      }
    });
  }

  @Override
  public void onViewModelObserver() {
  }

  private Map<String, String> checked(int group) {
    // LinkedHashMap keeps the boxes' display order; boxes sharing a tag collapse into one entry
    // holding the later label.
    Map<String, String> chosen = new LinkedHashMap<>();
    for (CheckBox box : groups.get(group)) {
      if (box.isChecked()) {
        chosen.put((String) box.getTag(), box.getText().toString());
      }
    }
    return chosen;
  }
}
