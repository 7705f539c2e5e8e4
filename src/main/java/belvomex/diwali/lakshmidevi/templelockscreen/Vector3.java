/*
 * Mutable holder for three float components, x, y and z, each starting at zero.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

final class Vector3 {
    float x;
    float y;
    float z;
}
