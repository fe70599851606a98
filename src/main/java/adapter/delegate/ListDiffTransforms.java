package adapter.delegate;

import android.util.Pair;

import androidx.recyclerview.widget.DiffUtil;

import et.a_2;

import java.util.Collections;
import java.util.List;

import sp.c_2;

import xp.b_2;

public class ListDiffTransforms {
    /**
     * The seed pairs an empty list with a null diff, so the first incoming list is diffed against
     * an empty list rather than against a missing one.
     */
    public static <T> sp.g_2<List<T>, Pair<List<T>, DiffUtil.DiffResult>> diffListTransformer(final b_2<List<T>, List<T>, DiffUtil.Callback> diffFunction) {
        final Pair<List<T>, DiffUtil.DiffResult> init = Pair.create(Collections.emptyList(), null);
        return flowable -> scanWithDiffs(init, diffFunction, flowable);
    }

    // Pairs the new list with the diff calculated against the previous list.
    private static Pair nextWithDiff(b_2 diffFunction, Pair last, List next) {
        // Passing true turns on move detection, which costs extra time on long lists.
        return Pair.create(next,
                DiffUtil.calculateDiff((DiffUtil.Callback) diffFunction.apply((List) last.first, next), true));
    }

    // Accumulates list/diff pairs from the empty seed and skips the seed itself.
    private static a_2 scanWithDiffs(Pair init, b_2 diffFunction, c_2 flowable) {
        return flowable.I(init, (b_2<Pair, List, Pair>) (last, next) -> nextWithDiff(diffFunction, last, next)).K(1L);
    }
}
