package app.ui;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Stateless, so a single shared instance is used.
 */
public final class SingletonProvider implements NavigationBarView.OnItemReselectedListener {

    public static final SingletonProvider INSTANCE = new SingletonProvider();

    @Override
    public void onNavigationItemReselected(MenuItem item) {
    }

}
