package app.property;

import android.view.View;

import g.n.b.m_2;

/**
 * Each run calls target.M0() again, so posting this twice calls it twice.
 */
public final class ViewActionRunnable implements Runnable {

    public final View view;
    public final m_2 target;

    public ViewActionRunnable(View view, m_2 target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public final void run() {

        target.M0();
    }
}
