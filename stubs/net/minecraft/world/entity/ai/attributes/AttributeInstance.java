// Minecraft's attribute on one entity: its base value (stand-in)
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    /**
     * No modifiers: the value is the clamped base alone.
     */
    public double getValue() {
        return attribute.sanitizeValue(baseValue);
    }
}
