package net.selnotro.world.client;

/**
 * Accessor pair for a powered flag.
 */
public interface MvoPoweredState {
    /**
     * The mvo$ prefix keeps these names apart from members of the classes that implement them.
     */
    boolean mvo$isPowered();
    void mvo$setPowered(boolean powered);
}
