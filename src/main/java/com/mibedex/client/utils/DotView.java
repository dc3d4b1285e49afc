/*
 * Text view clipped to an oval outline sized to its current width and height.
 */
package com.mibedex.client.utils;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatTextView;

/** A round dot: as high as it is wide. */
public class DotView extends AppCompatTextView {

  public DotView(Context context) {
    super(context);
    setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
      }
    });
    setClipToOutline(true);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width spec is used for both axes, so height is measured under the same constraint as
    // width.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
