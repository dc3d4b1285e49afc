/*
 * Switches tabs inside one FragmentManager. Each tag maps to a fragment class name. showFragment
 * hides all tab fragments, then shows the tagged one, or creates it from its class name and adds
 * it under that tag. currentTag records the last tab shown.
 */
package lib.home.main.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mibedex.client.R;

import java.util.HashMap;
import java.util.Map;

/** Shows one fragment per tag, made once by class name, and hides the others. */
public class FragmentNavigator {

  private static final Map<String, String> TABS = new HashMap<>();

  static {
    TABS.put("home_fragment", "com.renvonia.module.ecbase.fragment.ShopGoodFragment");
    TABS.put("message_fragment", "lib.home.main.navigation.MessageFragment");
    TABS.put("cart_fragment", "com.renvonia.module.mine.fragment.CartFragment");
    TABS.put("mine_fragment", "com.renvonia.module.mine.fragment.MineFragment");
  }

  private final FragmentManager fragmentManager;
  public String currentTag;

  public FragmentNavigator(FragmentActivity activity) {
    fragmentManager = activity.getSupportFragmentManager();
  }

  public void showFragment(String tag) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    for (Fragment fragment : fragmentManager.getFragments()) {
      // Only fragments whose tag is a tab key are hidden; other fragments stay as they are.
      if (TABS.containsKey(fragment.getTag())) {
        transaction.hide(fragment);
      }
    }
    Fragment fragment = getFragment(tag);
    if (fragment == null) {
      fragment = fragmentManager.getFragmentFactory()
          .instantiate(getClass().getClassLoader(), TABS.get(tag));
      transaction.add(R.id.app_fragment_container, fragment, tag);
    } else {
      transaction.show(fragment);
    }
    // Runs at once, so getFragment finds a newly added tab right after this call; allowing state
    // loss lets a switch after onSaveInstanceState go through without throwing.
    transaction.commitNowAllowingStateLoss();
    currentTag = tag;
  }

  public Fragment getFragment(String tag) {
    return fragmentManager.findFragmentByTag(tag);
  }
}
