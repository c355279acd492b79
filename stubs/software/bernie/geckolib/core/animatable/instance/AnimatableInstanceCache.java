// GeckoLib's per-animatable cache (stand-in)
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Concrete here; GeckoLib's class is abstract.
 */
public class AnimatableInstanceCache {
    public final GeoAnimatable animatable;

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }
}
