package appui;

/**
 * A step to run once something has finished, such as the splash's config routing or the custom
 * open ad closing.
 */
public interface ActionCallback {
    /**
     * Takes no argument and returns no result.
     */
    void onAction();
}
