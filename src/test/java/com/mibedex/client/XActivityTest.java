package com.mibedex.client;

import static org.junit.Assert.*;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XActivityTest {
    @Test public void builds() {
        XActivity a = Robolectric.buildActivity(XActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.nav));
        assertEquals(1, a.nav.getMenu().size());
        assertEquals("示例商城", a.getString(R.string.app_name));
        assertEquals("示例商城", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertNotNull(a.getResources().getString(androidx.appcompat.R.string.abc_action_bar_home_description));
    }
}
