// Stand-in for the host, not the real code.
package net.minecraft.client.renderer;

public class GameRenderer {
	public static ShaderInstance m_172703_() { return null; } // shaders are never loaded
}
