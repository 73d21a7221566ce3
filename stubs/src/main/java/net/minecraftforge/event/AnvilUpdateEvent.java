// Stand-in for the host, not the real code.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.*;

@Cancelable
public class AnvilUpdateEvent extends Event {
	private final ItemStack left, right;
	private ItemStack output = ItemStack.EMPTY;
	private int cost, materialCost;

	// name and player: Forge's signature; nothing reads them
	public AnvilUpdateEvent(ItemStack left, ItemStack right, String name, int cost, Player player) {
		this.left = left;
		this.right = right;
		this.cost = cost;
	}

	public ItemStack getLeft() { return left; }
	public ItemStack getRight() { return right; }
	public ItemStack getOutput() { return output; }
	public void setOutput(ItemStack output) { this.output = output; }
	public int getCost() { return cost; }
	public void setCost(int cost) { this.cost = cost; }
	public int getMaterialCost() { return materialCost; }
	public void setMaterialCost(int materialCost) { this.materialCost = materialCost; }
}
