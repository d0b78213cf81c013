// Stand-in for AndEngine (not served by any registry): what modifiers and parents use of a scene node.
package org.andengine.entity;

public interface IEntity {

    float getX();

    float getY();

    void setPosition(float pX, float pY);

    boolean isVisible();

    void setVisible(boolean pVisible);

    float getAlpha();

    void setAlpha(float pAlpha);

    void setScale(float pScale);

    void setRotation(float pRotation);

    IEntity getParent();

    void setParent(IEntity pParent);

    void onUpdate(float pSecondsElapsed);
}
