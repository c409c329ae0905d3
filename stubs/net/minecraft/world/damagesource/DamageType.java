// Plain stand-in for Minecraft's DamageType: only what MVO World uses (the vanilla tags it is in come with it).
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.TagKey;

public record DamageType(String msgId, Set<TagKey<DamageType>> tags) {
}
