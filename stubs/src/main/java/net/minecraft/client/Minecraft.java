// Stand-in for the host, not the real code.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.gui.overlay.ForgeGui;

// The client singleton; whoever drives the client sets player and crosshair entity.
public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public LocalPlayer f_91074_;
	public Entity f_91076_;
	public final Font f_91062_ = new Font();
	public final ForgeGui gui = new ForgeGui();
	public final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final ResourceManager resourceManager = new ResourceManager();

	public static Minecraft m_91087_() { return instance; }
	public ResourceManager m_91098_() { return resourceManager; }
	public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
}
