/*
 * A Decoration counts as empty only when width and height are both zero.
 */
package app.util;

import app.widget.Decoration;

public abstract class Emptiness {

    public static boolean isEmpty(Decoration itemDecoration) {
        return itemDecoration.getWidth() == 0 && itemDecoration.getHeight() == 0;
    }
}
