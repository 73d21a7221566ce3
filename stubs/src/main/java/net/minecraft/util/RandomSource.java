// Stand-in for the host, not the real code.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() { return new Simple(new Random()); }
	static RandomSource create(long seed) { return new Simple(new Random(seed)); }

	void setSeed(long seed);
	int nextInt();
	int m_188503_(int bound);
	boolean nextBoolean();
	float m_188501_();
	double m_188500_();
	double nextGaussian();

	record Simple(Random random) implements RandomSource {
		public void setSeed(long seed) { random.setSeed(seed); }
		public int nextInt() { return random.nextInt(); }
		public int m_188503_(int bound) { return random.nextInt(bound); }
		public boolean nextBoolean() { return random.nextBoolean(); }
		public float m_188501_() { return random.nextFloat(); }
		public double m_188500_() { return random.nextDouble(); }
		public double nextGaussian() { return random.nextGaussian(); }
	}
}
