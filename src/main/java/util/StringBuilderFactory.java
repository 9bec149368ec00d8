package util;

import android.animation.ValueAnimator;

import java.util.Objects;

/**
 * Small shared helpers: log and path texts start from create, and the loading indicators pass each
 * animator through prepare before they add its listeners.
 */
public class StringBuilderFactory {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /**
     * An animator must exist before listeners are added to it, so a missing one fails here.
     */
    public static void prepare(ValueAnimator animator) {
        Objects.requireNonNull(animator, "animator");
    }
}
