/*
 * Generic interface that joins d_2 and i_2 and declares no members.
 */
package app.core.contracts;

import g6.d_2;
import g6.i_2;

public interface ComposedContract<E>  extends d_2, i_2 {}
