/*
 * Mixin into the mansion piece's data-marker handling that may add one enchanter next to a
 * vindicator from a "Warrior" marker's mob list, at most once per piece instance. The handler runs
 * just before addFreshEntityWithPassengers is invoked and reads the captured local list of mobs,
 * and CAPTURE_FAILHARD makes a mismatch in that local layout an error rather than a silent skip.
 */
package net.mcreator.xptheory.mixins;

import java.util.List;

import net.mcreator.xptheory.entity.EnchanterEntity;
import net.mcreator.xptheory.init.XpTheoryModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(targets = "net.minecraft.world.level.levelgen.structure.structures.WoodlandMansionPieces$WoodlandMansionPiece")
public abstract class WoodlandMansionPiecesMixin {

	// Only the first "Warrior" marker of a piece gets a chance to add an enchanter
	@Unique
	private boolean xp_theory$enchanterSpawnedForGroup = false;

	@Inject(method = "handleDataMarker", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/ServerLevelAccessor;addFreshEntityWithPassengers(Lnet/minecraft/world/entity/Entity;)V"), locals = LocalCapture.CAPTURE_FAILHARD)
	private void xp_theory$spawnEnchanterWithVindicators(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box, CallbackInfo ci, List<Mob> list) {
		if (!"Warrior".equals(marker)) {
			return;
		}
		if (xp_theory$enchanterSpawnedForGroup) {
			return;
		}
		// Set before the 25% roll, so a failed roll still uses up the piece's single chance.
		xp_theory$enchanterSpawnedForGroup = true;
		if (random.m_188501_() >= 0.25F) {
			return;
		}
		// Only the first Vindicator in the list gets an enchanter, and the break stops after one
		// spawn.
		for (Mob mob : list) {
			if (!(mob instanceof Vindicator)) {
				continue;
			}
			EnchanterEntity enchanter = XpTheoryModEntities.ENCHANTER.get().m_20615_(level.m_6018_());
			// A null entity ends the handler without trying the remaining mobs.
			if (enchanter == null) {
				return;
			}
			enchanter.m_7678_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), mob.m_146908_(), mob.m_146909_());
			enchanter.m_21530_();
			level.m_7967_(enchanter);
			break;
		}
	}
}
