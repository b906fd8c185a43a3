package app.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding for the main screen; holds direct references so lookups by id happen once.
 */
public final class MainBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final View rootView;
    public final DrawerLayout drawer;
    public final NavigationView navigationView;
    public final MaterialToolbar toolbar;

    /**
     * The host fragment container is taken as a parameter but not stored, so it is not reachable
     * from this binding.
     */
    public MainBinding(View rootView, BottomNavigationView bottomNavigation, DrawerLayout drawer, FragmentContainerView nav_host_fragment, NavigationView navigationView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.drawer = drawer;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
