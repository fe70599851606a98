package util.func;

import cr.f_2;
import cr.g_2;
import cr.h_2;
import cr.i_2;
import cr.j_2;
import cr.m_2;
import cr.n_2;
import cr.p_2;
import cr.q_2;
import cr.r_2;
import cr.s_2;
import cr.t_2;
import cr.u_2;
import cr.v_2;
import cr.w_2;

import u0.k_2;

/**
 * A function of every supported arity, each sharing the same trailing parameter types.
 */
public interface VarargFunction extends
        p_2<k_2, Integer, Object>,
        q_2<Object, k_2, Integer, Object>,
        r_2<Object, Object, k_2, Integer, Object>,
        s_2<Object, Object, Object, k_2, Integer, Object>,
        t_2<Object, Object, Object, Object, k_2, Integer, Object>,
        u_2<Object, Object, Object, Object, Object, k_2, Integer, Object>,
        v_2<Object, Object, Object, Object, Object, Object, k_2, Integer, Object>,
        w_2<Object, Object, Object, Object, Object, Object, Object, k_2, Integer, Object>,
        cr.b_2<Object, Object, Object, Object, Object, Object, Object, Object, k_2, Integer, Object>,
        cr.c_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, k_2, Integer, Object>,
        cr.e_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, k_2, Integer, Integer, Object>,
        f_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, k_2, Integer, Integer, Object>,
        g_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, k_2, Integer, Integer, Object>,
        h_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, k_2, Integer, Integer, Object>,
        i_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, k_2, Integer, Integer, Object>,
        j_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, k_2, Integer, Integer, Object>,
        cr.k_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, k_2, Integer, Integer, Object>,
        m_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, k_2, Integer, Integer, Object>,
        n_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, k_2, Integer, Integer, Object>
{
}
