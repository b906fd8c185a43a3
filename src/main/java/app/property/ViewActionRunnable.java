package app.property;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Each run calls target.startPostponedEnterTransition() again, so posting this twice calls it twice.
 */
public final class ViewActionRunnable implements Runnable {

    public final View view;
    public final Fragment target;

    public ViewActionRunnable(View view, Fragment target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public final void run() {

        target.startPostponedEnterTransition();
    }
}
