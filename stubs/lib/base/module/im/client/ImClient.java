package lib.base.module.im.client;

/** Stand-in for the IM service (not to be had here): remembers the user id and the login state. */
public final class ImClient {
  private static final ImClient INSTANCE = new ImClient();
  private String userId;
  private boolean loggedIn;

  public static ImClient getInstance() {
    return INSTANCE;
  }

  public ImClient setUserId(String userId) {
    this.userId = userId;
    return this;
  }

  public boolean login() {
    loggedIn = userId != null;
    return loggedIn;
  }

  public String getUserId() {
    return userId;
  }

  public boolean isLoggedIn() {
    return loggedIn;
  }
}
