/*
 * Stacks one ImageView per URL, in array order, in a vertical LinearLayout wrapped in a ScrollView
 * so long lists scroll; getContentView runs from BizActivity.onCreate, below its title bar.
 */
package com.renvonia.lib.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;

import lib.base.core.biz.util.ImageLoader;

/** Shows the images whose URLs the `json` extra lists as a JSON array. */
public class BrowserActivity extends BizActivity {

  @Override
  public View getContentView() {
    LinearLayout images = new LinearLayout(this);
    images.setOrientation(LinearLayout.VERTICAL);
    for (String url : JSON.parseArray(getIntent().getStringExtra("json"), String.class)) {
      ImageView image = new ImageView(this);
      // Lets each image's height follow its aspect ratio.
      image.setAdjustViewBounds(true);
      images.addView(image);
      ImageLoader.load(url, image);
    }
    ScrollView scroll = new ScrollView(this);
    scroll.addView(images);
    return scroll;
  }
}
