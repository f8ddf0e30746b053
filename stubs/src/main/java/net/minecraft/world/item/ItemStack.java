// Stand-in for Minecraft's item stacks.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    /** copy */
    public ItemStack m_41777_() {
        return new ItemStack(item, count);
    }

    /** setCount */
    public void m_41764_(int count) {
        this.count = count;
    }

    /** getHoverName: the item's translatable name; an empty stack is air, as in the game. */
    public Component m_41611_() {
        return Component.m_237115_(item == null ? "block.minecraft.air" : "item." + item.id.toString().replace(':', '.'));
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : item + " x" + count;
    }
}
