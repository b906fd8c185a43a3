package app.ui;

import kotlin.Pair;

import app.databinding.StatisticsBinding;

import com.alretia.appchecker.ui.FragChart;

public final class ChartLabelObserver implements g.p.b0 {
    public final StatisticsBinding binding;
    public final FragChart fragment;

    public ChartLabelObserver(StatisticsBinding bind, FragChart frag) {
        binding = bind;
        fragment = frag;
    }

    @Override
    public final void a(Object it) {
        StatisticsBinding bind = binding;
        FragChart frag = fragment;
        // Pair of API levels: f is the range start and g is the range end.
        Pair range = (Pair) it;
        int start = ((Number) range.f).intValue();
        int end = ((Number) range.g).intValue();
        // The boolean tells apiRangeLabel whether the label is for the start (true) or the end
        // (false).
        bind.rangeStartText.setText(frag.apiRangeLabel(start, true));
        bind.rangeEndText.setText(frag.apiRangeLabel(end, false));
    }
}
