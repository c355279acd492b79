// GeckoLib's animation controller: process() runs its predicate and keeps the animation it picks (stand-in)
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final AnimationStateHandler<T> handler;
    public RawAnimation currentAnimation;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.handler = handler;
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    /**
     * Only runs the predicate; GeckoLib's controller also plays the chosen animation, and name and
     * transitionTicks are dropped here.
     */
    public PlayState process() {
        return handler.handle(new AnimationState<>(animatable, this));
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
