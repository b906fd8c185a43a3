/*
 * Inflates the ac_main layout and gathers its toolbar, navigation views and drawer, requiring only
 * the nav host and the toolbar, so one binding fits layout variants that differ in navigation.
 */
package app.databinding;

import com.alretia.appcheckes.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class MainBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final View rootView;
    public final DrawerLayout drawerLayout;
    public final NavigationView sideNavigation;
    public final MaterialToolbar toolbar;

    public MainBinding(View rootView, BottomNavigationView bottomNavigation, DrawerLayout drawer, FragmentContainerView nav_host_fragment, NavigationView navigationView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawer;
        this.sideNavigation = navigationView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent: nothing is attached, and the root gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflating rather than by the inflater, and a true flag with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.ac_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The navigation views are optional: each layout variant has one of them. */
    public static MainBinding bind(View root) {
        FragmentContainerView navHost = root.findViewById(R.id.navHost);
        MaterialToolbar toolbar = root.findViewById(R.id.toolbar);
        // Only these two views are required; when both are missing the message names navHost,
        // because it is tested first. Example: a layout with navHost but no toolbar reports the
        // toolbar id.
        if (navHost == null || toolbar == null) {
            int id = navHost == null ? R.id.navHost : R.id.toolbar;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new MainBinding(root, root.findViewById(R.id.bottomNavigation), root.findViewById(R.id.drawerLayout),
                navHost, root.findViewById(R.id.sideNavigation), toolbar);
    }
}
