// Iron's Spells' marker for spells with a generated config (stand-in)
package io.redspace.ironsspellbooks.api.spells;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AutoSpellConfig {
}
