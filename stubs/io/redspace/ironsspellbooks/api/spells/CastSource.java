// Iron's Spells' cast sources (stand-in)
package io.redspace.ironsspellbooks.api.spells;

public enum CastSource {
    SPELLBOOK, SCROLL, COMMAND
}
