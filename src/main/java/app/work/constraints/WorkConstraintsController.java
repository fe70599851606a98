/*
 * Keeps a list of work spec ids checked against seven trackers built over the application context.
 * As the c_2.a_2 callback, a keeps only the ids for which c finds no tracker whose d returns true,
 * and passes them to the controller's f. b forwards ids to the controller's b unchanged. d hands a
 * new set of r_2 values to every tracker, and e calls f on each tracker. One lock guards every
 * method, so these steps never interleave across threads.
 */
package app.work.constraints;

import android.content.Context;

import androidx.work.m_2;

import java.util.ArrayList;
import java.util.List;

import t4.c_2;
import t4.d_2;
import t4.e_2;
import t4.f_2;
import t4.g_2;
import t4.h_2;

import w4.r_2;

public class WorkConstraintsController implements c_2.a_2 {
    private static final String TAG = m_2.f("WorkConstraintsTracker");
    private final s4.c_2 controller;
    private final c_2<?>[] constraintTrackers;
    private final Object lock;

    public WorkConstraintsController(Context context, y4.a_2 taskExecutor, s4.c_2 controller) {
        // Trackers get the application context, so they do not hold on to the context passed in.
        Context applicationContext = context.getApplicationContext();
        this.controller = controller;
        // c walks this array in order and stops at the first tracker whose d returns true, so that
        // tracker's name is the one in the message.
        this.constraintTrackers = new c_2[]{
                new t4.a_2(applicationContext, taskExecutor),
                new t4.b_2(applicationContext, taskExecutor),
                new h_2(applicationContext, taskExecutor),
                new d_2(applicationContext, taskExecutor),
                new g_2(applicationContext, taskExecutor),
                new f_2(applicationContext, taskExecutor),
                new e_2(applicationContext, taskExecutor)
        };
        // Private lock shared by all five methods; c takes it again from inside a, which works
        // because Java monitors are reentrant.
        this.lock = new Object();
    }

    @Override
    public void a(List<String> list) {
        synchronized (this.lock) {
            // Example: for input ["a","b"] where only "b" passes c, the controller's f gets ["b"];
            // an empty input still sends an empty list.
            List<String> list1 = new ArrayList<>();
            for (String workSpec : list) {
                if (c(workSpec)) {
                    m_2.c().a(TAG, String.format("Constraints met for %s", workSpec));
                    list1.add(workSpec);
                }
            }
            s4.c_2 constraintController = this.controller;
            // The controller is whatever the constructor got; when it is null, the filtering still
            // runs but nothing is passed on.
            if (constraintController != null) {
                constraintController.f(list1);
            }
        }
    }

    @Override
    public void b(List<String> list) {
        synchronized (this.lock) {
            s4.c_2 constraintController = this.controller;
            if (constraintController != null) {
                constraintController.b(list);
            }
        }
    }

    /**
     * Returns true only when no tracker's d returns true for the id; with every tracker returning
     * false it returns true.
     */
    public boolean c(String str) {
        synchronized (this.lock) {
            for (c_2 constraintTracker : this.constraintTrackers) {
                if (constraintTracker.d(str)) {
                    m_2.c().a(TAG, String.format("Work %s constrained by %s", str, constraintTracker.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Three separate passes mean every tracker gets null through g before any tracker's e runs,
     * and this only after all of them have run.
     */
    public void d(Iterable<r_2> iterable) {
        synchronized (this.lock) {
            // Detach the callback while the trackers are updated, then attach it again.
            c_2<?>[] trackers = this.constraintTrackers;
            for (c_2<?> constraintTracker : trackers) {
                constraintTracker.g(null);
            }
            for (c_2<?> constraintTracker2 : this.constraintTrackers) {
                constraintTracker2.e(iterable);
            }
            for (c_2<?> constraintTracker3 : this.constraintTrackers) {
                constraintTracker3.g(this);
            }
        }
    }

    /**
     * Calls f on each tracker under the lock; the controller is not touched.
     */
    public void e() {
        synchronized (this.lock) {
            for (c_2<?> constraintTracker : this.constraintTrackers) {
                constraintTracker.f();
            }
        }
    }
}
