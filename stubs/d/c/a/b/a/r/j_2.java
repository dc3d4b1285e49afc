package d.c.a.b.a.r;

/** Stand-in for BaseRecyclerViewAdapterHelper 3's load-more listener: a loads the next page. */
public interface j_2 {
  void a();
}
