package lib.base.module.im.client;

/** Stand-in for the IM service (not to be had here): remembers the user id; a login needs one. */
public final class ImClient {
  private static final ImClient INSTANCE = new ImClient();
  private String userId;

  public static ImClient getInstance() {
    return INSTANCE;
  }

  public ImClient setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  public boolean login() {
    return userId != null;
  }

  public String getUserId() {
    return userId;
  }
}
