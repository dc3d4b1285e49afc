/*
 * Shows a plain text view holding the empty-messages string in place of a message list. The view's
 * context comes from the inflater, so it takes the hosting activity's theme.
 */
package lib.home.main.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mibedex.client.R;

public class MessageFragment extends Fragment {

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    TextView empty = new TextView(inflater.getContext());
    empty.setText(R.string.app_message_empty);
    return empty;
  }
}
