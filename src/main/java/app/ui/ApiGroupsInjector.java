/*
 * Component contract with one method that injects a FragApiGroups instance.
 */
package app.ui;

import com.alretia.appchecker.ui.FragApiGroups;

public interface ApiGroupsInjector {
    void injectFragApiGroups(FragApiGroups fragApiGroups);
}
