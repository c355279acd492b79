// Minecraft's text component (stand-in)
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0], Style.f_131099_);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args, Style.f_131099_);
    }
}
