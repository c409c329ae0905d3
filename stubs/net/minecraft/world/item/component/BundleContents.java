// Plain stand-in for Minecraft's BundleContents: only what MVO World uses.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;

public final class BundleContents {
    public static final BundleContents EMPTY = new BundleContents(List.of());
    private final List<ItemStack> items;

    private BundleContents(List<ItemStack> items) {
        this.items = items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Stream<ItemStack> itemCopyStream() {
        return items.stream().map(s -> s.copyWithCount(s.getCount()));
    }

    public static class Mutable {
        private final List<ItemStack> items;

        public Mutable(BundleContents contents) {
            items = new ArrayList<>(contents.items);
        }

        // Moves the whole stack in, newest first; returns how many went in.
        public int tryInsert(ItemStack stack) {
            // No weight limit here: Minecraft's bundle takes only as many as fit its capacity.
            if (stack.isEmpty()) return 0;
            int n = stack.getCount();
            items.add(0, stack.copyWithCount(n));
            stack.shrink(n);
            return n;
        }

        public ItemStack removeOne() {
            return items.isEmpty() ? null : items.remove(0);
        }

        public BundleContents toImmutable() {
            return new BundleContents(List.copyOf(items));
        }
    }
}
