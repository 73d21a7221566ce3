// Stand-in for the host, not the real code.
package net.minecraft.util;

public class Mth {
	/**
	 * Exact trigonometry here; Minecraft reads sine and cosine from a lookup table, so results
	 * differ slightly.
	 */
	public static float m_14031_(float x) { return (float) Math.sin(x); }
	public static float m_14089_(float x) { return (float) Math.cos(x); }
	public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
	public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
	public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
	public static float m_14187_(float x) { return x - (float) Math.floor(x); }
	public static float m_14189_(float delta, float start, float end) { return start + delta * wrapDegrees(end - start); }

	// Into [-180, 180).
	public static float wrapDegrees(float deg) {
		float d = deg % 360.0F;
		return d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d;
	}
}
