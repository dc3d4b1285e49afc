/*
 * Keeps a single process-wide listener and forwards success, error and cancel results to it.
 * Pay-result handlers call the three forwarding methods, and a caller installs its listener
 * through getInstance().setListener beforehand.
 */
package modules.framework.core.service.pay;

/** Hands a payment's result to the listener that the payer set. */
public final class PayResultNotifier {

  public interface Listener {
    void onSuccess(String message);

    void onError(String message);

    void onCancel();
  }

  private static final PayResultNotifier INSTANCE = new PayResultNotifier();
  /**
   * At most one listener at a time: each set replaces the last. While it is null, every result is
   * dropped silently.
   */
  private Listener listener;

  public static PayResultNotifier getInstance() {
    return INSTANCE;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void onSuccess(String message) {
    if (listener != null) {
      listener.onSuccess(message);
    }
  }

  public void onError(String message) {
    if (listener != null) {
      listener.onError(message);
    }
  }

  public void onCancel() {
    if (listener != null) {
      listener.onCancel();
    }
  }
}
