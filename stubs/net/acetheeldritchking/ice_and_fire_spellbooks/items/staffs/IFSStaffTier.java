// Ice and Fire Spellbooks' staff tiers: each hands its spell power entries to Iron's StaffTier (stand-in)
package net.acetheeldritchking.ice_and_fire_spellbooks.items.staffs;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import io.redspace.ironsspellbooks.item.weapons.StaffTier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class IFSStaffTier extends StaffTier {
    public static final IFSStaffTier ICE = new IFSStaffTier(4, -3, new AttributeContainer(AttributeRegistry.ICE_SPELL_POWER, 0.1, AttributeModifier.Operation.MULTIPLY_BASE));
    public static final IFSStaffTier PLAIN = new IFSStaffTier(3, -3);

    public IFSStaffTier(float damage, float speed, AttributeContainer... attributes) {
        super(damage, speed, attributes);
    }
}
