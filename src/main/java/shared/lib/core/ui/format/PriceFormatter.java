package shared.lib.core.ui.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PriceFormatter {

  /** A price with two decimals, "12.5" → "12.50"; text that is no number is kept as it is. */
  public static String format(String price) {
    try {
      return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    } catch (RuntimeException e) {
      return price;
    }
  }
}
