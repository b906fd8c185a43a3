package app.ui;

import com.alretia.appchecker.ui.FragApiGroups;

/**
 * Implemented by whatever supplies dependencies to FragApiGroups.
 */
public interface ApiGroupsCallback {
    void showApiGroups(FragApiGroups fragApiGroups);
}
