/*
 * Package-private subclass of g_2 that adds no members of its own.
 */
package util.io;

class DirectoryWalker extends g_2 {

}
