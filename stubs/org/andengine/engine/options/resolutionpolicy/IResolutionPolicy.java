// Stand-in for AndEngine (not served by any registry): how the camera is fitted to the surface.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
