package app.ui;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Condition that ignores its block and always returns false.
 */
public final class AlwaysFalseCondition implements AppBarConfiguration.OnNavigateUpListener {
    public AlwaysFalseCondition(Function0 block) {}

    // Always reports false; the given block is not consulted.
    @Override
    public final boolean onNavigateUp() {
        return false;
    }
}
