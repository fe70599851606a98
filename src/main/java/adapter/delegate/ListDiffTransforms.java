/*
 * Turns a stream of whole lists into a stream of pairs, each holding a list and its DiffUtil
 * result against the list before it. diffListTransformer seeds a scan with an empty list.
 * scanWithDiffs then drops that seed, so subscribers see only real lists.
 */
package adapter.delegate;

import android.util.Pair;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.BiFunction;

public class ListDiffTransforms {
    public static <T> ObservableTransformer<List<T>, Pair<List<T>, DiffUtil.DiffResult>> diffListTransformer(final BiFunction<List<T>, List<T>, DiffUtil.Callback> diffFunction) {
        // The first real list is diffed against this empty list, so all of its items come out as
        // insertions; the seed's null diff is never emitted.
        final Pair<List<T>, DiffUtil.DiffResult> init = Pair.create(Collections.emptyList(), null);
        return flowable -> scanWithDiffs(init, diffFunction, flowable);
    }

    // Pairs the new list with the diff calculated against the previous list.
    private static Pair nextWithDiff(BiFunction diffFunction, Pair last, List next) throws Throwable {
        // Passing true makes DiffUtil detect moves; an exception from diffFunction ends the stream
        // with onError.
        return Pair.create(next,
                DiffUtil.calculateDiff((DiffUtil.Callback) diffFunction.apply((List) last.first, next), true));
    }

    // Accumulates list/diff pairs from the empty seed and skips the seed itself.
    private static ObservableSource scanWithDiffs(Pair init, BiFunction diffFunction, Observable flowable) {
        return flowable.scan(init, (BiFunction<Pair, List, Pair>) (last, next) -> nextWithDiff(diffFunction, last, next)).skip(1L);
    }
}
