// Stand-in for AndEngine (not served by any registry): what a scene shows behind its children.
package org.andengine.entity.scene.background;

public interface IBackground {
}
