// Minecraft's attribute (stand-in)
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double sanitizeValue(double value) {
        return value;
    }

    /**
     * The syncable flag is ignored and not stored.
     */
    public Attribute m_22084_(boolean syncable) {
        return this;
    }
}
