/*
 * Lists three kinds of task: network, I/O and main.
 */
package app.core;

public enum TaskType {

    NETWORK,
    IO,
    MAIN
}
