// Stand-in for AndEngine (not served by any registry): owner of vertex buffers; nothing is drawn, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
