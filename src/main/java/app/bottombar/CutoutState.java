/*
 * Mutable holder that adds four public float cutout measurements on top of BaseEdge.
 */
package app.bottombar;

import shape.BaseEdge;

public class CutoutState extends BaseEdge implements Cloneable {
    public float horizontalOffset;
    public float verticalOffset;
    public float cradleMargin;
    public float cornerRadius;
}
