/*
 * Holds a single int count, which stays 0 until something assigns it.
 */
package lib.home.main.data;

public class UnreadCount {
  public int count;
}
