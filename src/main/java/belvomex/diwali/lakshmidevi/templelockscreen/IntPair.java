/*
 * Mutable holder for two int values, x and y, both starting at zero.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

final class IntPair {
    int x;
    int y;

}
