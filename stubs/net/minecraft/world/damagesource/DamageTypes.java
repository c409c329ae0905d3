// Plain stand-in for Minecraft's DamageTypes: only what MVO World uses.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.DamageTypeTags;

public class DamageTypes {
    public static final DamageType ON_FIRE = new DamageType("onFire", Set.of(DamageTypeTags.IS_FIRE));
    public static final DamageType FIREBALL = new DamageType("fireball", Set.of(DamageTypeTags.IS_FIRE));
    public static final DamageType MOB_ATTACK = new DamageType("mob", Set.of());
    public static final DamageType PLAYER_ATTACK = new DamageType("player", Set.of());
    /**
     * Unlike Minecraft, arrows and fireballs here lack the projectile tag.
     */
    public static final DamageType ARROW = new DamageType("arrow", Set.of());
}
