package effect;

/**
 * The type that HomeComponent.inject(EffectFigure) fills; it has no injected members.
 */
public class EffectFigure {
}
