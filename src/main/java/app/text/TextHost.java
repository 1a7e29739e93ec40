/*
 * Callbacks through which a TextState reads from and reports to its host.
 */
package app.text;

/**
 * The drawable or view whose text a TextState measures and styles.
 */
public interface TextHost {
    int[] getState();

    void onAppearanceChanged();

    void onStateChange(int[] state);
}
