package app.refresh;

/**
 * A layout that can be refreshed or load more, handed to the refresh listeners.
 */
public interface Refreshable {
}
