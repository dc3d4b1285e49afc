package com.mibedex.client;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class XActivity extends AppCompatActivity {
    BottomNavigationView nav;
    @Override protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.x);
        nav = findViewById(R.id.nav);
        nav.getMenu().add(0, 1, 0, R.string.app_name);
    }
}
