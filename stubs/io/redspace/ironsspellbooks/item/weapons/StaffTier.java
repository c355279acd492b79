// Iron's Spells' staff tier (stand-in)
package io.redspace.ironsspellbooks.item.weapons;

public class StaffTier {
    public final float damage, speed;
    public final AttributeContainer[] attributes;

    public StaffTier(float damage, float speed, AttributeContainer... attributes) {
        this.damage = damage;
        this.speed = speed;
        this.attributes = attributes;
    }
}
