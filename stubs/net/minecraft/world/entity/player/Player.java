// Plain stand-in for Minecraft's Player: only what MVO World uses.
package net.minecraft.world.entity.player;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level) {
        super(EntityTypes.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED);
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    // A melee hit: the attack damage with the held item's modifiers, then the item's hit hooks.
    public void attack(Entity target) {
        ItemStack weapon = getMainHandItem();
        // Minecraft applies held-item modifiers to the attribute when the item is equipped; this
        // stub adds them on each hit instead.
        double damage = getAttributeValue(Attributes.ATTACK_DAMAGE);
        ItemAttributeModifiers modifiers = weapon.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, null);
        if (modifiers != null) for (ItemAttributeModifiers.Entry e : modifiers.modifiers())
            if (e.attribute() == Attributes.ATTACK_DAMAGE) damage += e.modifier().amount();
        // No attack-cooldown scaling, criticals, sweeping or knockback, all of which Minecraft's
        // attack applies.
        if (target instanceof LivingEntity living && level() instanceof ServerLevel level
                && living.hurtServer(level, level.damageSources().mobAttack(this), (float) damage) && !weapon.isEmpty()) {
            weapon.getItem().hurtEnemy(weapon, living, this);
            weapon.getItem().postHurtEnemy(weapon, living, this);
        }
    }

    // Arrows held in a hand come first, then the inventory's; creative players never run out.
    public ItemStack getProjectile(ItemStack weapon) {
        // The weapon argument is ignored; Minecraft matches each weapon's own ammo, such as
        // fireworks for crossbows.
        for (EquipmentSlot hand : new EquipmentSlot[] {EquipmentSlot.OFFHAND, EquipmentSlot.MAINHAND})
            if (getItemBySlot(hand).getItem() instanceof ArrowItem) return getItemBySlot(hand);
        for (int i = 0; i < inventory.getContainerSize(); i++)
            if (inventory.getItem(i).getItem() instanceof ArrowItem) return inventory.getItem(i);
        return abilities.instabuild ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
    }
}
