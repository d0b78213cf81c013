// Stand-in for AndEngine (not served by any registry): something that changes an item over time.
package org.andengine.util.modifier;

/**
 * Listeners cannot be added here, unlike AndEngine's IModifier.
 */
public interface IModifier<T> {

    /** Seconds until the modifier finishes; Float.POSITIVE_INFINITY if it never does. */
    float getDuration();

    boolean isFinished();

    /** Restarts the modifier (and its children) from the beginning. */
    void reset();

    /** Advances the modifier; returns the seconds it used (less than given only if it finished). */
    float onUpdate(float pSecondsElapsed, T pItem);

    interface IModifierListener<T> {

        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
