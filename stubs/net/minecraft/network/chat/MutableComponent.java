// Minecraft's translatable text (stand-in)
package net.minecraft.network.chat;

public record MutableComponent(String key, Object[] args, Style style) implements Component {
    /**
     * Returns a new copy, while Minecraft's setStyle changes this component.
     */
    public MutableComponent m_130948_(Style style) {
        return new MutableComponent(key, args, style);
    }
}
