/*
 * A checkbox subclass that adds no behaviour and offers only the constructor used when inflating
 * from XML.
 */
package com.renvonia.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class RhCheckBox extends AppCompatCheckBox {

  public RhCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
