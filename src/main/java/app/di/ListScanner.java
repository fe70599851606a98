package app.di;

import android.util.Pair;

import androidx.recyclerview.widget.DiffUtil;

import functions.BinaryFunction;

import java.util.Collections;
import java.util.List;

import reactive.Flow;
import reactive.FlowTransformer;

import streams.StreamSource;

// Pairs each emitted list with the diff against the previously emitted list.
public class ListScanner {
    private static Pair diffAgainstPrevious(BinaryFunction callbackFactory, Pair pair, List list) {
        // Passing true makes DiffUtil also detect moved items.
        return Pair.create(list, DiffUtil.calculateDiff((DiffUtil.Callback) callbackFactory.apply((List) pair.first, list), true));
    }

    public static <T> FlowTransformer<List<T>, Pair<List<T>, DiffUtil.DiffResult>> scanLists(BinaryFunction<List<T>, List<T>, DiffUtil.Callback> callbackFactory) {
        // Seeding with an empty list means the first real emission is diffed against an empty
        // list.
        Pair create = Pair.create(Collections.emptyList(), null);
        return flow -> scanAndTake(create, callbackFactory, flow);
    }

    private static StreamSource scanAndTake(Pair pair, BinaryFunction callbackFactory, Flow flow) {
        // skip(1) drops the seed pair so subscribers never receive its null DiffResult.
        return flow.scan(pair, (BinaryFunction<Pair, List, Pair>) (pair1, list) -> diffAgainstPrevious(callbackFactory, pair1, list)).skip(1L);
    }
}
