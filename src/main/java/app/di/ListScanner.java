/*
 * Turns a stream of lists into pairs of each list and the DiffUtil result from the list before it,
 * using a caller-supplied callback factory that receives the old list and then the new one.
 */
package app.di;

import android.util.Pair;

import androidx.recyclerview.widget.DiffUtil;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

import io.reactivex.rxjava3.core.ObservableSource;

// Pairs each emitted list with the diff against the previously emitted list.
public class ListScanner {
    private static Pair diffAgainstPrevious(BiFunction callbackFactory, Pair pair, List list) throws Throwable {
        // Passing true asks DiffUtil to detect moved items as well.
        return Pair.create(list, DiffUtil.calculateDiff((DiffUtil.Callback) callbackFactory.apply((List) pair.first, list), true));
    }

    public static <T> ObservableTransformer<List<T>, Pair<List<T>, DiffUtil.DiffResult>> scanLists(BiFunction<List<T>, List<T>, DiffUtil.Callback> callbackFactory) {
        // Seeding with an empty list makes the first real list diff against nothing, reporting all
        // its items as inserted.
        Pair create = Pair.create(Collections.emptyList(), null);
        return flow -> scanAndTake(create, callbackFactory, flow);
    }

    private static ObservableSource scanAndTake(Pair pair, BiFunction callbackFactory, Observable flow) {
        // skip(1) drops the seed pair that scan emits first, so subscribers never get its null
        // DiffResult.
        return flow.scan(pair, (BiFunction<Pair, List, Pair>) (pair1, list) -> diffAgainstPrevious(callbackFactory, pair1, list)).skip(1L);
    }
}
