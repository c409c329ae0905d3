/*
 * Declares an empty class without annotations, adding no behavior.
 */
package net.selnotro.world.mixin;

public class ScentMixin {
}
