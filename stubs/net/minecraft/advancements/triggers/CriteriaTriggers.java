// Plain stand-in for Minecraft's CriteriaTriggers: only what MVO World uses.
package net.minecraft.advancements.triggers;

import net.minecraft.advancements.criterion.UsingItemTrigger;

public class CriteriaTriggers {
    public static final UsingItemTrigger USING_ITEM = new UsingItemTrigger();
}
