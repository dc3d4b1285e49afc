/*
 * Loads images into ImageViews with Glide, bound to the view's lifecycle; the rounded variant
 * center-crops first, then rounds the corners by a dp radius converted to pixels.
 */
package lib.base.core.biz.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import lib.toolkit.android.util.DensityUtils;

public final class ImageLoader {

  public static void load(String url, ImageView view) {
    Glide.with(view).load(url).into(view);
  }

  public static void loadRoundImage(String url, ImageView view, int radiusDp) {
    Glide.with(view).load(url)
        .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(radiusDp)))
        .into(view);
  }
}
