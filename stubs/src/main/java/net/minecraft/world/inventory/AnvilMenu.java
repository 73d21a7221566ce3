// Stand-in for the host, not the real code.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

// Two inputs and a result; only the Forge event (AnvilUpdateEvent) makes a result.
public class AnvilMenu {
	private final Player player;
	private final ItemStack[] inputs = {ItemStack.EMPTY, ItemStack.EMPTY};
	private ItemStack result = ItemStack.EMPTY;
	private int cost, materialCost;

	public AnvilMenu(Player player) { this.player = player; }

	public ItemStack getResult() { return result; }
	public int getCost() { return cost; }
	public int getMaterialCost() { return materialCost; }

	public void setItem(int slot, ItemStack stack) {
		inputs[slot] = stack;
		createResult();
	}

	public void createResult() {
		result = ItemStack.EMPTY;
		cost = materialCost = 0;
		if (inputs[0].isEmpty()) return;
		// The name is empty and the base cost is 0 here, while vanilla passes the typed name and
		// the computed repair cost.
		AnvilUpdateEvent event = new AnvilUpdateEvent(inputs[0], inputs[1], "", 0, player);
		if (MinecraftForge.EVENT_BUS.post(event) || event.getOutput().isEmpty()) return;
		result = event.getOutput();
		cost = event.getCost();
		materialCost = event.getMaterialCost();
	}
}
