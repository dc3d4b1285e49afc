package com.mibedex.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import lib.base.core.biz.net.HttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import shopapi.ShopServer;

/** Starts the shop API stand-in on 127.0.0.1 for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

  protected ShopServer server;

  @Before
  public void startServer() throws IOException {
    server = new ShopServer(0);
    HttpClient.baseUrl = server.baseUrl();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** The text of the latest toast, which the utility library shows in a view of its own. */
  protected static String toastText() {
    Toast toast = ShadowToast.getLatestToast();
    return toast == null ? null
        : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
  }

  /** Runs the main looper until the condition holds: replies arrive from other threads. */
  protected static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not met in 5 s");
      }
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
