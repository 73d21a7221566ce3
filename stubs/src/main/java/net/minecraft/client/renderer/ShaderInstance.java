// Stand-in for the host, not the real code.
package net.minecraft.client.renderer;

public class ShaderInstance {}
