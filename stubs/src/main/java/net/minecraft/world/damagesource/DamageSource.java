// Stand-in for the host, not the real code.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final DamageType type;
	private final Entity directEntity, causingEntity;

	public DamageSource(DamageType type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public Entity m_7639_() { return causingEntity; }
	public Entity m_7640_() { return directEntity; }
	public String m_19385_() { return type.msgId(); }
	public boolean m_269533_(TagKey<DamageType> tag) { return type.tags().contains(tag); }
}
