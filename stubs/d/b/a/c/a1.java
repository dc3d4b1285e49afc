package d.b.a.c;

/** Stand-in for the utilcode library's StringUtils under its short name: i is-empty, b equals. */
public final class a1 {
  public static boolean i(CharSequence s) {
    return s == null || s.length() == 0;
  }

  public static boolean b(CharSequence a, CharSequence b) {
    return a == null ? b == null : b != null && a.toString().equals(b.toString());
  }
}
