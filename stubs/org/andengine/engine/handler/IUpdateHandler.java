// Stand-in for AndEngine (not served by any registry): something an entity updates every frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {

    void onUpdate(float pSecondsElapsed);

    void reset();
}
