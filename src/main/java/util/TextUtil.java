package util;

/**
 * Small text helpers.
 */
public final class TextUtil {
    /**
     * A StringBuilder that starts with the given text.
     */
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
