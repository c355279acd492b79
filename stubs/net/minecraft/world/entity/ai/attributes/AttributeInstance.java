// Minecraft's attribute on one entity: a base value and its modifiers (stand-in)
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.List;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final List<AttributeModifier> modifiers = new ArrayList<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public void addTransientModifier(AttributeModifier modifier) {
        modifiers.add(modifier);
    }

    public double getValue() {
        double base = baseValue, total;
        for (AttributeModifier m : modifiers) if (m.operation() == AttributeModifier.Operation.ADDITION) base += m.amount();
        total = base;
        for (AttributeModifier m : modifiers) if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE) total += base * m.amount();
        for (AttributeModifier m : modifiers) if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) total *= 1 + m.amount();
        return attribute.sanitizeValue(total);
    }
}
