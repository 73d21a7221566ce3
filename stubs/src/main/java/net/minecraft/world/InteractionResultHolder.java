// Stand-in for the host, not the real code.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult getResult, T getObject) {
	public static <T> InteractionResultHolder<T> m_19098_(T o) { return new InteractionResultHolder<>(InteractionResult.PASS, o); }
	public static <T> InteractionResultHolder<T> m_19100_(T o) { return new InteractionResultHolder<>(InteractionResult.FAIL, o); }
	public static <T> InteractionResultHolder<T> m_19092_(T o, boolean isClientSide) { return new InteractionResultHolder<>(InteractionResult.m_19078_(isClientSide), o); }
}
