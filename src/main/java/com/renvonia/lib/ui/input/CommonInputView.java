/*
 * Wraps a single EditText that fills the width, copies the standard android:hint attribute from
 * the layout into it, and returns the typed text as a String.
 */
package com.renvonia.lib.ui.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/** An input field: an EditText taking the hint of the layout. */
public class CommonInputView extends FrameLayout {

  private final EditText editText;

  public CommonInputView(Context context, AttributeSet attrs) {
    super(context, attrs);
    editText = new EditText(context);
    // Index 0 of the TypedArray is android:hint; when it is absent, getText gives null and no hint
    // shows.
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
    editText.setHint(a.getText(0));
    a.recycle();
    addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  public String getText() {
    return editText.getText().toString();
  }
}
