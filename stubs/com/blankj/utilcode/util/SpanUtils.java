package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

/** Stand-in for the utilcode library's SpanUtils: a append, setClickSpan on the last part, p create. */
public final class SpanUtils {
  private final TextView view;
  private final SpannableStringBuilder builder = new SpannableStringBuilder();
  private int start;

  private SpanUtils(TextView view) {
    this.view = view;
  }

  public static SpanUtils with(TextView view) {
    return new SpanUtils(view);
  }

  public SpanUtils a(CharSequence text) {
    start = builder.length();
    builder.append(text);
    return this;
  }

  public SpanUtils setClickSpan(ClickableSpan span) {
    builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return this;
  }

  public SpannableStringBuilder p() {
    view.setMovementMethod(LinkMovementMethod.getInstance());
    view.setText(builder);
    return builder;
  }
}
