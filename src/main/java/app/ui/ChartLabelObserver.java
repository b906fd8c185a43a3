package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Pair;

import app.databinding.StatisticsBinding;

import com.alretia.appchecker.ui.FragChart;

public final class ChartLabelObserver implements Observer {
    public final StatisticsBinding binding;
    public final FragChart fragment;

    public ChartLabelObserver(StatisticsBinding bind, FragChart frag) {
        binding = bind;
        fragment = frag;
    }

    @Override
    public final void onChanged(Object it) {
        StatisticsBinding bind = binding;
        FragChart frag = fragment;
        // Pair of API levels: the range start and the range end.
        Pair range = (Pair) it;
        int start = ((Number) range.getFirst()).intValue();
        int end = ((Number) range.getSecond()).intValue();
        // The boolean tells buildSelectionLabel whether the label is for the start (true) or the end
        // (false).
        bind.tvRangeFrom.setText(frag.buildSelectionLabel(start, true));
        bind.tvRangeTo.setText(frag.buildSelectionLabel(end, false));
    }
}
