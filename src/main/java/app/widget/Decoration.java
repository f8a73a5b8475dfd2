/*
 * An item reports its width and height through these two getters.
 */
package app.widget;

/**
 * An item decoration with a size.
 */
public interface Decoration {

    int getWidth();

    int getHeight();
}
