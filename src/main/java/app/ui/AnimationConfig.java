package app.ui;

/**
 * Shared settings of the app's view animations.
 */
public final class AnimationConfig {

    /** Length of an expand or collapse, in milliseconds. */
    public static final long DURATION = 300;

    private AnimationConfig() {
    }
}
