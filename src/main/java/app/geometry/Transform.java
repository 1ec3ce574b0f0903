/*
 * Holds a plain mutable offset, scale and mode value with no behavior.
 */
package app.geometry;

public class Transform {
    public float offsetX;
    public float offsetY;
    public float scale;
    public int mode;
}
