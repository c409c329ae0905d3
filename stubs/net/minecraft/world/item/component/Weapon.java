// Plain stand-in for Minecraft's Weapon: only what MVO World uses.
package net.minecraft.world.item.component;

public record Weapon(int itemDamagePerAttack, float disableBlockingForSeconds) {
}
