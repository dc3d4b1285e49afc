package lib.base.core.biz.util;

/** Posted on EventBus: type 1 the cart changed, type 2 a user logged in. */
public class CartEvent {

  public int type;
}
