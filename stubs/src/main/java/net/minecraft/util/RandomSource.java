// Stand-in for the host, not the real code.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() { return new Simple(new Random()); }
	static RandomSource create(long seed) { return new Simple(new Random(seed)); }

	void setSeed(long seed);
	int m_188503_(int bound);
	float m_188501_();
	double m_188500_();

	record Simple(Random random) implements RandomSource {
		public void setSeed(long seed) { random.setSeed(seed); }
		public int m_188503_(int bound) { return random.nextInt(bound); }
		public float m_188501_() { return random.nextFloat(); }
		public double m_188500_() { return random.nextDouble(); }
	}
}
